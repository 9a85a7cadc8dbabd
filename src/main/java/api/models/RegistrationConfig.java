/*
 * Holds the registration reply: an encryption IV and key, a registration key, and an error code
 * and description, all read as strings from upper-case JSON keys.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationConfig {

    @Expose
    @SerializedName("ENCRYPTION_IV")
    private String encryptionIv;
    @Expose
    @SerializedName("ENCRYPTION_KEY")
    private String encryptionKey;
    @Expose
    @SerializedName("ERROR_CODE")
    private String errorCode;
    @Expose
    @SerializedName("ERROR_DESC")
    private String errorDesc;
    @Expose
    @SerializedName("REGISTRATION_KEY")
    private String registrationKey;

    public String getEncryptionIv() {
        return encryptionIv;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getRegistrationKey() {
        return registrationKey;
    }

    public void setEncryptionIv(String encryptionIv) {
        this.encryptionIv = encryptionIv;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setRegistrationKey(String registrationKey) {
        this.registrationKey = registrationKey;
    }

}
