/*
 * Hands out tokens as pending results, with an optional refresh flag.
 */
package app.auth;

import app.async.PendingResult;

/**
 * Fetches tokens asynchronously.
 */
public interface TokenProvider {


  PendingResult<Token> getTokens();

  PendingResult<Token> getTokens(boolean refresh);
}
