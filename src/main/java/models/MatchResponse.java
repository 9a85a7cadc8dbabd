/*
 * Wraps the calendar reply: a success flag and the list of matches, each one mapped through
 * MatchItem.
 */
package models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the match calendar (v1/game/calender).
 */
public class MatchResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the reply has no data key, so check it before looping.
     */
    @SerializedName("data")
    @Expose
    private List<MatchItem> data;

    public boolean isSuccess() {
        return success;
    }

    public List<MatchItem> getData() {
        return data;
    }
}
