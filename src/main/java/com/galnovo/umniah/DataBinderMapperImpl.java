/*
 * Maps the app's two data-binding layouts to their binding classes. The static sIntArray turns an
 * R.layout id into a local constant. getDataBinder uses that constant and the root view's tag to
 * build ChatLayoutBindingImpl or ProfileItemBindingImpl. getLayoutId turns such a tag back into
 * the layout id. collectDependencies adds the androidx base-adapters mapper alongside this one.
 */
package com.galnovo.umniah;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnovo.umniah.faisaly.R;

import app.ui.binding.ChatLayoutBindingImpl;
import app.ui.binding.ProfileItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {


    private static final int LAYOUT_ACTIVITYCOMMENT = 1;

    private static final int LAYOUT_ARTICLECOMMENTITEM = 2;

    /**
     * Layout ids that were never put in this array read back as 0. That is why both getDataBinder
     * methods test for a value above 0 before doing anything.
     */
    public static final SparseIntArray sIntArray = new SparseIntArray(2);

    static {
        sIntArray.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
        sIntArray.put(R.layout.article_comment_item, LAYOUT_ARTICLECOMMENTITEM);
    }


    /**
     * The reverse of the root tags checked in getDataBinder: "layout/activity_comment_0" gives
     * R.layout.activity_comment. Any other tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_comment_0":
                return R.layout.activity_comment;
            case "layout/article_comment_item_0":
                return R.layout.article_comment_item;
        }
        return 0;
    }

    /**
     * Each of the two layouts has one variable, and both bindings report it as id 1 (viewModel in
     * activity_comment, item in article_comment_item); 0 is the "all properties" id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case 0:
                return "_all";
            case 1:
                return "viewModel";
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list holding a single mapper, the androidx base-adapters
        // DataBinderMapperImpl.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_comment maps to 1. The view's tag must then be exactly
        // "layout/activity_comment_0", or an IllegalArgumentException is thrown.
        int localizedLayoutId = sIntArray.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for a mapped layout. A null tag there fails with a
            // RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCOMMENT: {
                    if ("layout/activity_comment_0".equals(tag)) {
                    return new ChatLayoutBindingImpl(bindingComponent, view);
                }
                // A tag that belongs to a different layout, or has another suffix, is rejected
                // here instead of building the wrong binding.
                throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
                }
                case LAYOUT_ARTICLECOMMENTITEM: {
                    if ("layout/article_comment_item_0".equals(tag)) {
                    return new ProfileItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for article_comment_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout id not in sIntArray, so callers get null rather than an exception
        // for layouts this mapper does not know.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any layout lookup or tag check.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = sIntArray.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
