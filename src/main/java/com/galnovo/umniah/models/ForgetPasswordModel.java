/*
 * Holds a response whose Result is a single string, alongside a header with response code, message
 * and generation time. The header has the same shape as in the other response models but is
 * declared as its own class. Gson fills the fields by reflection from the @SerializedName keys.
 */
package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetPasswordModel implements Serializable {
    /**
     * A single String, not a list as in the dashboard response; null if the key is missing.
     */
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("ResultHeader")
    @Expose
    private ResultHeader resultHeader;

    public String getResult() {
        return result;
    }

    public ResultHeader getResultHeader() {
        return resultHeader;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultHeader(ResultHeader resultHeader) {
        this.resultHeader = resultHeader;
    }

    /**
     * Inner class tied to an enclosing ForgetPasswordModel, so it is a different type from other
     * models' ResultHeader even though the fields match.
     */
    public class ResultHeader implements Serializable {

        @SerializedName("responseCode")
        @Expose
        private String responseCode;
        @SerializedName("responseMessage")
        @Expose
        private String responseMessage;
        @SerializedName("timeGenerated")
        @Expose
        private String timeGenerated;

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getTimeGenerated() {
            return timeGenerated;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setTimeGenerated(String timeGenerated) {
            this.timeGenerated = timeGenerated;
        }
    }
}
