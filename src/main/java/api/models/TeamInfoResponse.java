/*
 * Models a team details reply whose TeamInfo entries hold an id, Arabic and English names,
 * descriptions and histories, an image and a logo, and can index those entries by id.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamInfoResponse {

    @Expose
    @SerializedName("statusCode")
    public int statusCode;
    @Expose
    @SerializedName("success")
    public boolean success;
    @Expose
    @SerializedName("data")
    public ArrayList<TeamInfo> data;

    public class TeamInfo {
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("name_ar")
        public String name_ar;
        @Expose
        @SerializedName("name_en")
        public String name_en;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("logo")
        public String logo;
        @Expose
        @SerializedName("description_ar")
        public String description_ar;
        @Expose
        @SerializedName("description_en")
        public String description_en;
        @Expose
        @SerializedName("history_ar")
        public String history_ar;
        @Expose
        @SerializedName("history_en")
        public String history_en;

        /**
         * Returns name_ar only; name_en is never used here.
         */
        public String getName() {
            return name_ar;
        }
    }

    /**
     * Builds a new map on every call and needs data to be non-null. A later entry with the same id
     * replaces an earlier one, e.g. ids [3, 5, 3] give two keys, with 3 mapped to the third entry.
     */
    public HashMap<Integer, TeamInfo> getTeamData() {
        HashMap<Integer, TeamInfo> teamsData = new HashMap<>();
        for (TeamInfo teamInfo : data) {
            teamsData.put(teamInfo.id, teamInfo);
        }
        return teamsData;
    }

}
