/*
 * Connects the eight @BindView fields of UserProfileFragment to views in the inflated layout by
 * id, casting each to its declared type. It also attaches click listeners to the edit button, the
 * download button and the T-shirt container. ButterKnife.bind(this, view) finds this class by its
 * name and runs the constructor.
 */
package com.galnovo.umniah.fragments.bottomNav;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;

import app.click.ClickGuard;
import app.click.ViewBindingUtils;

public class UserProfileFragment_ViewBinding implements Unbinder {
  public UserProfileFragment_ViewBinding(final UserProfileFragment userProfileFragment, View view) {
    userProfileFragment.rvInfo = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.rv_profile, "field 'rvInfo'"), R.id.rv_profile, "field 'rvInfo'", RecyclerView.class);
    userProfileFragment.dashBoardRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.dashBoardRecyclerView, "field 'dashBoardRecyclerView'"), R.id.dashBoardRecyclerView, "field 'dashBoardRecyclerView'", RecyclerView.class);
    userProfileFragment.progress_bar = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // One lookup serves both the field and its click listener, so the listener sits on the same
    // view the field holds.
    View editView = ViewBindingUtils.requireView(view, R.id.btnEdit, "field 'btnEdit' and method 'editClicked'");
    userProfileFragment.btnEdit = ViewBindingUtils.castView(editView, R.id.btnEdit, "field 'btnEdit'", Button.class);
    // The listener is a ClickGuard whose onClicked calls the fragment method; the final parameter
    // lets the anonymous class reach the fragment.
    editView.setOnClickListener(new ClickGuard() {
      @Override
      public void onClicked(View v) {
        userProfileFragment.editClicked();
      }
    });
    View downloadView = ViewBindingUtils.requireView(view, R.id.btnDownload, "field 'btnDownload' and method 'downloadClicked'");
    userProfileFragment.btnDownload = ViewBindingUtils.castView(downloadView, R.id.btnDownload, "field 'btnDownload'", Button.class);
    downloadView.setOnClickListener(new ClickGuard() {
      @Override
      public void onClicked(View v) {
        userProfileFragment.downloadClicked();
      }
    });
    // The container's listener calls tShirtContainerClicked, which opens the same design screen as
    // the edit button.
    View containerView = ViewBindingUtils.requireView(view, R.id.frameContainer, "field 'tshirtContainer' and method 'tShirtContainerClicked'");
    userProfileFragment.tshirtContainer = ViewBindingUtils.castView(containerView, R.id.frameContainer, "field 'tshirtContainer'", FrameLayout.class);
    containerView.setOnClickListener(new ClickGuard() {
      @Override
      public void onClicked(View v) {
        userProfileFragment.tShirtContainerClicked();
      }
    });
    userProfileFragment.tvTshirtName = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.tvPlayer, "field 'tvTshirtName'"), R.id.tvPlayer, "field 'tvTshirtName'", TextView.class);
    userProfileFragment.tvTshirtNumber = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.tvNumber, "field 'tvTshirtNumber'"), R.id.tvNumber, "field 'tvTshirtNumber'", TextView.class);
  }

  /**
   * Fields and listeners stay in place; unbind releases nothing.
   */
  @Override
  public void unbind() {
  }
}
