/*
 * Declares a network check that reports readiness to a callback, with one shared
 * DefaultNetworkChecker instance.
 */
package cybelio;

public abstract class NetworkChecker {
    public static final NetworkChecker instance = new DefaultNetworkChecker();

    public abstract void checkNetwork(NetworkCallback networkCallback);

    public interface NetworkCallback {
        void onNetWorkReady();
    }
}
