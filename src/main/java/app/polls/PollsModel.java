/*
 * Gson-mapped polls payload: an "items" array of polls, each carrying its own array of options.
 * Counts and percentages arrive as strings and are stored unparsed. Every field is reachable
 * through a plain getter and setter pair. Poll and PollOption are non-static inner classes, so
 * each instance holds a reference to an enclosing PollsModel.
 */
package app.polls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PollsModel {
    /**
     * Starts as an empty list, so it stays non-null when the response lacks "items", because the
     * public no-arg constructor runs this initializer.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<Poll> pollsData = new ArrayList<>();


    public PollsModel() {
    }

    public ArrayList<Poll> getPollsData() {
        return pollsData;
    }

    public void setPollsData(ArrayList<Poll> pollsData) {
        this.pollsData = pollsData;
    }

    public class Poll {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("question")
        @Expose
        private String question;

        /**
         * Kept as a String, so callers must parse it before doing arithmetic.
         */
        @SerializedName("total_votes")
        @Expose
        private String total_votes;

        /**
         * Expiry date and status are stored exactly as received; nothing in this class interprets
         * them.
         */
        @SerializedName("expiry_date")
        @Expose
        private String expiry_date;

        @SerializedName("status")
        @Expose
        private int status;

        /**
         * Initialised empty so a poll without an "options" key still yields a non-null list.
         */
        @SerializedName("options")
        @Expose
        private ArrayList<PollOption> options = new ArrayList<>();


        /**
         * Bound to the boolean "user_vote" key, and left false when that key is absent.
         */
        @SerializedName("user_vote")
        @Expose
        private boolean user_vote;



        public Poll() {
        }

        public String getExpiry_date() {
            return expiry_date;
        }

        public int getId() {
            return id;
        }

        public ArrayList<PollOption> getOptions() {
            return options;
        }

        public String getQuestion() {
            return question;
        }

        public int getStatus() {
            return status;
        }

        public String getTotal_votes() {
            return total_votes;
        }

        public boolean isUser_vote() {
            return user_vote;
        }

        public void setExpiry_date(String expiry_date) {
            this.expiry_date = expiry_date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOptions(ArrayList<PollOption> options) {
            this.options = options;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal_votes(String total_votes) {
            this.total_votes = total_votes;
        }

        public void setUser_vote(boolean user_vote) {
            this.user_vote = user_vote;
        }
    }

    public class PollOption {

        /**
         * JSON "id" is stored under a different field name here, so the getter is getOptionID, not
         * getId.
         */
        @SerializedName("id")
        @Expose
        private int optionID;

        @SerializedName("name")
        @Expose
        private String optionName;

        /**
         * The percentage arrives as a string, so any numeric use needs parsing.
         */
        @SerializedName("percentage")
        @Expose
        private String optionPercentage;

        /**
         * Uses the same "total_votes" key name as Poll, but this is a separate per-option value.
         */
        @SerializedName("total_votes")
        @Expose
        private String total_votes;



        /**
         * Unlike the other fields, this one has no Gson annotations, so with Expose-only
         * serialization it is filled only through setVoteID.
         */
        private String voteID;

        public PollOption() {
        }

        public int getOptionID() {
            return optionID;
        }

        public String getOptionName() {
            return optionName;
        }

        public String getOptionPercentage() {
            return optionPercentage;
        }

        public String getTotal_votes() {
            return total_votes;
        }

        public String getVoteID() {
            return voteID;
        }

        public void setOptionID(int optionID) {
            this.optionID = optionID;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public void setOptionPercentage(String optionPercentage) {
            this.optionPercentage = optionPercentage;
        }

        public void setTotal_votes(String total_votes) {
            this.total_votes = total_votes;
        }

        public void setVoteID(String voteID) {
            this.voteID = voteID;
        }
    }
}
