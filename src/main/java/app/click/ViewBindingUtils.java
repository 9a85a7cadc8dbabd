package app.click;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the hand-written _ViewBinding classes; the same checks as ButterKnife's own
 * generated bindings, whose runtime does the work.
 */
public class ViewBindingUtils {

    /**
     * Throws IllegalStateException naming who when the view is missing.
     */
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View requireView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * Throws IllegalStateException naming who when the view is not of type cls.
     */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
