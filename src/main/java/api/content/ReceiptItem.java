/*
 * Gson fills the private fields from the JSON keys named in each @SerializedName, and the getters
 * hand them back unchanged. Nothing is converted or checked, so a key missing from the reply
 * leaves its field null, or 0 for id.
 */
package api.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of the media video list (v1/content/index, content_type 2).
 */
public class ReceiptItem {

    /**
     * Declared as a primitive int, so an absent or null id reads as 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title_ar")
    @Expose
    private String title_ar;
    @SerializedName("description_ar")
    @Expose
    private String description_ar;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("video_thumb")
    @Expose
    private String video_thumb;
    /**
     * Kept as the raw link text; no URL parsing happens here.
     */
    @SerializedName("video_link")
    @Expose
    private String video_link;
    @SerializedName("related_content")
    @Expose
    private String related_content;
    @SerializedName("published_date")
    @Expose
    private String published_date;

    public int getId() {
        return id;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getDescription_ar() {
        return description_ar;
    }

    public String getImage() {
        return image;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getRelated_content() {
        return related_content;
    }

    public String getPublished_date() {
        return published_date;
    }
}
