/*
 * Shows content items as rows of an image and an HTML-rendered Arabic description in the
 * home_tournemanet_img layout. The constructor keeps only the list. Images load through the static
 * LandingActivity.landingActivity, so that field must be set while these rows bind. Exceptions
 * during a bind are ignored and can leave a row partly filled, and a null list gives zero rows.
 */
package app.home;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.models.ContentListResponse;

import com.galnovo.umniah.activities.LandingActivity;
import com.bumptech.glide.Glide;
import com.galnovo.umniah.faisaly.R;

import java.util.List;

public class TournamentImagesAdapter extends RecyclerView.Adapter {


    public List<ContentListResponse.ContentItem> items;

    public TournamentImagesAdapter(Context context, List<ContentListResponse.ContentItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tournemanet_img, parent, false);

        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder itemHolder = (ImageHolder) holder;
        try {


            ((ImageHolder) holder).description.setText(Html.fromHtml(items.get(position).getDescriptionAr()));

            // Uses the static activity reference as the image-loading context because this adapter
            // keeps no context of its own.
            Glide.with(LandingActivity.landingActivity).load(items.get(position).getImage())
                    .into(itemHolder.image);
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView description;

        public ImageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.tournImg);
            description = (TextView) itemView.findViewById(R.id.decription);

        }

    }
}
