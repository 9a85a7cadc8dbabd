/*
 * Gson fills description_ar from the reply, and the single getter returns it unchanged, or null
 * when the key is absent.
 */
package app.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The club's about text (v1/details/about).
 */
public class BriefModel {

    @SerializedName("description_ar")
    @Expose
    private String description_ar;

    public String getDescription_ar() {
        return description_ar;
    }
}
