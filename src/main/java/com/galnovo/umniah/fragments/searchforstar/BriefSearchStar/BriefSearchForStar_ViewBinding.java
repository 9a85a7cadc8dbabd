/*
 * Connects BriefSearchForStar to its inflated layout. The constructor finds the required bnJoinUS
 * view and routes its debounced clicks to JoinUs. unbind detaches that listener and drops both
 * references, after which a repeated unbind throws.
 */
package com.galnovo.umniah.fragments.searchforstar.BriefSearchStar;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovo.umniah.faisaly.R;

public class BriefSearchForStar_ViewBinding implements Unbinder {
  private BriefSearchForStar target;

  private View joinUsView;

  public BriefSearchForStar_ViewBinding(final BriefSearchForStar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bnJoinUS, "method 'JoinUs'");
    joinUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.JoinUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind fail fast rather than touching a listener that
    // is already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    joinUsView.setOnClickListener(null);
    joinUsView = null;


  }
}
