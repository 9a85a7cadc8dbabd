/*
 * Connects OrdersFormFragment's seven view fields and its sendRequest handler to views inside the
 * given root, and undoes both in unbind. Each lookup requires the view to exist with the stated
 * type. Field names often differ from the ids, e.g. etEmail is the view with id etFirstname. The
 * button goes through DebouncingOnClickListener, which ignores repeat clicks until the main thread
 * has handled the first.
 */
package com.galnovo.umniah.fragments.wehdat_eshop;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovo.umniah.faisaly.R;

public class OrdersFormFragment_ViewBinding implements Unbinder {
    private OrdersFormFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View sendRequestView;

    @UiThread
    public OrdersFormFragment_ViewBinding(final OrdersFormFragment target, View source) {
        this.target = target;

        target.SpinnerAddress = Utils.findRequiredViewAsType(source, R.id.SpinnerAddress, "field 'SpinnerAddress'", Spinner.class);
        target.etFirstname = Utils.findRequiredViewAsType(source, R.id.etIdNo, "field 'etFirstname'", AppCompatEditText.class);
        target.etFamilyname = Utils.findRequiredViewAsType(source, R.id.etFullname, "field 'etFamilyname'", AppCompatEditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etBornIn, "field 'etAddress'", AppCompatEditText.class);
        target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etSonName, "field 'etPhoneNo'", AppCompatEditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etFirstname, "field 'etEmail'", AppCompatEditText.class);
        target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDelivery'", TextView.class);

        sendRequestView = Utils.findRequiredView(source, R.id.bnSupportyourClub, "method 'sendRequest'");
        sendRequestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendRequest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersFormFragment target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.SpinnerAddress = null;
        target.etFirstname = null;
        target.etFamilyname = null;
        target.etAddress = null;
        target.etPhoneNo = null;
        target.etEmail = null;
        target.tvDelivery = null;

        // Removing the listener stops later clicks from calling sendRequest on a fragment whose
        // view fields are now null.
        sendRequestView.setOnClickListener(null);
        sendRequestView = null;
    }
}
