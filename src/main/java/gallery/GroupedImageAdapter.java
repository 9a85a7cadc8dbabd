/*
 * Shows a list of Img entries as date header rows or as square thumbnails in a RecyclerView. An
 * entry with an empty content URL becomes a header of view type 1, and any other entry becomes a
 * thumbnail of type 2. Glide loads thumbnails with shared 300x300 options: media type 1 loads by
 * content URL, while type 3 loads a bitmap from the local file path and shows a video badge.
 * Selection state lives on each Img, and setItemSelected changes it and redraws that row. Taps and
 * long presses pass the item, view and position to listener, which is cast to Pix$d and must be
 * set first.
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
import android.widget.TextView;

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
import utils.SelectionHelper;

import java.io.File;
import java.util.ArrayList;

public class GroupedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SelectionHelper.SelectionCallback
{
    public ArrayList<Img> items = new ArrayList<>();

    public ImageSelectionListener listener;
    public RequestManager glide;
    public RequestOptions requestOptions;
    /**
     * One params object is shared by every thumbnail preview, so changing it affects all holders
     * that use it.
     */
    public FrameLayout.LayoutParams layoutParams;

    public GroupedImageAdapter(Context context) {
        // Each square side is a quarter of the screen width minus 2: a 1080 px width gives 268 px.
        int i = (DisplayUtil.screenWidth / 4) - 2;
        this.layoutParams = new FrameLayout.LayoutParams(i, i);
        this.layoutParams.setMargins(4, 2, 4, 2);
        this.requestOptions = new RequestOptions()
                .override(300, 300)
                .w(new h_2(), true)
                .w(new o_2(), true);
        this.glide = Glide.with(context);
    }
    /**
     * The position must index items; the flag is stored on the Img so rebinding shows it.
     */
    @Override
    public void setItemSelected(boolean is_selected, int position) {
        items.get(position).setSelected(is_selected);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Items with equal content URLs get equal ids.
        return items.get(i).getContentUrl().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end yields type 0, which onCreateViewHolder treats like a thumbnail
        // because only type 1 creates a header.
        if (items.size() <= position) {
            return 0;
        }
        return items.get(position).getContentUrl().equalsIgnoreCase("") ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Img img = this.items.get(i);
        if (holder instanceof GroupImageViewHolder) {
            GroupImageViewHolder groupImageViewHolder = (GroupImageViewHolder) holder;
            // Media types other than 1 and 3 start no load and leave the badge as it was, so a
            // recycled holder keeps its previous image.
            if (img.getMedia_type() == 1) {
                this.glide.load(img.getContentUrl())
                        .apply(requestOptions)
                        .into(groupImageViewHolder.preview);
                groupImageViewHolder.videoBadge.setVisibility(View.GONE);
            } else if (img.getMedia_type() == 3) {
                RequestBuilder<Bitmap> requestBuilder = glide.asBitmap();
                requestBuilder.load(Uri.fromFile(new File(img.getUrl())));
                requestBuilder.apply(requestOptions)
                        .into(groupImageViewHolder.preview);
                groupImageViewHolder.videoBadge.setVisibility(View.VISIBLE);
            }
            // The overlay visibility is set on every bind, so a recycled holder never keeps a
            // stale selection mark.
            groupImageViewHolder.selection.setVisibility(img.getSelected() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).header.setText(img.getHeaderDate());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only type 1 inflates the header row; types 2 and 0 both get the thumbnail layout.
        if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_row, viewGroup, false);
            return new HeaderViewHolder(view);
        }
        View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_image, viewGroup, false);
        return new GroupImageViewHolder(view2);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public HeaderViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.header);
        }
    }

    public class GroupImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView preview;
        public ImageView selection;
        public ImageView videoBadge;

        public GroupImageViewHolder(View view) {
            super(view);
            this.preview = view.findViewById(R.id.preview);
            this.selection = view.findViewById(R.id.selection);
            this.videoBadge =  view.findViewById(R.id.isVideo);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            // Applies the shared square params from the constructor, so every preview has the same
            // size and margins.
            this.preview.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            // Uses the layout position to look up the tapped Img, so items must match what is laid
            // out.
            int position = getLayoutPosition();
            ((Pix$d) listener).a(items.get(position), v, position);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getLayoutPosition();
            ((Pix$d) listener).b(items.get(position), v, position);
            return true;
        }
    }
}
