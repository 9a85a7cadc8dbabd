/*
 * Holds a response with a data object, an integer status code and a success flag; the fields are
 * public and also have accessors.
 */
package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamModel implements Serializable {
    @SerializedName("data")
    @Expose
    public TeamModelData data;
    /**
     * These are primitive fields, so a missing key leaves statusCode at 0 and success false,
     * indistinguishable from those values being sent.
     */
    @SerializedName("statusCode")
    @Expose
    public int statusCode;
    @SerializedName("success")
    @Expose
    public boolean success;

    public TeamModelData getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(TeamModelData data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
