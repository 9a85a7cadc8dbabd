/*
 * Models a standings reply: a count, a status code, a success flag and a list of StandingTeam
 * rows, each with an id, a team name, an image, a standing position, a tournament id and
 * timestamps. Every numeric and flag field is boxed, so keys missing from the JSON stay null
 * instead of 0 or false.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandingsResponse {

    @Expose
    @SerializedName("count")
    private Integer count;
    @Expose
    @SerializedName("data")
    private List<StandingTeam> data = null;
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("success")
    private Boolean success;

    public Integer getCount() {
        return count;
    }

    public List<StandingTeam> getData() {
        return data;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the boxed Boolean; using it directly in a condition throws NullPointerException when
     * the success key was absent.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setData(List<StandingTeam> data) {
        this.data = data;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Inner class: outside Gson, an instance needs an enclosing StandingsResponse, e.g.
     * response.new StandingTeam().
     */
    public class StandingTeam {

        @Expose
        @SerializedName("created_at")
        private String createdAt;
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("standing")
        private Integer standing;
        @Expose
        @SerializedName("team_name")
        private String teamName;
        @Expose
        @SerializedName("umniah_tournament_id")
        private Integer umniahTournamentId;
        @Expose
        @SerializedName("updated_at")
        private String updatedAt;

        public String getCreatedAt() {
            return createdAt;
        }

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        /**
         * Boxed like the other numbers; a row without a standing key returns null here, so sorting
         * rows by it needs a null check.
         */
        public Integer getStanding() {
            return standing;
        }

        public String getTeamName() {
            return teamName;
        }

        public Integer getUmniahTournamentId() {
            return umniahTournamentId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setStanding(Integer standing) {
            this.standing = standing;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setUmniahTournamentId(Integer umniahTournamentId) {
            this.umniahTournamentId = umniahTournamentId;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

    }

}
