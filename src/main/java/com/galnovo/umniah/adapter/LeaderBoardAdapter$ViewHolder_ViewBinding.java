/*
 * Assigns the four view fields of a leaderboard row. Each field's required id is looked up in
 * source and cast through ViewBindingUtils to TextView or ImageView. ButterKnife.bind in
 * LeaderBoardAdapter.ViewHolder reaches this constructor.
 */
package com.galnovo.umniah.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ViewBindingUtils;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;

public class LeaderBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LeaderBoardAdapter$ViewHolder_ViewBinding(LeaderBoardAdapter.ViewHolder target, View source) {
        target.tvUserPostion = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvUserPostion, "field 'tvUserPostion'"), R.id.tvUserPostion, "field 'tvUserPostion'", TextView.class);
        target.tvUserName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserScore = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tvUserScore, "field 'tvUserScore'"), R.id.tvUserScore, "field 'tvUserScore'", TextView.class);
        target.tShirt = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tShirt, "field 'tShirt'"), R.id.tShirt, "field 'tShirt'", ImageView.class);
    }

    /**
     * Leaves the view references held by the holder.
     */
    @Override
    public void unbind() {
    }
}
