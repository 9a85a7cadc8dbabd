/*
 * Maps a poll response into a list of PollItem objects plus a status code and success flag via
 * Gson. The fields are public with no accessors, so callers read them directly. PollItem uses no
 * @SerializedName, so under Gson's default naming each JSON key must equal the field name exactly,
 * such as poll_question or option_12.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollResponse {


    /**
     * Has no initializer, so it is null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    public List<PollItem> data;
    @SerializedName("statusCode")
    @Expose
    public int statusCode;
    @SerializedName("success")
    @Expose
    public boolean success;

    /**
     * Offers exactly 30 option slots; slots the payload does not send stay null, and a key such as
     * option_31 is ignored by Gson.
     */
    public class PollItem {

        @Expose
        public int id;
        @Expose
        public String poll_name;
        @Expose
        public String poll_question;
        @Expose
        public String option_1;
        @Expose
        public String option_2;
        @Expose
        public String option_3;
        @Expose
        public String option_4;
        @Expose
        public String option_5;
        @Expose
        public String option_6;
        @Expose
        public String option_7;
        @Expose
        public String option_8;
        @Expose
        public String option_9;
        @Expose
        public String option_10;
        @Expose
        public String option_11;
        @Expose
        public String option_12;
        @Expose
        public String option_13;
        @Expose
        public String option_14;
        @Expose
        public String option_15;
        @Expose
        public String option_16;
        @Expose
        public String option_17;
        @Expose
        public String option_18;
        @Expose
        public String option_19;
        @Expose
        public String option_20;
        @Expose
        public String option_21;
        @Expose
        public String option_22;
        @Expose
        public String option_23;
        @Expose
        public String option_24;
        @Expose
        public String option_25;
        @Expose
        public String option_26;
        @Expose
        public String option_27;
        @Expose
        public String option_28;
        @Expose
        public String option_29;
        @Expose
        public String option_30;
        @Expose
        public String image;
        /**
         * A primitive int, so it reads 0 when the key is missing.
         */
        @Expose
        public int status;
        /**
         * Kept as the raw string; no date parsing is done here.
         */
        @Expose
        public String expiry_date;
    }


}
