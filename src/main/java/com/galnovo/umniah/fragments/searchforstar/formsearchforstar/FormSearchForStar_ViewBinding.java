/*
 * Connects FormSearchForStar's annotated fields and click methods to its inflated layout. The
 * constructor looks up each required view by id and stores it in the matching fragment field. For
 * etBirthday and bnRegister it also installs debounced listeners that call Birthday and Register.
 * unbind reverses this: it clears the fragment's view fields, removes both listeners and drops its
 * own references, so the fragment no longer holds views from the old layout.
 */
package com.galnovo.umniah.fragments.searchforstar.formsearchforstar;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.typeface.TextTypeRegular;

public class FormSearchForStar_ViewBinding implements Unbinder {
  private FormSearchForStar target;

  /**
   * Kept so unbind can remove the listeners later, since the fragment itself only keeps the cast
   * fields.
   */
  private View birthdayView;

  private View registerView;

  public FormSearchForStar_ViewBinding(final FormSearchForStar target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has a different type.
    target.etFullname = Utils.findRequiredViewAsType(source, R.id.etFullname, "field 'etFullname'", AppCompatEditText.class);
    target.etNationality = Utils.findRequiredViewAsType(source, R.id.etNationality, "field 'etNationality'", AppCompatEditText.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.etIdNo, "field 'etIdNo'", AppCompatEditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", AppCompatEditText.class);
    target.etSonName = Utils.findRequiredViewAsType(source, R.id.etSonName, "field 'etSonName'", AppCompatEditText.class);
    target.etBornIn = Utils.findRequiredViewAsType(source, R.id.etBornIn, "field 'etBornIn'", AppCompatEditText.class);
    // A view that is both a field and a click target is looked up once and then cast, and its
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.etBirthday, "field 'etBirthday' and method 'Birthday'");
    target.etBirthday = Utils.castView(view, R.id.etBirthday, "field 'etBirthday'", AppCompatEditText.class);
    birthdayView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself, so a quick double
    // tap opens one date dialog or sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Birthday();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bnRegister, "field 'bnRegister' and method 'Register'");
    target.bnRegister = Utils.castView(view, R.id.bnRegister, "field 'bnRegister'", TextTypeRegular.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Register();
      }
    });
    target.SpinnerAddress = Utils.findRequiredViewAsType(source, R.id.SpinnerAddress, "field 'SpinnerAddress'", Spinner.class);
    target.SpinnerPlayerplace = Utils.findRequiredViewAsType(source, R.id.SpinnerPlayerplace, "field 'SpinnerPlayerplace'", Spinner.class);
    target.SpinnerTshirt = Utils.findRequiredViewAsType(source, R.id.SpinnerTshirt, "field 'SpinnerTshirt'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first means a repeated call reaches the
    // throw instead of clearing fields twice.
    FormSearchForStar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullname = null;
    target.etNationality = null;
    target.etIdNo = null;
    target.etPhoneNo = null;
    target.etSonName = null;
    target.etBornIn = null;
    target.etBirthday = null;
    target.progress = null;
    target.bnRegister = null;
    target.SpinnerAddress = null;
    target.SpinnerPlayerplace = null;
    target.SpinnerTshirt = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes that call it.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
