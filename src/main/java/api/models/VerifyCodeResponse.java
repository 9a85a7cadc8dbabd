/*
 * Holds a verification reply: a boxed status flag that is null when its key is absent, and the
 * verify_code string.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyCodeResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("verify_code")
    private String verifyCode;

    /**
     * Unboxing this in a condition throws when the status key was absent.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
