/*
 * Shows one image: Glide loads the "img" string extra from the launching intent into the
 * iv_zoomable view.
 */
package com.galnovo.umniah.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;

public class ImageActivity extends AppCompatActivity {

    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        imageView = findViewById(R.id.iv_zoomable);

        // getExtras() is null when the intent has no extras, so the caller must always supply
        // "img".
        Glide.with(this).load(getIntent().getExtras().getString("img")).into(imageView);

    }
}
