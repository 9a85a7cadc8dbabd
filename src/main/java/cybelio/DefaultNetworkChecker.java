package cybelio;

/**
 * Reports the network as ready at once when network access is enabled.
 */
public class DefaultNetworkChecker extends NetworkChecker {

    @Override
    public void checkNetwork(NetworkCallback networkCallback) {
        if (AccessNetworkConfig.instance.accessNetworkEnabled) {
            networkCallback.onNetWorkReady();
        }
    }
}
