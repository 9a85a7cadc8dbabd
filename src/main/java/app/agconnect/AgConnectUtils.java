package app.agconnect;

import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import app.util.AppUtils;

import com.huawei.agconnect.api.AGConnectApi;
import com.huawei.agconnect.auth.api.AuthApi;

import java.util.Locale;

/**
 * AgConnect Utils.
 */
public class AgConnectUtils {

    /**
     * Find Auth Api by ProviderId.
     * @param providerId - Huawei Auth ProviderId.
     * @return - Auth Api.
     */
    public static AuthApi findAuthApiByProviderId(int providerId) {
        AuthApi authApi = null;
        // Returns the first registered AuthApi whose provider id matches, or null if none does.
        for (String component : AGConnectApi.getInstance().getComponents(AuthApi.class)) {
            authApi = AGConnectApi.getInstance().getObject(AuthApi.class, component);
            if (authApi != null && authApi.providerId() == providerId) {
                return authApi;
            }
        }
        return null;
    }

    /**
     * Format Mobile Number.
     * @param countryCode - Country Code.
     * @param phoneNumber - Mobile Number.
     * @return - Formatted mobile with Country Code
     */
    public static String formatPhoneNumber(String countryCode, String phoneNumber) {
        // Codes already starting with "+" are left unchanged; a null code is passed on to concat
        // unchanged.
        if (countryCode != null && !countryCode.startsWith("+")) {
            countryCode = "+" + countryCode;
        }
        return  AppUtils.concat3(countryCode, "-", phoneNumber);
    }

    public static String getLocaleTag(Locale locale) {
        Locale displayLocale = locale;
        // With no locale, or one without a country, the system locale is used. LocaleList exists
        // only above API 23. For example, en and US give "en_US".
        if (displayLocale == null || TextUtils.isEmpty(displayLocale.getCountry())) {// locale with language only, get first available Locale from system
            if (Build.VERSION.SDK_INT > 23) {
                displayLocale = LocaleList.getDefault().get(0);
            } else {
                displayLocale = Locale.getDefault();
            }
        }
        return displayLocale.getLanguage() + "_" + displayLocale.getCountry();
    }

}
