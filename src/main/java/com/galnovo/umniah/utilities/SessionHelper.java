package com.galnovo.umniah.utilities;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Session values for the points, tickets and search-for-star screens.
 */
public class SessionHelper {

    /**
     * The preferences file the login writes MOBILE_NO and phone to.
     */
    public static final String PREFS_NAME = "faisaly";
    public static final String PHONE_KEY = "phone";

    /**
     * The normalized line the customer-care requests are made for; null until set.
     */
    public static String servicePhone;

    public static void setServicePhone(String phone) {
        servicePhone = phone;
    }

    /**
     * No user type is stored anywhere in the app, so every user is type 0.
     */
    public static int getUserType(Context context) {
        return 0;
    }

    /**
     * The points API's encoding of a value; it is AppUtils2's field encoding.
     */
    public static String encode(String value) {
        return AppUtils2.encode(value, null);
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDate(Context context) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }
}
