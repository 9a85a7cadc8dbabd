/*
 * Shows the current user's prediction matches in a vertical list, with a button that opens the
 * leaderboard. onCreateView inflates the layout and, when the host is a LandingActivity, reports
 * the screen title. It then reads the sports id and calls fillDataFromApi. That method shows a
 * loading indicator and posts user_id through ConnectionManager.sendRequestV2. The
 * ResponseCallback hides the indicator whether the request succeeds or fails. Only a
 * MatchesResponse that reports success replaces the list's adapter with one built from its match
 * expectations.
 */
package com.galnovo.umniah.fragments.expectations;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MatchListAdapter;
import app.network.callbacks.ItemCallback;
import leaderboard.LeaderboardFragment;
import app.model.prediction.MatchesResponse;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;

import java.io.Serializable;
import java.util.HashMap;

import listeners.ResponseCallback;

public class ExpectationsFragment extends Fragment implements Serializable {

    /**
     * transient keeps the view out of default Java serialization, which Serializable on this
     * fragment would otherwise attempt.
     */
    public transient RecyclerView listView;
    public MatchListAdapter expectationAdapter;
    private static final String TAG = ExpectationsFragment.class.getSimpleName();
    public TextView leaderBoardTv;
    /**
     * Sports id read in onCreateView, then logged and passed to fillDataFromApi.
     */
    public int id;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_expectations, container, false);
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.exceptions));
        }
        listView = view.findViewById(R.id.listView);
        leaderBoardTv = view.findViewById(R.id.bnLeaderboard);
        id = ImageUtils.getSportsId(AppController.getInstance());
        Log.d(TAG, " " + id);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        fillDataFromApi(id);
        // Replaces this screen with a new LeaderboardFragment under the tag LEADERBOARD.
        leaderBoardTv.setOnClickListener((v) -> {
            ((LandingActivity) getActivity()).replaceFragment(new LeaderboardFragment(), "LEADERBOARD", true);
        });
        return view;
    }

    public void fillDataFromApi(int id) {
        // Both callback paths hide this indicator, so every request started here clears it on
        // either outcome.
        AppUtils2.showLoading(getActivity(), getActivity());

        // The user_id value is read again from ImageUtils.getSportsId, this time with the activity
        // as context, and turned into a string by concatenation.
        String uid = "" + ImageUtils.getSportsId(getActivity());
        SportsManager sportsManager = new SportsManager();
        ItemCallback itemCallback = new ItemCallback(sportsManager, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, String message) {

                AppUtils2.hideLoading();
                MatchesResponse matchesResponse = (MatchesResponse) data;
                if (matchesResponse.isSuccess()) {
                    // A new adapter is built on each success, so the list shows only the latest
                    // response and never appends to an earlier one.
                    expectationAdapter = new MatchListAdapter(getActivity(), matchesResponse.getData().getMatchesExpectations());
                    listView.setAdapter(expectationAdapter);
                    expectationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorMessage) {
                AppUtils2.hideLoading();
            }
        });

        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        FragmentActivity mContext = requireActivity();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", uid);
        new ConnectionManager().sendRequestV2(mContext,
                "https://sportsapi.example/v2/predictions",
                params, itemCallback);
    }

    public void fillDataFromApi() {}
}
