package app.device;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry mapping names to component entries.
 */
public final class ComponentRegistry {

    /***
     * Instance of this registry.
     */
    public static ComponentRegistry instance;
    /**
     * volatile publishes a replaced map to other threads; the HashMap itself is not synchronized.
     */
    public volatile Map<String, ComponentEntry> entries = new HashMap<>();

}
