/*
 * Gson turns each element of the reply's data array into a Statistic holding a label and the two
 * teams' values, and getData hands back that list as read.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one match's statistics (v1/gamestatistics/index): a row per statistic with each
 * team's value.
 */
public class StatisticsListResponse {

    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Statistic> data = null;

    public List<Statistic> getData() {
        return this.data;
    }

    public static class Statistic {

        @SerializedName("description_ar")
        @Expose
        private String descriptionAr;
        /**
         * The values stay text, so a figure keeps whatever form the server sent, with no numeric
         * conversion.
         */
        @SerializedName("team_a_value")
        @Expose
        private String teamAValue;
        @SerializedName("team_b_value")
        @Expose
        private String teamBValue;

        public String getDescriptionAr() {
            return this.descriptionAr;
        }

        public String getTeamAValue() {
            return this.teamAValue;
        }

        public String getTeamBValue() {
            return this.teamBValue;
        }
    }
}
