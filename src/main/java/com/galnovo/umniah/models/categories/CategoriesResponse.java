package com.galnovo.umniah.models.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one news category with its sub-categories (v2/categories).
 */
public class CategoriesResponse {

    @SerializedName("data")
    @Expose
    private CategoryData data;

    public CategoryData getData() {
        return data;
    }
}
