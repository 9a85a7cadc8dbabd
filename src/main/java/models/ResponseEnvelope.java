package models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the app version check (checkUpdateSportsClubs): the current version number and
 * the update status ("0" none, "1" optional, "2" forced).
 */
public class ResponseEnvelope {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("version")
        @Expose
        private String version;
        @SerializedName("status")
        @Expose
        private String status;

        public String getVersion() {
            return version;
        }

        public String getStatus() {
            return status;
        }
    }
}
