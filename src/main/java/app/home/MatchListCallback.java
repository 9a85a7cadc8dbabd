/*
 * Turns one tournament's games reply into the date-grouped list shown inside a MatchesAdapter row.
 * On a successful reply with status 200 it rebuilds the adapter's shared matchEntries from the
 * games that have not started yet and sets a reverse layout manager on the row's nested list. It
 * then groups the kept games by day into CustomMatchListModel entries. A new
 * CustomMatchListAdapter over those groups becomes both the adapter's dateAdapter and the row's
 * list adapter, while any other reply, and any error, leaves the row untouched.
 */
package app.home;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.models.MatchData;
import api.models.MatchItem;

import listeners.ResponseCallback;

import com.galnovo.umniah.models.CustomMatchListModel;
import com.galnovo.umniah.models.CustomMatchModel;

import api.tournaments.GamesResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MatchListCallback implements ResponseCallback {
    public final MatchesAdapter adapter;
    public final MatchesAdapter.MatchViewHolder holder;
    /**
     * Overwritten by each game in the loop, so after a reply they hold the last game's tournament
     * names.
     */
    public String tournamentNameAr;
    public String tournamentNameEn;

    public MatchListCallback(MatchesAdapter adapter, MatchesAdapter.MatchViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object response, String msg) {
        GamesResponse gamesResponse = (GamesResponse) response;
        // Both the success flag and a 200 status are required; otherwise nothing in the row
        // changes.
        if (gamesResponse.isSuccess() && gamesResponse.getStatusCode() == 200) {
            // Each reply groups only its own games, since every row's reply goes through the
            // adapter's one list.
            adapter.matchEntries = new ArrayList<>();

            for (int i = 0; i < gamesResponse.getData().size(); i++) {

                int id = gamesResponse.getData().get(i).getId();
                tournamentNameAr = gamesResponse.getData().get(i).getTournament_name_ar();
                tournamentNameEn = gamesResponse.getData().get(i).getTournament_name_en();
                String name = gamesResponse.getData().get(i).getTeam_a_name_ar();
                String name2 = gamesResponse.getData().get(i).getTeam_b_name_ar();
                String img = gamesResponse.getData().get(i).getTeam_a_logo();
                String img2 = gamesResponse.getData().get(i).getTeam_b_logo();

                // Missing scores become empty strings, so the models never carry null scores.
                String s1 = gamesResponse.getData().get(i).getTeam_a_score() != null ? gamesResponse.getData().get(i).getTeam_a_score() : "";
                String s2 = gamesResponse.getData().get(i).getTeam_b_score() != null ? gamesResponse.getData().get(i).getTeam_b_score() : "";

                SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A game with no start uses the current time in the same pattern, so it still
                // yields a date part and a string to parse.
                String currentDate = gamesResponse.getData().get(i).getDate_start() == null ? currentFormat.format(new Date()) : gamesResponse.getData().get(i).getDate_start();
                String sp[] = currentDate.split(" ");
                // Keeps only the text before the first space; this date part is what the grouping
                // below compares.
                String sd = sp[0];

                String time = gamesResponse.getData().get(i).getGame_duration_time();
                // Takes the first 11 characters, the date and its space, and appends the
                // game_duration_time value to get the start moment parsed below; substring throws
                // if date_start is shorter than 11 characters.
                String st = currentDate.substring(0, 11) + time;
                MatchItem item = new MatchItem(id, name, name2, s1, s2, img, img2, tournamentNameAr, tournamentNameEn);
                item.setDate(sd);
                // Drops the last three characters of the time, so 18:30:00 is shown as 18:30.
                item.setTime(time.substring(0, time.length() - 3));
                MatchData matchData1 = new MatchData(id, name, name2, s1, s2, img, img2
                        , tournamentNameAr
                        , tournamentNameEn
                        , false);
                matchData1.setDate(sd);
                matchData1.setTime(time.substring(0, time.length() - 3));
                Date currentDt = null;
                try {
                    // A parse failure leaves currentDt null, which drops this game from the list
                    // below.
                    currentDt = currentFormat.parse(st);
                } catch (ParseException e) {
                    Log.d("k0", "error parsing data " + st);
                }

                Date now = new Date();
                // Keeps a game only if its start is now or later, so games already started, or
                // whose start could not be parsed, are dropped.
                if (currentDt != null && !now.after(currentDt)) {
                    adapter.matchEntries.add(matchData1);
                }

                // A new manager is set for every game on the same nested list; reverse layout with
                // stack-from-end puts the first group at the bottom.
                LinearLayoutManager llm = new LinearLayoutManager(adapter.context);
                llm.setReverseLayout(true);
                llm.setStackFromEnd(true);
                holder.nextMatches.setLayoutManager(llm);

            }

            ArrayList<CustomMatchListModel> arrData_2 = new ArrayList<>();

            if (adapter.matchEntries != null) {
                // Holds the date of the last group made; a new group starts only when an entry's
                // date differs from it.
                String temp_date_match = "";
                for (int i = 0; i < adapter.matchEntries.size(); i++) {

                    String sp_split[] = adapter.matchEntries.get(i).getDate().split(" ");
                    String current_date_match = sp_split[0];

                    if (!current_date_match.equals(temp_date_match)) {

                        CustomMatchListModel match_ = new CustomMatchListModel();

                        // Match List
                        ArrayList<CustomMatchModel> arrMatch = new ArrayList<>();

                        // Scans every entry for the new group's date, so entries dated A, A, B
                        // give a group A with two matches, then a group B with one.
                        for (int j = 0; j < adapter.matchEntries.size(); j++) {
                            String sp_onlyDate[] = adapter.matchEntries.get(j).getDate().split(" ");
                            String onlyDate_cur = sp_onlyDate[0];

                            if (onlyDate_cur.equals(current_date_match)) {

                                CustomMatchModel m = new CustomMatchModel();

                                m.setId(String.valueOf(adapter.matchEntries.get(j).getId()));
                                m.setTeam_a_score(adapter.matchEntries.get(j).getS1());
                                m.setTeam_b_score(adapter.matchEntries.get(j).getS2());

                                m.setTeam_a_logo(adapter.matchEntries.get(j).getLogo1());
                                m.setTeam_b_logo(adapter.matchEntries.get(j).getLogo2());

                                m.setTeam_a_name_ar(adapter.matchEntries.get(j).getName());
                                m.setTeam_b_name_ar(adapter.matchEntries.get(j).getName2());

                                m.setDate_start(adapter.matchEntries.get(j).getDate());
                                m.setTime_start(adapter.matchEntries.get(j).getTime());
                                m.setId(String.valueOf(adapter.matchEntries.get(j).getId()));
                                // String.valueOf turns a null name into the text null rather than
                                // leaving it null.
                                m.setTournament_name_ar(String.valueOf(adapter.matchEntries.get(j).getTournament_name_ar()));
                                m.setTournament_name_en(String.valueOf(adapter.matchEntries.get(j).getTournament_name_en()));


                                arrMatch.add(m);
                            }
                        }

                        match_.setArrMatch(arrMatch);
                        match_.setDate(current_date_match);

                        arrData_2.add(match_);
                        temp_date_match = current_date_match;
                    }

                }
            }

            // Every response installs a fresh CustomMatchListAdapter built from arrData_2 on this
            // row's nested list.
            adapter.dateAdapter = new CustomMatchListAdapter(adapter.context, arrData_2, true);
            holder.nextMatches.setAdapter(adapter.dateAdapter);


        }
    }

    @Override
    public void onError(String msg) {

    }
}
