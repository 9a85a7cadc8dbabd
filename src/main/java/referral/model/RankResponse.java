/*
 * Top-level Gson model for the ranking reply: a success flag and a "data" object parsed into
 * RankData.
 */
package referral.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data POJO for Top member list.
 */
public class RankResponse {

    @SerializedName("data")
    @Expose
    private RankData data;

    /**
     * False when the key is absent, the default for a boolean field.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    public RankData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(RankData data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
