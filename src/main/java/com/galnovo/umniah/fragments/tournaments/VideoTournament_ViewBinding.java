/*
 * Binds VideoTournament's RecyclerView by id, checking that the view exists and that its type is
 * right. unbind does nothing, so the field stays set after unbinding.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ViewBindingUtils;

import butterknife.Unbinder;

import com.galnovo.umniah.faisaly.R;

public class VideoTournament_ViewBinding implements Unbinder {
    public VideoTournament_ViewBinding(VideoTournament videoTournament, View view) {
        videoTournament.rvVideotournament = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.rvVideotournament, "field 'rvVideotournament'"), R.id.rvVideotournament, "field 'rvVideotournament'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
