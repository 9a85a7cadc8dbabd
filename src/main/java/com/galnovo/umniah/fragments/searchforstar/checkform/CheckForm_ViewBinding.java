/*
 * Performs CheckForm's view binding: each of the thirteen @BindView fields is found in the
 * inflated layout by id and cast to AppCompatTextView, then the location button is wired to
 * GotoLocation. ButterKnife.bind(this, view) in CheckForm.onCreateView runs this constructor, so
 * every field is set before onCreateView goes on.
 */
package com.galnovo.umniah.fragments.searchforstar.checkform;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;

import app.click.ClickGuard;
import app.click.ViewBindingUtils;

public class CheckForm_ViewBinding implements Unbinder {
  public CheckForm_ViewBinding(CheckForm target, View source) {
    // Each line passes the same id twice, once to find the view and once to the cast, along with a
    // description naming the field; the id, field and description must be kept in step when a line
    // is edited.
    target.tvStatus = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'", AppCompatTextView.class);
    target.tv_Username = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_Username, "field 'tv_Username'"), R.id.tv_Username, "field 'tv_Username'", AppCompatTextView.class);
    target.tv_SchoolName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_SchoolName, "field 'tv_SchoolName'"), R.id.tv_SchoolName, "field 'tv_SchoolName'", AppCompatTextView.class);
    target.tv_SchoolLocation = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_SchoolLocation, "field 'tv_SchoolLocation'"), R.id.tv_SchoolLocation, "field 'tv_SchoolLocation'", AppCompatTextView.class);
    target.tv_Placeplayer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_Placeplayer, "field 'tv_Placeplayer'"), R.id.tv_Placeplayer, "field 'tv_Placeplayer'", AppCompatTextView.class);
    target.tv_TshirtSize = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tv_TshirtSize, "field 'tv_TshirtSize'"), R.id.tv_TshirtSize, "field 'tv_TshirtSize'", AppCompatTextView.class);
    // The field name and the id differ here: tvSchoolTitle is bound to R.id.tvSchool, so renaming
    // either side means editing this line too.
    target.tvSchoolTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvSchool, "field 'tvSchoolTitle'"), R.id.tvSchool, "field 'tvSchoolTitle'", AppCompatTextView.class);
    target.tvLocationTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvLocationTitle, "field 'tvLocationTitle'"), R.id.tvLocationTitle, "field 'tvLocationTitle'", AppCompatTextView.class);
    target.tvPlaceplayerTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvPlaceplayerTitle, "field 'tvPlaceplayerTitle'"), R.id.tvPlaceplayerTitle, "field 'tvPlaceplayerTitle'", AppCompatTextView.class);
    target.tvTshirtTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvTshirtTitle, "field 'tvTshirtTitle'"), R.id.tvTshirtTitle, "field 'tvTshirtTitle'", AppCompatTextView.class);
    target.tvstartDate = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvstartDate, "field 'tvstartDate'"), R.id.tvstartDate, "field 'tvstartDate'", AppCompatTextView.class);
    target.tvDuration = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'", AppCompatTextView.class);
    target.tvDurationend = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvDurationend, "field 'tvDurationend'"), R.id.tvDurationend, "field 'tvDurationend'", AppCompatTextView.class);
    View view;
    // bnschoolLocation has no field in CheckForm, so the view is looked up only for its listener,
    // and its description names the method instead of a field.
    view = ViewBindingUtils.findRequiredView(source, R.id.bnschoolLocation, "method 'GotoLocation'");
    // Taps reach GotoLocation through the onClicked override of a ClickGuard subclass, the same
    // pattern RedeemFragment_ViewBinding uses for its button.
    view.setOnClickListener(new ClickGuard() {
      @Override
      public void onClicked(android.view.View view) {
        target.GotoLocation();
      }
    });
  }

  /**
   * The body is empty, so unbinding clears no field and removes no listener.
   */
  @Override
  public void unbind() {
  }
}
