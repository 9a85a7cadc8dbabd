/*
 * Stand-in for Huawei's com.huawei.hmf.tasks.Task as returned by HMS push's topic calls (the code
 * names it tasks.PushTask; HMS artifacts are served only from Huawei's own repository): a finished
 * outcome whose complete-listeners run on the main thread.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

public class PushTask {
    private final Exception exception;

    public PushTask(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public PushTask addOnCompleteListener(final OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public interface OnCompleteListener {
        void onComplete(PushTask task);
    }
}
