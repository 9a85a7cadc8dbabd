/*
 * Gson envelope for a ranking reply: a success flag plus the leaderboard entries under the "data"
 * key.
 */
package app.ranking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RankingResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private ArrayList<LeaderboardEntry> data = new ArrayList<>();

    public ArrayList<LeaderboardEntry> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(ArrayList<LeaderboardEntry> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
