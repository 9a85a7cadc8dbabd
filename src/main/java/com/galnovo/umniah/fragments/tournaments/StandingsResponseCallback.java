/*
 * Fills a TournamentStandingFragment from a standings reply. The reply's list becomes the
 * fragment's standings. The first three teams go to the podium images and names and are then
 * removed from that list, and the remaining teams feed a new TournamentResultsAdapter on the
 * standings RecyclerView. A null or empty list hides the podium and returns without setting any
 * adapter.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.view.View;

import com.bumptech.glide.Glide;

import app.home.TournamentResultsAdapter;
import api.models.StandingsResponse;
import listeners.ResponseCallback;

import com.galnovo.umniah.utilities.AppUtils2;

public class StandingsResponseCallback implements ResponseCallback {

    public final TournamentStandingFragment fragment;

    public StandingsResponseCallback(TournamentStandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object, String message) {
        // Hides the loader that TournamentStandingFragment shows before the request.
        AppUtils2.hideLoading();
        StandingsResponse response = (StandingsResponse) object;

        // Stored before the checks, so a null reply leaves standings null rather than the
        // fragment's initial empty list.
        fragment.standings = response.getData();
        if(response.getData() == null){
           fragment.topThreeLayout.setVisibility(View.GONE);
           return;
        }
        if(response.getData().size() == 0){
            fragment.topThreeLayout.setVisibility(View.GONE);
            return;
        }
        // With fewer than three teams, get(1) or get(2) throws before any removal. The catch then
        // hides the top-three block and leaves every team in the list, and any images already
        // requested still load.
        try {
            Glide.with(fragment.requireActivity())
                    .load(response.getData().get(0).getImage())
                    .into(fragment.firstPlaceImage);

            Glide.with(fragment.requireActivity())
                    .load(response.getData().get(1).getImage())
                    .into(fragment.secondPlaceImage);

            Glide.with(fragment.requireActivity())
                    .load(response.getData().get(2).getImage())
                    .into(fragment.thirdPlaceImage);

            fragment.firstPlaceText.setText(response.getData().get(0).getTeamName());
            fragment.secondPlaceText.setText(response.getData().get(1).getTeamName());
            fragment.thirdPlaceText.setText(response.getData().get(2).getTeamName());
            // Three removals at index 0 drop the podium teams; with five teams, the teams at
            // indexes 3 and 4 shift to 0 and 1 for the list below.
            fragment.standings.remove(0);
            fragment.standings.remove(0);
            fragment.standings.remove(0);
        } catch (Exception e) {
            fragment.topThreeLayout.setVisibility(View.GONE);
        }

        // Reached both after a full podium and after the catch, so once the data is non-empty the
        // list gets an adapter in either case.
        fragment.adapter = new TournamentResultsAdapter(fragment.getActivity(), fragment.standings);
        fragment.standingList.setAdapter(fragment.adapter);
    }

    @Override
    public void onFailure(String message) {
        AppUtils2.hideLoading();

    }
}
