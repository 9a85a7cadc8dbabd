/*
 * Shows the details of one player. onCreateView binds the text and image views and reads the
 * "player_id" argument set by the list screens' click handlers. It then shows a progress bar and
 * sends a player view request. PlayerInfoCallback writes the response fields into these views and
 * hides the progress bar. The public view fields are how the callback reaches the layout, so they
 * are all assigned before the request goes out.
 */
package players;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;

import java.util.HashMap;

import listeners.PlayerDetailsListener;

import app.util.AppUtils;

public class PlayerInfoFragment extends Fragment {


    public TextView descriptionView;
    public TextView numberView;
    public TextView nationalityView;
    public TextView weightView;
    public TextView heightView;
    public TextView birthView;
    public TextView nameView;
    public ImageView playerImage;
    public int playerId;
    public Context context;
    public ProgressBar progressBar;

    public PlayerInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.player_info_fragment, container, false);

        playerImage = view.findViewById(R.id.playerImag);
        nameView = view.findViewById(R.id.playerName);
        descriptionView = view.findViewById(R.id.playerInfo);
        numberView = view.findViewById(R.id.playerNum);
        nationalityView = view.findViewById(R.id.playerNation);
        weightView = view.findViewById(R.id.playerWeight);
        heightView = view.findViewById(R.id.playerHeight);
        birthView = view.findViewById(R.id.playerBod);


        // A fragment created without arguments throws here. A Bundle without the key gives 0 as
        // the id.
        playerId = getArguments().getInt("player_id");
        context = getActivity();

        // The bar is shown before the request is sent, so it stays visible until
        // PlayerInfoCallback hides it in onResponse or onFailure.
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        SportsManager sportsManager = new SportsManager();
        FragmentActivity activity = requireActivity();
        // The callback keeps this fragment so it can write into the views bound above.
        PlayerInfoCallback callback = new PlayerInfoCallback(this);
        // The same map object is passed to putAndCreateConnection and to sendRequest, so anything
        // the first call stores in it goes out with the request.
        HashMap<String, String> params = new HashMap<>();

        // Request the player's details, passing the player id as the "id" parameter
        AppUtils.putAndCreateConnection(playerId, "", params, "id").sendRequest(activity,
                "https://sportsapi.example/v1/player/view", params,
                new PlayerDetailsListener(sportsManager, callback));
        return view;
    }
}
