package serving;

import java.util.Map;

/**
 * ServingConfig holds a named set of string parameters.
 */

public class ServingConfig {

    /**
     * Stores the parameters as key-value pairs
     */
    public Map<String, String> parameters;

    /**
     * Stores the name
     */
    public String name;

}
