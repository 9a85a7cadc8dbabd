/*
 * Extends BaseResponse with a data object holding a code, a status and a list of subcategories,
 * each with an id and two names.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    public SubCategoryData data;

    public SubCategoryData getData() {
        return data;
    }

    public void setData(SubCategoryData data) {
        this.data = data;
    }

    public class SubCategoryData {
        @SerializedName("code")
        @Expose
        public Long code;
        @SerializedName("status")
        @Expose
        public Long status;
        @SerializedName("subcategory")
        @Expose
        public List<SubCategory> subcategory;

        public class SubCategory {
            @SerializedName("id")
            @Expose
            public Long id;

            /**
             * Returns the name_ar value only; it is null when that key is absent, even if name_en
             * is present.
             */
            public String getSubCategoryName() {
                return name_ar;
            }

            @SerializedName("name_en")
            @Expose
            private String name_en;

            @SerializedName("name_ar")
            @Expose
            private String name_ar;
        }
    }
}
