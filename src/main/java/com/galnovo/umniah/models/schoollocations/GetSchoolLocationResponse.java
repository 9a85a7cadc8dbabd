package com.galnovo.umniah.models.schoollocations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the training schools of one city (search for star).
 */
public class GetSchoolLocationResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<GetSchoolLocationModel> getSchoolLocationModels;

    public boolean isSuccess() {
        return success;
    }

    public List<GetSchoolLocationModel> getGetSchoolLocationModels() {
        return getSchoolLocationModels;
    }
}
