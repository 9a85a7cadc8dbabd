package com.galnovo.umniah.models;

import java.util.ArrayList;

/**
 * An e-shop order as written to the realtime database: when, what ("name-Price: ..JD -QTY :.."
 * per item), and who ordered it from where.
 */
public class FirebaseOrder {

    public String timeStamp;
    public ArrayList<String> items;
    public String userName;
    public String email;
    public String orderFrom;
    public String mobileNumber;

    public FirebaseOrder() {
    }

    public FirebaseOrder(String timeStamp, ArrayList<String> items, String userName, String email,
                         String orderFrom, String mobileNumber) {
        this.timeStamp = timeStamp;
        this.items = items;
        this.userName = userName;
        this.email = email;
        this.orderFrom = orderFrom;
        this.mobileNumber = mobileNumber;
    }
}
