/*
 * Adapts the current user's token to the TokenProvider interface. getTokens() is getTokens(false).
 * With no signed-in user the task succeeds with a null Token. Otherwise the user's getToken result
 * is wrapped in a TokenSnapshotImpl carrying its expire period and token string, and a failure
 * passes its exception through.
 */
package auth2;

import android.content.Context;

import app.auth.Token;
import app.auth.TokenProvider;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.TokenResult;
import core.AppInstance;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

public class AuthTokenProvider implements TokenProvider {
    public final AppInstance config;

    public AuthTokenProvider(Context context, AppInstance instance) {
        config = instance;
    }

    @Override
    public Task<Token> getTokens() {
        return getTokens(false);
    }

    @Override
    public Task<Token> getTokens(boolean forceRefresh) {
        TaskCompletionSource source = new TaskCompletionSource();
        // The auth instance is looked up by config on every call, so it always reflects the
        // current user at call time.
        AGConnectAuth instance = AGConnectAuth.getInstance(config);
        if (instance.getCurrentUser() == null) {
            // This is a null result, not an error, so callers must handle a null Token when nobody
            // is signed in.
            source.setResult(null);
        } else {
            instance.getCurrentUser().getToken(forceRefresh).addOnCompleteListener(TaskExecutors.d.a, new OnCompleteListener<TokenResult>() {
                @Override
                public void onComplete(Task<TokenResult> task) {
                    if (task.isSuccessful()) {
                        TokenResult result = task.getResult();
                        source.setResult(new TokenSnapshotImpl(result.getExpirePeriod(), 0, 0, result.getToken()));
                    } else {
                        source.setException(task.getException());
                    }
                }
            });
        }
        return source.a;
    }
}
