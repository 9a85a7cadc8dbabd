/*
 * Models a list response whose data array holds game entries, alongside a numeric status code and
 * a success flag, with Gson mapping each JSON key through @SerializedName. The nested Game class
 * carries one entry's identifiers, description, logo and the two team scores. Callers read
 * isSuccess and getStatusCode, then walk getData for the games.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GameListResponse {





    @SerializedName("data")
    @Expose
    public ArrayList<Game> data = new ArrayList<>();

    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("success")
    @Expose
    private boolean success;



    public ArrayList<Game> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(ArrayList<Game> data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public class Game {

        @SerializedName("description")
        @Expose
        private String description;

        /**
         * exp_id and game_id are ints, so a missing key reads as 0, while id is a string and reads
         * as null.
         */
        @SerializedName("exp_id")
        @Expose
        private int exp_id;

        @SerializedName("game_id")
        @Expose
        private int game_id;

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("logo")
        @Expose
        private String logo;

        /**
         * Scores are ints defaulting to 0, so a missing score and a real score of 0 look the same.
         */
        @SerializedName("team_a_score")
        @Expose
        private int team_a_score;


        @SerializedName("team_b_score")
        @Expose
        private int team_b_score;

        public String getDescription() {
            return description;
        }

        public int getExp_id() {
            return exp_id;
        }

        public int getGame_id() {
            return game_id;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public int getTeam_a_score() {
            return team_a_score;
        }

        public int getTeam_b_score() {
            return team_b_score;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExp_id(int exp_id) {
            this.exp_id = exp_id;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setTeam_a_score(int team_a_score) {
            this.team_a_score = team_a_score;
        }

        public void setTeam_b_score(int team_b_score) {
            this.team_b_score = team_b_score;
        }
    }

}
