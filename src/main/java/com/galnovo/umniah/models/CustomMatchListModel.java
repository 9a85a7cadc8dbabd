package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A games list reply ("data"), and also one date group of the match lists: the date and the
 * matches played on it.
 */
public class CustomMatchListModel {

    @SerializedName("data")
    @Expose
    private List<CustomMatchModel> data;
    private String date;
    private ArrayList<CustomMatchModel> arrMatch;

    public CustomMatchListModel() {
    }

    public List<CustomMatchModel> getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<CustomMatchModel> getArrMatch() {
        return arrMatch;
    }

    public void setArrMatch(ArrayList<CustomMatchModel> arrMatch) {
        this.arrMatch = arrMatch;
    }
}
