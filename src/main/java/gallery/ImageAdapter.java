/*
 * Shows Img entries as small square thumbnails sized from 72 dp, with each entry that has an empty
 * content URL bound as a zero-size hidden placeholder. The view type picks the holder class,
 * though both types inflate the same layout. Each bind builds fresh layout params, gives the first
 * item a slightly negative left margin, and loads the image with Glide at 256x256, from the
 * content URL for media type 1 or as a bitmap from the file path for type 3. Selection is stored
 * on each Img and drawn as an overlay, and clicks go to listener cast to Pix$d.
 */
package gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.h_2;
import com.bumptech.glide.load.resource.bitmap.o_2;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.modals.Img;
import com.fxn.pix.Pix$d;

import listeners.ImageSelectionListener;
import utils.DisplayUtil;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Margin in pixels on each side of a thumbnail; the first item uses it negated and halved on
     * its left.
     */
    public int margin = 3;
    public ArrayList<Img> images = new ArrayList<>();
    public ImageSelectionListener listener;
    public float itemSize;
    public RequestManager glide;
    public RequestOptions requestOptions;
    public int padding;


    public ImageAdapter(Context c) {
        // The item side is 72 dp in pixels minus 2: at a density of 2.0 that is 144 - 2 = 142.
        itemSize = (DisplayUtil.convertDpToPixel(72.0F, c)) - 2.0F;
        // The selection overlay gets a third of that per side divided further by 3.5: 142 / 3.5 =
        // 40.57, cast down to 40.
        padding = (int)(itemSize / 3.5);
        glide = Glide.with(c);
        requestOptions = new RequestOptions()
                .override(256, 256)
                .w(new h_2(), true)
                .w(new o_2(), true);
    }

    public void setItemSelected(boolean is_selected, int position) {
        // Positions of 100 or more are ignored, so their selection flag and row stay unchanged.
        if (position < 100) {
            images.get(position).setSelected(is_selected);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is no bounds check here, so a position outside images throws instead of returning
        // a fallback type.
        return images.get(position).getContentUrl().isEmpty() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Img img = images.get(i);
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imgHolder = (ImageViewHolder) holder;
            // Fresh params are made on each bind and set on both the item view and the preview,
            // giving them the same size and margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)itemSize, (int)itemSize);
            if (i == 0) {
                // Integer division truncates toward zero, so with margin 3 the left margin is -3 /
                // 2 = -1.
                params.setMargins(-margin / 2, margin, margin, margin);
            } else {
                params.setMargins(margin, margin, margin, margin);
            }
            imgHolder.itemView.setLayoutParams(params);
            // The selection overlay is inset by the computed padding on all four sides.
            imgHolder.selection.setPadding(padding, padding, padding, padding);
            imgHolder.preview.setLayoutParams(params);
            ImageView imgView = imgHolder.preview;
            // Media types other than 1 and 3 start no load and leave the badge unchanged, so the
            // recycled image stays.
            if (img.getMedia_type() == 1) {
                glide.load(img.getContentUrl()).apply(requestOptions).into(imgView);
                imgHolder.videoBadge.setVisibility(View.GONE);
            } else if (img.getMedia_type() == 3) {
                RequestBuilder<Bitmap> requestBuilder = glide.asBitmap();
                requestBuilder.load(Uri.fromFile(new File(img.getUrl())));
                requestBuilder.apply(requestOptions).into(imgView);
                imgHolder.videoBadge.setVisibility(View.VISIBLE);
            }
            imgHolder.selection.setVisibility(img.getSelected() ? View.VISIBLE : View.GONE);
        } else {
            // Any holder that is not an ImageViewHolder is cast as empty, shrunk to zero size and
            // hidden, so placeholders take no space.
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0,0);
            emptyHolder.itemView.setLayoutParams(params);
            emptyHolder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both branches inflate the same layout; only the holder class differs, and
        // EmptyViewHolder binds none of its views.
        if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inital_image, viewGroup, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inital_image, viewGroup, false);
            return new ImageViewHolder(view);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView preview;
        public ImageView selection;
        public ImageView videoBadge;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.preview = itemView.findViewById(R.id.preview);
            this.selection = itemView.findViewById(R.id.selection);
            this.videoBadge = itemView.findViewById(R.id.isVideo);
            // The same holder handles both gestures, and a long press returns true so it does not
            // also fire a click.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the layout position to look up the tapped Img in images.
            int position = getLayoutPosition();
            ((Pix$d) listener).a(images.get(position), v, position);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getLayoutPosition();
            ((Pix$d) listener).b(images.get(position), v, position);
            return true;
        }
    }
}
