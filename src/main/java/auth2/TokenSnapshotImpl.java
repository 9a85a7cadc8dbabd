/*
 * Holds a token string and its expire period and exposes them through three interfaces at once, so
 * one object serves as a TokenResult, a TokenSnapshot and a Token. getToken and getTokenString
 * return the same string.
 */
package auth2;

import com.huawei.agconnect.auth.TokenResult;
import com.huawei.agconnect.core.service.auth.TokenSnapshot;

import app.auth.Token;

public class TokenSnapshotImpl implements TokenResult, TokenSnapshot, Token {
    public long expirePeriod;
    public String token;

    public TokenSnapshotImpl(long expirePeriod,
                             long timestamp,
                             long recentTimestamp,
                             String token) {
        this.expirePeriod = expirePeriod;
        this.token = token;
    }

    @Override
    public long getExpirePeriod() {
        return expirePeriod;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getTokenString() {
        return token;
    }
}
