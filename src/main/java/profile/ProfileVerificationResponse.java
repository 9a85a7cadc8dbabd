package profile;

/**
 * Gson model of the gateway's profile verification reply (api/users/profile_verification).
 */
public class ProfileVerificationResponse {
}
