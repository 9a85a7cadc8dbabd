/*
 * Fills the three bound view fields of FullImageFragment: pager, tabDots and tvTitle. For each
 * one, it looks up the id in the given view and casts the result to that field's type. A
 * description string naming the field goes along with each id.
 */
package com.galnovo.umniah.fragments.media;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;
import com.google.android.material.tabs.TabLayout;

import app.click.ViewBindingUtils;

public class FullImageFragment_ViewBinding implements Unbinder {
  public FullImageFragment_ViewBinding(FullImageFragment fullImageFragment, View view) {
    // The found view is cast to ViewPager, the declared type of the pager field.
    fullImageFragment.pager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'", ViewPager.class);
    fullImageFragment.tabDots = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.tabDots, "field 'tabDots'"), R.id.tabDots, "field 'tabDots'", TabLayout.class);
    fullImageFragment.tvTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
