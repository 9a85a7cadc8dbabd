/*
 * Callers fill one instance and Gson serializes it as the order body. The address objects and both
 * lists are created up front, so fields can be set and items added without null checks.
 */
package com.galnovo.umniah.models.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An e-shop order as the store's orders API takes it: payment, billing and shipping addresses,
 * the ordered products and the delivery line.
 */
public class OrderModel {

    @SerializedName("payment_method")
    @Expose
    public String payment_method;
    @SerializedName("payment_method_title")
    @Expose
    public String payment_method_title;
    /**
     * Stays false unless a caller sets it.
     */
    @SerializedName("set_paid")
    @Expose
    public boolean set_paid;
    @SerializedName("billing")
    @Expose
    public Billing billingOrderModel = new Billing();
    @SerializedName("shipping")
    @Expose
    public Shipping shippingOrderModel = new Shipping();
    @SerializedName("line_items")
    @Expose
    public List<LineItem> lineItemsModel = new ArrayList<>();
    @SerializedName("shipping_lines")
    @Expose
    public List<ShippingLine> shippingLines = new ArrayList<>();

    /**
     * Fields without SerializedName go out under their Java names, such as first_name and
     * address_1, under Gson's default naming.
     */
    public static class Shipping {
        @Expose
        public String first_name;
        @Expose
        public String last_name;
        @Expose
        public String address_1;
        @Expose
        public String address_2;
        @Expose
        public String city;
        @Expose
        public String state;
        @Expose
        public String postcode;
        @Expose
        public String country;
    }

    /**
     * Gson writes inherited fields too, so billing carries every address field plus email and
     * phone.
     */
    public static class Billing extends Shipping {
        @Expose
        public String email;
        @Expose
        public String phone;
    }
}
