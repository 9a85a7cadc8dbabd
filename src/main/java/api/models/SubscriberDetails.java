/*
 * Holds one subscriber profile read from JSON: package ids and names, balance, status, contact and
 * connection details, dates, and an error code and description. Field names copy the JSON keys
 * exactly, including their case, and every field is public.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriberDetails {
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
     * The only non-string field; an absent userid key leaves it 0.
     */
    @Expose
    @SerializedName("userid")
    public int userid;
    @Expose
    @SerializedName("ACTIVATION_DATE")
    public String ACTIVATION_DATE;

    /**
     * The only accessor, returning PACKAGE_ID; every other field is read directly.
     */
    public String getPACKAGEID() {
        return PACKAGE_ID;
    }
}
