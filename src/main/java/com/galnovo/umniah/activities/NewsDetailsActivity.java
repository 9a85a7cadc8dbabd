/*
 * Shows one news item, its related items and a way to comment on it. onCreate binds the views,
 * takes the id and date from the intent and requests the item; NewsDetailsResponseHandler fills
 * the views and calls loadRelatedNews with the related ids. Each related id gets its own request
 * and becomes a tappable image row. The comment field opens CommentBoxFragment, which calls back
 * addComment through CommentListener to post the text.
 */
package com.galnovo.umniah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.ImageUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import java.util.ArrayList;

import api.models.NewsResponse;
import app.callbacks.CommentSubmitHandler;
import app.callbacks.NewsDetailsResponseHandler;
import app.news.ui.CommentBoxFragment;
import listeners.ResponseCallback;

/**
 * One news item (extras "id" and "publish_date"), opened from the news lists: the item is loaded
 * into the views by NewsDetailsResponseHandler, which then asks for the related items; the
 * comment field opens the comment dialog, and the comment is posted for review
 * (CommentSubmitHandler).
 */
public class NewsDetailsActivity extends ParentActivity implements CommentBoxFragment.CommentListener {

    public ImageView image;
    public TextView title;
    public TextView timeDateCard;
    public HtmlTextView description;
    public ProgressBar progressBar;
    public String newsText;
    public ArrayList<Integer> relatedIds = new ArrayList<>();
    /**
     * Taken from the "id" extra; getIntExtra gives 0 when the extra is missing.
     */
    public int newsId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        image = findViewById(R.id.img);
        title = findViewById(R.id.title);
        timeDateCard = findViewById(R.id.timeDateCard);
        description = findViewById(R.id.desc);
        progressBar = findViewById(R.id.progress_bar);

        newsId = getIntent().getIntExtra("id", 0);
        // The date comes from the intent, not from the loaded item, so the opener must pass it.
        timeDateCard.setText(getIntent().getStringExtra("publish_date"));

        findViewById(R.id.chat_edit_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog hands the typed text back through addComment, which this activity
                // implements.
                CommentBoxFragment.newInstance().show(getSupportFragmentManager(), "fragment_comment_box");
            }
        });

        // The bar starts visible; the handler toggles it off when the item has arrived.
        new SportsManager().getContent(this, newsId, new NewsDetailsResponseHandler(this));
    }

    /**
     * Flips the bar between VISIBLE and INVISIBLE.
     */
    public void toggleProgress() {
        // Because it flips the current state rather than setting one, each caller that shows the
        // bar must be matched by exactly one toggle to hide it.
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.INVISIBLE);
        else
            progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one row per related item as it arrives: its image, which opens that item here.
     */
    public void loadRelatedNews(ArrayList<Integer> ids) {
        // Rows are appended to this container; existing rows are not removed first.
        final LinearLayout list = findViewById(R.id.listView);
        // One request per id; the replies may come back in any order, so rows appear in the order
        // they arrive rather than the order of ids.
        for (final int relatedId : ids) {
            new SportsManager().getContent(this, relatedId, new ResponseCallback() {
                @Override
                public void onSuccess(Object response, String message) {
                    NewsResponse newsResponse = (NewsResponse) response;
                    // Items whose reply is unsuccessful or has no data get no row.
                    if (newsResponse.isSuccess() && newsResponse.getNewsdata() != null) {
                        View row = LayoutInflater.from(NewsDetailsActivity.this).inflate(R.layout.row_related_content_image, list, false);
                        ImageView img = row.findViewById(R.id.img);
                        ImageUtils.loadImage(NewsDetailsActivity.this, newsResponse.getNewsdata().getImage(), img, R.drawable.ic_no_img);
                        // The date is captured here so the tapped row can pass it on, as onCreate
                        // expects.
                        final String date = newsResponse.getNewsdata().getPublished_date();
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts a new instance of this activity on top of the current
                                // one, so Back returns to this item.
                                startActivity(new Intent(NewsDetailsActivity.this, NewsDetailsActivity.class)
                                        .putExtra("id", relatedId).putExtra("publish_date", date));
                            }
                        });
                        list.addView(row);
                    }
                }

                // A failed request is ignored and leaves no row.
                @Override
                public void onError(String error) {
                }
            });
        }
    }

    @Override
    public void addComment(String comment) {
        // The user id is read from the "faisaly" preferences, and is 0 when none has been stored.
        int userId = getSharedPreferences("faisaly", MODE_PRIVATE).getInt("USER_ID", 0);
        progressBar.setVisibility(View.VISIBLE);
        new SportsManager().addContentComment(this, newsId, userId, comment, new CommentSubmitHandler(this));
    }
}
