/*
 * Shows a swipeable six-page tutorial in a pager, with dot tabs tied to it. Each page is a
 * TutorialItemFragment built from a drawable and two strings. A skip button opens LoginActivity
 * and closes this screen. Before inflating the layout, it forces an Arabic locale onto the base
 * context's resources.
 */
package com.galnovo.umniah.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnovo.umniah.faisaly.R;
import com.google.android.material.tabs.TabLayout;

import matchstats.TutorialItemFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import klogi.com.RtlViewPager;

public class AppTutorialActivity extends ParentActivity {

  public List<Fragment> fragments = new ArrayList<>();

  public FragmentPagerAdapter pagerAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // CHANGE RTL
    Locale locale = new Locale("ar");
    // Locale.setDefault changes the default locale for the whole process, not just this activity.
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    // The locale is updated before setContentView. That way the layout and the getString calls
    // below resolve against Arabic resources.
    getBaseContext().getResources().updateConfiguration(config,
        getBaseContext().getResources().getDisplayMetrics());
    setContentView(R.layout.activity_app_tutorial);
    getSupportActionBar().hide();

    Button buttonSkip = findViewById(R.id.btn_skip);
    buttonSkip.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(AppTutorialActivity.this, LoginActivity.class));
        // Calling finish() after starting login removes the tutorial from the back stack, so Back
        // from the login screen does not return here.
        finish();
      }
    });

    fragments.add(
        TutorialItemFragment.newInstance(R.drawable.media_sports_club, getString(R.string.media),
            getString(R.string.img_videos)));
    fragments.add(
        TutorialItemFragment.newInstance(R.drawable.ic_news, getString(R.string.news),
            getString(R.string.to_know_latest_news)));
    fragments.add(
        TutorialItemFragment.newInstance(R.drawable.ic_players, getString(R.string.players),
            getString(R.string.players_details)));
    fragments.add(
        TutorialItemFragment.newInstance(R.drawable.ic_voting, getString(R.string.vote),
            getString(R.string.can_vote)));
    fragments.add(
        TutorialItemFragment.newInstance(R.drawable.ic_tournaments, getString(R.string.champions),
            getString(R.string.know_champion)));
    fragments.add(
        TutorialItemFragment.newInstance(R.drawable.ic_expectations, getString(R.string.exceptions),
            getString(R.string.win_exceptions)));

    // With this behavior flag, only the page on screen is resumed, while the other attached pages
    // stay at the started state.
    pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

      @Override public int getCount() {
        return fragments.size();
      }

      @Override public Fragment getItem(int position) {
        // The adapter asks for a position only when it has no fragment already attached for it, so
        // handing back the prebuilt instance is enough.
        return fragments.get(position);
      }
    };
    viewPager = (RtlViewPager) findViewById(R.id.pager);
    // A limit of 6 pages on each side covers every page, since there are only six, so no page
    // fragment is torn down while swiping.
    viewPager.setOffscreenPageLimit(6);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setFilterTouchesWhenObscured(true);
    TabLayout tabLayout = findViewById(R.id.tabDots);
    // The dots are built from the adapter's page count. This call must come after setAdapter.
    tabLayout.setupWithViewPager(viewPager);
  }

  public ViewPager viewPager;
}
