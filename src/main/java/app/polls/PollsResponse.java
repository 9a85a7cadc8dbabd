/*
 * Gson envelope for the polls reply: a success flag, plus a "data" object parsed into PollsModel
 * and its poll list.
 */
package app.polls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollsResponse {

    /**
     * This is false when the key is missing, and the model can then be null.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private PollsModel pollsModel;

    public PollsResponse() {
    }

    public PollsModel getPollsModel() {
        return pollsModel;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setPollsModel(PollsModel pollsModel) {
        this.pollsModel = pollsModel;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
