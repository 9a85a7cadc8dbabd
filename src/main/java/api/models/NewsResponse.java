/*
 * Maps a response whose "data" key holds one news object, plus a numeric status code and a success
 * flag, into objects via Gson. Gson writes the fields directly, so the getters and setters serve
 * application code and check nothing. The nested NewsItem carries an int id and string fields for
 * image, published_date, title_ar, description_ar, related_content, video_thumb and video_link.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsResponse {

    /**
     * "data" is read as one object, not an array; a payload holding a JSON array under this key
     * makes Gson throw JsonSyntaxException.
     */
    @SerializedName("data")
    @Expose
    private NewsItem newsdata;
    /**
     * Being a primitive int, this stays 0 when the key is absent or null, so 0 cannot be told
     * apart from a missing code.
     */
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    /**
     * Defaults to false when the key is absent, so a missing flag reads the same as an explicit
     * false.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * @return The data
     */
    public NewsItem getNewsdata() {
        // Returns null when the payload had no "data" object or sent null for it.
        return newsdata;
    }

    /**
     * @param newsdata The data
     */
    public void setNewsdata(NewsItem newsdata) {
        this.newsdata = newsdata;
    }

    /**
     * @return The statusCode
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * @param statusCode The statusCode
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return The success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * NewsItem is a non-static inner class, so building one in application code needs an enclosing
     * instance, as in response.new NewsItem(); Gson creates it without calling a constructor.
     */
    public class NewsItem {

        /**
         * An absent id leaves 0, which looks like a real id of 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * Kept as the raw string; no date parsing or time zone handling is done here.
         */
        @SerializedName("published_date")
        @Expose
        private String published_date;
        @SerializedName("title_ar")
        @Expose
        private String title_ar;
        @SerializedName("description_ar")
        @Expose
        private String description_ar;
        @SerializedName("related_content")
        @Expose
        private String related_content;
        @SerializedName("video_thumb")
        @Expose
        private String video_thumb;
        /**
         * Both video fields are plain strings, null when their keys are missing, and are not
         * checked as URLs.
         */
        @SerializedName("video_link")
        @Expose
        private String video_link;

        /**
         * @return The id
         */
        public int getId() {
            return id;
        }

        /**
         * @param id The id
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * @return The image
         */
        public String getImage() {
            return image;
        }

        /**
         * @param image The image
         */
        public void setImage(String image) {
            this.image = image;
        }

        /**
         * @return The published_date
         */
        public String getPublished_date() {
            return published_date;
        }

        /**
         * @param published_date The published_date
         */
        public void setPublished_date(String published_date) {
            this.published_date = published_date;
        }

        /**
         * @return The title_ar
         */
        public String getTitle_ar() {
            return title_ar;
        }

        /**
         * @param title_ar The title_ar
         */
        public void setTitle_ar(String title_ar) {
            this.title_ar = title_ar;
        }

        /**
         * @return The description_ar
         */
        public String getDescription_ar() {
            return description_ar;
        }

        /**
         * @param description_ar The description_ar
         */
        public void setDescription_ar(String description_ar) {
            this.description_ar = description_ar;
        }

        /**
         * @return The related_content
         */
        public String getRelated_content() {
            return related_content;
        }

        /**
         * @param related_content The related_content
         */
        public void setRelated_content(String related_content) {
            this.related_content = related_content;
        }

        /**
         * @return The video_thumb
         */
        public String getVideo_thumb() {
            return video_thumb;
        }

        /**
         * @param video_thumb The video_thumb
         */
        public void setVideo_thumb(String video_thumb) {
            this.video_thumb = video_thumb;
        }

        /**
         * @return The video_link
         */
        public String getVideo_link() {
            return video_link;
        }

        /**
         * @param video_link The video_link
         */
        public void setVideo_link(String video_link) {
            this.video_link = video_link;
        }

    }
}
