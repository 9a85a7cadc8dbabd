/*
 * Tracks the id of the last user whose change was announced, plus the registered AuthListener
 * objects. Updating currentUserId and posting a DispatchTask on the main looper, as
 * CurrentUserStore.updateUser does, makes run pass one snapshot to every listener.
 */
package auth;

import com.huawei.agconnect.core.service.auth.TokenSnapshot;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.auth.AuthListener;
import auth2.TokenSnapshotImpl;

public class AuthStateManager {
    public static final AuthStateManager INSTANCE = new AuthStateManager();

    /**
     * Stores the current user identification.
     */
    public String currentUserId;

    /**
     * List<AuthListener>, which stores login status listeners.
     */
    public final List<AuthListener> listeners;

    public AuthStateManager() {
        // A copy-on-write list lets run iterate while listeners are added or removed on other
        // threads.
        this.listeners = new CopyOnWriteArrayList();
        // Starting from "DEFAULT" makes the first update, even with a null id, count as a change.
        this.currentUserId = "DEFAULT";
    }

    public class DispatchTask implements Runnable {

        public final String userId;

        public DispatchTask(final TokenSnapshot.State tokenSnapshot, final String userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            // In the login status, a snapshot is generated.
            TokenSnapshotImpl snapshot = new TokenSnapshotImpl(0L, 0L, 0L, this.userId);

            // Notify the listener.
            for (AuthListener l : AuthStateManager.this.listeners) {
                l.onChanged(snapshot);
            }
        }
    }
}
