/*
 * Takes a video reply for a VideoTournament and, only when the reply reports success, puts its
 * videos into a new VideoAdapter on the fragment's video RecyclerView. An unsuccessful reply
 * changes nothing, and a failure message is printed to standard output.
 */
package com.galnovo.umniah.fragments.tournaments;

import app.home.VideoAdapter;

import videos.VideoResponse;
import listeners.ResponseCallback;

public class VideoResponseCallback implements ResponseCallback {

    public final VideoTournament fragment;

    public VideoResponseCallback(VideoTournament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object, String message) {
        VideoResponse videoResponse = (VideoResponse) object;
        if (videoResponse.isSuccess()) {
            fragment.adapter = new VideoAdapter(videoResponse.getData().getVideos(), fragment.getActivity());
            fragment.rvVideotournament.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String message) {

        System.out.println(message);
    }
}
