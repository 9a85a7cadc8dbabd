/*
 * Requests subscriber details through ConnectionManagerHttp.getFromGateway. It returns without a
 * request when the API URL is null, empty or shorter than six characters, then builds the query
 * from in1 to in4 and sends it with an empty params map. The reply is parsed into
 * SubscriberDetails: ERROR_CODE "0" stores the raw reply under PackageIDs and reports success, any
 * other code reports ERROR_DESC, and an exception while handling the reply becomes an error.
 */
package app.network.callbacks;

import android.content.Context;

import com.galnovo.umniah.managers.ConnectionManagerHttp;
import com.galnovo.umniah.utilities.AppUtils2;
import com.google.gson.Gson;

import api.models.SubscriberDetails;
import app.prefs.AppPreferences;
import listeners.ResponseCallback;

import java.util.HashMap;

public class CallbackFactory {
    public void fetchSubscriberDetails(Context context, int subscriberV, ResponseCallback callback) {
        Context localContext = AppUtils2.wrapContext(context);
        // If reading the URL throws, the empty catch below swallows it and the request is still
        // built and sent.
        try { 
            String apiUrl = AppUtils2.getApiUrl(context);
            if (apiUrl == null) 
                apiUrl = "";
            if (apiUrl.equals("")) {
                return;
            } else if (apiUrl.length() < 6) {
                return;
            }
        } catch (Exception ex) { }

        // Example: with carrier value X and subscriberV 3, the path becomes
        // api/subscriptions/msisdn_info?in1=X&in2=android_149&in3=ar&in4=3.
        String endUrl = "api/subscriptions/msisdn_info" + "?in1=";
        StringBuilder sb = new StringBuilder().append(endUrl);

        // IN1
        AppUtils2 appUtils = new AppUtils2();
        String carrierSimMcc = appUtils.getCarrierSimMcc(localContext);
        sb.append(carrierSimMcc);

        // IN2
        final String in2 = "android" + '_' + String.valueOf(149);
        sb.append("&in2=").append(in2);

        // IN3
        final String in3 = "ar";
        sb.append("&in3=").append(in3);

        // IN4
        final String in4 = String.valueOf(subscriberV);
        sb.append("&in4=").append(in4);

        final String vals = sb.toString();
        HashMap<String, String> params = new HashMap<>();

        new ConnectionManagerHttp().getFromGateway(context, vals, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String tag) {
                try {
                    SubscriberDetails details = new Gson().fromJson(response.toString(), SubscriberDetails.class);
                    // A null parse result or a missing ERROR_CODE throws here and the catch
                    // reports it through callback.onError; an exception thrown by
                    // callback.onSuccess is reported the same way.
                    if (details.ERROR_CODE.equals("0")) {
                        // The reply's "data" lists the club package ids that the club-package
                        // checks (utilities.AppUtils) match the line's PACKAGE_ID against.
                        AppPreferences.putString("PackageIDs", response.toString());
                        callback.onSuccess(details, tag);
                    } else {
                        callback.onError(details.ERROR_DESC);
                    }
                } catch (Exception e) {
                    callback.onError(e.toString());
                }
            }

            @Override
            public void onError(String err) {
                callback.onError(err);
            }
        });
    }
}
