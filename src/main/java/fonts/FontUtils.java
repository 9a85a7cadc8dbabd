package fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces from the app's assets, each file loaded once and then served from the cache.
 */
public class FontUtils {

    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface loadTypeface(String assetName, Context context) {
        synchronized (cache) {
            Typeface typeface = cache.get(assetName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), assetName);
                cache.put(assetName, typeface);
            }
            return typeface;
        }
    }
}
