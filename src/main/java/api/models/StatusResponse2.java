/*
 * Gson binding for a status reply: success and statusCode sit at the top level, and data carries
 * an ERROR_DESC string and a boolean status that reads as false when absent.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse2 {
    @Expose
    @SerializedName("data")
    public ErrorData data;
    @Expose
    @SerializedName("statusCode")
    public int statusCode;
    @Expose
    @SerializedName("success")
    public boolean success;

    public class ErrorData {


        @Expose
        @SerializedName("ERROR_DESC")
        public String ERROR_DESC;

        @Expose
        @SerializedName("status")
        public boolean status;
    }
}
