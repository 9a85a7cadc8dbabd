/*
 * Gson fills the success flag and, from "data", the list of cities.
 */
package com.galnovo.umniah.models.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a city list (v1/city/list, the search-for-star cities).
 */
public class CitiesResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<CitiesModel> citiesModels;

    /**
     * False when the reply omits "success"; the list getter likewise gives null without "data".
     */
    public boolean isSuccess() {
        return success;
    }

    public List<CitiesModel> getCitiesModels() {
        return citiesModels;
    }
}
