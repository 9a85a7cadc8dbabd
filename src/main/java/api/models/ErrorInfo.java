/*
 * Holds an error code and description read from the ERROR_CODE and ERROR_DESC JSON keys, both kept
 * as strings with plain getters and setters.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorInfo {

    @Expose
    @SerializedName("ERROR_CODE")
    private String eRRORCODE;
    @Expose
    @SerializedName("ERROR_DESC")
    private String eRRORDESC;

    public String getERRORCODE() {
        return eRRORCODE;
    }

    public String getERRORDESC() {
        return eRRORDESC;
    }

    public void setERRORCODE(String eRRORCODE) {
        this.eRRORCODE = eRRORCODE;
    }

    public void setERRORDESC(String eRRORDESC) {
        this.eRRORDESC = eRRORDESC;
    }

}
