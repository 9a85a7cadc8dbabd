/*
 * Gson model of a response envelope that holds the "success" flag and a "data" object containing a
 * VideoList.
 */
package videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoResponse {
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private VideoList data;

    public VideoList getData() {
        return data;
    }

    public void setData(VideoList data) {
        this.data = data;
    }

    /**
     * Returns false when the JSON lacks a "success" key, since the field is a primitive boolean.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
