/*
 * Fills the seven view fields of a statistics list row from an inflated item view. Each assignment
 * finds a required view by id in source and casts it to the field's type through ViewBindingUtils.
 * ButterKnife.bind in the holder's constructor reaches this class through its name, which is the
 * holder's class name plus _ViewBinding.
 */
package com.galnovo.umniah.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ViewBindingUtils;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;

public class GeneralStatisticsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Each label string names the target field for its lookup, and all seven ids must exist in the
     * row layout.
     */
    public GeneralStatisticsAdapter$ItemViewHolder_ViewBinding(GeneralStatisticsAdapter.ItemViewHolder target, View source) {
        target.tvDate = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'", TextView.class);
        target.team1 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvTeamName1, "field 'team1'"), R.id.tvTeamName1, "field 'team1'", TextView.class);
        target.team2 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvTeamName2, "field 'team2'"), R.id.tvTeamName2, "field 'team2'", TextView.class);
        target.team1Score = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvTeamScore1, "field 'team1Score'"), R.id.tvTeamScore1, "field 'team1Score'", TextView.class);
        target.team2Score = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvTeamScore2, "field 'team2Score'"), R.id.tvTeamScore2, "field 'team2Score'", TextView.class);
        target.team1logo = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ivLogoTeam1, "field 'team1logo'"), R.id.ivLogoTeam1, "field 'team1logo'", ImageView.class);
        target.team2logo = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ivLogoTeam2, "field 'team2logo'"), R.id.ivLogoTeam2, "field 'team2logo'", ImageView.class);
    }

    /**
     * Leaves the holder's view references in place.
     */
    @Override
    public void unbind() {
    }
}
