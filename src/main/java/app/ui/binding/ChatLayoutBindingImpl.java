/*
 * Binds the chat layout to a ChatViewModel so the progress bar shows only while the model's
 * loading flag is true. Changes reach the view through bits in mDirtyFlags: 0x1 when the watched
 * loading flag changes, 0x2 when a new view model is set, and 0x4 for a first or forced full bind.
 * Each setter or change notice sets its bit and requests a rebind. executeBindings later consumes
 * all the bits at once, re-reads the loading flag and sets the visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.galnovo.umniah.faisaly.R;

import listeners.ChatViewModel;

public class ChatLayoutBindingImpl extends ChatLayoutBinding  {

    /**
     * Maps the ids of views that have no binding expression to their slots in the array that
     * mapBindings fills; slots 0 and 1 go to tagged views, which are passed on as relatedContent
     * and progressBar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.related_content, 2);
        sViewsWithIds.put(R.id.commentsRV, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.chatBoxHolder, 5);
        sViewsWithIds.put(R.id.chat_edit_text1, 6);
    }

    public ChatLayoutBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, bindViews(bindings, root));
    }
    // collects the layout's views before the super constructor receives them
    private static Object[] bindViews(DataBindingComponent bindings, View root) {
        return mapBindings(bindings, root, 7, null, sViewsWithIds);
    }
    private ChatLayoutBindingImpl(DataBindingComponent bindings, View root, Object[] bindings__fieldsArray) {
        // One local field, the loading observable, is watched in slot 0 so that its changes come
        // back through onFieldChange.
        super(bindings, root, 1
            , (android.widget.LinearLayout) bindings__fieldsArray[5]
            , (android.widget.EditText) bindings__fieldsArray[6]
            , (android.widget.RelativeLayout) bindings__fieldsArray[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings__fieldsArray[3]
            , (android.view.View) bindings__fieldsArray[4]
            , (android.widget.ProgressBar) bindings__fieldsArray[1]
            , (android.widget.TextView) bindings__fieldsArray[2]
            );
        this.relatedContent.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can later
        // be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The first-bind bit, so the next pass sets every view again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's only variable, viewModel, has id 1 (the id notifyPropertyChanged reports).
        if (variableId == 1) {
            setViewModel((ChatViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the loading observable, is registered, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean loading = (ObservableBoolean) object;
        // Field id 0 is the whole-value notice an ObservableBoolean sends when set. It marks bit
        // 0x1, so the next pass re-reads the flag.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits and is picked up by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelLoadingObservable = null;
        boolean viewModelLoadingObservableGet = false;
        int progressBarViewVISIBLEViewGONE = 0;
        ChatViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingObservable
                    viewModelLoadingObservable = viewModel.loadingObservable;
                }
                // Re-points the slot 0 listener at the current observable; with no view model the
                // observable is null, and the old one stops being watched.
                updateRegistration(0, viewModelLoadingObservable);


                if (viewModelLoadingObservable != null) {
                    // read viewModel.loadingObservable.get()
                    viewModelLoadingObservableGet = viewModelLoadingObservable.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingObservableGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.loadingObservable.get() ? View.VISIBLE : View.GONE
                progressBarViewVISIBLEViewGONE = ((viewModelLoadingObservableGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: with viewModel null the flag reads false and the bar becomes GONE; a model
        // whose loading flag is true makes the bar VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(progressBarViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
