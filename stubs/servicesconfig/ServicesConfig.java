/*
 * Stand-in for Huawei AGConnect core's AGConnectServicesConfig (the code names it
 * servicesconfig.ServicesConfig; AGConnect artifacts are served only from Huawei's own
 * repository): the app's AGConnect settings, read from assets/agconnect-services.json.
 */
package servicesconfig;

import android.content.Context;

import configimpl.ServicesConfigImpl;

public abstract class ServicesConfig {
    public static ServicesConfig fromContext(Context context) {
        return new ServicesConfigImpl(context);
    }
}
