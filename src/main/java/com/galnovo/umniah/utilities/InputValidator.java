package com.galnovo.umniah.utilities;

import android.widget.EditText;

/**
 * Input checks for the sign-up screen; the rules are AppUtils'.
 */
public class InputValidator {

    /**
     * True for a 10-digit local number starting with 07; otherwise sets the error on editText.
     */
    public static boolean validatePhoneNumber(EditText editText, String phone) {
        return AppUtils.validatePhoneNumber(editText, phone);
    }
}
