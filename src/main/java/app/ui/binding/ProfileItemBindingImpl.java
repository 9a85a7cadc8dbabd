/*
 * Binds a profile row to an ItemViewModel: four ObservableField values (primaryText,
 * secondaryText, tertiaryText and avatarSrc) fill three text views and an avatar loaded through
 * Glide. Each field has its own dirty bit: 0x1 primary, 0x2 tertiary, 0x4 secondary and 0x8
 * avatar. 0x10 marks a new item and 0x20 a first or forced full bind. onFieldChange and setItem
 * set bits and request a rebind. executeBindings then re-reads and rewrites only the views whose
 * bits are set, so changing one text does not reload the avatar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;

import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ItemViewModel;

public class ProfileItemBindingImpl extends ProfileItemBinding  {

    /**
     * Only imageView3 lacks a binding expression and sits in slot 5; the other views are found by
     * their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 5);
    }

    public ProfileItemBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, bindViews(bindings, root));
    }
    // collects the layout's views before the super constructor receives them
    private static Object[] bindViews(DataBindingComponent bindings, View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the avatar, 2 the tertiary text, 3 the
        // primary text, 4 the secondary text and 5 imageView3.
        return mapBindings(bindings, root, 6, null, sViewsWithIds);
    }
    private ProfileItemBindingImpl(DataBindingComponent bindings, View root, Object[] bindings__fieldsArray) {
        // Four local fields, one registration slot for each observed ObservableField, matching the
        // four cases in onFieldChange.
        super(bindings, root, 4
            , (android.widget.TextView) bindings__fieldsArray[4]
            , (android.widget.TextView) bindings__fieldsArray[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings__fieldsArray[1]
            , (android.widget.ImageView) bindings__fieldsArray[5]
            , (android.widget.TextView) bindings__fieldsArray[2]
            );
        this.secondaryText.setTag(null);
        this.primaryText.setTag(null);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings__fieldsArray[0]).setTag(null);
        this.tertiaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x20 marks the first bind; it is part of every mask that executeBindings tests, so
            // the first pass fills all four views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The first-bind bit, so the next pass sets every view again.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's only variable, item, has id 1 (the id notifyPropertyChanged reports).
        if (variableId == 1) {
            setItem((ItemViewModel) variable);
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
    public void setItem(ItemViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        // Turns the registration slot into its dirty bit. Slot numbers match the
        // updateRegistration calls in executeBindings; for example, slot 2 (secondaryText) gives
        // 0x4.
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            default:
                return false;
        }
        ObservableField field = (ObservableField) object;
        boolean changed = false;
        // Field id 0 is the whole-value notice an ObservableField sends when set; any other id
        // leaves the flags untouched and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrimaryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemAvatarSrc = null;
        java.lang.String itemSecondaryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemSecondaryText = null;
        java.lang.String itemTertiaryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemPrimaryText = null;
        androidx.databinding.ObservableField<java.lang.String> itemTertiaryText = null;
        ItemViewModel item = this.item;
        java.lang.String itemAvatarSrcGet = null;

        // 0x3f covers all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x1 | 0x10 | 0x20, so the primary text is re-read when it changed, when a
            // new item arrived, or on a full bind. The next three blocks use 0x32, 0x34 and 0x38
            // the same way for their own field.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.primaryText
                        itemPrimaryText = item.primaryText;
                    }
                    // Watches the current primaryText field in slot 0; a null item unregisters the
                    // old one and leaves the text null.
                    updateRegistration(0, itemPrimaryText);


                    if (itemPrimaryText != null) {
                        // read item.primaryText.get()
                        itemPrimaryTextGet = itemPrimaryText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.tertiaryText
                        itemTertiaryText = item.tertiaryText;
                    }
                    updateRegistration(1, itemTertiaryText);


                    if (itemTertiaryText != null) {
                        // read item.tertiaryText.get()
                        itemTertiaryTextGet = itemTertiaryText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.secondaryText
                        itemSecondaryText = item.secondaryText;
                    }
                    updateRegistration(2, itemSecondaryText);


                    if (itemSecondaryText != null) {
                        // read item.secondaryText.get()
                        itemSecondaryTextGet = itemSecondaryText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.avatarSrc
                        itemAvatarSrc = item.avatarSrc;
                    }
                    updateRegistration(3, itemAvatarSrc);


                    if (itemAvatarSrc != null) {
                        // read item.avatarSrc.get()
                        itemAvatarSrcGet = itemAvatarSrc.get();
                    }
            }
        }
        // Each write mask equals the read mask above it, so a view is only set from a value this
        // pass actually read.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, itemSecondaryTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, itemPrimaryTextGet);
        }
        // Runs only under mask 0x38, so a text change does not restart the image request;
        // dontAnimate skips the transition when the image appears.
        if ((dirtyFlags & 0x38L) != 0) {
            // load the avatar, showing the logo as placeholder
            ImageView avatarView = this.avatarImage;
            Glide.with(avatarView.getContext()).load(itemAvatarSrcGet)
                    .placeholder(R.drawable.logo_faisaly).dontAnimate().into(avatarView);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tertiaryText, itemTertiaryTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
