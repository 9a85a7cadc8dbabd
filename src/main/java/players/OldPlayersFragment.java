package players;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;

import java.util.ArrayList;
import java.util.List;

import api.models.PlayerModel;

/**
 * The "old players" tab: the club's former players in a three-column grid, loaded by
 * OldPlayersCallback each time the view is created.
 */
public class OldPlayersFragment extends Fragment {

    /**
     * Player status of former players in team/players (current players are status 0).
     */
    public static final int OLD_PLAYERS_STATUS = 2;

    public RecyclerView recycler;
    public Context context;
    public List<PlayerModel> players = new ArrayList<>();

    public OldPlayersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player_category_fragment, container, false);
        context = getActivity();
        // Cleared so that a recreated view does not list the players twice.
        players.clear();
        recycler = view.findViewById(R.id.playerRecycler);
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        new SportsManager().getTeamPlayers(requireActivity(), 1, OLD_PLAYERS_STATUS, new OldPlayersCallback(this));
        return view;
    }
}
