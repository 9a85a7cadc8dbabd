package app.auth;

/**
 * An abstraction representing an access token of some sort.
 */
public interface Token {

  /**
   *
   * @return The String representation of a token
   */
  String getTokenString();


}
