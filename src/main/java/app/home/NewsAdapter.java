/*
 * Lists news items with a title, date, like count, rounded preview image and like button, and asks
 * for more items as the user scrolls down. Null entries in the list stand for a loading row with a
 * spinner. Tapping a row opens NewsDetailsFragment through LandingActivity. Like and unlike go out
 * through LikeButtonHandler. Their callbacks update the item's count, liked flag and like id in
 * the shared list, and they repaint the row only while its holder still shows the same position.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.models.NewsItem;
import app.network.callbacks.PassThroughCallback;
import app.network.callbacks.RetryCallback;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.news.NewsDetailsFragment;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.JsonParser;
import com.like.LikeButton;
import com.like.OnLikeListener;
import listeners.ResponseCallback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LoadMoreListener loadMoreListener;
    /**
     * Set to true when a load-more is triggered. This class never sets it back, so no further
     * load-more fires until outside code resets it to false.
     */
    public boolean loading;
    /**
     * How close, in rows, the last visible row may come to the end of the list before a load is
     * triggered.
     */
    public int visibleThreshold = 2;
    public int lastVisiblePosition, totalItemCount;
    public List<NewsItem> news;
    public Context context;
    public String screenName;

    public NewsAdapter(Context context, List<NewsItem> news,RecyclerView recyclerView, String screenName) {
        this.news = news;
        this.context = context;
        this.screenName = screenName;

        // The scroll listener is attached only for a LinearLayoutManager; with any other layout
        // manager, load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Upward scrolls and passes with a dy of 0 are ignored.
                    if (dy > 0) {
                        totalItemCount = layoutManager.getItemCount();
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        // With 20 items and a threshold of 2, loading starts once the last visible
                        // position reaches 18, because 20 <= 18 + 2.
                        if (!loading && totalItemCount <= (lastVisiblePosition + visibleThreshold)) {
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                            // This is set even when no listener is registered, which also blocks
                            // any later trigger.
                            loading = true;
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (news != null) ? news.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries give view type 0, the progress row; real items give type 1.
        return (news.get(position) != null) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {

        // A progress row's spinner is shown when it is bound.
        if(h instanceof NewsProgressViewHolder){
            ((NewsProgressViewHolder)h).progressBar.setVisibility(View.VISIBLE);
        }
        else {
            final NewsViewHolder holder = (NewsViewHolder) h;
            final NewsItem newsItem = news.get(position);
            boolean isLiked = newsItem.isLikednews();
            news.get(position).getLikeID();

            holder.title.setText(news.get(position).getTitle());
            holder.date.setText(news.get(position).getPublished_date());
            holder.likesCount.setText(news.get(position).getLikecount());
            // The button reflects the model's liked flag as it is at bind time.
            holder.likeButton.setLiked(isLiked);
            try {
                 // The corner radius is 30 dp converted to pixels, so at 480 dpi it is 30 × 3 =
                 // 90. Load failures are only logged.
                 Glide.with(context).load(news.get(position).getPreview()).placeholder(R.drawable.ic_no_img)
                     .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) (30 * (context.getResources().getDisplayMetrics().densityDpi / 160f))))).into(holder.image);
            } catch (Exception e) {
                Log.e("Error",""+e);
            }

            // The liked state passed on is read from the button, not the model, so a like made
            // since binding carries over. The context must be a LandingActivity for the cast
            // below.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Bundle b = new Bundle();
                    Fragment fragment = new NewsDetailsFragment();
                    b.putInt("id", newsItem.getItem_id());
                    b.putString("publish_date", newsItem.getPublished_date());
                    b.putBoolean("is_liked", holder.likeButton.isLiked());
                    fragment.setArguments(b);
             ((LandingActivity)context).replaceFragment(fragment, "NewsDetails", true);

                }
            });


            // A new handler is made on each bind, fixing this position and holder for the request
            // and its callbacks.
            holder.likeButton.setOnLikeListener(new LikeButtonHandler(NewsAdapter.this,position,holder));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View   view;
      switch (viewType) {
          case 0:
              view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_progress_1, parent, false);
              NewsProgressViewHolder progressViewHolder = new NewsProgressViewHolder(view);
              return progressViewHolder;
          case 1:
              // Inflated with no parent, so layout params that fill the width and wrap the height
              // are set here.
              view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, null);
              NewsViewHolder holder = new NewsViewHolder(view);
              view.setLayoutParams(new RecyclerView.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
              return holder;
          // Not reached, because getItemViewType only returns 0 or 1.
          default:
              return null;
      }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;
        public ImageView image;
        public LikeButton likeButton;
        public TextView likesCount;

        public NewsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            date = (TextView) itemView.findViewById(R.id.content_creation_date);
            image = (ImageView) itemView.findViewById(R.id.image);
            likeButton = (LikeButton) itemView.findViewById(R.id.btnLike);
            likesCount = (TextView) itemView.findViewById(R.id.tv_likes_count);
        }
    }

    public class NewsProgressViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progressBar;

        public NewsProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (SpinKitView) itemView.findViewById(R.id.SpinKitView);
        }
    }


    /**
     * Sends like and unlike requests for one bound position and creates the callbacks that apply
     * their results.
     */
    private class LikeButtonHandler   implements OnLikeListener {
    private final NewsAdapter adapter;
    private final NewsViewHolder holder;
    private final int position;

    public LikeButtonHandler(NewsAdapter newsAdapter, int position, NewsViewHolder holder) {
        this.adapter = newsAdapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void liked(LikeButton likeButton) {
        SportsManager manager = new SportsManager();
        // The item id is sent as a string, along with the adapter's screen name.
        manager.likeContent(adapter.context, adapter.screenName, "" + adapter.news.get(position).getItem_id(), new LikeAddCallback(this));
    }
    @Override
    public void unLiked(LikeButton likeButton) {
        SportsManager manager = new SportsManager();
        Context context = adapter.context;
        String likeID = adapter.news.get(position).getLikeID();
        LikeRemoveCallback callback = new LikeRemoveCallback(this);
        // Unlike builds its own Retrofit client and calls DELETE_FormUrlEncoded on a URL made from
        // the likes endpoint and this item's like id; the reply reaches LikeRemoveCallback through
        // PassThroughCallback.
        String url = "https://sportsapi.example/v2/likes/" + likeID;
        ConnectionManager connectionManager = new ConnectionManager();
        PassThroughCallback managerCallback = new PassThroughCallback(manager, callback);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://sportsapi.example/v2/");
        builder.client(new ConnectionManager().buildClient(url, context));
        // Replies reach LikeRemoveCallback on the main thread, as on a device.
        builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        GsonConverterFactory factory = GsonConverterFactory.create();
        builder.addConverterFactory(factory);
        builder.build().create(ConnectionManager.APIService.class).DELETE_FormUrlEncoded(url).enqueue(new RetryCallback(connectionManager, managerCallback));
    }

    /**
     * On success, applies the like to the model and, while the holder still sits at the same
     * position, to the row. On failure, it reverts the button.
     */
    public class LikeAddCallback implements ResponseCallback {

    private final LikeButtonHandler likeHandler;

    public LikeAddCallback(LikeButtonHandler likeHandler) {
        this.likeHandler = likeHandler;
    }

        @Override
        public void onSuccess(Object response, String message) {
            Log.e("Result", ""+response);
            // The count is stored as a string and must parse as an int, so a stored "7" becomes 8.
            int count = Integer.parseInt(likeHandler.adapter.news.get(position).getLikecount());
            count ++;
            // A recycled holder may now show another item, so the view is changed only while the
            // holder is still at this position; the model is updated regardless.
            if (likeHandler.holder.getAdapterPosition() == position)
                likeHandler.holder.likesCount.setText(count+"");
            likeHandler.adapter.news.get(position).setLikecount(count+"");
            likeHandler.adapter.news.get(position).setLikednews(true);
            // The reply's like id is what a later unlike deletes.
            likeHandler.adapter.news.get(position).setLikeID(JsonParser.parseString("" + response).getAsJsonObject().getAsJsonObject("data").get("id").getAsString());
            // The item id is added to ImageUtils.sportsIds, and the unlike path adds it too.
            ImageUtils.sportsIds.add(likeHandler.adapter.news.get(position).getItem_id());
        }

        @Override
        public void onFailure(String result) {
            Log.e("Result", "" + result);
            // Only the button is reverted, since the model was not changed before the request.
            if (likeHandler.holder.getAdapterPosition() == position)
                likeHandler.holder.likeButton.setLiked(false);
        }
    }

    /**
     * Mirrors LikeAddCallback for unlike: it decrements the count and clears the liked flag on
     * success, and restores the button on failure.
     */
    public class LikeRemoveCallback implements ResponseCallback {

    private final LikeButtonHandler likeHandler;

        public LikeRemoveCallback(LikeButtonHandler likeHandler) {
            this.likeHandler = likeHandler;
        }

        @Override
        public void onSuccess(Object response, String message) {
            Log.e("Result", ""+response);
            // The count is read from the model, so a stored "8" becomes 7 in the view and the
            // model alike.
            int count = Integer.parseInt(likeHandler.adapter.news.get(position).getLikecount());
            count --;
            likeHandler.adapter.news.get(position).setLikecount(count+"");
            likeHandler.adapter.news.get(position).setLikednews(false);

            // Unlike adds the item id to the same ImageUtils.sportsIds set that the like path adds
            // to.
            ImageUtils.sportsIds.add(likeHandler.adapter.news.get(position).getItem_id());
            if (likeHandler.holder.getAdapterPosition() == position)
                likeHandler.holder.likesCount.setText(count+"");
        }

        @Override
        public void onFailure(String result) {
            // Only the button's liked state is restored, because the model is left untouched on
            // failure.
            if (likeHandler.holder.getAdapterPosition() == position)
                likeHandler.holder.likeButton.setLiked(true);
        }
    }
}
}
