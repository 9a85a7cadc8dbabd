/*
 * Gson model for a response that holds a status code, a success flag and a list of ImageData
 * records under the JSON key "data". @SerializedName maps each JSON key to its field, and @Expose
 * only matters when the Gson instance excludes fields that lack it. The getters and setters just
 * read and write the fields.
 */
package app.imagedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * convertion of json data to model structure
 */
public class ImageDataResponse {
    @SerializedName("statusCode")
    @Expose
    private int statusCode;


    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * When Gson builds the object through its no-argument constructor, this initializer runs, so a
     * response without a "data" key leaves an empty list rather than null.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<ImageData> imagedata = new ArrayList<>();

    public ArrayList<ImageData> getImagedata() {
        return imagedata;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setImagedata(ArrayList<ImageData> imagedata) {
        this.imagedata = imagedata;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One element of the data array. The published_date, title_ar and related_content keys keep
     * their snake_case names as Java fields, and the date stays a raw string with no parsing.
     */
    public class ImageData {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("image")
        @Expose
        private String image;

        @SerializedName("published_date")
        @Expose
        private String published_date;

        @SerializedName("title_ar")
        @Expose
        private String title_ar;

        @SerializedName("related_content")
        @Expose
        private String related_content;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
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

        public void setImage(String image) {
            this.image = image;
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
    }
}
