/*
 * Gson binding for a statistics reply whose data object holds a list of per-team records. After
 * parsing, setTeamData copies name, image and logo from a separately loaded TeamInfo map onto each
 * record. The records only have those display fields if the JSON carries team_name, team_image or
 * team_logo, so setTeamData must run before they are read.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import api.models.TeamInfoResponse.TeamInfo;

public class StatisticsResponse2 {
    @Expose
    @SerializedName("data")
    public StatisticsData data;
    @Expose
    @SerializedName("statusCode")
    public int statusCode;
    @Expose
    @SerializedName("success")
    public boolean success;

    public class StatisticsData {
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("status")
        public String status;

        @Expose
        @SerializedName("statistics")
        public List<TeamRecord> statistics;

        /**
         * Looks up each record by its int id, boxed to an Integer key, so every id must be present
         * in the map. A missing id leaves teamInfo null, and the next line throws
         * NullPointerException, stopping the loop with earlier records already updated. A null
         * statistics list also throws.
         */
        public void setTeamData(HashMap<Integer, TeamInfo> hashmap) {
            TeamInfo teamInfo = null;
            for (TeamRecord team : statistics
            ) {
                 teamInfo = hashmap.get(team.id);
                  team.team_name = teamInfo.getName();
                  team.team_image =   teamInfo.image;
                  team.team_logo = teamInfo.logo;
            }

        }

        public class TeamRecord {

            /**
             * Counts such as play, win, draw and lose are strings, so sorting or arithmetic on
             * them needs parsing first.
             */
            @Expose
            @SerializedName("created_at")
            public String created_at;

            @Expose
            @SerializedName("draw")
            public String draw;

            @Expose
            @SerializedName("for_him")
            public String for_him;
            /**
             * id is the lookup key used by setTeamData and is distinct from the team_id string.
             */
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
            @Expose
            @SerializedName("team_logo")
            public String team_logo;

            @Expose
            @SerializedName("team_name")
            public String team_name;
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
