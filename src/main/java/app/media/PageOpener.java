package app.media;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;

import java.util.List;

/**
 * Makes each row of a subcategory list open its page: a tap on row i shows pages[i] through the
 * host activity, tagged with tag.
 */
public class PageOpener implements RecyclerView.OnChildAttachStateChangeListener, View.OnClickListener {
    public final RecyclerView recyclerView;
    public final List<Fragment> pages;
    public final String tag;

    public PageOpener(RecyclerView recyclerView, List<Fragment> pages, String tag) {
        this.recyclerView = recyclerView;
        this.pages = pages;
        this.tag = tag;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }

    @Override
    public void onClick(View v) {
        int position = recyclerView.getChildAdapterPosition(v);
        if (position >= 0 && position < pages.size()) {
            ((LandingActivity) recyclerView.getContext()).replaceFragment(pages.get(position), tag, true);
        }
    }
}
