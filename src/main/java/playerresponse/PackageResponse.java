/*
 * Gson maps the profile reply into an outer envelope (success flag, status code, data) and a
 * nested Player record, and the getters only return the parsed fields. PlayerDetailsListener
 * builds this object from the raw reply's text and passes it on with the same tag.
 */
package playerresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one player's profile (v1/player/view).
 */
public class PackageResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * An int field, so a reply without statusCode reads as 0 rather than null.
     */
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    /**
     * The object under the data key becomes a Player. A reply without that key leaves getData
     * returning null.
     */
    @SerializedName("data")
    @Expose
    private Player data;

    public boolean isSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Player getData() {
        return data;
    }

    /**
     * The player: shirt number, nationality, birth date, weight, height ("length"), name,
     * description and picture.
     */
    public static class Player {

        /**
         * The shirt number is an int and defaults to 0 when absent. A non-numeric value makes
         * Gson's parse fail with an exception instead of giving a number.
         */
        @SerializedName("number")
        @Expose
        private int number;
        @SerializedName("nationality_ar")
        @Expose
        private String nationality_ar;
        @SerializedName("date_of_birth")
        @Expose
        private String date_of_birth;
        /**
         * Weight and height stay as the text that was sent, with no unit handling or number
         * parsing.
         */
        @SerializedName("weight")
        @Expose
        private String weight;
        @SerializedName("length")
        @Expose
        private String length;
        @SerializedName("name_ar")
        @Expose
        private String name_ar;
        @SerializedName("description_ar")
        @Expose
        private String description_ar;
        @SerializedName("image")
        @Expose
        private String image;

        public int getNumber() {
            return number;
        }

        public String getNationality_ar() {
            return nationality_ar;
        }

        public String getDate_of_birth() {
            return date_of_birth;
        }

        public String getWeight() {
            return weight;
        }

        public String getLength() {
            return length;
        }

        public String getName_ar() {
            return name_ar;
        }

        public String getDescription_ar() {
            return description_ar;
        }

        public String getImage() {
            return image;
        }
    }
}
