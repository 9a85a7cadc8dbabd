/*
 * Carries an error code and description read from the JSON keys ERROR_CODE and ERROR_DESC; both
 * are strings and stay null when the payload omits them.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {



    @SerializedName("ERROR_CODE")
    @Expose
    private String ERROR_CODE;

    @SerializedName("ERROR_DESC")
    @Expose
    private String ERROR_DESC;

    public String getERROR_CODE() {
        return ERROR_CODE;
    }

    public String getERROR_DESC() {
        return ERROR_DESC;
    }

    public void setERROR_CODE(String ERROR_CODE) {
        this.ERROR_CODE = ERROR_CODE;
    }

    public void setERROR_DESC(String ERROR_DESC) {
        this.ERROR_DESC = ERROR_DESC;
    }


}
