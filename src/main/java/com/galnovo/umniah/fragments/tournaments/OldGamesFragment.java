/*
 * Shows past matches as a list of date sections. showMatches groups the given MatchItem list by
 * the date part of each item's date, turns each item into a CustomMatchModel, and hands the
 * sections to CustomMatchListAdapter. If it is called before the view exists, the list is parked
 * in pendingMatches and rendered when onCreateView runs, so callers may deliver data before or
 * after the view is created.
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

import api.models.MatchItem;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.CustomMatchListModel;
import com.galnovo.umniah.models.CustomMatchModel;

import java.util.ArrayList;
import java.util.List;

public class OldGamesFragment extends Fragment {
    /**
     * Replaced wholesale by each showMatches call, and the adapter is rebuilt on the new list.
     */
    public ArrayList < CustomMatchListModel > matchList = new ArrayList();
    public CustomMatchListAdapter adapter;
    public RecyclerView matchesList;
    public View rootView;
    public TextView noResultText;
    /** Matches handed over before the view existed; shown once it does. */
    public List < MatchItem > pendingMatches;

    public OldGamesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // showMatches looks up matchesList through rootView; before this method it only keeps
        // the list.
        this.rootView = inflater.inflate( R.layout.fragment_old_games, container, false);
        this.noResultText = (TextView) this.rootView.findViewById(R.id.noResultText);
        // Renders matches delivered before the view existed. pendingMatches is never reset, so a
        // later recreation of the view shows that same list again.
        if (this.pendingMatches != null) this.showMatches(this.pendingMatches);
        return this.rootView;
    }

    /**
     * Each call builds a new adapter from scratch rather than updating the old one.
     */
    public void showMatches(List < MatchItem > matchItemList) {
        if (this.rootView == null) {
            this.pendingMatches = matchItemList;
            return;
        }
        this.matchesList = (RecyclerView)this.rootView.findViewById(R.id.matchesList);
        this.matchList.clear();
        ArrayList < CustomMatchListModel > newList = new ArrayList();
        String prevDate = "";

        // A new section starts whenever an item's date part differs from the previous new-section
        // date, and the inner loop then scans the whole list for that date. Input should be
        // ordered by date: dates A, B, A give sections A, B, A, and both A sections hold the same
        // two matches.
        for(int i = 0; i < matchItemList.size(); ++i) {
            // The date part is the text before the first space, so a date with no space is used
            // whole.
            String date = ((MatchItem)matchItemList.get(i)).getDate().split(" ")[0];
            CustomMatchListModel model = new CustomMatchListModel();
            if (!date.equals(prevDate)) {
                ArrayList < CustomMatchModel > matches = new ArrayList();

                for(int j = 0; j < matchItemList.size(); ++j) {
                    if (((MatchItem)matchItemList.get(j)).getDate().split(" ")[0].equals(date)) {
                        CustomMatchModel matchModel = new CustomMatchModel();
                        matchModel.setId(String.valueOf(((MatchItem)matchItemList.get(j)).getId()));
                        matchModel.setTeam_a_score(((MatchItem)matchItemList.get(j)).getS1());
                        matchModel.setTeam_b_score(((MatchItem)matchItemList.get(j)).getS2());
                        matchModel.setTeam_a_logo(((MatchItem)matchItemList.get(j)).getLogo1());
                        matchModel.setTeam_b_logo(((MatchItem)matchItemList.get(j)).getLogo2());
                        matchModel.setTeam_a_name_ar(((MatchItem)matchItemList.get(j)).getName());
                        matchModel.setTeam_b_name_ar(((MatchItem)matchItemList.get(j)).getName2());
                        matchModel.setDate_start(((MatchItem)matchItemList.get(j)).getDate());
                        matchModel.setTime_start(((MatchItem)matchItemList.get(j)).getTime());
                        matchModel.setId(String.valueOf(((MatchItem)matchItemList.get(j)).getId()));
                        matchModel.setTournament_name_ar(String.valueOf(((MatchItem)matchItemList.get(j)).getTournament_name_ar()));
                        matchModel.setTournament_name_en(String.valueOf(((MatchItem)matchItemList.get(j)).getTournament_name_en()));
                        matches.add(matchModel);
                    }
                }

                model.setArrMatch(matches);
                model.setDate(date);
                newList.add(model);
                prevDate = date;
            }
        }

        this.matchList = newList;
        this.adapter = new CustomMatchListAdapter(this.getActivity(), this.matchList);
        this.matchesList.setAdapter(this.adapter);
        // An empty input still installs an adapter, with no sections, and shows the no-result
        // text.
        if (matchItemList.isEmpty()) {
            this.adapter.matches.clear();
            this.noResultText.setVisibility(View.VISIBLE);
        } else {
            // 4 is View.INVISIBLE, so the text keeps its layout space.
            this.noResultText.setVisibility(4);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        this.matchesList.setLayoutManager(layoutManager);
        this.matchesList.setItemAnimator(new DefaultItemAnimator());
        this.adapter.notifyDataSetChanged();
    }
}
