/*
 * Gson model for one leaderboard row: rank, user id, points and a nested user object.
 * @SerializedName maps the JSON keys to these fields, and @Expose marks each one for Gson setups
 * that serialize only exposed fields.
 */
package app.ranking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderboardEntry {

    /**
     * Stays 0 when the JSON has no "ranking" key.
     */
    @SerializedName("ranking")
    @Expose
    private int ranking;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    /**
     * Filled from the nested "user" object, separate from the flat "user_id" string.
     */
    @SerializedName("user")
    @Expose
    private User userData;

    /**
     * Points are kept as the JSON string value, so they must be parsed before any numeric
     * comparison.
     */
    @SerializedName("user_points")
    @Expose
    private String userPoints;

    public int getRanking() {
        return ranking;
    }

    public User getUserData() {
        return userData;
    }

    public String getUserPoints() {
        return userPoints;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setUserData(User userData) {
        this.userData = userData;
    }

    public void setUserPoints(String userPoints) {
        this.userPoints = userPoints;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Model for the nested "user" object: application id and first and last name.
     */
    public class User {

        /**
         * Stays 0 when the "application_id" key is absent.
         */
        @SerializedName("application_id")
        @Expose
        private int applicationId;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;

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
}
