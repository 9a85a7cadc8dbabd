package game;

import api.tournaments.TournamentMatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one match (v1/game/view): the match in data, as a tournament lists it.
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
    private TournamentMatch data;

    public boolean isSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public TournamentMatch getData() {
        return data;
    }
}
