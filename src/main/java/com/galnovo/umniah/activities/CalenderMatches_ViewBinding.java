/*
 * Binds and clears the DatePicker field of a CalenderMatches activity: the constructor finds the
 * required calendarView in the source view and casts it, and unbind sets it back to null.
 */
package com.galnovo.umniah.activities;

import android.view.View;
import android.widget.DatePicker;

import app.click.ViewBindingUtils;
import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;

public class CalenderMatches_ViewBinding implements Unbinder {
  private CalenderMatches target;

  public CalenderMatches_ViewBinding(CalenderMatches target, View source) {
    this.target = target;

    target.calendarView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", DatePicker.class);
  }

  @Override
  public void unbind() {
    CalenderMatches target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
  }
}
