/*
 * Handles the tournament-list response for TournamentsFragment. On success with status 200, each
 * TournamentData becomes a MatchSection. The sections then go into a new TournamentAdapter on the
 * fragment's list, and the progress bar is hidden. On error, only the progress bar is hidden.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.view.View;

import app.home.TournamentAdapter;

import com.galnovo.umniah.faisaly.R;

import listeners.ResponseCallback;
import api.models.ListResponse;
import api.models.MatchSection;

import java.util.ArrayList;

public class TournamentsCallback implements ResponseCallback {

        public final TournamentsFragment fragment;

        public TournamentsCallback(TournamentsFragment fragment) {
        this.fragment = fragment;
        }

@Override
public void onSuccess(Object response, String message) {

final ListResponse tournamentsResponse = (ListResponse) response;
        final ArrayList<MatchSection> tournaments = new ArrayList<>();
        // Both isSuccess and status 200 are required. Otherwise nothing changes and the progress
        // bar stays visible.
        if (tournamentsResponse.isSuccess() && tournamentsResponse.getStatusCode() == 200) {
        for (int i = 0; i < tournamentsResponse.getData().size(); i++) {
                String from_date = ((ListResponse.TournamentData) tournamentsResponse.getData().get(i)).getDate_from();
                String to_date = ((ListResponse.TournamentData) tournamentsResponse.getData().get(i)).getDate_to();

                String dateShow;
                // Keeps the text before the first space of each date and joins the two with " / ".
                // If either date is null, the not_selected string is used instead.
                if (from_date != null && to_date != null)
                dateShow = from_date.split(" ")[0] + " / " + to_date.split(" ")[0];
                else
                dateShow = fragment.getString(R.string.not_selected);

                String descriptionAr = ((ListResponse.TournamentData) tournamentsResponse.getData().get(i)).getDescription_ar();
                String logoUrl = ((ListResponse.TournamentData) tournamentsResponse.getData().get(i)).getImage();
                String tournamentName = ((ListResponse.TournamentData) tournamentsResponse.getData().get(i)).getName_ar();
                int tournamentId = ((ListResponse.TournamentData) tournamentsResponse.getData().get(i)).getId();
                MatchSection matchSection =
                new MatchSection();
                matchSection.setId(tournamentId);
                matchSection.setName(tournamentName);
                matchSection.setLogo(logoUrl);
                // The image URL fills both logo and pic, and the Arabic description fills both
                // history and desc.
                matchSection.setPic(logoUrl);
                matchSection.setDate(dateShow);
                matchSection.setHistory(descriptionAr);
                matchSection.setDesc(descriptionAr);
                tournaments.add(matchSection);
        }
        // Each response replaces the fragment's adapter with a new one.
        fragment.adapter = new TournamentAdapter(fragment.getActivity(), tournaments);
        fragment.tournamentsList.setAdapter(fragment.adapter);
        fragment.progressBar.setVisibility(View.INVISIBLE);
        }
        }

@Override
public void onError(String message) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        }

        }
