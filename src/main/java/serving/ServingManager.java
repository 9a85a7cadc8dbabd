package serving;

import android.text.TextUtils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ServingManager is used for obtaining the serving configuration of a group.
 */
public class ServingManager {
    public final Map<String, ServingConfig> servings = new ConcurrentHashMap(16);
    /**
     * List of the available groups and services.
     */
    public List<GroupInfo> groups = new ArrayList(16);

    public String appId;

    public ServingConfig getServing(String groupId) {
        // ConcurrentHashMap rejects null keys, so null and empty ids stop here. Callers get null
        // for these ids and for unknown ids alike.
        if (TextUtils.isEmpty(groupId)) {
            Log.w("Service", "In servings.getServing(String groupId), the groupId is Empty or null");
            return null;
        } else {
            return (ServingConfig) this.servings.get(groupId);
        }
    }

}
