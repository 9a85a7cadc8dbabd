package com.galnovo.umniah.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: keeps {@link #activity} pointing at the running activity for
 * the helpers and callbacks that are handed it.
 */
public class ParentActivity extends AppCompatActivity {

    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }
}
