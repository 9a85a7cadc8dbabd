/*
 * Gson model for a response envelope: the "data" object is read into briefModel and the "success"
 * flag into success, with plain getters and setters.
 */
package app.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BriefResponse {
    @SerializedName("data")
    @Expose
    private BriefModel briefModel;

    /**
     * A missing "success" key leaves the boolean default of false.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    public BriefModel getBriefModel() {
        return briefModel;
    }

    public void setBriefModel(BriefModel briefModel) {
        this.briefModel = briefModel;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
