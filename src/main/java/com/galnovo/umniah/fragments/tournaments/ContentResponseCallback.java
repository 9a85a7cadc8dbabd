/*
 * Receives the content-list reply for a TournamentContentFragment and shows its items by building
 * a TournamentImagesAdapter and attaching it to the fragment's RecyclerView; a failure leaves the
 * list as it was.
 */
package com.galnovo.umniah.fragments.tournaments;

import java.util.List;

import app.home.TournamentImagesAdapter;
import api.models.ContentListResponse;
import listeners.ResponseCallback;

public class ContentResponseCallback implements ResponseCallback {

    public final TournamentContentFragment fragment;

    public ContentResponseCallback(TournamentContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object, String message) {
        ContentListResponse response = (ContentListResponse) object;
        List<ContentListResponse.ContentItem> data = response.getData();
        // Each success swaps in a fresh adapter rather than updating the old one.
        fragment.adapter = new TournamentImagesAdapter(null, data);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }

    @Override
    public void onFailure(String message) {

    }
}
