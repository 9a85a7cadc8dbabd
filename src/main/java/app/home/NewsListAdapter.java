/*
 * Fills a ListView with news rows from newsItems using the view-holder pattern. A new news_item
 * view has its child views looked up once and stored as its tag, and a reused view gets them back
 * from the tag. Each row shows a title, related text and date. A type 1 row is set up as a video,
 * with a play button that starts YouTubePlayerFragmentActivity; any other row is an article whose
 * thumbnail opens NewsDetailsActivity. Every row also gets a share button that sends plain text
 * through a chooser.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovo.umniah.activities.NewsDetailsActivity;
import com.galnovo.umniah.activities.YouTubePlayerFragmentActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.ImageUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import api.models.NewsItem;

public class NewsListAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<NewsItem> newsItems;
    /**
     * Holds only the holder of the row most recently passed through getView. Each call overwrites
     * it before use, so it carries no state between rows.
     */
    public NewsViewHolder holder = null;

    public NewsListAdapter(Context context, List<NewsItem> newsItems) {
        this.context = context;
        this.newsItems = newsItems;
    }

    @Override
    public int getCount() {
        return newsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return newsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The item is final so that the click listeners created below capture this row's item. A
        // recycled view gets new listeners on its next getView, so taps use the item currently
        // shown.
        final NewsItem item = newsItems.get(position);

        // getting a LayoutInflator
        if (inflater == null) inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Only a new view is inflated and searched with findViewById; recycled views skip both
        // steps.
        if (convertView == null) {

            // getting view from row layout
            convertView = inflater.inflate(R.layout.news_item, parent, false);

            holder = new NewsViewHolder();

            //views declaration
            holder.titleLayout = convertView.findViewById(R.id.ll_title);
            holder.thumbnail = convertView.findViewById(R.id.image);
            holder.shareIcon = convertView.findViewById(R.id.share_icon);
            holder.playButton = convertView.findViewById(R.id.play_btn);
            holder.backAlpha = convertView.findViewById(R.id.backAlpha);
            holder.titleText = convertView.findViewById(R.id.title);
            holder.relatedText = convertView.findViewById(R.id.related_content);
            holder.likeIcon = convertView.findViewById(R.id.imageView2);
            holder.dateText = convertView.findViewById(R.id.content_creation_date);
            // The like icon image is set only when the view is created, since no later step
            // changes it.
            holder.likeIcon.setImageResource(R.drawable.like_icon);

            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        holder.titleText.setText(item.getTitle());
        holder.relatedText.setText(item.getRelated_content());
        holder.dateText.setText(item.getPublished_date());


        // The video thumbnail is loaded for every row first. For articles, the preview loaded
        // later through Glide goes into the same ImageView.
        ImageUtils.loadImage(context, item.getVideo_thumb(), holder.thumbnail, R.drawable.ic_no_img);

        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Both branches set every visibility and the thumbnail listener, because a recycled view
        // may come from a row of the other type. The video branch clears the thumbnail listener so
        // that a tap meant for an old article does not fire.
        if (item.getType() == 1) {
            holder.playButton.setVisibility(View.VISIBLE);
            holder.backAlpha.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.GONE);
            holder.titleLayout.setVisibility(View.GONE);
            holder.thumbnail.setOnClickListener(null);
            ImageUtils.loadImage(context, item.getVideo_thumb(), holder.thumbnail, R.drawable.ic_no_img);
            holder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player receives the v_id, the related content, the title_ar value and
                    // the publish date as extras.
                    context.startActivity(new Intent(context, YouTubePlayerFragmentActivity.class)
                            .putExtra("v_id", item.getV_id())
                            .putExtra("related_content", item.getRelated_content())
                            .putExtra("title", item.getTitle_ar())
                            .putExtra("publish_date", item.getPublished_date()));
                }
            });


        } else {
            holder.playButton.setVisibility(View.GONE);
            holder.backAlpha.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleLayout.setVisibility(View.VISIBLE);

            try {
                Glide.with(context)
                        .load(item.getPreview())
                        .into(holder.thumbnail);
            } catch (Exception e) {

            }

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NewsDetailsActivity.class)
                            .putExtra("id", item.getItem_id())
                            .putExtra("publish_date", item.getPublished_date()));
                }
            });
        }

        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared text is the title twice, then the app name and a fixed store address,
                // each on its own line.
                String textToBeShared = item.getTitle() + "\n" + item.getTitle()
                        + "\n" + context.getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=com.example.clubapp";
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        context.getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, textToBeShared);
                // Wrapping the intent in a chooser shows the app picker with the shares string as
                // its heading.
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.shares)));
            }
        });

        return convertView;
    }


    public static class NewsViewHolder {
        public LinearLayout titleLayout;
        public ImageView backAlpha;
        public ImageView thumbnail;
        public ImageView shareIcon;
        public TextView dateText;
        public ImageView playButton;
        public TextView titleText;
        public TextView relatedText;
        public ImageView likeIcon;

    }
}
