package app.home;

import android.content.Intent;
import android.view.View;

import com.galnovo.umniah.fragments.media.FullImageFragment;

import java.util.ArrayList;

import api.models.Article;

/**
 * Opens the full-image screen for one picture and passes every picture in the adapter, so the
 * viewer can page through them starting at firstIndex.
 */
public final class FullImageClickListener implements View.OnClickListener {

    public final PictureAdapter adapter;

    public final ArrayList links;

    public final ArrayList titles;

    public final Article article;

    public final int firstIndex;

    @Override
    public final void onClick(View v) {
        PictureAdapter adapter = this.adapter;
        ArrayList links = this.links;
        ArrayList titles = this.titles;
        Article article = this.article;
        int firstIndex = this.firstIndex;
        int index = 0;

        // Entry i of links and entry i of titles come from the same article, so both lists stay
        // aligned by index. They are refilled on every tap, so a second tap does not repeat them.
        links.clear();
        titles.clear();
        for (int count = adapter.items.size(); index < count; ++index) {
            links.add(adapter.items.get(index).getLink());
            titles.add(adapter.items.get(index).getTitle_ar());
        }

        Intent intent = new Intent(adapter.context, FullImageFragment.class);
        intent.putExtra("title", article.getTitle_ar());
        intent.putExtra("path", article.getLink());
        intent.putExtra("Object", links);
        intent.putExtra("Titles", titles);
        // firstIndex is the clicked item's adapter position, so it indexes into the links built
        // above.
        intent.putExtra("FirstIndex", firstIndex);
        adapter.context.startActivity(intent);
    }

    public FullImageClickListener(PictureAdapter adapter, ArrayList links, ArrayList titles, Article article, int firstIndex) {
        this.adapter = adapter;
        this.links = links;
        this.titles = titles;
        this.article = article;
        this.firstIndex = firstIndex;
    }
}
