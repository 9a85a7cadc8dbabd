/*
 * Shows article pictures as thumbnails loaded by Glide and opens a full-image screen on tap. Each
 * bind attaches a FullImageClickListener with fresh, empty link and title lists, the bound article
 * and its position. The listener fills those lists from this adapter's items when the thumbnail is
 * tapped.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import api.models.Article;

public class PictureAdapter extends RecyclerView.Adapter {
   public Context context;
   public List<Article> items;

   public PictureAdapter(Context context, List<Article> items) {
      this.context = context;
      this.items = items;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PictureViewHolder pictureHolder = (PictureViewHolder)holder;
      Article item = this.items.get(position);

      try {
         // Requests the image at 600 by 200 and shows ic_no_img while it loads.
         Glide.with(this.context).load(item.getLink()).override(600, 200)
                 .placeholder(R.drawable.ic_no_img).into(pictureHolder.thumbnail);

         ArrayList links = new ArrayList();
         ArrayList titles = new ArrayList();
         // The position is captured at bind time and becomes the index the full-image screen opens
         // at. If anything above throws, this step is skipped and no new click handler is set.
         pictureHolder.thumbnail.setOnClickListener(new FullImageClickListener(this, links, titles, item, position));
      } catch (Exception e) {
         ;
      }
   }


   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pic_card, parent, false);
      return new PictureViewHolder(v);
   }

   public class PictureViewHolder extends RecyclerView.ViewHolder {
      public ImageView thumbnail;

      public PictureViewHolder(View itemView) {
         super(itemView);
         this.thumbnail = (ImageView)itemView.findViewById(R.id.thumbnail);
         AppCompatImageView savePic = (AppCompatImageView)itemView.findViewById(R.id.bnSave);
      }
   }
}
