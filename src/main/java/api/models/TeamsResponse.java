/*
 * Models a teams reply: a status code, a success flag and a list of TeamEntry rows, each with its
 * own id, an Arabic name and a separate team_id.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamsResponse {

    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    @Expose
    @SerializedName("success")
    private boolean success;
    /**
     * Starts as an empty list that remains when the key is absent, since Gson builds this class
     * through its no-argument constructor; an explicit JSON null or setData(null) still makes it
     * null.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<TeamEntry> data = new ArrayList<>();

    public ArrayList<TeamEntry> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(ArrayList<TeamEntry> data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public class TeamEntry {

        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("name_ar")
        private String name_ar;
        /**
         * Distinct from id; both are ints that read as 0 when missing, so matching entries to
         * teams must use the right one of the two.
         */
        @Expose
        @SerializedName("team_id")
        private int team_id;

        public int getId() {
            return id;
        }

        public String getName_ar() {
            return name_ar;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName_ar(String name_ar) {
            this.name_ar = name_ar;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

    }

}
