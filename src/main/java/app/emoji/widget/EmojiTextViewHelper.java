package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import app.util.IoUtils;

/**
 * Utility class to aid in implementation of custom widgets based on {@link TextView}.
 * It handles emoji enabling filters and transformation methods.
 *
 * If {@link #EmojiTextViewHelper(TextView, boolean)} is called with {@code false}, the emoji
 * filter and transformation method are only handled once {@link EmojiCompat} is configured.
 */
public final class EmojiTextViewHelper {

    public final TextViewHelperBase mDelegate;

    /**
     * Helper for custom implementations of {@link TextView}.
     *
     * @param textView {@link TextView} instance for which this helper performs actions, must not be
     *                 null
     * @param enabled  when set to {@code false}, emoji capabilities are only applied to the
     *                 {@link TextView} once {@link EmojiCompat} is configured.
     */
    public EmojiTextViewHelper(TextView textView, boolean enabled) {
        IoUtils.checkNotNull(textView, "textView cannot be null");
        // With false, the conditional delegate passes everything through until EmojiCompat is
        // configured; with true, the delegate acts at once.
        if (!enabled) {
            mDelegate = new ConditionalTextViewHelper(textView);
        } else {
            mDelegate = new EnabledTextViewHelper(textView);
        }
    }

    /**
     * Base class to aid in conditional delegation of the emoji filter and transformation method.
     */
    public static class TextViewHelperBase {

        public boolean isEnabled() {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public InputFilter[] updateFilters(InputFilter[] inputFilters) {
            throw null;
        }

        /**
         * Re-applies the wrapped transformation method to the target.
         *
         * @param skip when false, nothing is applied
         */
        public void applyTransformation(boolean skip) {
            throw null;
        }

        /**
         * @param transformationMethod current transformation method set to the TextView
         * @return transformation method to be used by TextView
         */
        public TransformationMethod wrapTransformationMethod(
                TransformationMethod transformationMethod) {
            throw null;
        }
    }

    /**
     * Delegate that applies the emoji filter and transformation method while enabled.
     */
    public static class EnabledTextViewHelper extends TextViewHelperBase {

        public final TextView mTextView;
        public final EmojiInputFilter mEmojiInputFilter;
        /**
         * Starts true. ConditionalTextViewHelper also writes this field directly while EmojiCompat
         * is unconfigured.
         */
        public boolean mEnabled;

        public EnabledTextViewHelper(TextView textView) {
            mTextView = textView;
            mEnabled = true;
            mEmojiInputFilter = new EmojiInputFilter(mTextView);
        }

        @Override
        public boolean isEnabled() {
            return mEnabled;
        }

        @Override
        public void setEnabled(boolean enabled) {
            // The flag is set first because wrapTransformationMethod and updateFilters both read
            // it.
            mEnabled = enabled;
            TransformationMethod transformationMethod =
                    wrapTransformationMethod(mTextView.getTransformationMethod());
            mTextView.setTransformationMethod(transformationMethod);
            final InputFilter[] filters = mTextView.getFilters();
            mTextView.setFilters(updateFilters(filters));
        }

        @Override
        public void applyTransformation(boolean skip) {
            // Work is done only when skip is true.
            if (!skip) {
                return;
            }
            TransformationMethod transformationMethod =
                    wrapTransformationMethod(mTextView.getTransformationMethod());
            mTextView.setTransformationMethod(transformationMethod);
        }

        @Override
        public InputFilter[] updateFilters(InputFilter[] inputFilters) {
            // When disabled, every EmojiInputFilter instance is removed, not just this helper's
            // own. For example, [A, E1, B, E2] records indices 1 and 3 and yields [A, B], a new
            // array of length 4 - 2 = 2 that keeps the original order. If no emoji filter is
            // found, the same array comes back.
            if (!mEnabled) {
                SparseArray<InputFilter> emojiInputFilters = new SparseArray<>(1);
                InputFilter[] temp = inputFilters;
                for (int i = 0; i < temp.length; i++) {
                    final InputFilter filter = temp[i];
                    if (filter instanceof EmojiInputFilter) {
                        emojiInputFilters.put(i, filter);
                    }
                }
                if (emojiInputFilters.size() != 0) {
                    // remove the emoji filters when disabled
                    final int numberOfEmojiFilters = emojiInputFilters.size();
                    InputFilter[] newEmojiInputFilters =
                            new InputFilter[temp.length - numberOfEmojiFilters];
                    int currentIndex = 0;
                    for (int i = 0; i < temp.length; i++) {
                        // A negative result means index i held no emoji filter, so that filter is
                        // kept.
                        final int emojiInputFilterIdx = emojiInputFilters.indexOfKey(i);
                        if (emojiInputFilterIdx < 0) {
                            newEmojiInputFilters[currentIndex++] = temp[i];
                        }
                    }
                    inputFilters = newEmojiInputFilters;
                }
            } else {
                // Only this helper's own filter instance counts as present, compared by identity.
                // An EmojiInputFilter of another instance does not stop the append. For example,
                // [A, B] becomes [A, B, mEmojiInputFilter].
                final int currentLength = inputFilters.length;
                for (int i = 0; i < currentLength; i++) {
                    // see if we have the filter instance on the filters
                    if (inputFilters[i] == mEmojiInputFilter) {
                        // The caller's array is returned unchanged when the filter is already
                        // there.
                        return inputFilters;
                    }
                }
                // when there is no emoji filter, add
                InputFilter[] newEmojiInputFilters = new InputFilter[inputFilters.length + 1];
                System.arraycopy(inputFilters, 0, newEmojiInputFilters, 0, currentLength);
                // put processing emoji filter as the last filter
                newEmojiInputFilters[currentLength] = mEmojiInputFilter;
                inputFilters = newEmojiInputFilters;
            }
            return inputFilters;
        }

        @Override
        public TransformationMethod wrapTransformationMethod(
                TransformationMethod transformationMethod) {
            if (mEnabled) {
                if (transformationMethod instanceof EmojiTransformationMethod) {
                    // already wrapped
                    return transformationMethod;
                }

                // Password transformations are left unwrapped.
                if (transformationMethod instanceof PasswordTransformationMethod) {
                    return transformationMethod;
                }

                return new EmojiTransformationMethod(transformationMethod);
            } else if (transformationMethod instanceof EmojiTransformationMethod) {
                // return the original transformation method
                return ((EmojiTransformationMethod) transformationMethod)
                        .mTransformationMethod;
            } else {
                // use the default transformation method
                return transformationMethod;
            }
        }
    }

    /**
     * Delegate that applies emoji handling only once EmojiCompat is configured.
     */
    public static class ConditionalTextViewHelper extends TextViewHelperBase {
        public final EnabledTextViewHelper mEnabledTextViewHelper;

        public ConditionalTextViewHelper(TextView textView) {
            mEnabledTextViewHelper = new EnabledTextViewHelper(textView);
        }

        @Override
        public boolean isEnabled() {
            return mEnabledTextViewHelper.mEnabled;
        }

        @Override
        public void applyTransformation(boolean skip) {
            // While EmojiCompat is unconfigured, every call passes through unchanged, apart from
            // setEnabled recording its flag.
            if (isEmojiUnavailable()) {
                return;
            }
            mEnabledTextViewHelper.applyTransformation(skip);
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (isEmojiUnavailable()) {
                // keep the result of setEnabled in sync even if Emoji is not available
                mEnabledTextViewHelper.mEnabled = enabled;
                return;
            }
            mEnabledTextViewHelper.setEnabled(enabled);
        }

        @Override
        public InputFilter[] updateFilters(InputFilter[] inputFilters) {
            if (isEmojiUnavailable()) {
                return inputFilters;
            }
            return mEnabledTextViewHelper.updateFilters(inputFilters);
        }

        @Override
        public TransformationMethod wrapTransformationMethod(
                TransformationMethod transformationMethod) {
            if (isEmojiUnavailable()) {
                return transformationMethod;
            }
            return mEnabledTextViewHelper.wrapTransformationMethod(transformationMethod);
        }

        /**
         * Checked on every call rather than cached, so the delegate starts acting as soon as
         * EmojiCompat is configured.
         */
        public final boolean isEmojiUnavailable() {
            // true while EmojiCompat has not been configured
            return !EmojiCompat.isConfigured();
        }
    }
}
