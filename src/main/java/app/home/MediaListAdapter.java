/*
 * Shows a fixed menu of media entries from two parallel arrays, a title string and an image
 * resource id per row, in the adapter_media_list layout. The row count comes from titles alone, so
 * images must hold at least as many entries; a null titles array gives zero rows. Each row's tap
 * goes to a BriefMenuClickListener built from this adapter and the row's position.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaViewHolder> {
    public Context context;
    public String[] titles;
    public int[] images;

    public MediaListAdapter(Context context, String[] titles, int[] images) {
        this.context = context;
        this.titles = titles;
        this.images = images;
    }



    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_media_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MediaViewHolder holder, final int position) {
        holder.image.setImageResource(images[position]);
        holder.title.setText(titles[position]);


        // A new listener is set on every bind because recycled rows change position.
        holder.itemView.setOnClickListener(new BriefMenuClickListener(this, position));
    }




    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.length;
    }


    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;


        public MediaViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.img);
        }



    }
}
