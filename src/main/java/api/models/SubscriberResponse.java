/*
 * Wraps a subscriber reply: a status code and success flag around a SubscriberData block whose
 * keys match those of SubscriberDetails. The two classes are unrelated types, so code holding one
 * cannot pass it where the other is expected, and a value must be copied field by field.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriberResponse {

    @Expose
    @SerializedName("statusCode")
    public int statusCode;
    @Expose
    @SerializedName("success")
    public boolean success;
    @Expose
    @SerializedName("data")
    public SubscriberData data;

    /**
     * Inner class, so it cannot be created outside Gson without an enclosing SubscriberResponse;
     * it has no accessors, so every field is read directly.
     */
    public class SubscriberData {

        @Expose
        @SerializedName("PACKAGE_ID")
        public String PACKAGE_ID;
        @Expose
        @SerializedName("IsEVO")
        public String IsEVO;
        @Expose
        @SerializedName("CURRENT_BALANCE")
        public String CURRENT_BALANCE;
        @Expose
        @SerializedName("PUK_CODE")
        public String PUK_CODE;
        @Expose
        @SerializedName("ERROR_DESC")
        public String ERROR_DESC;
        @Expose
        @SerializedName("CONNECTION_TYPE")
        public String CONNECTION_TYPE;
        @Expose
        @SerializedName("CONTACT_NUMBER")
        public String CONTACT_NUMBER;
        @Expose
        @SerializedName("PACKAGE_NAME")
        public String PACKAGE_NAME;
        @Expose
        @SerializedName("VALID_UNTILL")
        public String VALID_UNTILL;
        @Expose
        @SerializedName("MARKET_SEGMENT_GROUP_DESC")
        public String MARKET_SEGMENT_GROUP_DESC;
        @Expose
        @SerializedName("PACKAGE_NAME_AR")
        public String PACKAGE_NAME_AR;
        @Expose
        @SerializedName("SUBSCRIBER_STATUS")
        public String SUBSCRIBER_STATUS;
        @Expose
        @SerializedName("MONTHLY_FEE")
        public String MONTHLY_FEE;
        @Expose
        @SerializedName("ERROR_CODE")
        public String ERROR_CODE;
        @Expose
        @SerializedName("PACKAGE_FLAG")
        public String PACKAGE_FLAG;
        @Expose
        @SerializedName("SUBSCRIBER_NAME")
        public String SUBSCRIBER_NAME;
        /**
         * An int, so a missing userid reads as 0 rather than null.
         */
        @Expose
        @SerializedName("userid")
        public int userid;
        @Expose
        @SerializedName("ACTIVATION_DATE")
        public String ACTIVATION_DATE;
    }

}
