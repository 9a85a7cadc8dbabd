package cybelio;

import com.huawei.agconnect.datastore.annotation.SharedPreference;

public class AccessNetworkConfig {
    /**
     * Starts false. The annotation names the preference file and key for this flag.
     */
    @SharedPreference(fileName = "AGConnectAccessNetwork", key = "enableAccessNetwork")
    public boolean accessNetworkEnabled = false;

    public static AccessNetworkConfig instance = new AccessNetworkConfig();
}
