/*
 * Binds a list of news items into news_item rows, each either a video row with a play button or a
 * picture row that opens the item's details. onBindViewHolder first puts every toggled view back
 * into the picture state. It switches to the video state only for type 1 items with a non-empty
 * v_id, so a recycled holder never keeps a previous row's state. The click listeners it creates
 * receive the adapter itself and the bound item, and read the adapter's context to start
 * activities.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.models.NewsItem;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;
import com.galnovo.umniah.utilities.ImageUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class NewsAdapter2 extends RecyclerView.Adapter {
    /**
     * Read by position in onBindViewHolder and getItemCount, so it must be non-null; after
     * changing it the list redraws only when a notify call is made.
     */
    public List<NewsItem> items;
    /**
     * Shared with the click listeners, which start activities from it, and used for every image
     * load.
     */
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsHolder itemHolder = (NewsHolder) holder;
        NewsItem item = items.get(position);
        // Set on every bind so a recycled row always starts with the default like icon.
        itemHolder.likeIcon.setImageResource(R.drawable.like_icon);
        itemHolder.titleText.setText(item.getTitle());
        itemHolder.relatedContentText.setText(item.getRelated_content());
        itemHolder.creationDateText.setText(item.getPublished_date());
        ImageUtils.loadImage(context,item.getVideo_thumb(),itemHolder.image,R.drawable.ic_no_img);

        itemHolder.likeIcon.setOnClickListener(new EmptyClickListener(this));

        // Picture state first; the video branch below flips exactly these four visibilities.
        itemHolder.playButton.setVisibility(View.GONE);
        itemHolder.backAlpha.setVisibility(View.GONE);
        itemHolder.titleText.setVisibility(View.VISIBLE);
        itemHolder.titleLayout.setVisibility(View.VISIBLE);
        // Type 1 is treated as a video and any other type as a picture with a details click.
        if (item.getType() == 1) {
            if (item.getV_id() != null) {
                // Appending "" turns the value into a string, so the emptiness check works
                // whatever type v_id has.
                if (!(item.getV_id() + "").isEmpty()) {
                    itemHolder.playButton.setVisibility(View.VISIBLE);
                    itemHolder.backAlpha.setVisibility(View.VISIBLE);
                    itemHolder.titleText.setVisibility(View.GONE);
                    itemHolder.titleLayout.setVisibility(View.GONE);

                    // Stays "" when the link cannot be parsed or has no query part.
                    String finalURLLink = "";

                    // take the video id from the "v" query parameter of the link
                    try {
                        URL url = new URL(item.getV_id() + "");
                        String query = url.getQuery();
                        if (query != null) {
                            String[] param = query.split("&");
                            String videoId = null;
                            for (String row : param) {
                                // The -1 limit keeps a trailing empty value, so "v=" gives an
                                // empty id, and a later "v" pair overwrites an earlier one.
                                // Example: query "v=abc&t=5" splits into "v=abc" and "t=5", giving
                                // id "abc".
                                String[] param1 = row.split("=", -1);
                                if (param1[0].equals("v")) {
                                    videoId = param1[1];
                                }
                            }
                            finalURLLink = videoId;
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // Replaces the image loaded from getVideo_thumb above with the thumbnail for
                    // the extracted id; id "abc" gives a path ending in /vi/abc/0.jpg.
                    ImageUtils.loadImage(context,"https://img.youtube.com/vi/" + finalURLLink + "/0.jpg",itemHolder.image,R.drawable.ic_no_img);

                    itemHolder.playButton.setOnClickListener(new YouTubeClickListener(this, item));
                }
            }
        } else {
            // Replaces the image that ImageUtils set above with the preview; exceptions thrown
            // while starting the load are ignored.
            try {
                Glide.with(context).load(item.getPreview())
                        .into(itemHolder.image);
            } catch (Exception ignored) {

            }
            // Only picture rows get a details click on the image; video rows open through the play
            // button instead.
            itemHolder.image.setOnClickListener(new NewsDetailsClickListener(this,item));
        }

        // Every row, video or picture, gets a share action for its item.
        itemHolder.shareIcon.setOnClickListener(new ShareClickListener(this,item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each child view once per inflated row so that binds only set values; every cast
     * assumes the news_item layout has that id with that view type.
     */
    public class NewsHolder extends RecyclerView.ViewHolder {

        public LinearLayout titleLayout;
        public ImageView image;
        public ImageView shareIcon;
        public ImageView playButton;
        public ImageView backAlpha;
        public TextView titleText;
        public TextView relatedContentText;
        public ImageView likeIcon;
        public TextView creationDateText;

        public NewsHolder(View itemView) {
            super(itemView);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.ll_title);
            image = (ImageView) itemView.findViewById(R.id.image);
            shareIcon = (ImageView) itemView.findViewById(R.id.share_icon);
            playButton = (ImageView) itemView.findViewById(R.id.play_btn);
            backAlpha = (ImageView) itemView.findViewById(R.id.backAlpha);
            titleText = (TextView) itemView.findViewById(R.id.title);
            relatedContentText = (TextView) itemView.findViewById(R.id.related_content);
            likeIcon = (ImageView) itemView.findViewById(R.id.imageView2);
            creationDateText = (TextView) itemView.findViewById(R.id.content_creation_date);
        }
    }

    /**
     * Stores the given list reference, so later changes to that list show up after a notify call.
     */
    public NewsAdapter2(Context context, List<NewsItem> items) {
        this.context = context;
        this.items = items;
    }
}
