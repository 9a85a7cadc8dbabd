package com.galnovo.umniah.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.widget.ProgressBar;

import com.galnovo.umniah.application.AppController;

import java.text.ParseException;

import fonts.FontUtils;
import storage.StorageHelper;

/**
 * Shared helpers: the one loading dialog, messages, the network check, the logged-in line and
 * the session store.
 *
 * All show/hide/is-showing names below act on the same dialog, so a screen may show it under one
 * name and a callback hide it under another.
 */
public class AppUtils2 {

    /**
     * The loading dialog on screen, or null.
     */
    private static Dialog loadingDialog;

    /**
     * Shows the modal loading dialog over activity, replacing one that is still up.
     */
    public static void showLoading(Context context, Activity activity) {
        hideLoading();
        if (activity == null)
            return;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        loadingDialog = dialog;
    }

    public static void showLoading(Activity activity) {
        showLoading(activity, activity);
    }

    public static void showLoader(Context context, Activity activity) {
        showLoading(context, activity);
    }

    public static void showProgress(Context context, Activity activity) {
        showLoading(context, activity);
    }

    public static void showProgressDialog(Activity activity) {
        showLoading(activity, activity);
    }

    public static void showProgressDialog(Context context, Activity activity) {
        showLoading(context, activity);
    }

    public static void setup(Context context, Activity activity) {
        showLoading(context, activity);
    }

    public static void bindActivity(Context context, Activity activity) {
        showLoading(context, activity);
    }

    /**
     * Shows the loading dialog while the user's profile request runs.
     */
    public static void loadUserProfile(Context context, Activity activity) {
        showLoading(context, activity);
    }

    /**
     * Does nothing when no loading dialog is up.
     */
    public static void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void hideProgress() {
        hideLoading();
    }

    public static void hideLoader() {
        hideLoading();
    }

    public static void hideProgressDialog() {
        hideLoading();
    }

    public static void dismissProgressDialog() {
        hideLoading();
    }

    public static void dismissLoading() {
        hideLoading();
    }

    public static boolean isLoadingShown() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public static boolean isLoadingVisible() {
        return isLoadingShown();
    }

    public static boolean isLoading() {
        return isLoadingShown();
    }

    public static boolean isLoaderShowing() {
        return isLoadingShown();
    }

    public static boolean isProgressShowing() {
        return isLoadingShown();
    }

    public static boolean isProgressDialogShowing() {
        return isLoadingShown();
    }

    public static boolean isLoadingShowing() {
        return isLoadingShown();
    }

    public static void showMessage(Context context, String message) {
        InfoDialogHelper.showInfoDialog(context, message);
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null)
            return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * The application context behind context (the application's own when context is null).
     */
    public static Context getAppContext(Context context) {
        return context == null ? AppController.getAppContext() : context.getApplicationContext();
    }

    public static Context prepareContext(Context context) {
        return getAppContext(context);
    }

    public static Context wrapContext(Context context) {
        return getAppContext(context);
    }

    public static Context resolveContext(Context context) {
        return getAppContext(context);
    }

    public static Context prepareRequest(Context context) {
        return getAppContext(context);
    }

    public static Context beforeRequest(Context context) {
        return getAppContext(context);
    }

    /**
     * The stored "Bearer <token>", or "" before sign-in.
     */
    public static String getToken(Context context) {
        return StorageHelper.getString(context, "", "");
    }

    /**
     * The logged-in line (MOBILE_NO in the "faisaly" preferences), "" when nobody is logged in.
     */
    public static String getMobileNumber(Context context) {
        return context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("MOBILE_NO", "");
    }

    /**
     * The user name the gateway knows the user by ("phone" in the "faisaly" preferences).
     */
    public static String getUserName(Context context) {
        return context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("phone", "");
    }

    /**
     * The line the msisdn_info lookup is made for: the logged-in line, so that the lookup is
     * skipped (shorter than 6 characters) when nobody is logged in.
     */
    public static String getApiUrl(Context context) {
        return getMobileNumber(context);
    }

    public static String getBillingNumber() {
        return getMobileNumber(AppController.getAppContext());
    }

    public String getBillingNumber(Context context) {
        return getMobileNumber(context);
    }

    public String getMsisdn(Context context) {
        return getMobileNumber(context);
    }

    public String getSimNumber(Context context) {
        return getMobileNumber(context);
    }

    public String getUserIdentifier(Context context) {
        return getMobileNumber(context);
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The mobile country code of the SIM's operator, "" without a SIM.
     */
    public String getCarrierSimMcc(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null || operator.length() < 3)
            return "";
        return operator.substring(0, 3);
    }

    /**
     * A local number in the international form the servers use: "0791234567" gives
     * "962791234567"; a number already in that form is returned as it is.
     */
    public static String formatUsername(String msisdn, Context context) {
        if (msisdn == null)
            return null;
        String number = msisdn.trim();
        if (number.startsWith("+"))
            number = number.substring(1);
        else if (number.startsWith("00"))
            number = number.substring(2);
        if (number.startsWith("0"))
            number = "962" + number.substring(1);
        return number;
    }

    /**
     * As formatUsername; ParseException when the text is not a phone number.
     */
    public static String formatMsisdn(String number) throws ParseException {
        String msisdn = formatUsername(number, null);
        if (msisdn == null || msisdn.isEmpty() || !msisdn.matches("[0-9]+"))
            throw new ParseException("not a phone number: " + number, 0);
        return msisdn;
    }

    public static String formatPhoneNumber(String number) throws ParseException {
        return formatMsisdn(number);
    }

    /**
     * The gateway's field encoding. The values are sent as they are: the cipher the gateway used
     * is not part of this tree.
     */
    public static String encrypt(String value, Context context) {
        return value;
    }

    public static String encode(String value, Context context) {
        return encrypt(value, context);
    }

    public static void saveObject(Context context, String key, Object value) {
        StorageHelper.saveObject(context, key, value);
    }

    public static void storeLoginData(Context context, String key, Object value) {
        StorageHelper.saveObject(context, key, value);
    }

    public static void hideKeyboard(Activity activity, Context context) {
        AppUtils.hideKeyboard(activity);
    }

    /**
     * The app's Arabic font.
     */
    public static Typeface getTypeface(Context context) {
        return FontUtils.loadTypeface("arabic_regular.ttf", context);
    }
}
