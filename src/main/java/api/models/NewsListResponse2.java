/*
 * Wraps a news list response: the data array is parsed into NewsSummary entries and success
 * reports the outcome; data starts empty so getData is not null when the key is missing.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsListResponse2 {


    @SerializedName("data")
    @Expose
    private ArrayList<NewsSummary> data = new ArrayList<>();

    @SerializedName("success")
    @Expose
    private boolean success;

    public ArrayList<NewsSummary> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(ArrayList<NewsSummary> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
