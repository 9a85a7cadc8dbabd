package serving;

import java.util.Set;

/**
 * Holds a group ID and the service IDs associated with it.
 */

public class GroupInfo {
    /**
     * Hold the groupID
     */
    public String groupId;

    /**
     * Store the services associated with the group
     */
    public Set<String> serviceIds;


}
