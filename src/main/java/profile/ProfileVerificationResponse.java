package profile;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the gateway's profile verification reply (api/users/profile_verification).
 */
public class ProfileVerificationResponse {

    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
