/*
 * Finds the video_tabs and video_pager views in the inflated layout, casts them to TabLayout and
 * ViewPager, and stores them in MatchVideo's public fields. MatchVideo's onCreateView then links
 * the tabs to the pager. unbind leaves both fields set.
 */
package com.galnovo.umniah.fragments.matchvideos;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import app.click.ViewBindingUtils;

import com.galnovo.umniah.faisaly.R;
import com.google.android.material.tabs.TabLayout;

public class MatchVideo_ViewBinding implements Unbinder {
  public MatchVideo_ViewBinding(MatchVideo target, View source) {
    target.videoTabs = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.video_tabs, "field 'videoTabs'"), R.id.video_tabs, "field 'videoTabs'", TabLayout.class);
    target.videoPager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.video_pager, "field 'videoPager'"), R.id.video_pager, "field 'videoPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
