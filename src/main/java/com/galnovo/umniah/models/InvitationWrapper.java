package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the team invitations reply (team/getinvitations).
 */
public class InvitationWrapper {

    @SerializedName("data")
    @Expose
    private ArrayList<InvitationModel> data;

    public ArrayList<InvitationModel> getData() {
        return data;
    }
}
