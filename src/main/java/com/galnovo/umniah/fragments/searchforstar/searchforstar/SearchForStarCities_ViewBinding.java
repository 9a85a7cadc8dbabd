/*
 * Looks up the city list view by id in the fragment's root view and stores it in the fragment's
 * field. On unbind it nulls that field; a second unbind throws, because the target is cleared
 * first.
 */
package com.galnovo.umniah.fragments.searchforstar.searchforstar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovo.umniah.faisaly.R;

public class SearchForStarCities_ViewBinding implements Unbinder {
  private SearchForStarCities target;

  public SearchForStarCities_ViewBinding(SearchForStarCities target, View source) {
    this.target = target;

    target.rvSearchforstar = Utils.findRequiredViewAsType(source, R.id.rvSearchforstar, "field 'rvSearchforstar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchForStarCities target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchforstar = null;
  }
}
