package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a content upload reply (v1/content/add); statusCode is text ("201" = created).
 */
public class StatusResponse {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    public String getStatusCode() {
        return this.statusCode;
    }
}
