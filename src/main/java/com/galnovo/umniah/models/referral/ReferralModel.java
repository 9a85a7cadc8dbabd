package com.galnovo.umniah.models.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the referral-code replies (points/RequestReferralCode,
 * points/ValidateReferralCode): ERROR_CODE "0" on success, ERROR_DESC otherwise, and the
 * user's referral code.
 */
public class ReferralModel {

    @SerializedName("ERROR_CODE")
    @Expose
    private String errorCode;
    @SerializedName("ERROR_DESC")
    @Expose
    private String errorDesc;
    @SerializedName("REFERRAL_CODE")
    @Expose
    private String referralCode;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getReferralCode() {
        return referralCode;
    }
}
