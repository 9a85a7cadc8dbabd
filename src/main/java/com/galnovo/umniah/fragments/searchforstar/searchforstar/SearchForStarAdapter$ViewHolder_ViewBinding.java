/*
 * Binds the two views of one city row into SearchForStarAdapter.ViewHolder and later clears them.
 * The constructor looks up each id in the row view and stores the result in the holder's field.
 * unbind drops the holder and then nulls those fields, so it may run only once per binding and a
 * second call throws.
 */
package com.galnovo.umniah.fragments.searchforstar.searchforstar;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.typeface.TextTypeRegular;

public class SearchForStarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchForStarAdapter.ViewHolder target;

  public SearchForStarAdapter$ViewHolder_ViewBinding(SearchForStarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextTypeRegular.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchForStarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.linearlayout = null;
  }
}
