/*
 * Stand-in for Huawei HMS push's HmsInstanceId (HMS artifacts are served only from Huawei's own
 * repository). There is no push server: getToken hands out one push token per app id, made on
 * first use and kept in the app's preferences, like the token HMS keeps until it is deleted. An
 * empty app id fails with ApiException, as in HMS.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    /** HMS's status code for a missing or invalid argument. */
    private static final int ERROR_ARGUMENTS_INVALID = 907135000;
    private final SharedPreferences prefs;

    private HmsInstanceId(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hms_instance_id", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException(ERROR_ARGUMENTS_INVALID, "appId is empty");
        }
        String key = appId + "/" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }
}
