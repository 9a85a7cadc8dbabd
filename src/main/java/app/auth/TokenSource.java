package app.auth;

import app.async.PendingResult;

/**
 * Base interface for token sources.
 */
public interface TokenSource {

  /**
   * Same shape as TokenProvider. A token arrives only through the returned PendingResult.
   */
  PendingResult<Token> getTokens();


  PendingResult<Token> getTokens(boolean refresh);
}
