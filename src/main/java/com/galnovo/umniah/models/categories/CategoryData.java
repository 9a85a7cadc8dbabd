/*
 * Gson fills the sub-category list from the reply's "subcategory" array, and each entry carries
 * the id and Arabic name of one sub-category.
 */
package com.galnovo.umniah.models.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A news category: its sub-categories, one news tab each.
 */
public class CategoryData {

    @SerializedName("subcategory")
    @Expose
    private List<SubCategoryItem> subCategory;

    /**
     * Null when the reply has no "subcategory" key, so check it before iterating.
     */
    public List<SubCategoryItem> getSubCategory() {
        return subCategory;
    }

    public static class SubCategoryItem {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name_ar")
        @Expose
        private String name_ar;

        public int getId() {
            return id;
        }

        public String getName_ar() {
            return name_ar;
        }
    }
}
