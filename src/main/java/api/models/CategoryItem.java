/*
 * Plain holder for a category's id, image, name and sub-category id, which are set through the
 * constructor. Two lists of Article and NewsItem items are attached later through setters.
 */
package api.models;

import java.util.ArrayList;

public class CategoryItem {
    private String categoryId;
    private String categoryImg;
    private String categoryName;
    private ArrayList<Article> imageModels;
    private String subCategoryId;
    private ArrayList<NewsItem> videos;

    /**
     * Parameter order is name, id, image, sub-category id, which differs from the field order
     * above, so positional calls must follow this signature.
     */
    public CategoryItem(String categoryName, String categoryId, String categoryImg, String subCategoryId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.categoryImg = categoryImg;
        this.subCategoryId = subCategoryId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryImg() {
        return this.categoryImg;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    /**
     * Lazily creates and stores an empty list on the first call. Callers can add to the returned
     * list directly and never receive null, even after setImageModels(null).
     */
    public ArrayList<Article> getImageModels() {
        if (this.imageModels == null) {
            this.imageModels = new ArrayList<>();
        }
        return this.imageModels;
    }

    public String getSubCategoryId() {
        return this.subCategoryId;
    }

    /**
     * Unlike getImageModels, this returns null until setVideos is called.
     */
    public ArrayList<NewsItem> getVideos() {
        return this.videos;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setImageModels(ArrayList<Article> imageModels) {
        this.imageModels = imageModels;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setVideos(ArrayList<NewsItem> videos) {
        this.videos = videos;
    }
}
