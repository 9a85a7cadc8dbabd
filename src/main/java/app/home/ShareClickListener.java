/*
 * Builds a plain-text share message from the item's title, the app name and a store link, and
 * offers it through the system chooser titled with the shares string. The app name also goes in as
 * the subject.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import api.models.NewsItem;

import com.galnovo.umniah.faisaly.R;

public class ShareClickListener implements View.OnClickListener {
    public final NewsAdapter2 adapter;
    public final NewsItem item;

    public ShareClickListener(NewsAdapter2 adapter, NewsItem item) {
        this.adapter = adapter;
        this.item = item;
    }


    @Override
    public void onClick(View view) {
        // Parts are joined with "\n", and the title fills the first two lines.
        String shareBody = item.getTitle() + "\n" + item.getTitle() + "\n" + adapter.context.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=com.example.clubapp";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, adapter.context.getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        adapter.context.startActivity(Intent.createChooser(sharingIntent, adapter.context.getString(R.string.shares)));
    }
}
