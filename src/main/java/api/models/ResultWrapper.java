/*
 * Models a reply split into a ResultHeader with response code, message and generation time, and a
 * Result object holding one osb string. Both nested types are inner classes whose with* setters
 * assign a field and return the same instance, so an object can be filled in one chained
 * expression.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultWrapper {

    @Expose
    @SerializedName("Result")
    private OsbResult result;
    @Expose
    @SerializedName("ResultHeader")
    private ResultHeader resultHeader;

    public OsbResult getResult() {
        return result;
    }

    public ResultHeader getResultHeader() {
        return resultHeader;
    }

    public void setResult(OsbResult result) {
        this.result = result;
    }

    public void setResultHeader(ResultHeader resultHeader) {
        this.resultHeader = resultHeader;
    }

    /**
     * Inner, not static, so code outside Gson must create it through a wrapper instance, e.g.
     * wrapper.new OsbResult().withOsb(value).
     */
    public class OsbResult {

        @Expose
        @SerializedName("osb")
        private String osb;

        public String getOsb() {
            return osb;
        }

        public void setOsb(String osb) {
            this.osb = osb;
        }

        public OsbResult withOsb(String osb) {
            this.osb = osb;
            return this;
        }

    }

    /**
     * Also inner; e.g. wrapper.new ResultHeader().withResponseCode(c).withResponseMessage(m)
     * yields one header with both fields set and timeGenerated still null.
     */
    public class ResultHeader {

        @Expose
        @SerializedName("responseCode")
        private String responseCode;
        @Expose
        @SerializedName("responseMessage")
        private String responseMessage;
        @Expose
        @SerializedName("timeGenerated")
        private String timeGenerated;

        /**
         * responseCode is a string, so any check against a code must use string equality rather
         * than a numeric comparison.
         */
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

        public ResultHeader withResponseCode(String responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public ResultHeader withResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
            return this;
        }

        public ResultHeader withTimeGenerated(String timeGenerated) {
            this.timeGenerated = timeGenerated;
            return this;
        }

    }

}
