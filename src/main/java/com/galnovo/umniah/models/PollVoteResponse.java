package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a poll's votes: one entry per vote with the voter and the chosen option's text.
 */
public class PollVoteResponse {

    @SerializedName("data")
    @Expose
    public List<PollVote> data;

    public static class PollVote {

        @SerializedName("option_id")
        @Expose
        public String option_id;
        @SerializedName("user_id")
        @Expose
        public int user_id;
    }
}
