/*
 * Models a match-list payload as Gson reads it. The JSON "items" array fills a list of inner Match
 * objects. Each Match maps one element's title, id, status, both teams' names, logos and scores,
 * and the "user_prediction" flag onto plain fields. Every field carries @Expose, so a Gson built
 * to handle only exposed fields still reads and writes them. Callers reach the data only through
 * getters and setters, which do no checks on the values.
 */
package app.model.prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchesData {
    /**
     * Starts with an empty list, so an instance built directly, or by Gson from JSON without an
     * "items" key, returns an empty list rather than null from the getter.
     */
    public MatchesData() {
        matchesExpectations=new ArrayList<>();
    }

    @Expose
    @SerializedName("items")

    private ArrayList<Match> matchesExpectations;

    /**
     * Hands back the stored list itself, so a caller that adds or removes matches changes this
     * object's contents.
     */
    public ArrayList<Match> getMatchesExpectations() {
        return matchesExpectations;
    }

    /**
     * Stores the reference as given, null included, replacing the list the constructor created.
     */
    public void setMatchesExpectations(ArrayList<Match> matchesExpectations) {
        this.matchesExpectations = matchesExpectations;
    }
    public class Match{
        @Expose
        @SerializedName("title")

        private String title;

        /**
         * The JSON "id" lands in MatchID, which is read and written through getMatchID and
         * setMatchID.
         */
        @Expose
        @SerializedName("id")

        private int MatchID;

        @Expose
        @SerializedName("status")

        private int status;

        @Expose
        @SerializedName("team_a_name")

        private String teamHomename;

        @Expose
        @SerializedName("team_b_name")

        private String teamAwayname;


        @Expose
        @SerializedName("team_a_logo")

        private String teamHomelogo;

        @Expose
        @SerializedName("team_b_logo")

        private String teamAwaylogo;

        @Expose
        @SerializedName("team_a_score")

        private int teamHomescore;

        @Expose
        @SerializedName("team_b_score")

        private int teamAwayscore;

        /**
         * Filled from the boolean "user_prediction" key, and left false when the key is absent.
         */
        @Expose
        @SerializedName("user_prediction")

        private boolean isUserVoted;

       public int getMatchID() {
            return MatchID;
        }

        public int getStatus() {
            return status;
        }

        public String getTeamAwaylogo() {
            return teamAwaylogo;
        }

        public String getTeamAwayname() {
            return teamAwayname;
        }

        public int getTeamAwayscore() {
            return teamAwayscore;
        }

        public String getTeamHomelogo() {
            return teamHomelogo;
        }

        public String getTeamHomename() {
            return teamHomename;
        }

        public int getTeamHomescore() {
            return teamHomescore;
        }

        public String getTitle() {
            return title;
        }

        public boolean isUserVoted() {
            return isUserVoted;
        }

        public void setMatchID(int matchID) {
            MatchID = matchID;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeamAwaylogo(String teamAwaylogo) {
            this.teamAwaylogo = teamAwaylogo;
        }

        public void setTeamAwayname(String teamAwayname) {
            this.teamAwayname = teamAwayname;
        }

        public void setTeamAwayscore(int teamAwayscore) {
            this.teamAwayscore = teamAwayscore;
        }

        public void setTeamHomelogo(String teamHomelogo) {
            this.teamHomelogo = teamHomelogo;
        }

        public void setTeamHomename(String teamHomename) {
            this.teamHomename = teamHomename;
        }

        public void setTeamHomescore(int teamHomescore) {
            this.teamHomescore = teamHomescore;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserVoted(boolean userVoted) {
            isUserVoted = userVoted;
        }


    }
}
