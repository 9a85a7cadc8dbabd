/*
 * Models a statistics reply: a count, a status code and a success flag around a StatisticsData
 * block holding per-player statistics, a free-form output list and a list of named totals. Each
 * PlayerStats row carries an id, a player name and number and a list of StatFactor actions, each a
 * factor id, a name and an integer value. Boxed fields stay null when their keys are absent.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatisticsResponse {

    @Expose
    @SerializedName("count")
    private Integer count;
    @Expose
    @SerializedName("data")
    private StatisticsData data;
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("success")
    private Boolean success;

    public Integer getCount() {
        return count;
    }

    public StatisticsData getData() {
        return data;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setData(StatisticsData data) {
        this.data = data;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Inner class, so code outside Gson needs an enclosing StatisticsResponse to create one.
     */
    public class StatisticsData {

        /**
         * The JSON key is spelled statictics and must stay so to match the incoming data; the
         * field and its accessors reuse that spelling.
         */
        @Expose
        @SerializedName("statictics")
        private List<PlayerStats> statictics = null;

        /**
         * Typed as Object, so Gson fills it with generic values: JSON objects become maps, arrays
         * become lists and numbers become Double, which callers must cast.
         */
        @Expose
        @SerializedName("output")
        private List<Object> output = null;

        @Expose
        @SerializedName("total")
        private List<StatTotal> total = null;

        public List<Object> getOutput() {
            return output;
        }

        public List<PlayerStats> getStatictics() {
            return statictics;
        }

        public List<StatTotal> getTotal() {
            return total;
        }

        public void setOutput(List<Object> output) {
            this.output = output;
        }

        public void setStatictics(List<PlayerStats> statictics) {
            this.statictics = statictics;
        }

        public void setTotal(List<StatTotal> total) {
            this.total = total;
        }

    }

    /**
     * Static, unlike StatisticsData and StatTotal, so it can be created with new
     * StatisticsResponse.PlayerStats() without an outer instance.
     */
    public static class PlayerStats {

        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("player_name")
        private String playerName;
        @Expose
        @SerializedName("player_number")
        private Integer playerNumber;
        @Expose
        @SerializedName("actions")
        private List<StatFactor> actions = null;

        public List<StatFactor> getActions() {
            return actions;
        }

        public Integer getId() {
            return id;
        }

        public String getPlayerName() {
            return playerName;
        }

        public Integer getPlayerNumber() {
            return playerNumber;
        }

        public void setActions(List<StatFactor> actions) {
            this.actions = actions;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public void setPlayerNumber(Integer playerNumber) {
            this.playerNumber = playerNumber;
        }

    }

    /**
     * Static nested as well; factor_id is a string while value is a boxed Integer that is null
     * when the value key is missing.
     */
    public static class StatFactor {

        @Expose
        @SerializedName("factor_id")
        private String factor_id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("value")
        private Integer value;

        public String getFactor_id() {
            return factor_id;
        }

        public String getName() {
            return name;
        }

        public Integer getValue() {
            return value;
        }

        public void setFactor_id(String factor_id) {
            this.factor_id = factor_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(Integer value) {
            this.value = value;
        }

    }

    /**
     * Inner class holding one named total, with the same name and value shape as StatFactor but no
     * factor_id.
     */
    public class StatTotal {

        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("value")
        private Integer value;

        public String getName() {
            return name;
        }

        public Integer getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(Integer value) {
            this.value = value;
        }

    }

}
