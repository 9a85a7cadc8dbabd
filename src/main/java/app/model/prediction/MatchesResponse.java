/*
 * Wraps a match-list reply: Gson maps the "success" key to a flag and the "data" object to a
 * MatchesData. getData returns null when the reply has no "data" object, so callers must check it
 * before reaching the list.
 */
package app.model.prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchesResponse {
    @Expose
    @SerializedName("success")

    private boolean success;

    @Expose
    @SerializedName("data")

    private MatchesData data;

    public boolean isSuccess() {
        return success;
    }

    public MatchesData getData() {
        return data;
    }

    public void setData(MatchesData data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
