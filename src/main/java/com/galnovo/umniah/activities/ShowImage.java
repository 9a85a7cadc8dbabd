/*
 * Shows the image whose URL arrives in the ImageURL extra, loaded by Glide into the layout's image
 * view; PhotoDetailsActivity opens it when its picture is tapped.
 */
package com.galnovo.umniah.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnovo.umniah.faisaly.R;

public class ShowImage extends ParentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_image);

		Bundle bundle = getIntent().getExtras();
		// With no extras at all nothing is loaded and the view keeps its layout content.
		if (bundle != null) {
			Glide.with(this).load(bundle.getString("ImageURL")).into((ImageView) findViewById(R.id.showImageView));
		}
	}
}
