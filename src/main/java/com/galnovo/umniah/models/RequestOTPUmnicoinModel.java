/*
 * Holds a response carrying a token and an error code with its description, all three under
 * upper-case keys; Gson fills the fields by reflection.
 */
package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestOTPUmnicoinModel implements Serializable {

    @SerializedName("TOKEN")
    @Expose
    private String TOKEN;
    /**
     * Both error fields are strings and stay null when their keys are absent, so checks on them
     * must allow for null.
     */
    @SerializedName("ERROR_CODE")
    @Expose
    private String eRRORCODE;
    @SerializedName("ERROR_DESC")
    @Expose
    private String eRRORDESC;

    public String getTOKEN() {
        return TOKEN;
    }

    public String geteRRORCODE() {
        return eRRORCODE;
    }

    public String geteRRORDESC() {
        return eRRORDESC;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public void seteRRORCODE(String eRRORCODE) {
        this.eRRORCODE = eRRORCODE;
    }

    public void seteRRORDESC(String eRRORDESC) {
        this.eRRORDESC = eRRORDESC;
    }

}
