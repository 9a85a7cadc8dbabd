package com.galnovo.umniah.application;

import android.app.Application;
import android.content.Context;

import com.galnovo.umniah.faisaly.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.branch.referral.Branch;

/**
 * The application class named in the manifest. It keeps its one instance, so code without a
 * Context of its own (preferences, interceptors, adapters) can reach the application context.
 */
public class AppController extends Application {

    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Firebase reads the project settings from resources (google_app_id, ...); LandingActivity
        // needs it for Remote Config, installations and messaging. Remote Config starts from the
        // app's defaults.
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        // Branch.getInstance() (LandingActivity.onStart) is null until the auto instance exists.
        Branch.getAutoInstance(this);
    }

    /**
     * Null until the application has been created.
     */
    public static AppController getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }
}
