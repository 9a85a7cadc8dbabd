/*
 * Abstract data binding for the chat screen. The constructor receives views already found in the
 * inflated layout and keeps the comment list, the text input, the related-content container and
 * the progress bar as final fields for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import listeners.ChatViewModel;

public abstract class ChatLayoutBinding extends ViewDataBinding {
  
  /**
   * Read by the subclass during a binding pass; assigning it directly, instead of through
   * setViewModel, schedules no rebind.
   */
  public ChatViewModel viewModel;
  
  public final RecyclerView commentsList;
  
  public final EditText chatEditText;
  
  public final RelativeLayout relatedContent;
  
  public final ProgressBar progressBar;
  
  public abstract void setViewModel(ChatViewModel viewModel);
  
  public ChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatBoxHolder, EditText chatEditText, RelativeLayout relatedContent,
      RecyclerView commentsList, View line, ProgressBar progressBar, TextView relatedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatEditText = chatEditText;
    this.relatedContent = relatedContent;
    this.commentsList = commentsList;
    this.progressBar = progressBar;
  }
}
