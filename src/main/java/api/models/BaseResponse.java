/*
 * Carries the success flag and status code shared by the responses that extend it, such as
 * CategoryResponse.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("statusCode")
    @Expose
    private Long statusCode;

    /**
     * True only when success is true and statusCode equals 200; the Long is unboxed only after
     * success passes, so statusCode must be present whenever success is true.
     */
    public boolean isValid() {
        return success && statusCode == 200;
    }

}
