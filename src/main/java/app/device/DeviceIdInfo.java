/*
 * Carries device identifier strings and turns them into a JSONObject with lowercase keys; every
 * field except oaid starts as an empty string.
 */
package app.device;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device Id Info Data Model.
 */
public class DeviceIdInfo implements JsonConvertible{
    public String androidId = "";
    public String imei = "";
    public String sn = "";
    public String udid = "";
    public String upid = "";
    public String uuid = "";
    public String oaid;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("androidid", this.androidId);
        // oaid starts null, and JSONObject.put with a null value removes the key, so an unset oaid
        // is left out of the output.
        jsonObject.put("oaid", this.oaid);
        jsonObject.put("uuid", this.uuid);
        jsonObject.put("upid", this.upid);
        jsonObject.put("imei", this.imei);
        jsonObject.put("sn", this.sn);
        jsonObject.put("udid", this.udid);
        return jsonObject;
    }

}
