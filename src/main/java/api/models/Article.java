/*
 * Holds one article record read from or written to JSON with Gson, each field bound by
 * @SerializedName to the JSON key of the same name. Fields are public and also reachable through
 * getters and setters, so callers may use either; nothing here validates or copies values.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Article {
    /**
     * An int, so it reads as 0 when the id key is missing from the JSON.
     */
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("link")
    public String link;
    @Expose
    @SerializedName("related_content")
    public String related_content;
    @Expose
    @SerializedName("title_ar")
    public String title_ar;
    @Expose
    @SerializedName("published_date")
    public String published_date;

    /**
     * Sets all five fields; use it when both a title and a publication date are known.
     */
    public Article(int id, String link, String related_content, String title_ar, String published_date) {
        this.id = id;
        this.link = link;
        this.related_content = related_content;
        this.title_ar = title_ar;
        this.published_date = published_date;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getPublished_date() {
        return published_date;
    }

    public String getRelated_content() {
        return related_content;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPublished_date(String published_date) {
        this.published_date = published_date;
    }

    public void setRelated_content(String related_content) {
        this.related_content = related_content;
    }

    public void setTitle_ar(String title_ar) {
        this.title_ar = title_ar;
    }

    /**
     * Leaves title_ar and published_date null, so callers reading them from an object built here
     * must allow for null.
     */
    public Article(int id, String link, String related_content) {
        this.id = id;
        this.link = link;
        this.related_content = related_content;
    }
}
