/*
 * Finds the location list view by id in the fragment's root view and keeps it in the fragment's
 * field. unbind clears the target first and then the field, so calling it again throws an
 * IllegalStateException.
 */
package com.galnovo.umniah.fragments.searchforstar.searchstarlocations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovo.umniah.faisaly.R;

public class SearchForStarLocations_ViewBinding implements Unbinder {
  private SearchForStarLocations target;

  public SearchForStarLocations_ViewBinding(SearchForStarLocations target, View source) {
    this.target = target;

    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rvLocation, "field 'rvLocation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchForStarLocations target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLocation = null;
  }
}
