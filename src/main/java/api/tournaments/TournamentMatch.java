/*
 * Gson copies each named key of a match into a private field, and the getters return it without
 * change. No score, date or duration is parsed here, so the text formats in the class comment stay
 * exactly as the server sends them.
 */
package api.tournaments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One match of a tournament: the teams, their logos and scores (null before the match),
 * date_start ("yyyy-MM-dd HH:mm:ss", may be null) and game_duration_time ("HH:mm:ss").
 */
public class TournamentMatch {

    /**
     * A primitive int, so a missing id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("tournament_name_ar")
    @Expose
    private String tournament_name_ar;
    @SerializedName("tournament_name_en")
    @Expose
    private String tournament_name_en;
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
    /**
     * Scores are kept as text, so a null score before the match reaches callers unchanged and must
     * be checked before it is shown or parsed.
     */
    @SerializedName("team_a_score")
    @Expose
    private String team_a_score;
    @SerializedName("team_b_score")
    @Expose
    private String team_b_score;
    /**
     * The start date and time arrive together in one string, so a caller that needs them
     * separately must split it.
     */
    @SerializedName("date_start")
    @Expose
    private String date_start;
    @SerializedName("game_duration_time")
    @Expose
    private String game_duration_time;

    public int getId() {
        return id;
    }

    public String getTournament_name_ar() {
        return tournament_name_ar;
    }

    public String getTournament_name_en() {
        return tournament_name_en;
    }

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
