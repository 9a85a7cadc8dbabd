/*
 * Builds a fixed menu from parallel title and icon arrays, one row per title. Each bind fires an
 * invitations request whose InvitationCallback2 reply refills invitations and stores the count in
 * preferences, which the row at position 2 reads for its badge. Taps go to a MenuClickListener
 * keyed by the row's position.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.InvitationModel;
import com.galnovo.umniah.utilities.ImageUtils;
import com.nex3z.notificationbadge.NotificationBadge;

import java.util.ArrayList;

import app.prefs.AppPreferences;

public class MediaMenuAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Filled only by InvitationCallback2, which clears it first on each successful reply.
     */
    public ArrayList<InvitationModel> invitations = new ArrayList<>();
    public String[] titles;
    /**
     * Read with the same index as titles, so it needs at least as many entries as titles has.
     */
    public int[] icons;

    public MediaMenuAdapter(Context mContext, String[] tl, int[] al) {
        this.context = mContext;
        titles = tl;
        icons = al;
    }

    @Override
    public int getItemCount() {
        // A null title array gives an empty menu rather than a crash.
        if (titles == null)
            return 0;
        return titles.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

         MenuViewHolder holder = (MenuViewHolder) viewHolder;

        holder.icon.setImageResource(icons[position]);
        holder.title.setText(titles[position]);
        // Player id read from the app instance and sent with the invitations request.
        int playerID = ImageUtils.getSportsId(AppController.getInstance());
        // Every bind sends an invitations request. Its reply refills the invitations list and the
        // stored count, which the badge shows from the next bind on.
        new SportsManager().getTeamInvitations(context, playerID, new InvitationCallback2(this));
        // Only position 2 shows a badge, taking its count from INVITATIONS_COUNT in preferences. A
        // count of zero, or any other row, hides the badge.
        holder.inviteBadge.setVisibility(View.GONE);
        if (position == 2) {
            int size = AppPreferences.getInt("INVITATIONS_COUNT", 0);
            if (size > 0) {
                holder.inviteBadge.setVisibility(View.VISIBLE);
                holder.inviteBadge.setText(size + "");
            }
        }


        // The row position is the menu type, so positions 0, 1 and 2 lead to expectations, polls
        // and tournaments.
        holder.itemView.setOnClickListener(new MenuClickListener(this, position));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int
            viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_media_list, parent, false);


        return new MenuViewHolder(itemView);
    }



    /**
     * Holds the icon, title and invitation badge of one menu row.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public NotificationBadge inviteBadge;


        public MenuViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            icon = view.findViewById(R.id.img);
            inviteBadge = view.findViewById(R.id.badgeInvite);

        }

    }
}
