/*
 * Shows the upcoming-matches home tab. onCreateView inflates home_upcoming, binds the annotated
 * views, prepares a vertical list, then starts two requests. A GET for upcoming games carries a
 * MatchesCallback built from this fragment. A POST for the latest match carries an
 * UpComingWidgetCallback, which writes this fragment's widget string fields and bound views and
 * sets tournamentId on click. showMatches turns a flat match list into one entry per day and
 * either creates the list adapter or refills the one it already holds, so recyclerView must be
 * assigned before it runs.
 */
package com.galnovo.umniah.fragments.bottomNav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.home.CustomMatchListAdapter;
import app.network.callbacks.BalanceCallback;
import app.network.callbacks.MatchListCallback;
import api.models.MatchData;
import app.util.AppUtils;
import app.home2.MatchesCallback;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.CustomMatchListModel;
import com.galnovo.umniah.models.CustomMatchModel;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.typeface.TextTypeBold;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpComingHomeFragment extends Fragment {

    /**
     * Static, so it outlives any single fragment instance; UpComingWidgetCallback stores the
     * clicked match's tournament id here before opening the match tabs.
     */
    public static String tournamentId = "";

    @BindView(R.id.tvUpcome)
    public TextView tvUpcome;
    @BindView(R.id.tvPrevTeamNameHome)
    public TextTypeBold tvPrevTeamNameHome;

    @BindView(R.id.tvprevTeamNameaway)
    public TextTypeBold tvprevTeamNameaway;
    @BindView(R.id.PrevLogoTeamHome)
    public ImageView PrevLogoTeamHome;
    @BindView(R.id.prevLogoTeamAway)
    public ImageView prevLogoTeamAway;

    @BindView(R.id.tvprevTeamScoreHome)
    public TextTypeBold tvprevTeamScoreHome;
    @BindView(R.id.tvprevTeamScoreaway)
    public TextTypeBold tvprevTeamScoreaway;

    @BindView(R.id.prevMatchTitle)
    public TextView prevMatchTitle;

    @BindView(R.id.prevMatchDate)
    public TextView prevMatchDate;


    @BindView(R.id.tvLineup)
    public TextView tvLineup;

    @BindView(R.id.tvLineUptwo)
    public TextView tvLineUptwo;

    @BindView(R.id.matchDetail)
    public LinearLayout matchDetail;

    /**
     * These are filled by UpComingWidgetCallback from the latest-match response and then copied
     * into the widget views. They stay empty until that response arrives.
     */
    public String matchTitle = "";
    public String homeTeamName = "";
    public String awayTeamName = "";
    public String homeTeamScore = "";
    public String awayTeamScore = "";
    public String logoHomeTeam = "";
    public String logoAwayTeam = "";

    /**
     * Created on the first showMatches call and kept afterwards, so later calls swap its data
     * instead of building a new adapter.
     */
    public CustomMatchListAdapter matchAdapter;
    public final List<MatchData> matches = new ArrayList<>();
    public RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_upcoming, container, false);


        // Binding must come before the requests below, because their callbacks write into the
        // bound views.
        ButterKnife.bind(this, view);

        recyclerView = view.findViewById(R.id.recyclerViewUpcompingMatch);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list does not scroll on its own inside an enclosing
        // scroll container.
        recyclerView.setNestedScrollingEnabled(false);

        homeApi();
        UpComingMatchWidget();
        String.valueOf(ImageUtils.getSportsId(getActivity()));


        return view;
    }

    /**
     * Requests the upcoming games with GET and an empty parameter map; the result goes through
     * MatchListCallback to the MatchesCallback holding this fragment.
     */
    private void homeApi() {

        SportsManager sportsManager2 = new SportsManager();
        FragmentActivity hActivity = getActivity();
        MatchesCallback mcb = new MatchesCallback(this);
        AppUtils2.getToken(hActivity);
        HashMap<String, String> hashMap = new HashMap<>();
        String url = "https://sports.example/v1/game/upcoming-games?team_id=1";
        ConnectionManager connectionManager2 = new ConnectionManager();
        connectionManager2.get(hActivity, url, hashMap, new MatchListCallback(sportsManager2, mcb));

    }


    /**
     * Groups matches by the day part of their date (the text before the first space) into
     * CustomMatchListModel entries, each carrying every match of that day. Null input is treated
     * as an empty list, and every MatchData must have a non-null date.
     */
    public void showMatches(List<MatchData> matches) {

        // With no matches, the existing adapter's data is cleared first, and the empty list built
        // below then refills it with nothing.
        if (matches == null || matches.isEmpty()) {
            if (matchAdapter != null) {
                matchAdapter.matches.clear();
            }
        }
        ArrayList<CustomMatchListModel> matchListModels;
        if (matches != null) {
            matchListModels = new ArrayList<>();
            String temp = "";

            // One list entry per day, holding all matches of that day
            for (int i = 0; i < matches.size(); i++) {

                // Days are compared only with the last group's day, so a date-sorted list yields
                // one group per day. Example with days A, A, B: the first A collects both A
                // matches, the second A equals temp and is skipped, and B makes a one-match group,
                // giving two entries.
                String dateWithoutTime = matches.get(i).getDate().split(" ")[0];

                CustomMatchListModel listModel = new CustomMatchListModel();
                if (!dateWithoutTime.equals(temp)) {

                    ArrayList<CustomMatchModel> customMatches = new ArrayList<>();

                    // The inner scan walks the whole list again, so each group holds every match
                    // of that day wherever it stands in the list.
                    for (int j = 0; j < matches.size(); j++) {

                        String str = matches.get(j).getDate();
                        String temp1 = str.split(" ")[0];

                        if (temp1.equals(dateWithoutTime)) {

                            CustomMatchModel cust = new CustomMatchModel();

                            // Side 1 of a match maps to team a and side 2 to team b. Tournament
                            // names pass through String.valueOf, so a null name becomes the text
                            // null.
                            cust.setId(String.valueOf(matches.get(j).getId()));
                            cust.setTeam_a_score(matches.get(j).getS1());
                            cust.setTeam_b_score(matches.get(j).getS2());
                            cust.setTeam_a_logo(matches.get(j).getLogo1());
                            cust.setTeam_b_logo(matches.get(j).getLogo2());
                            cust.setTeam_a_name_ar(matches.get(j).getName());
                            cust.setTeam_b_name_ar(matches.get(j).getName2());

                            cust.setDate_start(matches.get(j).getDate());
                            cust.setTime_start(matches.get(j).getTime());
                            cust.setId(String.valueOf(matches.get(j).getId()));
                            cust.setTournament_name_ar(String.valueOf(matches.get(j).getTournament_name_ar()));
                            cust.setIs_active(matches.get(j).isIs_active());
                            cust.setTournament_name_en(String.valueOf(matches.get(j).getTournament_name_en()));

                            customMatches.add(cust);
                        }


                    }
                    listModel.setArrMatch(customMatches);
                    listModel.setDate(dateWithoutTime);
                    matchListModels.add(listModel);
                    temp = dateWithoutTime;
                }

            }
        } else {
            matchListModels = new ArrayList<>();
        }

        // The headers and list are hidden only when the adapter is first created with no entries;
        // later empty results clear the list but leave the headers shown.
        if (matchAdapter == null) {
            matchAdapter = new CustomMatchListAdapter(getActivity(), matchListModels, true);
            recyclerView.setAdapter(matchAdapter);
            if (matchListModels.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                tvUpcome.setVisibility(View.GONE);
                tvLineup.setVisibility(View.GONE);
                tvLineUptwo.setVisibility(View.GONE);
            }
        } else {
            // Reattaches the adapter if the view holds a different one, as after the view is
            // recreated, then replaces its data in place and notifies it.
            if (recyclerView.getAdapter() != matchAdapter) {
                recyclerView.setAdapter(matchAdapter);
            }
            matchAdapter.matches.clear();
            matchAdapter.matches.addAll(matchListModels);
            matchAdapter.notifyDataSetChanged();
        }
        matchAdapter.getItemCount();


    }

    /**
     * Posts id=1 to fetch the latest upcoming game for the header widget; the result goes through
     * BalanceCallback to an UpComingWidgetCallback for this fragment. requireActivity throws if
     * the fragment is not attached.
     */
    private void UpComingMatchWidget() {

        SportsManager sportsManager2 = new SportsManager();
        FragmentActivity bActivity = requireActivity();
        UpComingWidgetCallback wcb = new UpComingWidgetCallback(this);

        HashMap postParams = AppUtils.mapOfPair("id", "1");

        String url = "https://sports.example/v1/game/latest-upcoming-games";
        ConnectionManager connectionManager2 = new ConnectionManager();
        connectionManager2.post(bActivity,
                url, postParams, new BalanceCallback(sportsManager2, wcb));

    }
}
