/*
 * Shows a game's event timeline. onCreate reads the game and team ids from the arguments.
 * onCreateView inflates the list, clears earlier results and requests the game's events.
 * EventsResponseHandler writes the reply back into this fragment's public lists, adapter and
 * recyclerView.
 */
package app.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.TimelineAdapter;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.models.MatchEvent;
import app.network.callbacks.AccountInfoCallback;
import app.util.AppUtils;

public class TimelineFragment extends Fragment {
    public RecyclerView recyclerView;
    public int gameId;
    public TimelineAdapter adapter;
    public String leftTeamId;
    public String rightTeamId;
    /**
     * Filled by EventsResponseHandler and cleared on each onCreateView, so a recreated view does
     * not show duplicate rows.
     */
    public List<MatchEvent> events = new ArrayList<>();
    public List<String> playerExchanges = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // gameId stays 0 when there are no arguments or no "game_id" key, and that 0 is still
            // sent in the request.
            gameId = arguments.getInt("game_id", 0);
            leftTeamId = arguments.getString("leftTeamID");
            rightTeamId = arguments.getString("rightTeamID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_time_line, container, false);
        // Assigned before the request is sent, so the reply handler has a list to attach its
        // adapter to.
        recyclerView = layout.findViewById(R.id.timeLineList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        SportsManager manager = new SportsManager();
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = requireActivity();
        EventsResponseHandler handler = new EventsResponseHandler(this);
        HashMap<String, String> params = new HashMap<>();
        events.clear();
        playerExchanges.clear();
        // The reply passes through an AccountInfoCallback built with the SportsManager before it
        // reaches handler.
        AppUtils.putAndCreateConnection(gameId, "", params, "gameId").send(activity,
                "https://sportsapi.example/v1/game/events", params, new AccountInfoCallback(manager, handler));
        return layout;
    }
}
