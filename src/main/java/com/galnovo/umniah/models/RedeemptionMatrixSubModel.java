package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the points redemption matrix: ERROR_CODE "0" on success, ERROR_DESC otherwise,
 * and one DATA row per redemption step.
 */
public class RedeemptionMatrixSubModel {

    @SerializedName("ERROR_CODE")
    @Expose
    private String ERRORCODE;
    @SerializedName("ERROR_DESC")
    @Expose
    private String ERRORDESC;
    @SerializedName("DATA")
    @Expose
    private List<DATum> DATA;

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public String getERRORDESC() {
        return ERRORDESC;
    }

    public List<DATum> getDATA() {
        return DATA;
    }

    /**
     * One row of the matrix: the coins a step takes and what it gives.
     */
    public static class DATum {

        @SerializedName("POINTS")
        @Expose
        private String POINTS;
        @SerializedName("GIFT_DESC")
        @Expose
        private String GIFTDESC;

        public String getPOINTS() {
            return POINTS;
        }

        public String getGIFTDESC() {
            return GIFTDESC;
        }
    }
}
