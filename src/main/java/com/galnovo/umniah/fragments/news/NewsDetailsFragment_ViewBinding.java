/*
 * Wires the save button: it finds bnSave in the given view and routes its clicks, through a
 * ClickGuard, to SaveImage on the fragment. unbind clears nothing, so the listener stays on the
 * view.
 */
package com.galnovo.umniah.fragments.news;

import android.view.View;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;

import app.click.ClickGuard;
import app.click.ViewBindingUtils;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  public NewsDetailsFragment_ViewBinding(NewsDetailsFragment newsDetailsFragment, View view) {
    ViewBindingUtils.findRequiredView(view, R.id.bnSave, "method 'SaveImage'").setOnClickListener(new ClickGuard() {
      @Override
      public void onClicked(View view2) {
        newsDetailsFragment.SaveImage();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
