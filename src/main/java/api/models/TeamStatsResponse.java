/*
 * Gson binding for a standings reply where the data key is itself the array of TeamStanding rows.
 * The code, status and statistics fields of TeamStatsData are therefore not filled by parsing this
 * class. setTeamData takes the row list as an argument, such as response.statistics, and
 * overwrites each row's name, image and logo from a TeamInfo map.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import api.models.TeamInfoResponse.TeamInfo;

public class TeamStatsResponse {
    /**
     * Keyed "data" but named statistics in Java. Here it is a list at the top level, whereas in
     * StatisticsResponse2 data is an object.
     */
    @Expose
    @SerializedName("data")
    public List<TeamStatsData.TeamStanding> statistics;
    @Expose
    @SerializedName("statusCode")
    public int statusCode;
    @Expose
    @SerializedName("success")
    public boolean success;

    public class TeamStatsData {
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("status")
        public String status;

        @Expose
        @SerializedName("statistics")
        public List<TeamStanding> statistics;

        /**
         * Because this is an instance method of an inner class, calling it needs a TeamStatsData
         * instance, even though it only uses its arguments. Every row id must be a key in the map,
         * or teamInfo is null and the assignment throws NullPointerException part way through the
         * list.
         */
        public void setTeamData(HashMap<Integer, TeamInfo> hashmap, List<TeamStanding> standings) {
            TeamInfo teamInfo = null;
            for (TeamStanding team : standings
            ) {
                 teamInfo = hashmap.get(team.id);
                  team.team_name = teamInfo.getName();
                  team.team_image =   teamInfo.image;
                  team.team_logo = teamInfo.logo;
            }

        }

        public class TeamStanding {

            @Expose
            @SerializedName("created_at")
            public String created_at;

            @Expose
            @SerializedName("draw")
            public String draw;

            @Expose
            @SerializedName("for_him")
            public String for_him;
            @Expose
            @SerializedName("id")
            public int id;

            @Expose
            @SerializedName("is_deleted")
            public String is_deleted;

            @Expose
            @SerializedName("lose")
            public String lose;

            @Expose
            @SerializedName("on_him")
            public String on_him;

            @Expose
            @SerializedName("play")
            public String play;

            @Expose
            @SerializedName("team_id")
            public String team_id;

            @Expose
            @SerializedName("team_image")
            public String team_image;
            /**
             * team_logo reads the "logo" key and team_name reads "name_ar", so a parsed row
             * already carries both, and setTeamData then replaces them.
             */
            @Expose
            @SerializedName("logo")
            public String team_logo;

            @Expose
            @SerializedName("name_ar")
            public String team_name;

            /**
             * total appears in this row type but not in the TeamRecord of StatisticsResponse2.
             */
            @Expose
            @SerializedName("total")
            public String total;

            @Expose
            @SerializedName("tournament_id")
            public String tournament_id;

            @Expose
            @SerializedName("updated_at")
            public String updated_at;
            @Expose
            @SerializedName("win")
            public String win;
        }
    }
}
