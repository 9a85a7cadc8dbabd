package game;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one match (v1/game/view): the teams, logos and scores (null before the match),
 * date_start ("yyyy-MM-dd HH:mm:ss") and game_duration_time ("HH:mm:ss").
 */
public class GameResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("data")
    @Expose
    private Game data;

    public boolean isSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Game getData() {
        return data;
    }

    public static class Game {

        @SerializedName("team_a_name_ar")
        @Expose
        private String team_a_name_ar;
        @SerializedName("team_b_name_ar")
        @Expose
        private String team_b_name_ar;
        @SerializedName("team_a_logo")
        @Expose
        private String team_a_logo;
        @SerializedName("team_b_logo")
        @Expose
        private String team_b_logo;
        @SerializedName("team_a_score")
        @Expose
        private String team_a_score;
        @SerializedName("team_b_score")
        @Expose
        private String team_b_score;
        @SerializedName("date_start")
        @Expose
        private String date_start;
        @SerializedName("game_duration_time")
        @Expose
        private String game_duration_time;

        public String getTeam_a_name_ar() {
            return team_a_name_ar;
        }

        public String getTeam_b_name_ar() {
            return team_b_name_ar;
        }

        public String getTeam_a_logo() {
            return team_a_logo;
        }

        public String getTeam_b_logo() {
            return team_b_logo;
        }

        public String getTeam_a_score() {
            return team_a_score;
        }

        public String getTeam_b_score() {
            return team_b_score;
        }

        public String getDate_start() {
            return date_start;
        }

        public String getGame_duration_time() {
            return game_duration_time;
        }
    }
}
