package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ProfileItemBinding;
import app.util.AppUtils;
import listeners.CommentItem;
import listeners.ItemViewModel;

/**
 * Comment list bound through a data-binding layout; items starts as an empty list rather than
 * null.
 */
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public List<CommentItem> items = new ArrayList<>();

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Every row is type 0, and onCreateViewHolder throws for any other type, so a new type must
      // be handled in both create and bind.
      return 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Holders of any other type are left unbound.
      if (holder.getItemViewType() == 0) {
         CommentViewHolder profileItemHolder = (CommentViewHolder)holder;
         CommentItem item = this.items.get(position);
         // A new view model wraps the item on every bind.
         ItemViewModel itemViewModel = new ItemViewModel(item);
         profileItemHolder.binding.setItem(itemViewModel);
         profileItemHolder.binding.c();
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 0) {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         int defaultState = ProfileItemBinding.DEFAULT_STATE;
         androidx.databinding.d_2 component = androidx.databinding.f.a;
         // Inflates article_comment_item and wraps it in a binding; the cast assumes that layout
         // binds to ProfileItemBinding.
         ProfileItemBinding binding = (ProfileItemBinding)androidx.databinding.f.a(ViewDataBinding.a(null), inflater.inflate(R.layout.article_comment_item, parent, false), R.layout.article_comment_item);
         return new CommentViewHolder(binding);
      } else {
         String message = AppUtils.concatIntBetween("Unrecognized view type \"", viewType, "\"");
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * Diff callback that treats two comments as the same only when equals() holds for the items at
    * the given old and new indices.
    */
   public static class CommentDiffCallback extends androidx.recyclerview.widget.n_2.b_2 {
      public List<CommentItem> oldItems;
      public List<CommentItem> newItems;

      public CommentDiffCallback(List<CommentItem> oldItems, List<CommentItem> newItems) {
         this.oldItems = oldItems;
         this.newItems = newItems;
      }

      @Override
      public boolean a(int oldIndex, int newIndex) {
         CommentItem oldItem = this.oldItems.get(oldIndex);
         CommentItem newItem = this.newItems.get(newIndex);
         return oldItem.equals(newItem);
      }
   }

   public class CommentViewHolder extends RecyclerView.ViewHolder {
      public ProfileItemBinding binding;

      public CommentViewHolder(ProfileItemBinding binding) {
         super(binding.d);
         this.binding = binding;
      }
   }
}
