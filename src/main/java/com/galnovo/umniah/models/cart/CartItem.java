package com.galnovo.umniah.models.cart;

/**
 * One product in the e-shop cart: id, name, unit price and quantity, and up to two chosen
 * attributes (for example size and colour) as key/value pairs.
 */
public class CartItem {

    private int id;
    private String name;
    private String price;
    private String quantity;
    private String keyCategoryOne;
    private String valueCategoryOne;
    private String keyCategoryTwo;
    private String valueCategoryTwo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getKeyCategoryOne() {
        return keyCategoryOne;
    }

    public String getValueCategoryOne() {
        return valueCategoryOne;
    }

    public String getKeyCategoryTwo() {
        return keyCategoryTwo;
    }

    public String getValueCategoryTwo() {
        return valueCategoryTwo;
    }
}
