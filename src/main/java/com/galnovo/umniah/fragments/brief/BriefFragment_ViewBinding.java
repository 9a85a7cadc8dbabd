/*
 * Finds the tvBrief view in the inflated layout, casts it to AppCompatTextView and stores it in
 * BriefFragment's public field. unbind does nothing to that field.
 */
package com.galnovo.umniah.fragments.brief;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import app.click.ViewBindingUtils;

import com.galnovo.umniah.faisaly.R;

public class BriefFragment_ViewBinding implements Unbinder {
  public BriefFragment_ViewBinding(BriefFragment target, View source) {
    target.tvBrief = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvBrief, "field 'tvBrief'"), R.id.tvBrief, "field 'tvBrief'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
