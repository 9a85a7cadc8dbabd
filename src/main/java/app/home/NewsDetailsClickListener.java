/*
 * Opens NewsDetailsActivity for one news item when its picture is tapped, passing the item id
 * under "id" and its published date under "publish_date", started from the adapter's context.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import api.models.NewsItem;

import com.galnovo.umniah.activities.NewsDetailsActivity;

public class NewsDetailsClickListener implements View.OnClickListener {
    public final NewsAdapter2 adapter;
    public final NewsItem item;

    public NewsDetailsClickListener(NewsAdapter2 adapter,NewsItem item) {
    this.adapter = adapter;
    this.item = item;    }

    @Override
    public void onClick(View view) {

        adapter.context.startActivity(new Intent(adapter.context, NewsDetailsActivity.class).putExtra("id",item.getItem_id()).putExtra("publish_date",item.getPublished_date()));
    }
}
