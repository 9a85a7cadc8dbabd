/*
 * Carries one poll vote as JSON: poll id, user id and option id.
 */
package api.models;

import com.google.gson.annotations.SerializedName;

public class PollVote {
    @SerializedName("poll_id")
    public int poll_id;
    @SerializedName("user_id")
    public int user_id;
    /**
     * Unlike the two int ids, option_id is a String.
     */
    @SerializedName("option_id")
    public String option_id;
}
