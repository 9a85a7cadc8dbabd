package androidx.recyclerview.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small shared helpers that the shrinker moved out of their callers: a linear interpolation,
 * a string concatenation and a row inflation.
 */
public final class r {

    private r() {
    }

    /** Returns {@code (x - y) * t + z}. */
    public static float a(float x, float y, float t, float z) {
        return (x - y) * t + z;
    }

    /** Returns {@code a + b}. */
    public static String z(String a, String b) {
        return a + b;
    }

    /** Inflates {@code layoutRes} with the parent's context. */
    public static View d(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }
}
