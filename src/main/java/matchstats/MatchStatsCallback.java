/*
 * Handles the game-details response for a match stats screen by copying team names, logos, scores,
 * start time and duration into the owning fragment's fields and then into its views. It writes
 * straight into views the fragment bound in onCreateView, so the request must start after those
 * lookups. Errors are ignored.
 */
package matchstats;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import game.GameResponse;

import listeners.ResponseCallback;

public class MatchStatsCallback implements ResponseCallback {

    public final MatchStatsFragment owner;

    public MatchStatsCallback(MatchStatsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object response, String message) {
        GameResponse gameResponse = (GameResponse) response;
        // Anything other than a success flag together with status 200 leaves the screen unchanged.
        if (gameResponse.isSuccess() && gameResponse.getStatusCode() == 200) {
            owner.name_1 = gameResponse.getData().getTeam_a_name_ar();
            owner.name_2 = gameResponse.getData().getTeam_b_name_ar();

            owner.logo1 = gameResponse.getData().getTeam_a_logo();

            owner.logo2 = gameResponse.getData().getTeam_b_logo();

            try {
                // A null score keeps the field's previous value.
                if(gameResponse.getData().getTeam_a_score() != null){
                    owner.score1 = gameResponse.getData().getTeam_a_score();
                }

            if(gameResponse.getData().getTeam_b_score() != null){
                    owner.score2 = gameResponse.getData().getTeam_b_score();
                }
            } catch (Exception e) {
            }



            owner.name1.setText(owner.name_1);
            owner.name2.setText(owner.name_2);
            // A missing score shows as an empty side, so score1 "2" with a null score2 gives "2 -
            // ".
            owner.scoreTv.setText((owner.score1 != null ? owner.score1 : "") + " - "
                    + (owner.score2 != null ? owner.score2 : ""));
            // requireActivity throws IllegalStateException when the fragment is detached; this
            // catch swallows that and any load error, leaving the logos unset.
            try {
                Glide.with(owner.requireActivity()).load(owner.logo2)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(80))).dontAnimate()
                        .into(owner.logo2iv);
                Glide.with(owner.requireActivity()).load(owner.logo1)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(80))).dontAnimate()
                        .into(owner.logo1iv);
            } catch (Exception e) {
            }

            owner.MatchStartTime = gameResponse.getData().getDate_start();
            String dateString = owner.MatchStartTime.split(" ")[0];
            owner.Duration = gameResponse.getData().getGame_duration_time();
            // Keeps the first 11 characters of date_start and appends the duration; date_start
            // needs at least 11 characters or substring throws.
            owner.MatchStartTime = owner.MatchStartTime.substring(0, 11) + owner.Duration;
            owner.date.setText(dateString);
            // Drops the last three characters, so 19:30:00 shows as 19:30; Duration needs at least
            // three characters.
            owner.time.setText(owner.Duration.substring(0, owner.Duration.length() - 3));
        }
    }

    @Override
    public void onError(String error) {

    }
}
