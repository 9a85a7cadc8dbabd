/*
 * Gson fills the three fields from the reply's success, statusCode and data keys, and the getters
 * return them as read.
 */
package api.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the media video list (v1/content/index, content_type 2).
 */
public class ReceiptResponse {

    /**
     * A missing success key reads as false, and a missing statusCode reads as 0.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    /**
     * Null, not an empty list, when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<ReceiptItem> data;

    public boolean isSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<ReceiptItem> getData() {
        return data;
    }
}
