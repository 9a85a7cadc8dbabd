package com.galnovo.umniah.models.eshop;

/**
 * A product category as the store's category list returns it.
 */
public class EshopCustomModel extends CartItem {
}
