/*
 * Converts each match in a match-list reply into a MatchData with the Arabic team and tournament
 * names, the logos, the English name of the first team and the active flag. Each one is appended
 * to the fragment's matches list, and then the fragment is asked to show that whole list.
 */
package app.home2;

import com.galnovo.umniah.fragments.bottomNav.UpComingHomeFragment;
import com.galnovo.umniah.models.CustomMatchListModel;

import java.text.SimpleDateFormat;

import listeners.ResponseCallback;
import api.models.MatchData;

public class MatchesCallback implements ResponseCallback {

    public final UpComingHomeFragment fragment;

    public MatchesCallback(UpComingHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result, String url) {
        try {
            CustomMatchListModel matchesList = (CustomMatchListModel) result;
            for (int itr = 0; itr < matchesList.getData().size(); itr++) {
                String firstTeamName = matchesList.getData().get(itr).getTeam_a_name_ar();
                String secondTeamName = matchesList.getData().get(itr).getTeam_b_name_ar();
                String firstTeamPhoto = matchesList.getData().get(itr).getTeam_a_logo();
                String secondTeamPhoto = matchesList.getData().get(itr).getTeam_b_logo();
                String matchStadium = matchesList.getData().get(itr).getTournament_name_ar();
                String firstTeamShortName = matchesList.getData().get(itr).getTeam_a_name_en();
                // A non-numeric id throws, and the catch below then drops the rest of the loop and
                // skips showMatches, but matches added before it stay in the list.
                int matchId = Integer.parseInt(matchesList.getData().get(itr).getId());
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = "";
                String time = "";
                // date_start must contain a space: a value shaped like yyyy-MM-dd HH:mm:ss splits
                // into the date part and a time such as 18:30:00, and the substring drops the last
                // three characters, giving 18:30.
                date=matchesList.getData().get(itr).getDate_start().split(" ")[0];
                time=matchesList.getData().get(itr).getDate_start().split(" ")[1];
                MatchData matchModel = new MatchData(matchId, firstTeamName, secondTeamName, "", "", firstTeamPhoto, secondTeamPhoto, matchStadium, firstTeamShortName, matchesList.getData().get(itr).isIs_active());
                matchModel.setDate(date);

                matchModel.setTime(time.substring(0,time.length()-3));
                fragment.matches.add(matchModel);
            }
            fragment.showMatches(fragment.matches);

        } catch (Exception ex) {

        }

    }

    @Override
    public void onError(String message) {

    }

}
