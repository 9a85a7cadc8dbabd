/*
 * Holds one summary row of a news list, parsed by Gson from JSON where several field names differ
 * from their keys.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsSummary {




    /**
     * The JSON key id feeds NewsID, so serialized output also writes id, not NewsID; setNewsID
     * takes the value under the parameter name id.
     */
    @SerializedName("id")
    @Expose
    private int NewsID;

    /**
     * NewsTitle is filled from title_ar, so it holds whatever the payload sends under that key;
     * there is no separate non-Arabic title here.
     */
    @SerializedName("title_ar")
    @Expose
    private String NewsTitle;

    @SerializedName("description_ar")
    @Expose
    private String description_ar;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("published_date")
    @Expose
    private String published_date;


    /**
     * likecount stays a string, as in NewsItem.
     */
    @SerializedName("likecount")
    @Expose
    private String likecount;

    public String getDescription_ar() {
        return description_ar;
    }

    public String getImage() {
        return image;
    }

    public String getLikecount() {
        return likecount;
    }



    public int getNewsID() {
        return NewsID;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public String getPublished_date() {
        return published_date;
    }



    public void setDescription_ar(String description_ar) {
        this.description_ar = description_ar;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public void setNewsID(int id) {
        this.NewsID = id;
    }

    public void setNewsTitle(String newsTitle) {
        NewsTitle = newsTitle;
    }

    public void setPublished_date(String published_date) {
        this.published_date = published_date;
    }


}
