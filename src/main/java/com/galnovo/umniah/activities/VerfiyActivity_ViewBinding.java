/*
 * Connects VerfiyActivity's layout to its fields and click methods when ButterKnife.bind runs in
 * onCreate. Each required view is found by id and cast to its field's type, and the resend and
 * verify buttons get ClickGuard listeners. The text passed with each lookup names the field or
 * method that lookup serves.
 */
package com.galnovo.umniah.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.click.ClickGuard;
import app.click.ViewBindingUtils;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;
import com.chaos.view.PinView;

public class VerfiyActivity_ViewBinding implements Unbinder {
  public VerfiyActivity_ViewBinding(final VerfiyActivity target, View source) {
    target.pinView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.firstPinView, "field 'pinView'"), R.id.firstPinView, "field 'pinView'", PinView.class);
    target.tvShowTimer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvShowTimer, "field 'tvShowTimer'"), R.id.tvShowTimer, "field 'tvShowTimer'", TextView.class);
    // The resend view is both stored in bnResend and given a click listener that calls Resend.
    View _bnResend = ViewBindingUtils.findRequiredView(source, R.id.bnResend, "field 'bnResend' and method 'Resend'");
    target.bnResend = ViewBindingUtils.castView(_bnResend, R.id.bnResend, "field 'bnResend'", TextView.class);
    _bnResend.setOnClickListener(new ClickGuard() {
      @Override
      public void onClicked(View view) {
        target.Resend();
      }
    });
    target.ShowTime = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ShowTime, "field 'ShowTime'"), R.id.ShowTime, "field 'ShowTime'", LinearLayout.class);
    // The verify button has no field, so only its click is wired, to Verfiy.
    View _bnVerfiy = ViewBindingUtils.findRequiredView(source, R.id.bnVerfiy, "method 'Verfiy'");
    _bnVerfiy.setOnClickListener(new ClickGuard() {
      @Override
      public void onClicked(View view) {
        target.Verfiy();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
