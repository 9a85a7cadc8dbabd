/*
 * Holds one match under the "upcoming" key, using the same JSON keys as LatestMatchItem, so the
 * same payload shape fits either class. Gson fills each field from its @SerializedName key, and
 * @Expose marks the fields for builds that require it. The accessors only read and write these
 * fields, and no values are parsed.
 */
package app.model.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpcomingMatchItem {

    /**
     * Team A keys map to the home fields and team B keys to the away fields; swapping the
     * annotations would swap the sides.
     */
    @SerializedName("team_a_name_ar")
    @Expose
    private String HomeTeamName;

    @SerializedName("team_a_logo")
    @Expose
    private String LogoHomeTeam;

    /**
     * Scores stay strings, so a missing or empty score reaches callers as null or empty text, not
     * 0.
     */
    @SerializedName("team_a_score")
    @Expose
    private String HomeTeamScore;


    @SerializedName("team_b_name_ar")
    @Expose
    private String AwayTeamName;

    @SerializedName("team_b_logo")
    @Expose
    private String LogoAwayTeam;

    @SerializedName("team_b_score")
    @Expose
    private String AwayTeamScore;

    /**
     * The date string is stored exactly as read, and no time zone or format is applied.
     */
    @SerializedName("date_start")
    @Expose
    private String MatchDate;

    /**
     * MatchID and tournament_id are ints that stay 0 when their keys are absent.
     */
    @SerializedName("id")
    @Expose
    private int MatchID;

    @SerializedName("tournament_name_ar")
    @Expose
    private String MatchTitle;

    /**
     * The snake-case field name gives the accessors their underscore names.
     */
    @SerializedName("tournament_id")
    @Expose
    private int tournament_id;

    public int getTournament_id() {
        return tournament_id;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
    }

    public int getMatchID() {
        return MatchID;
    }

    public void setMatchID(int matchID) {
        MatchID = matchID;
    }

    public String getMatchTitle() {
        return MatchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        MatchTitle = matchTitle;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    public void setMatchDate(String matchDate) {
        MatchDate = matchDate;
    }

    public String getHomeTeamName() {
        return HomeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        HomeTeamName = homeTeamName;
    }

    public String getLogoHomeTeam() {
        return LogoHomeTeam;
    }

    public void setLogoHomeTeam(String logoHomeTeam) {
        LogoHomeTeam = logoHomeTeam;
    }

    public String getHomeTeamScore() {
        return HomeTeamScore;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        HomeTeamScore = homeTeamScore;
    }

    public String getAwayTeamName() {
        return AwayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        AwayTeamName = awayTeamName;
    }

    public String getLogoAwayTeam() {
        return LogoAwayTeam;
    }

    public void setLogoAwayTeam(String logoAwayTeam) {
        LogoAwayTeam = logoAwayTeam;
    }

    public String getAwayTeamScore() {
        return AwayTeamScore;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        AwayTeamScore = awayTeamScore;
    }
}
