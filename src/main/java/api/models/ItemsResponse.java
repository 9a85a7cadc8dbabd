/*
 * Gson binding for a list reply: a count, a success flag and a status code around a data array of
 * VideoItem entries. Every top-level field uses a wrapper type, so a missing key leaves null
 * rather than 0 or false. Unboxing such a value, as in if (getSuccess()), then throws
 * NullPointerException. VideoItem keeps the JSON's snake_case keys in @SerializedName while its
 * Java fields are camelCase, so the annotation, not the field name, decides the mapping.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemsResponse {

    /**
     * count is kept as reported in the JSON; nothing here compares it with data.size().
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Explicitly null, so getData() returns null rather than an empty list when the reply has no
     * data key.
     */
    @SerializedName("data")
    @Expose
    private List<VideoItem> data = null;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Integer getCount() {
        return this.count;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this response.
     */
    public List<VideoItem> getData() {
        return this.data;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setData(List<VideoItem> data) {
        this.data = data;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Inner, not static, class: constructing one outside parsing needs an ItemsResponse instance,
     * as in response.new VideoItem().
     */
    public class VideoItem {

        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("content_type_id")
        @Expose
        private Integer contentTypeId;
        /**
         * Descriptions and titles each come as an _ar and an _en variant, and choosing between
         * them is left to the caller.
         */
        @SerializedName("description_ar")
        @Expose
        private String descriptionAr;
        @SerializedName("description_en")
        @Expose
        private String descriptionEn;
        /**
         * id and contentTypeId are Integers, so they can be null. Other scalar values, including
         * likecount and isPinned, stay as strings.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("is_pinned")
        @Expose
        private String isPinned;
        @SerializedName("likecount")
        @Expose
        private String likecount;
        /**
         * playerId and teamId are typed Object, so Gson stores whatever JSON shape arrives (Double
         * for a number, a String, a map, or null). Callers must check the runtime type before
         * casting.
         */
        @SerializedName("player_id")
        @Expose
        private Object playerId;
        /**
         * publishedDate is kept as the raw string, and no date parsing happens here.
         */
        @SerializedName("published_date")
        @Expose
        private String publishedDate;
        @SerializedName("related_content")
        @Expose
        private String relatedContent;
        @SerializedName("sub_category_id")
        @Expose
        private String subCategoryId;
        @SerializedName("team_id")
        @Expose
        private Object teamId;
        @SerializedName("title_ar")
        @Expose
        private String titleAr;
        @SerializedName("title_en")
        @Expose
        private String titleEn;
        /**
         * videoLink, videoThumb and image are separate string fields with no fallback between
         * them; an absent key leaves just that one null.
         */
        @SerializedName("video_link")
        @Expose
        private String videoLink;
        @SerializedName("video_thumb")
        @Expose
        private String videoThumb;

        public String getCategoryId() {
            return this.categoryId;
        }

        public Integer getContentTypeId() {
            return this.contentTypeId;
        }

        public String getDescriptionAr() {
            return this.descriptionAr;
        }

        public String getDescriptionEn() {
            return this.descriptionEn;
        }

        public Integer getId() {
            return this.id;
        }

        public String getImage() {
            return this.image;
        }

        public String getIsPinned() {
            return this.isPinned;
        }

        public String getLikecount() {
            return this.likecount;
        }

        public Object getPlayerId() {
            return this.playerId;
        }

        public String getPublishedDate() {
            return this.publishedDate;
        }

        public String getRelatedContent() {
            return this.relatedContent;
        }

        public String getSubCategoryId() {
            return this.subCategoryId;
        }

        public Object getTeamId() {
            return this.teamId;
        }

        public String getTitleAr() {
            return this.titleAr;
        }

        public String getTitleEn() {
            return this.titleEn;
        }

        public String getVideoLink() {
            return this.videoLink;
        }

        public String getVideoThumb() {
            return this.videoThumb;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setContentTypeId(Integer contentTypeId) {
            this.contentTypeId = contentTypeId;
        }

        public void setDescriptionAr(String descriptionAr) {
            this.descriptionAr = descriptionAr;
        }

        public void setDescriptionEn(String descriptionEn) {
            this.descriptionEn = descriptionEn;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsPinned(String isPinned) {
            this.isPinned = isPinned;
        }

        public void setLikecount(String likecount) {
            this.likecount = likecount;
        }

        public void setPlayerId(Object playerId) {
            this.playerId = playerId;
        }

        public void setPublishedDate(String publishedDate) {
            this.publishedDate = publishedDate;
        }

        public void setRelatedContent(String relatedContent) {
            this.relatedContent = relatedContent;
        }

        public void setSubCategoryId(String subCategoryId) {
            this.subCategoryId = subCategoryId;
        }

        public void setTeamId(Object teamId) {
            this.teamId = teamId;
        }

        public void setTitleAr(String titleAr) {
            this.titleAr = titleAr;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        public void setVideoLink(String videoLink) {
            this.videoLink = videoLink;
        }

        public void setVideoThumb(String videoThumb) {
            this.videoThumb = videoThumb;
        }
    }
}
