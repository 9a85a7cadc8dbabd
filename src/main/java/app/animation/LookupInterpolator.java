/*
 * Maps an input in 0..1 onto a table of evenly spaced samples, blending linearly between the two
 * samples around it; inputs at or past either end return exactly 0 or 1.
 */
package app.animation;

import android.view.animation.Interpolator;

/**
 * An abstract base {@link Interpolator} class that interpolates between pre-defined set
 * of values.
 */
public abstract class LookupInterpolator implements Interpolator {

    public final float [] mValues;
    public final float mStep;

    public LookupInterpolator(float [] values) {
        mValues = values;
        mStep = 1.0f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if(input >= 1.0f)
            return 1.0f;
        if(input <= 0f)
            return 0f;

        // With 5 values the step is 0.25, so input 0.6 gives position 2 and weight 0.4, and the
        // result is values[2] + 0.4 × (values[3] − values[2]). The min keeps position + 1 inside
        // the array.
        final int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);
        final float quantized = position * mStep;
        final float diff = input - quantized;
        final float weight = diff / mStep;
        return (mValues[position + 1] - mValues[position]) * weight + mValues[position];
    }
}
