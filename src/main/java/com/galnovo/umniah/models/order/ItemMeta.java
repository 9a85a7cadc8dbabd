package com.galnovo.umniah.models.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chosen attribute of an ordered product (for example size = L).
 */
public class ItemMeta {

    @SerializedName("key")
    @Expose
    public String key;
    @SerializedName("value")
    @Expose
    public String value;

    public ItemMeta() {
    }

    public ItemMeta(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
