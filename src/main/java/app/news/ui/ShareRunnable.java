package app.news.ui;

import android.content.Context;
import android.content.Intent;

import com.galnovo.umniah.fragments.news.NewsDetailsFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

/**
 * Shares the news item: asks Branch for a short link to it and offers the title and link to the
 * share chooser. When no short link can be made, the fragment's own deep link
 * (deepLinkBase + newsId) is shared instead.
 */
public class ShareRunnable implements Runnable, Branch.BranchLinkCreateListener {
    public final NewsDetailsFragment fragment;
    public final BranchUniversalObject buo;
    public final Context context;
    public final LinkProperties linkProperties;

    public ShareRunnable(NewsDetailsFragment fragment, BranchUniversalObject buo, Context context, LinkProperties linkProperties) {
        this.fragment = fragment;
        this.buo = buo;
        this.context = context;
        this.linkProperties = linkProperties;
    }

    @Override
    public void run() {
        buo.generateShortUrl(context, linkProperties, this);
    }

    @Override
    public void onLinkCreate(String url, BranchError error) {
        if (error != null || url == null) {
            url = fragment.deepLinkBase + fragment.newsId;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.titleView.getText() + "\n" + url);
        context.startActivity(Intent.createChooser(shareIntent, ""));
    }
}
