/*
 * Models a category listing: the BaseResponse envelope around a data block whose category list
 * holds ids, names and nested subcategory lists of the SubCategoryResponse type.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    public CategoryData data;

    /**
     * Requires data and data.category to be non-null and pos to lie inside the list, else the list
     * access throws; e.g. with three categories, pos 3 fails.
     */
    public Long getCategoryId(int pos) {
        return data.category.get(pos).id;
    }


    public class CategoryData {

        @SerializedName("status")
        @Expose
        public Long status;
        @SerializedName("code")
        @Expose
        public Long code;
        @SerializedName("category")
        @Expose
        public List<Category> category = null;

        public class Category {
            @Expose
            @SerializedName("id")
            public Long id;
            @Expose
            @SerializedName("name_en")
            private String name_en;
            @Expose
            @SerializedName("name_ar")
            private String name_ar;
            @Expose
            @SerializedName("subcategory")
            public List<SubCategoryResponse.SubCategoryData.SubCategory> subcategory = null;

            /**
             * Reverses the caller's list in place before copying it, so [a, b, c] becomes [c, b,
             * a] both here and in the passed list; any previous subcategory list is dropped.
             */
            public void addSubCategory(List<SubCategoryResponse.SubCategoryData.SubCategory> list) {
                subcategory = new ArrayList<>();
                Collections.reverse(list);
                subcategory.addAll(list);
            }

            /**
             * Returns name_ar; name_en is read from JSON but has no accessor.
             */
            public String getCategoryName() {
                return name_ar;
            }
        }
    }

}
