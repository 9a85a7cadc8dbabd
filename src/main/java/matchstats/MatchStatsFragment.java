/*
 * Shows statistics for one match: a header with teams, logos, score, date and time, plus a list of
 * statistic rows. onCreate reads the stored user id and the match id argument. onCreateView then
 * binds the views and starts the header request, whose callback fills them. The statistics list is
 * requested only for a non-zero user id. With 0, a placeholder layout is shown and the list is
 * hidden.
 */
package matchstats;

import android.content.Context;
import android.content.SharedPreferences;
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

import app.home.StatsAdapter;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;

import api.models.StatisticsListResponse;

import app.network.callbacks.TokenResponseCallback;

import listeners.ResponseCallback;

import java.util.HashMap;

public class MatchStatsFragment extends Fragment {
    public RecyclerView rv;
    public LinearLayout notaUserLl;
    public StatsAdapter adapter;
    /**
     * Zero is the default read in onCreate when no USER_ID is stored, and it selects the
     * placeholder instead of the statistics list.
     */
    public int user_id = 0;

    private static final String ARG_PARAM1 = "param1";

    public String matchId;
    public TextView name1, name2;
    public String name_1, name_2, logo1, logo2, score1, score2, MatchStartTime, Duration;
    public TextView date, time, scoreTv;
    public ImageView logo1iv, logo2iv;

    public MatchStatsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getInt("USER_ID", 0);
        if (getArguments() != null) {
            // matchId stays null when there are no arguments, and onCreateView parses it, so the
            // fragment must be created with a numeric param1 string.
            matchId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.framgnet_match_statsicses_new, container, false);
        rv = view.findViewById(R.id.rv_match_statistics);
        notaUserLl = view.findViewById(R.id.not_a_user_ll);
        logo1iv = view.findViewById(R.id.img);
        logo2iv = view.findViewById(R.id.img2);
        time = view.findViewById(R.id.time);
        date = view.findViewById(R.id.date);
        name1 = view.findViewById(R.id.name1);
        name2 = view.findViewById(R.id.name2);
        scoreTv = view.findViewById(R.id.tv_score);
        if (user_id == 0) {
            notaUserLl.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);

        } else {
            loadStatsData();

        }
        // Integer.parseInt throws NumberFormatException for a null or non-numeric matchId. The
        // request is sent only after every view is bound, because MatchStatsCallback writes into
        // them.
        int id = Integer.parseInt(matchId);
        new SportsManager().getGame(getActivity(), id, new MatchStatsCallback(this));


        return view;
    }

    /**
     * Requests the statistics list for matchId. On success it attaches a StatsAdapter over the
     * returned data with a vertical LinearLayoutManager. Errors are ignored and the list stays
     * empty.
     */
    private void loadStatsData() {
        SportsManager sportsManager = new SportsManager();
        FragmentActivity activity = getActivity();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                StatisticsListResponse response1 = (StatisticsListResponse) response;
                adapter = new StatsAdapter(response1.getData());
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv.setAdapter(adapter);
            }

            @Override
            public void onError(String error) {

            }
        };
        AppUtils2.beforeRequest(activity);
        String url = "https://sportsapi.example/v1/gamestatistics/index?app_id=1&game_id=" + matchId;
        HashMap<String, String> params = new HashMap<>();
        // The response reaches the local callback through a TokenResponseCallback built with a
        // SportsManager. The params map is sent empty.
        new ConnectionManager().sendRequest(activity, url, params, new TokenResponseCallback(sportsManager, callback));
    }
}
