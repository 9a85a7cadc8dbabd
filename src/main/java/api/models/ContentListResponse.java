package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a content list (v1/content/index): images or videos of a tournament.
 */
public class ContentListResponse {

    @SerializedName("data")
    @Expose
    private List<ContentItem> data = null;

    public List<ContentItem> getData() {
        return this.data;
    }

    /**
     * One content entry; the description is HTML.
     */
    public static class ContentItem {

        @SerializedName("description_ar")
        @Expose
        private String descriptionAr;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("video_link")
        @Expose
        private String videoLink;

        public String getDescriptionAr() {
            return this.descriptionAr;
        }

        public String getImage() {
            return this.image;
        }

        public String getVideoLink() {
            return this.videoLink;
        }
    }
}
