/*
 * Gson fills the private fields from the JSON keys named in SerializedName. The getters only read
 * them back, and no field is converted or checked.
 */
package models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One match of the match calendar: the home and away teams with logos and scores, the league
 * and the start ("yyyy-MM-dd HH:mm:ss").
 */
public class MatchItem {

    @SerializedName("team_home_name")
    @Expose
    private String teamHomeName;
    @SerializedName("team_away_name")
    @Expose
    private String teamAwayName;
    @SerializedName("team_home_logo")
    @Expose
    private String teamHomeLogo;
    @SerializedName("team_away_logo")
    @Expose
    private String teamAwayLogo;
    /**
     * Scores stay as the text the server sends and must be parsed before any arithmetic. A key
     * missing from the JSON leaves its field null.
     */
    @SerializedName("home_score")
    @Expose
    private String homeScore;
    @SerializedName("away_score")
    @Expose
    private String awayScore;
    @SerializedName("league_name")
    @Expose
    private String leagueName;
    /**
     * The start stays as raw text in the yyyy-MM-dd HH:mm:ss form. Nothing here parses it, so a
     * reader must parse it against that pattern.
     */
    @SerializedName("date_start")
    @Expose
    private String dateStart;

    public String getTeamHomeName() {
        return teamHomeName;
    }

    public String getTeamAwayName() {
        return teamAwayName;
    }

    public String getTeamHomeLogo() {
        return teamHomeLogo;
    }

    public String getTeamAwayLogo() {
        return teamAwayLogo;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getDateStart() {
        return dateStart;
    }
}
