/*
 * Gson reads the reply's data, statusCode and success keys into the outer fields and turns each
 * data element into a TournamentData. Callers read the list through getData and the status through
 * the other two getters. Nothing is parsed here, so dates and names stay as received.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the tournament list (v1/tournament/index).
 */
public class ListResponse {

    /**
     * Initialised to null, so a reply without data gives null, not an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<TournamentData> data = null;
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("success")
    @Expose
    private boolean success;

    public List<TournamentData> getData() {
        return this.data;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public boolean isSuccess() {
        return this.success;
    }

    /**
     * One tournament. The dates are "date time" text.
     */
    public static class TournamentData {

        /**
         * A primitive int, so a missing id reads as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name_ar")
        @Expose
        private String name_ar;
        @SerializedName("description_ar")
        @Expose
        private String description_ar;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * No parsing happens here; separating the date from the time is left to whoever reads
         * these fields.
         */
        @SerializedName("date_from")
        @Expose
        private String date_from;
        @SerializedName("date_to")
        @Expose
        private String date_to;

        public int getId() {
            return this.id;
        }

        public String getName_ar() {
            return this.name_ar;
        }

        public String getDescription_ar() {
            return this.description_ar;
        }

        public String getImage() {
            return this.image;
        }

        public String getDate_from() {
            return this.date_from;
        }

        public String getDate_to() {
            return this.date_to;
        }
    }
}
