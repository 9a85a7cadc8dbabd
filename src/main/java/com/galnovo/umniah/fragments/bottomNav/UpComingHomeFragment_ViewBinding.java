/*
 * Connects every @BindView field of UpComingHomeFragment to its view in an inflated layout. Each
 * field is looked up by its layout id under the given root and cast to the field's declared widget
 * type. ButterKnife.bind(this, view) in the fragment finds this class by its name and runs the
 * constructor, so the fields are set as soon as that call returns.
 */
package com.galnovo.umniah.fragments.bottomNav;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.typeface.TextTypeBold;

import app.click.ViewBindingUtils;

public class UpComingHomeFragment_ViewBinding implements Unbinder {
  /**
   * Must be given the root of a layout that contains all twelve ids; the description string passed
   * with each lookup names the field it serves.
   */
  public UpComingHomeFragment_ViewBinding(final UpComingHomeFragment fragment, View view) {
    fragment.prevLogoTeamAway = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.prevLogoTeamAway, "field 'prevLogoTeamAway'"), R.id.prevLogoTeamAway, "field 'prevLogoTeamAway'", ImageView.class);
    fragment.tvprevTeamNameaway = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.tvprevTeamNameaway, "field 'tvprevTeamNameaway'"), R.id.tvprevTeamNameaway, "field 'tvprevTeamNameaway'", TextTypeBold.class);
    fragment.tvprevTeamScoreaway = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.tvprevTeamScoreaway, "field 'tvprevTeamScoreaway'"), R.id.tvprevTeamScoreaway, "field 'tvprevTeamScoreaway'", TextTypeBold.class);
    fragment.tvPrevTeamNameHome = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.tvPrevTeamNameHome, "field 'tvPrevTeamNameHome'"), R.id.tvPrevTeamNameHome, "field 'tvPrevTeamNameHome'", TextTypeBold.class);
    fragment.tvprevTeamScoreHome = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.tvprevTeamScoreHome, "field 'tvprevTeamScoreHome'"), R.id.tvprevTeamScoreHome, "field 'tvprevTeamScoreHome'", TextTypeBold.class);
    fragment.PrevLogoTeamHome = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.PrevLogoTeamHome, "field 'PrevLogoTeamHome'"), R.id.PrevLogoTeamHome, "field 'PrevLogoTeamHome'", ImageView.class);
    fragment.prevMatchTitle = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.prevMatchTitle, "field 'prevMatchTitle'"), R.id.prevMatchTitle, "field 'prevMatchTitle'", TextView.class);
    fragment.prevMatchDate = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.prevMatchDate, "field 'prevMatchDate'"), R.id.prevMatchDate, "field 'prevMatchDate'", TextView.class);
    // tvUpcome, tvLineup and tvLineUptwo are the headers that showMatches hides when its first
    // result is empty.
    fragment.tvUpcome = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.tvUpcome, "field 'tvUpcome'"), R.id.tvUpcome, "field 'tvUpcome'", TextView.class);
    fragment.tvLineup = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.tvLineup, "field 'tvLineup'"), R.id.tvLineup, "field 'tvLineup'", TextView.class);
    fragment.tvLineUptwo = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.tvLineUptwo, "field 'tvLineUptwo'"), R.id.tvLineUptwo, "field 'tvLineUptwo'", TextView.class);
    // matchDetail is the widget row that UpComingWidgetCallback makes clickable once the latest
    // match loads.
    fragment.matchDetail = ViewBindingUtils.castView(ViewBindingUtils.requireView(view, R.id.matchDetail, "field 'matchDetail'"), R.id.matchDetail, "field 'matchDetail'", LinearLayout.class);
  }

  /**
   * Leaves the fields and views as they are; nothing is released on unbind.
   */
  @Override
  public void unbind() {
  }
}
