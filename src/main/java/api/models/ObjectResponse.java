/*
 * Status and success envelope whose data maps to the empty ObjectData, so Gson ignores every key
 * inside data.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectResponse {

    @Expose
    @SerializedName("statusCode")
    public int statusCode;
    @Expose
    @SerializedName("success")
    public boolean success;
    @Expose
    @SerializedName("data")
    public ObjectData data;

    public class ObjectData {
    }
}
