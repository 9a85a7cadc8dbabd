package profile;

/**
 * Gson model of a user profile reply.
 */
public class ProfileResponse {
}
