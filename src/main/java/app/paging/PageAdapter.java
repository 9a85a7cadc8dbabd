/*
 * Base for ViewPager adapters that leaves the page count and view matching abstract and gives
 * inert defaults for the other PagerAdapter callbacks. Both instantiateItem and destroyItem throw
 * unless overridden. destroyItem hands off to the deprecated destroyItemFromView, so overriding
 * either one is enough.
 */
package app.paging;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base pager adapter for a ViewPager. Subclasses must supply getCount and isViewFromObject, and
 * override instantiateItem and destroyItem, because the defaults throw.
 */
public abstract class PageAdapter extends PagerAdapter {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View other, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * 1.0 means each page fills the whole pager width.
     */
    public float getPageWidth(int position) {
        return 1.0f;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void startUpdate(ViewGroup container) {

    }
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

    }
    public void finishUpdate(ViewGroup container) {

    }

    @Deprecated
    public void destroyItemFromView(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The container is passed on as a plain View, so a subclass that only overrides the
        // deprecated overload still gets its pages destroyed.
        destroyItemFromView((View) container, position, object);
    }

    public int getItemPosition(Object object) {
        // -1 equals PagerAdapter.POSITION_UNCHANGED, so by default notifyDataSetChanged keeps
        // every existing page where it is.
        return -1;
    }

    /**
     * Null means the pager saves no adapter state, and restoreState below ignores whatever it
     * receives.
     */
    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {

    }

}
