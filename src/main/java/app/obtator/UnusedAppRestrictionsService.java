/*
 * Binder interface whose Stub decodes incoming calls. FIRST_CALL_TRANSACTION carries one callback
 * binder, which is wrapped in a ComponentCache and handed to the enclosing object's a method.
 * Interface queries are answered with DESCRIPTOR.
 */
package app.obtator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService$a;

import cybelio.ComponentCache;

public interface UnusedAppRestrictionsService extends IInterface {
    /**
     * Replacing each '$' with '.' yields the dotted name that both sides write and check as the
     * interface token.
     */
    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');

    abstract class Stub extends Binder implements UnusedAppRestrictionsService {
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user call codes, 1 up to LAST_CALL_TRANSACTION (0xFFFFFF), carry the token.
            // INTERFACE_TRANSACTION lies above that range, so it skips the check.
            if (code >= 1 && code <= 0xFFFFFF) {
                data.enforceInterface(descriptor);
            }

            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                IBinder binder = data.readStrongBinder();
                UnusedAppRestrictionsCallback callback;
                if (binder == null) {
                    callback = null;
                } else {
                    // A callback from the same process comes back from queryLocalInterface and is
                    // used directly, while a remote one is wrapped in CallbackProxy.
                    IInterface iInterface = binder.queryLocalInterface(UnusedAppRestrictionsCallback.DESCRIPTOR);
                    if (iInterface != null && iInterface instanceof UnusedAppRestrictionsCallback) {
                        callback = (UnusedAppRestrictionsCallback) iInterface;
                    } else {
                        callback = new CallbackProxy(binder);
                    }
                }
                // dispatch to the enclosing service
                UnusedAppRestrictionsBackportService$a stub = (UnusedAppRestrictionsBackportService$a) this;
                // A null binder still returns true, but nothing is dispatched.
                if (callback != null) {
                    ComponentCache wrapper = new ComponentCache(callback);
                    stub.this$0.a(wrapper);
                }
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
