package app.device;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model that writes itself as a JSON object.
 */
public interface JsonConvertible {
    JSONObject toJson() throws JSONException;
}
