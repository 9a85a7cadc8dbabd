/*
 * Identifies a custom tabs session by a callback interface, a PendingIntent, or both, and gives
 * tokens value equality so they can act as keys. Equality and hashing use the PendingIntent when
 * one is present and otherwise the callback's binder.
 */
package customtabs;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;

public class CustomTabsSessionToken {
    public final IInterface a;
    public final PendingIntent b;

    /**
     * At least one argument must be non-null, so whenever b is null, a is set, which keeps a()
     * from throwing inside equals and hashCode.
     */
    public CustomTabsSessionToken(IInterface callback, PendingIntent pendingIntent) {
        if (callback == null && pendingIntent == null) {
            throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
        } else {
            this.a = callback;
            this.b = pendingIntent;
        }
    }

    public final IBinder a() {
        if (this.a == null) {
            throw new IllegalStateException("CustomTabSessionToken must have valid binder or pending session");
        } else {
            return this.a.asBinder();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CustomTabsSessionToken)) {
            return false;
        } else {
            CustomTabsSessionToken other = (CustomTabsSessionToken) o;
            // A token with a PendingIntent never equals one without, even when their binders
            // match.
            if ((this.b == null) != (other.b == null)) {
                return false;
            } else {
                return this.b != null ? this.b.equals(other.b) : this.a().equals(other.a());
            }
        }
    }

    @Override
    public int hashCode() {
        return this.b != null ? this.b.hashCode() : this.a().hashCode();
    }
}
