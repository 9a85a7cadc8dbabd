/*
 * Shows the signed-in user's team invitations in a vertical list, fetched once per view creation
 * through SportsManager.getTeamInvitations with the user id read by ImageUtils.getUserId. The
 * reply replaces the contents of the invitations list. The adapter was handed that same list, so
 * notifyDataSetChanged is enough to redraw it without a new adapter. After each load, success or
 * failure, the empty label is shown only while the list holds nothing.
 */
package team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.InvitationsAdapter;
import app.prefs.AppPreferences;
import listeners.ResponseCallback;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.InvitationModel;
import com.galnovo.umniah.models.InvitationWrapper;
import com.galnovo.umniah.utilities.ImageUtils;

import java.util.ArrayList;

/**
 * The signed-in user's team invitations, each answered with accept or reject in its row. The
 * number loaded is stored as INVITATIONS_COUNT, which shows or hides the invitations button.
 */
public class InvitationsFragment extends Fragment {
    /**
     * Shared by reference with the adapter, which renders whatever this list holds. Assigning a
     * new list object here would leave the adapter drawing the old one.
     */
    public ArrayList<InvitationModel> invitations = new ArrayList<>();
    public InvitationsAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_invitations, container, false);
        recyclerView = view.findViewById(R.id.invitationsRecycler);
        emptyView = view.findViewById(R.id.tv_no_invitations);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InvitationsAdapter(getActivity(), invitations);
        recyclerView.setAdapter(adapter);
        new SportsManager().getTeamInvitations(requireActivity(), ImageUtils.getUserId(getActivity()), new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                InvitationWrapper wrapper = (InvitationWrapper) response;
                // Cleared before refilling so a repeated load does not append duplicates. A null
                // data field leaves the list empty, and the count stored below becomes 0.
                invitations.clear();
                if (wrapper.getData() != null) {
                    invitations.addAll(wrapper.getData());
                }
                AppPreferences.putInt("INVITATIONS_COUNT", invitations.size());
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(invitations.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String message) {
                // On failure the list keeps what it already held. On a first load that is nothing,
                // so the empty label appears.
                emptyView.setVisibility(invitations.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        return view;
    }
}
