/*
 * Pairs an icon-and-text tab item with the Fragment it shows and a tag string; the constructor
 * always passes false for the counter flag.
 */
package api.models;

import androidx.fragment.app.Fragment;

public class FragmentTab extends IconTextItem {
    public Fragment fragment;
    public String tag;

    public FragmentTab(int img, String text, Fragment fragment, String tag) {
        super(img, text, false);
        this.fragment = fragment;
        this.tag = tag;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTag() {
        return tag;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
