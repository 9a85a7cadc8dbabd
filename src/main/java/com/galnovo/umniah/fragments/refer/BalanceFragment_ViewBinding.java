/*
 * Fills BalanceFragment's four view fields from the inflated layout when ButterKnife.bind runs.
 * Each view is found by id in source and cast to the field's declared type, with a description
 * string naming the field. No click listeners are set here; BalanceFragment wires its buttons
 * itself.
 */
package com.galnovo.umniah.fragments.refer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;

import app.click.ViewBindingUtils;

public class BalanceFragment_ViewBinding implements Unbinder {
  public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
    target.btnCashOut = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.btn_cash_out, "field 'btnCashOut'"), R.id.btn_cash_out, "field 'btnCashOut'", Button.class);
    target.btnUmnicoin = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.btn_umnicoin, "field 'btnUmnicoin'"), R.id.btn_umnicoin, "field 'btnUmnicoin'", Button.class);
    target.tvBalance = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.edtAmount = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.edt_amount, "field 'edtAmount'"), R.id.edt_amount, "field 'edtAmount'", EditText.class);
  }

  /**
   * The body is empty, so unbinding changes no field.
   */
  @Override
  public void unbind() {
  }
}
