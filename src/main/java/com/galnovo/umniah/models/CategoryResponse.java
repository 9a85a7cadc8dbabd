package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the customer-care categories reply: ERROR_CODE "0" on success and the
 * categories (or sub-categories) with their codes.
 */
public class CategoryResponse {

    @SerializedName("ERROR_CODE")
    @Expose
    private String ERROR_CODE;
    @SerializedName("DETAILS")
    @Expose
    private List<Detail> details;

    public String getERROR_CODE() {
        return ERROR_CODE;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public static class Detail {

        @SerializedName("CATEGORY")
        @Expose
        private String CATEGORY;
        @SerializedName("CODE")
        @Expose
        private String CODE;

        public String getCATEGORY() {
            return CATEGORY;
        }

        public String getCODE() {
            return CODE;
        }
    }
}
