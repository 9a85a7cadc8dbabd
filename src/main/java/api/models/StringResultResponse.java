/*
 * Models a reply whose Result key is a plain string rather than an object, paired with a header
 * whose response code, message and generation time are all strings.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StringResultResponse {

    /**
     * If the Result key holds a JSON object instead of a string, Gson cannot read it into this
     * field and parsing fails.
     */
    @Expose
    @SerializedName("Result")
    private String result;
    @Expose
    @SerializedName("ResultHeader")
    private ResultHeaderInfo resultHeader;

    public String getResult() {
        return result;
    }

    public ResultHeaderInfo getResultHeader() {
        return resultHeader;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultHeader(ResultHeaderInfo resultHeader) {
        this.resultHeader = resultHeader;
    }

    /**
     * Inner class with the same three keys as ResultWrapper.ResultHeader but no chainable setters;
     * the two are separate types, so a header of one cannot be passed where the other is expected.
     */
    public class ResultHeaderInfo {

        @Expose
        @SerializedName("responseCode")
        private String responseCode;
        @Expose
        @SerializedName("responseMessage")
        private String responseMessage;
        @Expose
        @SerializedName("timeGenerated")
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
