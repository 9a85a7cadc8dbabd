/*
 * Holds one shared flag for access-network use, reached through a static instance.
 */
package cybelio;

public class AccessNetworkConfig {
    /**
     * Starts false.
     */
    public boolean accessNetworkEnabled = false;

    public static AccessNetworkConfig instance = new AccessNetworkConfig();
}
