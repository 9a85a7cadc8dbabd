/*
 * Finishes the tournament load that TournamentFragment starts. Either outcome hides the loader if
 * it is still showing. On success, the response's data feeds a new TournamentHomeAdapter on the
 * fragment's list. On error, the list is left without an adapter.
 */
package app.tournament;

import app.home.TournamentHomeAdapter;

import com.galnovo.umniah.utilities.AppUtils2;

import api.models.TournamentListResponse;

import listeners.ResponseCallback;

public class TournamentLoadListener implements ResponseCallback {
    public final TournamentFragment fragment;
    public TournamentLoadListener(TournamentFragment tournamentFragment){
        fragment = tournamentFragment;
    }
    @Override
    public void onSuccess(Object response, String message) {
        if (AppUtils2.isLoaderShowing())
            AppUtils2.hideLoader();
        // The cast assumes TermsCallback delivers a TournamentListResponse; any other type throws
        // ClassCastException.
        TournamentListResponse tournamentResponse = (TournamentListResponse) response;
        fragment.tournamentList.setAdapter(new TournamentHomeAdapter(fragment.getActivity(), tournamentResponse.getData()));
    }

    @Override
    public void onError(String error) {
        if (AppUtils2.isLoaderShowing())
            AppUtils2.hideLoader();
    }
}
