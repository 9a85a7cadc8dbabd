/*
 * Builds the interaction menu as a vertical list from two parallel arrays of titles and icons, and
 * starts a request for the user's team invitations. That request's InvitationCallback stores the
 * pending invitation count in preferences and refreshes this list's adapter. For that reason the
 * list must be set up before the request is sent.
 */
package app.home2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MediaMenuAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.ImageUtils;

public class InterActionFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Both arrays hold three entries and are handed together to MediaMenuAdapter, so an entry
     * added to one belongs at the same position in the other.
     */
    public String[] titles = {"التوقعات", "التصويت", "بطولات النجوم"};

    public int[] icons = {
            R.drawable.suggests, R.drawable.votie,
            R.drawable.tournaments_main
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_media, container, false);

        // The title report and the bottom-bar selection, keyed by "EntertainmentFragment", run
        // only when the host is a LandingActivity; any other host skips them.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.inter_action));
            ((LandingActivity) getActivity()).changeBottomBarSelection("EntertainmentFragment");
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager); // setting the layout manager
        MediaMenuAdapter adapter = new MediaMenuAdapter(getActivity(), titles, icons);
        recyclerView.setAdapter(adapter);
        // The variable named size holds the sports id read from ImageUtils, which is sent as the
        // id argument of the invitations request.
        int size = ImageUtils.getSportsId(AppController.getInstance());
        // The callback calls recyclerView.getAdapter().notifyDataSetChanged(), which works only
        // because the adapter was already set above.
        new SportsManager().getTeamInvitations(requireActivity(),size, new InvitationCallback(this));
        return view;
    }
}
