/*
 * Lists games with statistics in a paged vertical list. Tapping a game opens its match tabs, and
 * the adapter can ask for further pages. onResume resets page to 1, clears matchModels and calls
 * loadGames(false). onLoadMore appends a null placeholder row, waits 2000 ms, increments page and
 * calls loadGames(true). On success, loadGames removes that placeholder (load-more) or clears the
 * list (first page) before appending the returned games. cancelLoadMore undoes the placeholder and
 * page step when a load-more fails or the device is offline.
 */
package com.galnovo.umniah.fragments.generalStatistics;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.home.OnItemClickListener;
import app.home.OnLoadMoreListener;
import app.network.callbacks.MatchListCallback2;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.adapter.GeneralStatisticsAdapter;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.MatchTabsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentInfoFragment;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.CustomMatchListModel;
import com.galnovo.umniah.models.CustomMatchModel;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.ResponseCallback;

public class GeneralStatisticsFragment extends Fragment implements OnItemClickListener, OnLoadMoreListener {

    @BindView(R.id.matchesList)
    public RecyclerView matchesList;
    /**
     * Its itemClickListener, loadMoreListener and isLoading fields are set directly from this
     * fragment.
     */
    public GeneralStatisticsAdapter adapter;
    /**
     * One-based page sent to the server. onLoadMore raises it before each request, and
     * cancelLoadMore lowers it again. So if page 3 fails, page returns to 2 and the next
     * onLoadMore asks for 3 again.
     */
    public int page = 1;
    /**
     * Rows given to the adapter. While a further page is loading, the last element is a null
     * placeholder.
     */
    public ArrayList<CustomMatchModel> matchModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_old_games, container, false);
        ButterKnife.bind(this, view);
        if (getActivity() instanceof LandingActivity)
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.stat));


        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        matchesList.setLayoutManager(llm);
        adapter = new GeneralStatisticsAdapter(matchModels, matchesList);
        matchesList.setItemAnimator(new DefaultItemAnimator());
        matchesList.setAdapter(adapter);
        // The fragment receives both taps and load-more requests from the adapter.
        adapter.itemClickListener = GeneralStatisticsFragment.this;
        adapter.loadMoreListener = GeneralStatisticsFragment.this;
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Integer.parseInt throws NumberFormatException if the game's tournament id string is not
        // a plain integer.
        com.galnovo.umniah.fragments.tournaments.TournamentInfoFragment.sharedTournamentId = Integer.parseInt(matchModels.get(position).getTournament_id());

        ((LandingActivity) getActivity()).replaceFragment(MatchTabsFragment.newInstance(matchModels.get(position).getId()), "F_tour_info", true);
    }


    @Override
    public void onLoadMore() {
        // The null row acts as the loading placeholder; the load-more success path removes the
        // last element on the assumption that it is this row.
        matchModels.add(null);
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the fragment was detached during the 2000 ms delay, requireActivity inside
                // loadGames throws, and this catch drops the exception.
                try {
                    page++;
                    loadGames(true);
                } catch (Exception e) {
                }
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the match tabs reloads the list from page 1.
        page = 1;
        matchModels.clear();
        adapter.notifyDataSetChanged();
        loadGames(false);
    }
    public final void loadGames(boolean loadMore) {
        if (AppUtils2.isNetworkAvailable(getContext())) {
                SportsManager sportsManager = new SportsManager();

                // Snapshot of the page number at call time, used for the request parameter.
                int page = this.page;

                MatchListCallback2 tournamentListCallback = new MatchListCallback2(sportsManager, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        CustomMatchListModel model = (CustomMatchListModel) data;
                        if (model != null) {
                            if (loadMore) {
                                // Removes the placeholder and notifies at the new size, which is
                                // its old index. For example, with 21 rows including the
                                // placeholder, index 20 is removed, the size becomes 20, and
                                // notifyItemRemoved(20) is called.
                                matchModels.remove(matchModels.size() - 1);
                                adapter.notifyItemRemoved(matchModels.size());
                                adapter.isLoading = false;
                            } else {
                                matchModels.clear();
                            }
                            // An empty page adds no rows; in load-more mode the placeholder is
                            // still removed and isLoading cleared above.
                            if (!model.getData().isEmpty()) {

                                matchModels.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                            }
                            if (AppUtils2.isLoadingShown())
                                AppUtils2.hideLoading();
                        } else {
                            // A null model shows a generic error dialog instead of changing the
                            // list.
                            InfoDialogHelper.showInfoDialog(getActivity(), GeneralStatisticsFragment.this.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // A failed load-more removes the placeholder and steps page back, so the
                        // same page is requested next time.
                        if (loadMore)
                            cancelLoadMore();
                        if (AppUtils2.isLoadingShown())
                            AppUtils2.hideLoading();
                    }
                });

                FragmentActivity mContext = requireActivity();
                HashMap<String, String> params = new HashMap<>();
                params.put("page", "" + page);
                params.put("team_id","1");
                new ConnectionManager().sendRequest(mContext,
                        "https://sportsapi.example/v1/game/games-by-tournament-with-statistics",
                        params,
                        tournamentListCallback);
        } else if (loadMore) {
            cancelLoadMore();
        }
    }

    private void cancelLoadMore() {
        // Removes the last row only when it is the null placeholder, so a real game row is not
        // dropped if the placeholder is already gone.
        if (!matchModels.isEmpty() && matchModels.get(matchModels.size() - 1) == null) {
            matchModels.remove(matchModels.size() - 1);
            adapter.notifyItemRemoved(matchModels.size());
        }
        adapter.isLoading = false;
        // Undoes the page++ from onLoadMore.
        page--;
    }
}
