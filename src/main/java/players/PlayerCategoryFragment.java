/*
 * Shows one position category of current players as a three-column grid. The "cat_id" argument
 * comes from PlayersNewsFragment.setupTabs and picks a list from the static
 * PlayersNewsFragment.categorizedPlayers, which PlayerListCallback fills before the tabs are
 * created. Tapping a cell opens PlayerInfoFragment for that player's id.
 */
package players;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.PlayerListAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;
import java.util.List;

import api.models.PlayerModel;

public class PlayerCategoryFragment extends Fragment {

    public int categoryId;
    public RecyclerView recycler;
    public Context context;
    public PlayerListAdapter adapter;
    public List<PlayerModel> players = new ArrayList<>();


    public PlayerCategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.player_category_fragment, container, false);

        // getArguments() must hold a Bundle, so this fragment has to be created through setupTabs
        // or with a "cat_id" argument.
        categoryId = getArguments().getInt("cat_id");
        context = getActivity();

        // players becomes the same list object stored in categorizedPlayers, not a copy. Any
        // cat_id outside 0 to 4 throws here.
        players = PlayersNewsFragment.categorizedPlayers.get(categoryId);

        recycler = view.findViewById(R.id.playerRecycler);
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new PlayerListAdapter(context, players);
        recycler.setAdapter(adapter);

        adapter.clickListener = new PlayerListAdapter.PlayerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle b = new Bundle();
                // position indexes players, the list handed to the adapter, so the id matches the
                // tapped cell.
                b.putInt("player_id", players.get(position).getId());
                PlayerInfoFragment playerInfoFrag = new PlayerInfoFragment();
                playerInfoFrag.setArguments(b);
                ((LandingActivity) context).replaceFragment(playerInfoFrag, "PlayerInfo", true);

            }
        };

        return view;
    }
}
