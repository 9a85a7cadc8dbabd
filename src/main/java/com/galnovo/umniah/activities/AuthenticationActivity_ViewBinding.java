/*
 * Fills AuthenticationActivity's country picker and phone field from the source view, checking
 * each found view against its expected class. Clicks on the bnSend view reach target.Send()
 * through a ClickGuard. Each lookup carries a label naming the field or method it serves. unbind()
 * does nothing, so the target keeps its references.
 */
package com.galnovo.umniah.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import app.click.ClickGuard;
import app.click.ViewBindingUtils;

import com.galnovo.umniah.faisaly.R;
import com.hbb20.CountryCodePicker;

public class AuthenticationActivity_ViewBinding implements Unbinder {

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    target.countryCodePicker =
        ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ccp, "field 'countryCodePicker'"),
            R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.etPhoneNumber = ViewBindingUtils.castView(
        ViewBindingUtils.findRequiredView(source, R.id.etPhoneNumber, "field 'etPhoneNumber'"), R.id.etPhoneNumber,
        "field 'etPhoneNumber'", AppCompatEditText.class);

    // Send is called from ClickGuard's onClicked rather than onClick, so the guard sits between
    // the tap and the handler.
    ViewBindingUtils.findRequiredView(source, R.id.bnSend, "method 'Send'").setOnClickListener(new ClickGuard() {
      @Override public void onClicked(View unsafeView) {
        target.Send();
      }
    });
  }

  @Override public void unbind() {
  }
}
