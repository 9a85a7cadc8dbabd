/*
 * Lists team invitations by team name, each row with accept and reject buttons. A button click
 * reads the row's current adapter position and calls respondToInvitation with status 1 for accept
 * or 2 for reject. That method posts the user, team and status to team/updateinvitations when a
 * network is active. The reply goes to an InviteResponseCallback that holds this adapter, so the
 * shared invitations list and the RecyclerView notifications are changed from there. A tap
 * elsewhere on a row is forwarded to invitationListener, if one is set.
 */
package app.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.models.InvitationModel;

import app.network.callbacks.PassThroughCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class InvitationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the row views and forwards whole-row taps; the buttons get their own listeners in
     * onBindViewHolder.
     */
    public class InvitationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;

        public TextView acceptButton;
        public TextView rejectButton;


        public InvitationViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            acceptButton = (TextView) itemView.findViewById(R.id.btn_accept);
            rejectButton = (TextView) itemView.findViewById(R.id.btn_reject);
        }

        @Override
        public void onClick(View view) {
            // Read into a local so the null check and the call use the same listener.
            OnItemClickListener listener = invitationListener;
            if (listener != null) {
                listener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    public ArrayList<InvitationModel> invitations;
    public Context context;

    public OnItemClickListener invitationListener;

    /**
     * Static helper that takes the adapter explicitly; when no network is connected it does
     * nothing and shows no message.
     */
    public static void respondToInvitation(InvitationsAdapter adapter, int teamId, int status, int position) {
        ConnectivityManager cm =
                (ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {
            SportsManager sportsManager = new SportsManager();
            Context context = adapter.context;
            // Built before the request, so the callback captures the invitation at this position
            // at click time and later uses it to find the row again.
            InviteResponseCallback callback = new InviteResponseCallback(adapter, status, position);
            // The user id is read through the application-wide instance, while the request itself
            // uses the adapter's context.
            int userId = ImageUtils.getSportsId(AppController.getInstance());
            // Every value is sent as a string; for example, rejecting team 17 sends team_id "17"
            // and status "2".
            HashMap map = new HashMap<>();
            map.put("user_id", "" + userId);
            map.put("team_id", "" + teamId);
            map.put("status", "" + status);
            // The reply reaches InviteResponseCallback through PassThroughCallback, carrying the
            // adapter, status and position.
            new ConnectionManager().sendRequest(context, "team/updateinvitations", map,
                    new PassThroughCallback(sportsManager, callback));
        }
    }

    public InvitationsAdapter(Context context, ArrayList<InvitationModel> invitations) {
        this.context = context;
        this.invitations = invitations;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_invitations, parent, false);
        return new InvitationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final InvitationViewHolder holder = (InvitationViewHolder) viewHolder;
        holder.nameText.setText(invitations.get(position).getTeamName());

        holder.rejectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The live position is read at click time because removals shift rows after this
                // bind; NO_POSITION means the row is being removed or is not yet laid out.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                respondToInvitation(InvitationsAdapter.this, invitations.get(adapterPosition).getTeamId(), 2, adapterPosition);
            }
        });

        holder.acceptButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                respondToInvitation(InvitationsAdapter.this, invitations.get(adapterPosition).getTeamId(), 1, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return invitations.size();
    }

}
