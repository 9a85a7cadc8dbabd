/*
 * Handles a tournament's games reply by sorting each match into past or upcoming, using its start
 * time compared with the current time. Past matches are built as MatchItem and upcoming ones as
 * MatchData. The lists are passed in by the caller and shared, and once all matches are sorted
 * they are handed to the owner's past and upcoming tab fragments. A reply that is not a success
 * with status 200 changes nothing, and errors are only logged.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.util.Log;

import api.models.MatchItem;
import api.tournaments.GamesResponse;
import api.tournaments.TournamentMatch;

import listeners.ResponseCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchListCallback implements ResponseCallback {

    public final TournamentInfoFragment owner;
    public final List pastGames;
    public final List upcomingGames;
    public String tournamentNameAr;
    public String tournamentNameEn;

    public MatchListCallback(TournamentInfoFragment owner, List pastGames, List upcomingGames) {
        this.owner = owner;
        this.pastGames = pastGames;
        this.upcomingGames = upcomingGames;
    }

    @Override
    public void onSuccess(Object object, String message) {
        GamesResponse response = (GamesResponse) object;
        if (response.isSuccess() && response.getStatusCode() == 200) {
            for(int i=0;i<response.getData().size();i++){
                final int match_id=((TournamentMatch) response.getData().get(i)).getId();
                 // These fields are overwritten for every match, so after the loop they hold the
                 // last match's names. Each match object gets the names of its own entry.
                 tournamentNameAr =((TournamentMatch) response.getData().get(i)).getTournament_name_ar();
                 tournamentNameEn =((TournamentMatch) response.getData().get(i)).getTournament_name_en();
                final String team_a_name_ar=((TournamentMatch) response.getData().get(i)).getTeam_a_name_ar();
                final String team_b_name_ar=((TournamentMatch) response.getData().get(i)).getTeam_b_name_ar();
                final String team_a_logo=((TournamentMatch) response.getData().get(i)).getTeam_a_logo();
                final String team_b_logo=((TournamentMatch) response.getData().get(i)).getTeam_b_logo();
                // A missing score becomes an empty string, not null.
                String t1Score="";
                String t2Score="";

                if(((TournamentMatch) response.getData().get(i)).getTeam_a_score()!=null)
                 t1Score=((TournamentMatch) response.getData().get(i)).getTeam_a_score();
                if(((TournamentMatch) response.getData().get(i)).getTeam_b_score()!=null)
                    t2Score=((TournamentMatch) response.getData().get(i)).getTeam_b_score();

                final String team_a_score= t1Score;
                final String team_b_score= t2Score;
                // Uses the device's default locale and time zone for both formatting and parsing
                // below.
                final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dtStart="";
                // With no start date, the current time stands in, so the match gets today's date.
                if(((TournamentMatch) response.getData().get(i)).getDate_start()==null)
                     dtStart = format.format(new Date());
                else
                     dtStart=((TournamentMatch) response.getData().get(i)).getDate_start();

                String match_date=dtStart.split(" ")[0];
                String match_time=((TournamentMatch) response.getData().get(i)).getGame_duration_time();

                // The first 11 characters are the date plus the space. The game_duration_time
                // value is then put in place of the clock time, and the match is classed as past
                // or upcoming by that combined value.
                String matchStartTime=dtStart.substring(0,11)+match_time;


                api.models.MatchData match=null;

                match =new api.models.MatchData(match_id,team_a_name_ar,team_b_name_ar,team_a_score,team_b_score,team_a_logo,team_b_logo,tournamentNameAr,tournamentNameEn,false);
                match.setDate(match_date);
                // Cuts the seconds: "19:45:00" becomes "19:45". The time string needs at least
                // three characters.
                match.setTime(match_time.substring(0,match_time.length()-3));

                MatchItem pastMatch=null;


                pastMatch =new MatchItem(match_id,team_a_name_ar,team_b_name_ar,team_a_score,team_b_score,team_a_logo,team_b_logo,tournamentNameAr,tournamentNameEn);
                pastMatch.setDate(match_date);
                pastMatch.setTime(match_time.substring(0,match_time.length()-3));

                Date match_start_date = null;
                // If parsing fails, match_start_date stays null and the match is listed as
                // upcoming.
                try {
                    match_start_date = format.parse(matchStartTime);
                } catch (ParseException e) {
                    Log.d("TournamentInfoFragment","error parsing data "+matchStartTime);

                }

                Date now = new Date();

                // A start time equal to now counts as upcoming. Past matches are stored as
                // MatchItem and upcoming ones as MatchData.
                if (match_start_date != null && now.after(match_start_date)) {
                    pastGames.add(pastMatch);
                } else {
                    upcomingGames.add(match);
                }



            }




            Log.d("TournamentInfoFragment", "old games size: " + pastGames.size());
            Log.d("TournamentInfoFragment", "new games size: " + upcomingGames.size());

            // The lists are only appended to in this method, so entries from an earlier response
            // remain.
            // A tab whose view does not exist yet keeps its list and shows it with the view.
            owner.pagerAdapter.pastFragment.showMatches(pastGames);
            owner.pagerAdapter.upcomingFragment.updateMatches(upcomingGames);
        }
    }

    @Override
    public void onError(String errorMessage) {
        Log.d("TournamentInfoFragment", "response error for tournament with id= " + owner.currentTournamentId +
                " error message: " + errorMessage);
    }
}
