/*
 * Lists upcoming matches grouped by day. A caller hands a list to updateMatches; before the view
 * exists, the list is parked in pendingMatches and replayed from onCreateView. Once the view
 * exists, the matches are grouped by the day part of their date into CustomMatchListModel entries.
 * These either seed a new CustomMatchListAdapter or replace the existing adapter's contents, and
 * the no-result text shows when there is nothing to list.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CustomMatchListAdapter;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.CustomMatchListModel;
import com.galnovo.umniah.models.CustomMatchModel;

import java.util.ArrayList;
import java.util.List;

import api.models.MatchData;

public class UpcomingMatchesFragment extends Fragment {

    public View rootView;
    public CustomMatchListAdapter adapter;
    public RecyclerView matchesList;
    public TextView noResultText;
    /** Matches handed over before the view existed; shown once it does. */
    public List<MatchData> pendingMatches;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_upcoming_games, container, false);
        matchesList = (RecyclerView) rootView.findViewById(R.id.matchesList);
        noResultText = (TextView) rootView.findViewById(R.id.noResultText);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout places the first group at the bottom, with later groups above it.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        matchesList.setLayoutManager(layoutManager);
        matchesList.setItemAnimator(new DefaultItemAnimator());

        if (pendingMatches != null) updateMatches(pendingMatches);
        return rootView;
    }

    public void updateMatches(List<MatchData> matchList) {
        // rootView serves as the view-created check; until onCreateView has run, there are no
        // views to update.
        if (rootView == null) {
            pendingMatches = matchList;
            return;
        }
        ArrayList<CustomMatchListModel> arrMatchesByDate = new ArrayList<>();

        // Null or empty shows the no-result text and clears any old groups. The grouping below is
        // skipped for null and yields no groups for an empty list, so the adapter ends up empty in
        // both cases.
        if ((matchList == null) || matchList.isEmpty()) {
            if (adapter != null)
                adapter.matches.clear();
            noResultText.setVisibility(View.VISIBLE);
        } else {
            noResultText.setVisibility(View.GONE);
        }

        if (matchList != null) {
            String lastDate = "";

            for (int i = 0; i < matchList.size(); i++) {
                // day part of the match date
                String date = matchList.get(i).getDate().split(" ")[0];

                CustomMatchListModel customMatchList = new CustomMatchListModel();
                // Grouping works on runs: a day starts a group only when it differs from the
                // previous match's day, and the inner loop then collects every match of that day
                // from the whole list. For days 1, 1, 2, 1 this gives group 1 with three matches,
                // group 2 with one match, and group 1 again with three matches, since the return
                // to day 1 counts as a new run.
                if (!date.equals(lastDate)) {
                    ArrayList<CustomMatchModel> matches = new ArrayList<>();
                    for (int j = 0; j < matchList.size(); j++) {
                        String t = matchList.get(j).getDate().split(" ")[0];
                        if (t.equals(date)) {
                            CustomMatchModel match = new CustomMatchModel();
                            match.setId(String.valueOf(matchList.get(j).getId()));
                            match.setTeam_a_score(matchList.get(j).getS1());
                            match.setTeam_b_score(matchList.get(j).getS2());
                            match.setTeam_a_logo(matchList.get(j).getLogo1());
                            match.setTeam_b_logo(matchList.get(j).getLogo2());

                            match.setTeam_a_name_ar(matchList.get(j).getName());
                            match.setTeam_b_name_ar(matchList.get(j).getName2());

                            match.setDate_start(matchList.get(j).getDate());
                            match.setTime_start(matchList.get(j).getTime());

                            match.setId(String.valueOf(matchList.get(j).getId()));
                            match.setTournament_name_ar(String.valueOf(matchList.get(j).getTournament_name_ar()));
                            match.setTournament_name_en(String.valueOf(matchList.get(j).getTournament_name_en()));
                            match.setIs_active(matchList.get(j).isIs_active());

                            matches.add(match);
                        }
                    }

                    customMatchList.setArrMatch(matches);
                    customMatchList.setDate(date);
                    arrMatchesByDate.add(customMatchList);
                    lastDate = date;
                }
            }
        }

        // The first call builds the adapter; later calls refill its public matches list in place
        // and notify, so the RecyclerView keeps the same adapter.
        if (adapter == null) {
            adapter = new CustomMatchListAdapter(getActivity(), arrMatchesByDate, true);
            matchesList.setAdapter(adapter);
        } else {
            adapter.matches.clear();
            adapter.matches.addAll(arrMatchesByDate);
            adapter.notifyDataSetChanged();
        }

        int matchCount = adapter.getItemCount();
    }
}
