/*
 * Connects MatrixPointsFragment's matrixRecycler field to the view with id matrixRecycler inside
 * the given root, and clears it in unbind. The lookup requires that view to exist and be a
 * RecyclerView. unbind works once only: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.galnovo.umniah.fragments.umniah;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovo.umniah.faisaly.R;

public class MatrixPointsFragment_ViewBinding implements Unbinder {
    private MatrixPointsFragment target;

    @UiThread
    public MatrixPointsFragment_ViewBinding(MatrixPointsFragment target, View source) {
        this.target = target;

        target.matrixRecycler = Utils.findRequiredViewAsType(source, R.id.matrixRecycler, "field 'matrixRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatrixPointsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.matrixRecycler = null;
    }
}
