package com.galnovo.umniah.activities;

import android.content.Intent;
import android.os.Bundle;

import session.SessionChecker;

/**
 * The launcher, and where forceLogout restarts the app. A signed-in user goes on to
 * LandingActivity; anyone else sees the tutorial, whose Skip leads to login. It shows nothing
 * itself and finishes at once.
 */
public class SplashActivity extends ParentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SessionChecker.isLoggedIn()) {
            startActivity(new Intent(this, LandingActivity.class));
        } else {
            startActivity(new Intent(this, AppTutorialActivity.class));
        }
        finish();
    }
}
