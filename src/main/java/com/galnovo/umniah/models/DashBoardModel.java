/*
 * Holds the dashboard response as parsed by Gson: a header carrying the response code, message and
 * generation time, plus a list of usage entries with used, remaining and total amounts and Arabic
 * and English wording. Gson fills the fields directly by reflection using the @SerializedName
 * keys, so the setters serve code that builds or edits a model by hand. Every value arrives as a
 * String, so any arithmetic on amounts needs parsing by the caller. Being Serializable lets the
 * model, header and entries travel through Java serialization together.
 */
package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DashBoardModel implements Serializable {
    /**
     * Bound to the capitalised key "Result"; Gson matches keys case-sensitively, so a payload
     * sending "result" leaves this null. It also stays null when the key is absent, so check for
     * null before iterating.
     */
    @SerializedName("Result")
    @Expose
    private List<Result> result = null;
    /**
     * Stays null when the payload has no "ResultHeader" object.
     */
    @SerializedName("ResultHeader")
    @Expose
    private ResultHeader resultHeader;

    public List<Result> getResult() {
        return result;
    }

    public ResultHeader getResultHeader() {
        return resultHeader;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setResultHeader(ResultHeader resultHeader) {
        this.resultHeader = resultHeader;
    }

    /**
     * Declared as an inner (non-static) class, so each instance holds a reference to an enclosing
     * DashBoardModel, and Java serialization of a header writes that enclosing model as well.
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

    /**
     * Declared static, unlike ResultHeader, so entries can be created with new
     * DashBoardModel.Result() without an enclosing model instance.
     */
    public static class Result implements Serializable {


        @SerializedName("bundleType")
        @Expose
        private String bundleType;
        @SerializedName("descriptionArabic")
        @Expose
        private String descriptionArabic;
        @SerializedName("descriptionEnglish")
        @Expose
        private String descriptionEnglish;
        @SerializedName("displayFlag")
        @Expose
        private String displayFlag;
        /**
         * Kept as a String rather than a boolean, so the caller decides which text values count as
         * true.
         */
        @SerializedName("hasPercentage")
        @Expose
        private String hasPercentage;
        @SerializedName("productNameArabic")
        @Expose
        private String productNameArabic;
        @SerializedName("productNameEnglish")
        @Expose
        private String productNameEnglish;
        /**
         * remaining, total and used are strings as received, and unit is a separate field, so a
         * value such as "2.5" only has meaning when read together with it.
         */
        @SerializedName("remaining")
        @Expose
        private String remaining;
        @SerializedName("total")
        @Expose
        private String total;
        @SerializedName("unit")
        @Expose
        private String unit;
        @SerializedName("used")
        @Expose
        private String used;
        /**
         * Also a String taken as sent; nothing here derives it from used and total.
         */
        @SerializedName("usedPercentage")
        @Expose
        private String usedPercentage;

        public String getBundleType() {
            return bundleType;
        }

        public String getDescriptionArabic() {
            return descriptionArabic;
        }

        public String getDescriptionEnglish() {
            return descriptionEnglish;
        }

        public String getDisplayFlag() {
            return displayFlag;
        }

        public String getHasPercentage() {
            return hasPercentage;
        }

        public String getProductNameArabic() {
            return productNameArabic;
        }

        public String getProductNameEnglish() {
            return productNameEnglish;
        }

        public String getRemaining() {
            return remaining;
        }

        public String getTotal() {
            return total;
        }

        public String getUnit() {
            return unit;
        }

        public String getUsed() {
            return used;
        }

        public String getUsedPercentage() {
            return usedPercentage;
        }

        public void setBundleType(String bundleType) {
            this.bundleType = bundleType;
        }

        public void setDescriptionArabic(String descriptionArabic) {
            this.descriptionArabic = descriptionArabic;
        }

        public void setDescriptionEnglish(String descriptionEnglish) {
            this.descriptionEnglish = descriptionEnglish;
        }

        public void setDisplayFlag(String displayFlag) {
            this.displayFlag = displayFlag;
        }

        public void setHasPercentage(String hasPercentage) {
            this.hasPercentage = hasPercentage;
        }

        public void setProductNameArabic(String productNameArabic) {
            this.productNameArabic = productNameArabic;
        }

        public void setProductNameEnglish(String productNameEnglish) {
            this.productNameEnglish = productNameEnglish;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUsed(String used) {
            this.used = used;
        }

        public void setUsedPercentage(String usedPercentage) {
            this.usedPercentage = usedPercentage;
        }
    }
}
