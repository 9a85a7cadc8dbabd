package api.models;

/**
 * One row of a two-column table: a label and its value.
 */
public class KeyValueItem {

    private final String key;
    private final String value;

    public KeyValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
