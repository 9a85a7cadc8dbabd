/*
 * Abstract data binding for a profile list row. It keeps the three text views and the circular
 * avatar as final fields, along with the item view model whose observable fields the subclass
 * shows in them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import listeners.ItemViewModel;

public abstract class ProfileItemBinding extends ViewDataBinding {
  
  public final TextView secondaryText;
  
  public final TextView primaryText;
  
  public final CircleImageView avatarImage;
  
  public ItemViewModel item;
  
  public final TextView tertiaryText;
  
  /**
   * The implementation stores the item and schedules a rebind, so the views change on the next
   * binding pass, not during this call.
   */
  public abstract void setItem(ItemViewModel item);
  
  public ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView secondaryText, TextView primaryText, CircleImageView avatarImage, ImageView imageView3,
      TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
    this.avatarImage = avatarImage;
    this.tertiaryText = tertiaryText;
  }
  
  public static final int DEFAULT_STATE=0;
}
