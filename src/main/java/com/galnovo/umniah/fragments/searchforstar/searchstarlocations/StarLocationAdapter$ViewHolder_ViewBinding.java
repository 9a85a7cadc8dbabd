/*
 * Binds the seven views of one location row into StarLocationAdapter.ViewHolder: four text fields,
 * a date, a map button laid out as a LinearLayout and a choose button that is a text view. Each
 * lookup needs its id in the row layout and the matching type. unbind may run once; it forgets the
 * holder before setting every bound field back to null, so a second call throws.
 */
package com.galnovo.umniah.fragments.searchforstar.searchstarlocations;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.typeface.TextTypeRegular;

public class StarLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StarLocationAdapter.ViewHolder target;

  public StarLocationAdapter$ViewHolder_ViewBinding(StarLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextTypeRegular.class);
    target.tvDurationtime = Utils.findRequiredViewAsType(source, R.id.tvDurationtime, "field 'tvDurationtime'", TextTypeRegular.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tvCapacity, "field 'tvCapacity'", TextTypeRegular.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextTypeRegular.class);
    target.bnLocation = Utils.findRequiredViewAsType(source, R.id.bnLocation, "field 'bnLocation'", LinearLayout.class);
    target.bnChoose = Utils.findRequiredViewAsType(source, R.id.bnChoose, "field 'bnChoose'", TextTypeRegular.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextTypeRegular.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy first lets the target be cleared before its fields, which makes a
    // repeated call fail at once instead of touching stale fields.
    StarLocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvDurationtime = null;
    target.tvCapacity = null;
    target.tvLocation = null;
    target.bnLocation = null;
    target.bnChoose = null;
    target.tvDate = null;
  }
}
