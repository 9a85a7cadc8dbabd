package app.news.ui;

import android.content.Intent;
import android.view.View;

import com.galnovo.umniah.activities.ShowImage;
import com.galnovo.umniah.fragments.news.NewsDetailsFragment;

/**
 * Opens the news image full screen: ShowImage with the fragment's imageUrl under "ImageURL", as
 * the photo details screen does.
 */
public class ImageClickListener implements View.OnClickListener {
    public final NewsDetailsFragment fragment;

    public ImageClickListener(NewsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), ShowImage.class);
        intent.putExtra("ImageURL", fragment.imageUrl);
        v.getContext().startActivity(intent);
    }
}
