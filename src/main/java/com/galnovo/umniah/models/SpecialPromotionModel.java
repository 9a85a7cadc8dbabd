/*
 * Holds a promotions response parsed by Gson: a header with response code, message and generation
 * time, plus a list of promotion entries. Each entry describes bundle size, minutes, caps, price
 * and validity, along with the codes and flags that identify the promotion. Gson sets the fields
 * directly from the @SerializedName keys, and the setters serve code that assembles entries
 * itself. Every entry field is a String as received, so numeric or flag values need parsing where
 * they are used. The model, header and entries are Serializable so they can pass through Java
 * serialization as one graph.
 */
package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SpecialPromotionModel implements Serializable {
    /**
     * Bound to lowercase "result", whereas DashBoardModel uses "Result"; Gson key matching is
     * case-sensitive, so the two payloads are not interchangeable. Null when the key is absent.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = null;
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
     * Same three header fields as the other response models, but a separate inner type, so code
     * handling headers from several responses cannot treat them as one type.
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
     * An inner (non-static) class, unlike DashBoardModel.Result, so code outside the model must
     * create one with model.new Result(). Java serialization of an entry also writes its enclosing
     * model.
     */
    public class Result implements Serializable {
        /**
         * bundleId, promotionId, promotionCode, serviceCode and typeId are separate identifiers
         * kept as strings; nothing in this class links them to each other.
         */
        @SerializedName("bundleId")
        @Expose
        private String bundleId;
        @SerializedName("bundleSize")
        @Expose
        private String bundleSize;
        @SerializedName("category")
        @Expose
        private String category;
        /**
         * coinFlag, recurringFlag and spFlag are strings, not booleans, so the caller decides
         * which values mean the flag is set.
         */
        @SerializedName("coinFlag")
        @Expose
        private String coinFlag;
        @SerializedName("commitment")
        @Expose
        private String commitment;
        /**
         * generalCap and nightCap are two independent cap values, both held as text.
         */
        @SerializedName("generalCap")
        @Expose
        private String generalCap;
        @SerializedName("internationalMinutes")
        @Expose
        private String internationalMinutes;
        @SerializedName("localMinutes")
        @Expose
        private String localMinutes;
        @SerializedName("nightCap")
        @Expose
        private String nightCap;
        /**
         * price is text as sent, so parse it before comparing or summing, because string order
         * differs from numeric order: "10" sorts before "9".
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("promotionCode")
        @Expose
        private String promotionCode;
        @SerializedName("promotionDescription")
        @Expose
        private String promotionDescription;
        @SerializedName("promotionDetails")
        @Expose
        private String promotionDetails;
        @SerializedName("promotionId")
        @Expose
        private String promotionId;
        @SerializedName("promotionType")
        @Expose
        private String promotionType;
        @SerializedName("recurringFlag")
        @Expose
        private String recurringFlag;
        @SerializedName("serviceCode")
        @Expose
        private String serviceCode;
        @SerializedName("spFlag")
        @Expose
        private String spFlag;
        @SerializedName("typeId")
        @Expose
        private String typeId;
        /**
         * validity is text with no separate unit field in this entry, unlike the dashboard
         * entries.
         */
        @SerializedName("validity")
        @Expose
        private String validity;
        @SerializedName("value")
        @Expose
        private String value;

        /**
         * Getters return the stored references as-is, giving null for any key the payload omitted.
         */
        public String getBundleId() {
            return bundleId;
        }

        public String getBundleSize() {
            return bundleSize;
        }

        public String getCategory() {
            return category;
        }

        public String getCoinFlag() {
            return coinFlag;
        }

        public String getCommitment() {
            return commitment;
        }

        public String getGeneralCap() {
            return generalCap;
        }

        public String getInternationalMinutes() {
            return internationalMinutes;
        }

        public String getLocalMinutes() {
            return localMinutes;
        }

        public String getNightCap() {
            return nightCap;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotionCode() {
            return promotionCode;
        }

        public String getPromotionDescription() {
            return promotionDescription;
        }

        public String getPromotionDetails() {
            return promotionDetails;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getRecurringFlag() {
            return recurringFlag;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getSpFlag() {
            return spFlag;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getValidity() {
            return validity;
        }

        public String getValue() {
            return value;
        }

        /**
         * Setters replace the field without any check, so an empty or null value is stored exactly
         * as given.
         */
        public void setBundleId(String bundleId) {
            this.bundleId = bundleId;
        }

        public void setBundleSize(String bundleSize) {
            this.bundleSize = bundleSize;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCoinFlag(String coinFlag) {
            this.coinFlag = coinFlag;
        }

        public void setCommitment(String commitment) {
            this.commitment = commitment;
        }

        public void setGeneralCap(String generalCap) {
            this.generalCap = generalCap;
        }

        public void setInternationalMinutes(String internationalMinutes) {
            this.internationalMinutes = internationalMinutes;
        }

        public void setLocalMinutes(String localMinutes) {
            this.localMinutes = localMinutes;
        }

        public void setNightCap(String nightCap) {
            this.nightCap = nightCap;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPromotionCode(String promotionCode) {
            this.promotionCode = promotionCode;
        }

        public void setPromotionDescription(String promotionDescription) {
            this.promotionDescription = promotionDescription;
        }

        public void setPromotionDetails(String promotionDetails) {
            this.promotionDetails = promotionDetails;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public void setRecurringFlag(String recurringFlag) {
            this.recurringFlag = recurringFlag;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public void setSpFlag(String spFlag) {
            this.spFlag = spFlag;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
