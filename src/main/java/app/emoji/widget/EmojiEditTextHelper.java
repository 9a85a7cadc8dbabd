/*
 * Adds emoji processing to an EditText by passing its key listener, input connection and text
 * changes through emoji-aware wrappers. The constructor always installs an EnabledEditTextHelper
 * as the delegate. That delegate registers an EmojiTextWatcher and one shared EmojiEditableFactory
 * on the view. The widget then sends its InputConnection and KeyListener through the delegate's
 * wrap methods, and setEnabled toggles a flag that the watcher owns.
 */
package app.emoji.widget;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import app.util.IoUtils;

/**
 * Helper for {@link android.widget.EditText} and derivatives that adds emoji processing
 * to key listeners and input connections.
 */
public final class EmojiEditTextHelper {

    /**
     * Always an EnabledEditTextHelper here; callers go through it for every wrap and enable call.
     */
    public final EditTextHelperBase mDelegate;

    /**
     * @param editText the target EditText instance, must not be null
     * @param enabled  used to initialize emoji processing state of the EditText
     */
    public EmojiEditTextHelper(EditText editText, boolean enabled) {
        IoUtils.checkNotNull(editText, "editText cannot be null");
        mDelegate = new EnabledEditTextHelper(editText, enabled);
    }

    /**
     * Base class for the helper's delegate.
     */
    public static class EditTextHelperBase {

        /**
         * Each base method throws NullPointerException through throw null, so only the overrides
         * in EnabledEditTextHelper do any work.
         */
        public InputConnection createInputConnection(
                InputConnection inputConnection, EditorInfo outAttrs) {
            throw null;
        }

        public KeyListener wrapKeyListener(KeyListener keyListener) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

    }

    public static class EnabledEditTextHelper extends EditTextHelperBase {

        public final EditText mEditText;
        public final EmojiTextWatcher mTextWatcher;

        public EnabledEditTextHelper(EditText editText, boolean enabled) {
            mEditText = editText;
            // The watcher takes the initial flag and owns it; isEnabled and setEnabled read and
            // write mEnabled on the watcher, not on this helper.
            mTextWatcher = new EmojiTextWatcher(editText, enabled);
            mEditText.addTextChangedListener(mTextWatcher);
            // The second null check under LOCK stops two threads that both saw null from each
            // creating a factory, so every EditText gets the same instance.
            if (EmojiEditableFactory.sInstance == null) {
                synchronized (EmojiEditableFactory.LOCK) {
                    if (EmojiEditableFactory.sInstance == null) {
                        EmojiEditableFactory.sInstance = new EmojiEditableFactory();
                    }
                }
            }
            editText.setEditableFactory(EmojiEditableFactory.sInstance);
        }

        @Override
        public InputConnection createInputConnection(
                InputConnection inputConnection, EditorInfo outAttrs) {
            // Returning an existing EmojiInputConnection unchanged stops repeated calls from
            // nesting wrappers.
            if (inputConnection instanceof EmojiInputConnection) {
                // already wrapped
                return inputConnection;
            }
            return new EmojiInputConnection(mEditText, inputConnection, outAttrs);
        }

        /**
         * The checks run in order: already wrapped, null, then NumberKeyListener, and each is
         * returned as given. Any other listener gets a new EmojiKeyListener, so calling again on
         * the result returns it unchanged.
         */
        @Override
        public KeyListener wrapKeyListener(KeyListener keyListener) {
            // don't wrap again if already wrapped
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            }
            // don't wrap the null keyListener
            if (keyListener == null) {
                return null;
            }
            // number key listeners are returned unwrapped
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }
            return new EmojiKeyListener(keyListener);
        }

        @Override
        public void setEnabled(boolean enabled) {
            EmojiTextWatcher textWatcher = mTextWatcher;
            // Nothing happens when the flag already matches, so calling setEnabled(true) twice
            // does the work once.
            if (textWatcher.mEnabled != enabled) {
                // A pending init callback is removed from EmojiCompat's list under its write lock,
                // and finally releases that lock even if remove throws.
                if (textWatcher.mInitCallback != null) {
                    // stop listening for EmojiCompat initialization
                    EmojiCompat emojiCompat = EmojiCompat.get();
                    EmojiCompat.InitCallback initCallback = textWatcher.mInitCallback;
                    IoUtils.checkNotNull(initCallback, "initCallback cannot be null");
                    emojiCompat.mInitLock.writeLock().lock();
                    try {
                        emojiCompat.mInitCallbacks.remove(initCallback);
                    } finally {
                        emojiCompat.mInitLock.writeLock().unlock();
                    }
                }
                textWatcher.mEnabled = enabled;
                // Only enabling reprocesses the current text, using the present load state;
                // disabling leaves the existing text as it is.
                if (enabled) {
                    EmojiTextWatcher.processTextOnEnablingEvent(textWatcher.mEditText,
                            EmojiCompat.get().getLoadState());
                }
            }
        }

        @Override
        public boolean isEnabled() {
            return mTextWatcher.mEnabled;
        }
    }
}
