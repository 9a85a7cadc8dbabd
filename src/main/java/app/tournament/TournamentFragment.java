/*
 * Screen that lists tournaments. It inflates the layout, reports its title to a LandingActivity
 * host, and prepares an empty RecyclerView. It then shows a loader and fires the tournament
 * request. The response reaches TournamentLoadListener through TermsCallback and SportsManager,
 * and the listener hides the loader and attaches the adapter. A new request is sent on each
 * onCreateView.
 */
package app.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;

import java.util.HashMap;

import app.network.callbacks.TermsCallback;

public class TournamentFragment extends Fragment {
    public RecyclerView tournamentList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Fragment View Connection
        View view = inflater.inflate(R.layout.tournament_home_fragment, container, false);
        // The title is reported only when the host activity is a LandingActivity.
        if (getActivity() instanceof LandingActivity)
            ((LandingActivity)getActivity()).onFragmentOpenedListener(getString(R.string.champions));

        tournamentList = (RecyclerView) view.findViewById(R.id.tournamentRecyclerView);

        // The layout manager is set now; the adapter arrives later from the listener.
        tournamentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The loader stays visible until the listener's onSuccess or onError hides it.
        AppUtils2.showLoader(getActivity(), getActivity());
        SportsManager sportsManager = new SportsManager();
        FragmentActivity activity = getActivity();
        // The listener keeps this fragment so that it can reach tournamentList once the response
        // arrives.
        TournamentLoadListener listener = new TournamentLoadListener(this);
        AppUtils2.prepareRequest(activity);
        // Empty params: the only filter is carried in the URL's query string.
        HashMap<String, String> params = new HashMap<>();
        new ConnectionManager()
                .sendRequest(activity, "https://sportsapi.example/v1/tournament/index?is_partner_tournament=1", params,
                new TermsCallback(sportsManager, listener));
        // This returns before the response arrives, so the list stays empty until the callback
        // runs.
        return view;
    }
}
