/*
 * Sorts the current-player list response into the five position buckets of
 * PlayersNewsFragment.categorizedPlayers and then builds that fragment's tabs. Each entry becomes
 * a PlayerModel and is matched by substring against its Arabic and English position texts. The
 * tests run in a fixed order: coach, goalkeeper, attacker, midfielder, defender. The buckets must
 * already exist, and PlayersNewsFragment.onCreateView creates them before it sends the request.
 * setupTabs runs only after a successful response.
 */
package players;

import listeners.ResponseCallback;
import api.models.PlayerModel;
import app.network.team.PlayerListResponse;

public class PlayerListCallback implements ResponseCallback {
    public final PlayersNewsFragment fragment;

    public PlayerListCallback(PlayersNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object ass, String methodName) {
        PlayerListResponse response = (PlayerListResponse) ass;
        try {
            if (response.isSuccess() && response.getStatusCode() == 200) {
                for (int i = 0; i < response.getData().size(); i++) {
                    try {
                        String name_ar = response.getData().get(i).getName_ar();
                        String position_ar = response.getData().get(i).getPosition_ar();
                        String image = response.getData().get(i).getImage();
                        int number = response.getData().get(i).getNumber();
                        int id = response.getData().get(i).getId();
                        PlayerModel player = new PlayerModel(name_ar, position_ar, image, number, id);
                        // The first matching test wins. For example, position_en "center back"
                        // with an Arabic defender text is not a goalkeeper or attacker, but it
                        // contains "center", so it goes to bucket 3 and never reaches the defender
                        // test. The coach test looks only at the Arabic text, and it uses the same
                        // string as tabTitles[0].
                        if (response.getData().get(i).getPosition_ar().contains("مدرب")) {
                            PlayersNewsFragment.categorizedPlayers.get(0).add(player);
                        } else if (response.getData().get(i).getPosition_en().contains("goal") ||
                                response.getData().get(i).getPosition_en().contains("Goal") ||
                                response.getData().get(i).getPosition_en().contains("guard") ||
                                response.getData().get(i).getPosition_en().contains("Goalkeeper") ||
                                response.getData().get(i).getPosition_ar().contains("حارس") ||
                                response.getData().get(i).getPosition_en().contains("Keeper")){
                            PlayersNewsFragment.categorizedPlayers.get(1).add(player);
                        } else if (response.getData().get(i).getPosition_en().contains("attack") ||
                                response.getData().get(i).getPosition_en().contains("attract") ||
                                response.getData().get(i).getPosition_ar().contains("هجوم") ||
                                response.getData().get(i).getPosition_ar().contains("مهاجم") ||
                                response.getData().get(i).getPosition_en().contains("attacker")) {
                            PlayersNewsFragment.categorizedPlayers.get(2).add(player);
                        } else if (response.getData().get(i).getPosition_en().contains("midfielder") ||
                                response.getData().get(i).getPosition_en().contains("Midfielder") ||
                                response.getData().get(i).getPosition_en().contains("mid") ||
                                response.getData().get(i).getPosition_en().contains("center")) {
                            PlayersNewsFragment.categorizedPlayers.get(3).add(player);
                        } else if (response.getData().get(i).getPosition_en().contains("dfielder") ||
                                response.getData().get(i).getPosition_ar().contains("مدافع") ||
                                response.getData().get(i).getPosition_en().contains("Defender") ||
                                response.getData().get(i).getPosition_en().contains("defense")){
                            // An entry that matches none of the five tests is added to no bucket
                            // and so shows in no tab.
                            PlayersNewsFragment.categorizedPlayers.get(4).add(player);
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
                // Tabs are built only after the loop, so each PlayerCategoryFragment finds its
                // bucket complete when it reads it.
                PlayersNewsFragment.setupTabs(fragment);
            }
        } catch (Exception e) {
        }
    }

    /**
     * On failure no tabs are built, and the progress bar shown by PlayersNewsFragment stays
     * visible.
     */
    @Override
    public void onFailure(String errorMessageFromMethod) {

    }
}
