/*
 * Binds a list of comments, each with a date and a text, into rows inflated from
 * item_content_comment. An entry may be a CommentItem or a CommentModel. onBindViewHolder reads
 * the same two fields from either type into the row's two text views, which the holder looks up
 * once.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;

import api.models.CommentModel;
import api.models.CommentListItem;
import listeners.CommentItem;

public class CommentListAdapter extends RecyclerView.Adapter {
   public ArrayList<CommentListItem> comments;

   public CommentListAdapter(ArrayList<CommentListItem> comments) {
      this.comments = comments;
   }

   @Override
   public int getItemCount() {
      return this.comments.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // onCreateViewHolder only ever creates CommentItemViewHolder, so this cast holds for every
      // row.
      CommentListAdapter.CommentItemViewHolder commentHolder = (CommentListAdapter.CommentItemViewHolder)holder;
      // The two type checks are independent. An entry of neither type sets no text, so a recycled
      // row keeps what it showed before.
      if (this.comments.get(position) instanceof CommentItem) {
         CommentItem item = (CommentItem)this.comments.get(position);
         commentHolder.dateView.setText(item.date);
         commentHolder.contentView.setText(item.content);
      }

      if (this.comments.get(position) instanceof CommentModel) {
         CommentModel model = (CommentModel)this.comments.get(position);
         commentHolder.dateView.setText(model.getCommentDate());
         commentHolder.contentView.setText(model.getCommentContent());
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_comment, parent, false);
      return new CommentListAdapter.CommentItemViewHolder(view);
   }

   public class CommentItemViewHolder extends RecyclerView.ViewHolder {
      public TextView dateView;
      public TextView contentView;

      /**
       * Views are looked up once here and reused on every later bind of this holder.
       */
      public CommentItemViewHolder(View view) {
         super(view);
         this.dateView = (TextView)view.findViewById(R.id.tvCommentDate);
         this.contentView = (TextView)view.findViewById(R.id.tvCommmentTxt);
      }
   }
}
