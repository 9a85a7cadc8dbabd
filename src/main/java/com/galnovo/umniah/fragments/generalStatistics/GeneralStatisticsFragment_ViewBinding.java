/*
 * Finds the matchesList view in the inflated layout, casts it to RecyclerView and stores it in
 * GeneralStatisticsFragment's public field before onCreateView configures it. unbind leaves the
 * field set.
 */
package com.galnovo.umniah.fragments.generalStatistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.click.ViewBindingUtils;

import com.galnovo.umniah.faisaly.R;

public class GeneralStatisticsFragment_ViewBinding implements Unbinder {
  public GeneralStatisticsFragment_ViewBinding(GeneralStatisticsFragment target, View source) {
    target.matchesList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.matchesList, "field 'matchesList'"), R.id.matchesList, "field 'matchesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
