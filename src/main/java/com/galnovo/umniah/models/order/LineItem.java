/*
 * Builds an order line from a product id, a quantity and two attribute pairs, which Gson writes as
 * product_id, quantity and meta_data.
 */
package com.galnovo.umniah.models.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One ordered product: its id, the quantity and its two chosen attributes.
 */
public class LineItem {

    @SerializedName("product_id")
    @Expose
    public String productId;
    @SerializedName("quantity")
    @Expose
    public String quantity;
    @SerializedName("meta_data")
    @Expose
    public List<ItemMeta> metaData = new ArrayList<>();

    /**
     * Both metas are appended in order, so meta_data always has two entries with meta1 first.
     */
    public LineItem(String productId, String quantity, ItemMeta meta1, ItemMeta meta2) {
        this.productId = productId;
        this.quantity = quantity;
        this.metaData.add(meta1);
        this.metaData.add(meta2);
    }
}
