/*
 * Gson envelope for the matches call: "data" holds a WidgetMatches with the latest and upcoming
 * items, and "success" holds the flag. A missing key leaves null or false.
 */
package app.model.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchesResponse {

    @SerializedName("data")
    @Expose
    private WidgetMatches data;

    @SerializedName("success")
    @Expose
    private boolean success;

    public WidgetMatches getData() {
        return data;
    }

    public void setData(WidgetMatches data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
