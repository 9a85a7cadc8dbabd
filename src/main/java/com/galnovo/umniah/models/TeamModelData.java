package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The team of a team/view reply: its Arabic name, logo URL and the user id of its creator (the
 * team's owner).
 */
public class TeamModelData implements Serializable {

    @SerializedName("name_ar")
    @Expose
    public String name_ar;
    @SerializedName("logo")
    @Expose
    public String logo;
    @SerializedName("created_by")
    @Expose
    public String created_by;
}
