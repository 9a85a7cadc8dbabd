/*
 * Shows a video list: each reply's data is wrapped in a new VideoAdapter2, which replaces the
 * fragment's adapter on its recycler view.
 */
package com.galnovo.umniah.fragments.tournaments;

import app.home.VideoAdapter2;

import api.models.ContentListResponse;

import listeners.ResponseCallback;

public class TeamListCallback implements ResponseCallback {

    public final TournamentVideosFragment fragment;

    public TeamListCallback(final TournamentVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response, String message) {
        final ContentListResponse contentResponse = (ContentListResponse) response;
        final VideoAdapter2 adapter = new VideoAdapter2(null, contentResponse.getData());
        fragment.adapter = adapter;
        fragment.recyclerView.setAdapter(fragment.adapter);
    }

    /**
     * Errors are ignored, leaving the current list in place.
     */
    @Override
    public void onError(String message) {
    }
}
