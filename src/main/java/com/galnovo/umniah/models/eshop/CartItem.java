/*
 * Gson maps an e-shop category reply into its id, name, product count and a nested image that
 * holds its src. Both classes are Serializable so that the whole object can travel in a Bundle or
 * an Intent.
 */
package com.galnovo.umniah.models.eshop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product category of the e-shop: id, name, number of products and its image.
 */
public class CartItem implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("image")
    @Expose
    private ImageModel imageModels;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    /**
     * Null when the reply has no "image" object, so check it before calling getSrc.
     */
    public ImageModel getImageModels() {
        return imageModels;
    }

    public static class ImageModel implements Serializable {

        @SerializedName("src")
        @Expose
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
