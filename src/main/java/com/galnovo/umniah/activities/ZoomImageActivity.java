/*
 * Shows one image, named by the Imagepath extra, through Glide, with a close button that finishes
 * the screen.
 */
package com.galnovo.umniah.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;

public class ZoomImageActivity extends AppCompatActivity
{
    public ImageView zoomView;
    public ImageView closeButton;

    /**
     * Stays empty when the activity starts without extras; with extras but no Imagepath key,
     * getString sets it to null.
     */
    public String imagePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoom_image);

        zoomView = (ImageView)findViewById(R.id.zoomImageView);
        closeButton = (ImageView)findViewById(R.id.bnClose);

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            imagePath = extras.getString("Imagepath");
        }

        // Glide loads asynchronously, so this catch only covers errors thrown while setting up the
        // request; a failed download never reaches the placeholder here.
        try
        {
            Glide.with(this).load(imagePath).into(zoomView);
        }
        catch (Exception e)
        {
            zoomView.setImageResource(R.drawable.wplaceholder);
        }

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
