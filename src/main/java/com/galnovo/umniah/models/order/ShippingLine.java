/*
 * Gson writes the delivery method's id, its title and its total cost, all as text.
 */
package com.galnovo.umniah.models.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The delivery method of an order and its cost.
 */
public class ShippingLine {

    @SerializedName("method_id")
    @Expose
    public String methodId;
    @SerializedName("method_title")
    @Expose
    public String methodTitle;
    @SerializedName("total")
    @Expose
    public String total;

    /**
     * The empty constructor lets Gson build an instance when reading; the other constructor fills
     * all three fields at once.
     */
    public ShippingLine() {
    }

    public ShippingLine(String methodId, String methodTitle, String total) {
        this.methodId = methodId;
        this.methodTitle = methodTitle;
        this.total = total;
    }
}
