/*
 * Shows a swipeable full-screen set of images, taking the image URLs, titles and start position
 * from the launching intent. onCreate inflates the layout, binds the pager, dots and title views,
 * and hides the action bar. It then hands the lists and start index to an ImagePagerAdapter and
 * moves the pager to that index. The tab dots follow the pager, and the close button finishes the
 * activity.
 */
package com.galnovo.umniah.fragments.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.home.ImagePagerAdapter;

import com.galnovo.umniah.faisaly.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class FullImageFragment extends AppCompatActivity {
    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.tabDots)
    public TabLayout tabDots;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;


    public ArrayList<String> images = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public int firstIndex = 0;
    public ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_image_fragment);

        // Binding has to come before setupWithViewPager below, because pager and tabDots stay null
        // until it runs.
        ButterKnife.bind(this, getWindow() .getDecorView());
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        Intent intent = getIntent();
        // getStringArrayListExtra gives null when the extra is absent, replacing the empty list
        // the field started with.
        images = intent.getStringArrayListExtra("Object");
        titles = intent.getStringArrayListExtra("Titles");

        firstIndex = intent.getIntExtra("FirstIndex", 0);


        String title = intent.getStringExtra("title");

        closeButton =  findViewById(R.id.bnClose);

        // Passing true as the second argument makes the dots refresh whenever the pager's adapter
        // changes.
        tabDots.setupWithViewPager(pager, true);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, images , firstIndex, titles);
        pager.setAdapter(imagePagerAdapter);
        // This must follow setAdapter, since a pager with no adapter has no items to select.
        pager.setCurrentItem(firstIndex);
    }

}
