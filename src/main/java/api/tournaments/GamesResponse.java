/*
 * Gson fills success, statusCode and the list of TournamentMatch entries from the reply, and the
 * getters return them as read.
 */
package api.tournaments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a tournament's matches (v1/game/games-by-tournament).
 */
public class GamesResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    /**
     * Stays null when the reply omits data, so callers must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<TournamentMatch> data;

    public boolean isSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<TournamentMatch> getData() {
        return data;
    }
}
