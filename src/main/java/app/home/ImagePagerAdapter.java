/*
 * The pager asks this adapter for a page count, then calls instantiateItem to build each page and
 * destroyItem to drop it. Each page is an inflated view into which Glide loads the link at that
 * position. The view itself is the page's key, which is why isViewFromObject compares by identity.
 * setPrimaryItem writes the matching title into the fragment's title bar.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.media.FullImageFragment;

import java.util.ArrayList;

import app.paging.PageAdapter;

/**
 * Full-screen pages of the given image links; the page on screen shows its title in the viewer's
 * title bar. images and titles are parallel lists.
 */
public class ImagePagerAdapter extends PageAdapter {
    public FullImageFragment activity;
    public ArrayList<String> images;
    public ArrayList<String> titles;

    public ImagePagerAdapter(FullImageFragment activity, ArrayList<String> images, int firstIndex, ArrayList<String> titles) {
        this.activity = activity;
        this.images = images;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null images list counts as zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.show_image, container, false);
        Glide.with(activity).load(images.get(position)).into((ImageView) page.findViewById(R.id.showImageView));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // This runs for the current page, so titles must be at least as long as images, or get
        // throws IndexOutOfBoundsException.
        activity.tvTitle.setText(titles.get(position));
    }
}
