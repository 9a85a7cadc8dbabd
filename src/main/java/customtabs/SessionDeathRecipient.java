/*
 * Runs when a session's callback process dies and removes that session's entry from the owning
 * service while holding the lock on the service's a. The binder comes from the token's callback,
 * so a token built with only a PendingIntent leaves nothing to remove.
 */
package customtabs;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsService$a;

import java.util.NoSuchElementException;

public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final CustomTabsService$a connection;
    public final CustomTabsSessionToken session;

    public SessionDeathRecipient(CustomTabsService$a connection, CustomTabsSessionToken session) {
        this.connection = connection;
        this.session = session;
    }

    @Override
    public final void binderDied() {
        CustomTabsService service = this.connection.this$0;
        try {
            // drop the dead session's recipient from the service's map
            synchronized (service.a) {
                IInterface callback = this.session.a;
                IBinder binder;
                if (callback == null) {
                    binder = null;
                } else {
                    binder = callback.asBinder();
                }
                // Unlinking comes before removal; if unlinkToDeath throws, the remove is skipped
                // and control goes to the empty catch.
                if (binder != null) {
                    binder.unlinkToDeath(service.a.getOrDefault(binder, null), 0);
                    service.a.remove(binder);
                }
            }
        } catch (NoSuchElementException e) {
            // the recipient was not linked
        }
    }
}
