/*
 * Gson reads a news page in three levels: the wrapper with its success flag and status code, the
 * data block with the item list and page metadata, and each item. Every nested class is static and
 * Serializable, because Java serialization of the wrapper requires this of each field's type. Keys
 * missing from the reply leave the defaults: false, 0, or null for objects and lists.
 */
package com.galnovo.umniah.models.getnewsv2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a news page (v2/contents): the items and the page count. Serializable, with its
 * parts, because it is handed on in a Bundle.
 */
public class GetNewsV2Wrapper implements Serializable {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("data")
    @Expose
    private GetNewsV2Model getNewsV2Model;

    public boolean isSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Null when the reply has no "data" block, so callers must check it before reading items or
     * metadata.
     */
    public GetNewsV2Model getGetNewsV2Model() {
        return getNewsV2Model;
    }

    public static class GetNewsV2Model implements Serializable {

        @SerializedName("items")
        @Expose
        private List<Item> items;
        @SerializedName("metaData")
        @Expose
        private MetaData metaData;

        public List<Item> getItems() {
            return items;
        }

        public MetaData getMetaData() {
            return metaData;
        }
    }

    public static class MetaData implements Serializable {

        @SerializedName("pageCount")
        @Expose
        private int pageCount;

        /**
         * Total pages for the query; 0 when the key is missing.
         */
        public int getPageCount() {
            return pageCount;
        }
    }

    /**
     * One news item. related_content is a list whose first entry holds the comma-separated ids of
     * related news; user_like_id is the id of this user's like, which removing the like needs.
     */
    public static class Item implements Serializable {

        /**
         * Bound to the JSON key "id"; only the Java-side name differs.
         */
        @SerializedName("id")
        @Expose
        private int newsID;
        @SerializedName("title_ar")
        @Expose
        private String title_ar;
        @SerializedName("published_date")
        @Expose
        private String published_date;
        @SerializedName("description_ar")
        @Expose
        private String description_ar;
        /**
         * Null, not empty, when the item has no "images" key.
         */
        @SerializedName("images")
        @Expose
        private List<String> images;
        @SerializedName("related_content")
        @Expose
        private List<String> related_content;
        /**
         * Arrives as text, so showing a changed count means parsing it first, for example "12" to
         * 12.
         */
        @SerializedName("like_count")
        @Expose
        private String likeCount;
        @SerializedName("user_like_id")
        @Expose
        private String user_like_id;
        /**
         * False when the key is missing, which reads as not liked.
         */
        @SerializedName("user_liked")
        @Expose
        private boolean userLiked;

        public int getNewsID() {
            return newsID;
        }

        public String getTitle_ar() {
            return title_ar;
        }

        public String getPublished_date() {
            return published_date;
        }

        public String getDescription_ar() {
            return description_ar;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getRelated_content() {
            return related_content;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getUser_like_id() {
            return user_like_id;
        }

        public boolean isUserLiked() {
            return userLiked;
        }
    }
}
