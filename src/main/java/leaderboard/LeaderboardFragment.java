/*
 * A leaderboard screen that asks for the ranking each time its view is created, with a progress
 * bar shown until the reply arrives. The reply lists users with the best first. The first three
 * fill the three fixed text lines in order, and all the others go to a LeaderBoardAdapter in the
 * list. A reply that arrives after the screen is left, or that has no ranks, changes nothing but
 * the progress bar. An error only hides the bar.
 */
package leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.adapter.LeaderBoardAdapter;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.network.callbacks.ProfileResponseCallback;
import listeners.ResponseCallback;
import referral.model.RankData;
import referral.model.RankResponse;

/**
 * The predictions leaderboard, opened from the predictions screen: the first three users by
 * points are shown on their own lines, and the rest in a LeaderBoardAdapter, which numbers its
 * rows from 4.
 */
public class LeaderboardFragment extends Fragment {

    /**
     * The lines for ranks 1 to 3, where index i shows the entry at list position i.
     */
    public TextView[] topThree;
    public RecyclerView list;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.leaderboard));
        }
        topThree = new TextView[]{view.findViewById(R.id.tvFirst), view.findViewById(R.id.tvSecond), view.findViewById(R.id.tvThird)};
        list = view.findViewById(R.id.rv_leaderboard);
        progressBar = view.findViewById(R.id.progress_bar);
        // The layout manager is set before loadRanking, so the list is ready when the reply sets
        // its adapter.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadRanking();
        return view;
    }

    /**
     * GET v2/leaderboard: the users ordered by their prediction points, best first.
     */
    public void loadRanking() {
        new ConnectionManager().get(getActivity(), "https://sportsapi.example/v2/leaderboard", new HashMap<String, String>(),
                new ProfileResponseCallback(new SportsManager(), new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        // The bar is hidden before any checks, so it goes away even when the reply
                        // is then ignored.
                        progressBar.setVisibility(View.GONE);
                        RankResponse rankResponse = (RankResponse) response;
                        // When the screen has been left or the ranks are missing, the fixed lines
                        // keep their layout text and the list gets no adapter.
                        if (getActivity() == null || rankResponse.getData() == null || rankResponse.getData().getDataRanks() == null) {
                            return;
                        }
                        List<RankData.RankItem> items = rankResponse.getData().getDataRanks();
                        // The loop stops at whichever runs out first, the three lines or the
                        // ranks. With two users, only the first two lines are filled and the third
                        // keeps its layout text.
                        for (int i = 0; i < topThree.length && i < items.size(); i++) {
                            RankData.RankItem item = items.get(i);
                            // For example, the first entry shows as "1. " then the first name, a
                            // space and the last name, two spaces and then the user's points.
                            topThree[i].setText((i + 1) + ". " + item.getUser().getFirstName() + " " + item.getUser().getLastName()
                                    + "  " + item.getUserPoints());
                        }
                        // Everyone after the third user goes to the list. With 5 users, rest holds
                        // the users at positions 3 and 4. With 3 or fewer, an empty list is
                        // passed, so the adapter is still set.
                        List<RankData.RankItem> rest = items.size() > 3 ? items.subList(3, items.size()) : new ArrayList<RankData.RankItem>();
                        list.setAdapter(new LeaderBoardAdapter(getActivity(), rest));
                    }

                    @Override
                    public void onError(String error) {
                        // A failed request shows no message, so the fixed lines keep their layout
                        // text and the list stays empty.
                        progressBar.setVisibility(View.GONE);
                    }
                }));
    }
}
