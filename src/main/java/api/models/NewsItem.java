/*
 * Models one news entry as parsed from JSON: numeric item id and type, English and Arabic titles,
 * feature text, publish date, video thumbnail and id, preview, like count and related content. Two
 * extra private fields hold a liked flag and a like ID with no JSON key of their own. All
 * JSON-mapped fields are public, so they can be read or written directly as well as through the
 * accessors.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {

    /**
     * item_id is an int, so an absent key yields 0, which callers cannot tell apart from a real id
     * of 0.
     */
    @SerializedName("item_id")
    @Expose
    public int item_id;

    @SerializedName("type")
    @Expose
    public int type;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("title_ar")
    @Expose
    public String title_ar;

    @SerializedName("ftitle")
    @Expose
    public String ftitle;

    /**
     * published_date is kept as the raw string from the payload, with no parsing or format check.
     */
    @SerializedName("published_date")
    @Expose
    public String published_date;

    @SerializedName("fdesc")
    @Expose
    public String fdesc;

    @SerializedName("feature")
    @Expose
    public String feature;

    @SerializedName("video_thumb")
    @Expose
    public String video_thumb;

    @SerializedName("v_id")
    @Expose
    public String v_id;

    @SerializedName("preview")
    @Expose
    public String preview;

    /**
     * likecount is kept as a string, so callers must parse it before any arithmetic; a missing key
     * leaves it null.
     */
    @SerializedName("likecount")
    @Expose
    public String likecount;

    @SerializedName("related_content")
    @Expose
    public String related_content;

    private boolean IsLikednews;
    private String LikeID;



    public String getFdesc() {
        return fdesc;
    }

    public String getFeature() {
        return feature;
    }

    public String getFtitle() {
        return ftitle;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getLikeID() {
        return LikeID;
    }

    public String getLikecount() {
        return likecount;
    }

    public String getPreview() {
        return preview;
    }

    public String getPublished_date() {
        return published_date;
    }

    public String getRelated_content() {
        return related_content;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public int getType() {
        return type;
    }

    public String getV_id() {
        return v_id;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public boolean isLikednews() {
        return IsLikednews;
    }

    public void setFdesc(String fdesc) {
        this.fdesc = fdesc;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFtitle(String ftitle) {
        this.ftitle = ftitle;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setLikeID(String likeID) {
        LikeID = likeID;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public void setLikednews(boolean likednews) {
        IsLikednews = likednews;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPublished_date(String published_date) {
        this.published_date = published_date;
    }

    public void setRelated_content(String related_content) {
        this.related_content = related_content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_ar(String title_ar) {
        this.title_ar = title_ar;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }
}
