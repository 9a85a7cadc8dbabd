// Stand-in for the Calligrapher library (me.anwarshahriar:calligrapher, not on Maven Central):
// sets a font from assets on every TextView of an activity, as the library's setFont does.
package me.anwarshahriar.calligrapher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Calligrapher {

    private final Context context;

    public Calligrapher(Context context) {
        this.context = context;
    }

    /**
     * Applies the font at fontAssetPath (relative to assets/) to every TextView under the
     * activity's window; includeActionBar is covered too, since the decor view holds the bar.
     */
    public void setFont(Activity activity, String fontAssetPath, boolean includeActionBar) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
        apply(activity.getWindow().getDecorView(), typeface);
    }

    private void apply(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), typeface);
            }
        }
    }
}
