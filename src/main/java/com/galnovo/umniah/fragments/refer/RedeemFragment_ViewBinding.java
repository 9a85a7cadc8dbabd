/*
 * Connects RedeemFragment's button and code field to the inflated layout and routes taps on the
 * button to redeemClicked. The button view is looked up once and serves both the field and the
 * click listener, and taps pass through the onClicked override of a ClickGuard subclass.
 */
package com.galnovo.umniah.fragments.refer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;

import app.click.ClickGuard;
import app.click.ViewBindingUtils;

public class RedeemFragment_ViewBinding implements Unbinder {
  public RedeemFragment_ViewBinding(RedeemFragment target, View source) {
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.btn_redeem, "field 'btnRedeem' and method 'redeemClicked'");
    target.btnRedeem = ViewBindingUtils.castView(view, R.id.btn_redeem, "field 'btnRedeem'", Button.class);
    view.setOnClickListener(new ClickGuard() {
      @Override
      public void onClicked(android.view.View view) {
        target.redeemClicked();
      }
    });
    target.edtCode = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.edt_code, "field 'edtCode'"), R.id.edt_code, "field 'edtCode'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
