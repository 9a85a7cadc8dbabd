/*
 * Gson model for a ranking list: the "items" array becomes RankItem entries, each holding a user
 * id, the points as text and a nested RankUser with names and an application id. @Expose on each
 * field keeps it mapped when Gson is set to skip fields without that annotation.
 */
package referral.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Data POJO for Top members list.
 */
public class RankData {

    /**
     * Starts empty, so a RankData made without items still returns a list; the setter stores
     * whatever list it is given, null included.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<RankItem> dataRanks = new ArrayList<>();

    public ArrayList<RankItem> getDataRanks() {
        return dataRanks;
    }

    public void setDataRanks(ArrayList<RankItem> dataRanks) {
        this.dataRanks = dataRanks;
    }

    /**
     * RankUser and RankItem are inner classes, so each instance refers to an enclosing RankData.
     */
    public class RankUser {

        @SerializedName("first_name")
        @Expose
        private String firstName;

        @SerializedName("last_name")
        @Expose
        private String lastName;

        /**
         * Left at 0 when the JSON has no application_id.
         */
        @SerializedName("application_id")
        @Expose
        private int applicationId;

        public int getApplicationId() {
            return applicationId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setApplicationId(int applicationId) {
            this.applicationId = applicationId;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
    }

    public class RankItem {

        @SerializedName("user_id")
        @Expose
        private int userId;

        /**
         * Kept as a string; nothing here parses it as a number.
         */
        @SerializedName("user_points")
        @Expose
        private String userPoints;

        @SerializedName("user")
        @Expose
        private RankUser user;

        public RankUser getUser() {
            return user;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserPoints() {
            return userPoints;
        }

        public void setUser(RankUser user) {
            this.user = user;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserPoints(String userPoints) {
            this.userPoints = userPoints;
        }
    }
}
