package fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The font cache under the name FontArrayAdapter uses; the typefaces are FontUtils' own.
 */
public class FontCache extends FontUtils {

    public static Typeface getTypeface(String assetName, Context context) {
        return loadTypeface(assetName, context);
    }
}
