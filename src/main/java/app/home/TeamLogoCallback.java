/*
 * Receives the reply to a team request started by TeamStandingsAdapter and writes the team's
 * Arabic name and logo into the row holder that made the request. The reply is cast to TeamModel,
 * and any other failure is logged under "Error" and leaves the row unchanged. onError does
 * nothing.
 */
package app.home;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.galnovo.umniah.models.TeamModel;

import listeners.ResponseCallback;

public class TeamLogoCallback implements ResponseCallback {

    public final TeamStandingsAdapter adapter;
    public final TeamStandingsAdapter.TeamRowHolder holder;

    public TeamLogoCallback(TeamStandingsAdapter adapter, TeamStandingsAdapter.TeamRowHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object response, String msg) {
        try {
            TeamModel teamModel = (TeamModel) response;

            if (teamModel != null) {
                // Removes a fixed Arabic word from the team name before showing it.
                holder.teamNameText.setText(teamModel.data.name_ar.replace("نادي", ""));
                Glide.with(adapter.context).load(teamModel.data.logo)
                        .into(holder.teamImage);
            }
        } catch (
                NumberFormatException e) {

        } catch (Exception e) {
            Log.d("Error", "" + e);
        }
    }

    @Override
    public void onError(String errorMsg) {

    }
}
