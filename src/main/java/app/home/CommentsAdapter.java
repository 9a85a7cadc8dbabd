/*
 * Shows comments through data binding. Each row is an article_comment_item layout whose generated
 * ProfileItemBinding receives an ItemViewModel wrapping the CommentItem at that position. Every
 * position reports view type 0, which is the only type onCreateViewHolder accepts. The public
 * items list is read directly on each bind, and the nested CommentDiffCallback compares two such
 * lists for DiffUtil.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ProfileItemBinding;
import app.util.AppUtils;
import listeners.CommentItem;
import listeners.ItemViewModel;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Starts empty rather than null, so getItemCount returns 0 until callers fill or replace this
    * list.
    */
   public List<CommentItem> items = new ArrayList<>();

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      return 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Only type 0 is ever created, so this check matches every holder this adapter makes.
      if (holder.getItemViewType() == 0) {
         CommentViewHolder profileItemHolder = (CommentViewHolder)holder;
         CommentItem item = this.items.get(position);
         // A new view model is built on each bind, and none is kept on the holder between binds.
         ItemViewModel itemViewModel = new ItemViewModel(item);
         profileItemHolder.binding.setItem(itemViewModel);
         // Applies the binding now instead of on the next frame, so the row shows this comment
         // before RecyclerView measures it.
         profileItemHolder.binding.executePendingBindings();
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 0) {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         int defaultState = ProfileItemBinding.DEFAULT_STATE;
         ProfileItemBinding binding = (ProfileItemBinding)DataBindingUtil.inflate(inflater, R.layout.article_comment_item, parent, false);
         return new CommentViewHolder(binding);
      } else {
         // Any other type value fails at once with an IllegalArgumentException whose message
         // includes that value.
         String message = AppUtils.concatIntBetween("Unrecognized view type \"", viewType, "\"");
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * Diff callback that treats two comments as the same only when equals() holds for the items at
    * the given old and new indices; equal comments also count as having the same contents.
    */
   public static class CommentDiffCallback extends DiffUtil.Callback {
      /**
       * Both lists are held as given. DiffUtil reads them only through the size and index methods
       * below.
       */
      public List<CommentItem> oldItems;
      public List<CommentItem> newItems;

      public CommentDiffCallback(List<CommentItem> oldItems, List<CommentItem> newItems) {
         this.oldItems = oldItems;
         this.newItems = newItems;
      }

      @Override
      public int getOldListSize() {
         return this.oldItems.size();
      }

      @Override
      public int getNewListSize() {
         return this.newItems.size();
      }

      @Override
      public boolean areItemsTheSame(int oldIndex, int newIndex) {
         CommentItem oldItem = this.oldItems.get(oldIndex);
         CommentItem newItem = this.newItems.get(newIndex);
         return oldItem.equals(newItem);
      }

      @Override
      public boolean areContentsTheSame(int oldIndex, int newIndex) {
         return areItemsTheSame(oldIndex, newIndex);
      }
   }

   public class CommentViewHolder extends RecyclerView.ViewHolder {
      public ProfileItemBinding binding;

      public CommentViewHolder(ProfileItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
