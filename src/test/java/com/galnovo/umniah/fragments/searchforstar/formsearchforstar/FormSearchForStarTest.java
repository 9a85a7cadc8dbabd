/*
 * Opens the star-search intro through Screens.open, taps join, and walks the city list, the school
 * list and the registration form, checking rows against the backend's stored data. The form is
 * sent three times. Empty, it asks for every field. With a 079 phone it is refused with a message.
 * With a 078 phone the backend stores it with school 1, and the screen from before the intro
 * returns. A second test opens the status sheet and checks its map link.
 */
package com.galnovo.umniah.fragments.searchforstar.formsearchforstar;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.fragments.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.Screens;
import com.galnovo.umniah.fragments.searchforstar.BriefSearchStar.BriefSearchForStar;
import com.galnovo.umniah.fragments.searchforstar.checkform.CheckForm;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home2.HomeFragment;

/**
 * Search for a star (nothing in the program opens its intro: a transaction puts it in the frame):
 * join, pick a city and a school, fill the form and send it, which brings back the screen before
 * the intro.
 */
@RunWith(RobolectricTestRunner.class)
public class FormSearchForStarTest {

    @Rule
    public Screens app = new Screens();

    @Test
    public void joinsPicksCityAndSchoolAndRegisters() {
        LandingActivity activity = app.start();
        app.open(new BriefSearchForStar()).getView().findViewById(R.id.bnJoinUS).performClick();
        // The city list is awaited until it has one row per stored city, and its first row is then
        // read.
        View amman = rows(screen(activity), R.id.rvSearchforstar, app.backend.stored("cities").size()).getChildAt(0);
        assertEquals("عمان", text(amman, R.id.tvCity));
        amman.findViewById(R.id.linearlayout).performClick();
        View school = rows(screen(activity), R.id.rvLocation, 2).getChildAt(0);
        assertEquals("مدرسة الحسين", text(school, R.id.tvSchoolName));
        assertEquals("18-16", text(school, R.id.tvDurationtime));
        school.findViewById(R.id.bnLocation).performClick();
        // The location button starts a map view whose query carries the school's coordinates,
        // followed by its URI-encoded name in brackets.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("q=31.9640,35.9180(" + Uri.encode("مدرسة الحسين") + ")"));
        school.findViewById(R.id.bnChoose).performClick();

        FormSearchForStar form = screen(activity);
        assertEquals("الرجاء ادخال جميع الخانات", register(form));
        form.etFullname.setText("Ali Hasan");
        form.etNationality.setText("JO");
        form.etIdNo.setText("9981234567");
        form.etPhoneNo.setText("0791234567");
        form.etSonName.setText("Omar");
        form.etBornIn.setText("Amman");
        form.etBirthday.setText("2012-05-04");
        form.SpinnerAddress.setSelection(2);
        form.SpinnerPlayerplace.setSelection(1);
        form.SpinnerTshirt.setSelection(3);
        // Every field is filled, yet a 079 number is still refused, so only the phone separates
        // this try from the next one.
        assertTrue(register(form).startsWith("هذه الخاصية متاحة فقط"));
        form.etPhoneNo.setText("0781234567");
        // The result is checked through the backend's stored star_forms, not through a message.
        register(form);
        await(() -> app.backend.stored("star_forms").size() == 1);
        JsonObject sent = app.backend.stored("star_forms").get(0).getAsJsonObject();
        assertEquals("1", sent.get("school_id").getAsString());
        assertEquals("0781234567", sent.get("phone").getAsString());
        // After the send, the screen from before the intro, home here, comes back once the reply
        // is handled.
        await(() -> screen(activity) instanceof HomeFragment);
    }

    /** The status sheet (opened by a transaction too) shows the school on the map. */
    @Test
    public void statusSheetOpensTheMap() {
        LandingActivity activity = app.start();
        app.open(new CheckForm()).getView().findViewById(R.id.bnschoolLocation).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // With no arguments, the sheet builds its map link from coordinates 0.0,0.0.
        assertTrue(map.getDataString().startsWith("https://maps.google.com/maps?q=0.0,0.0("));
    }

    /**
     * Waits until the list with that id has an adapter with the expected item count, then returns
     * it laid out so its rows can be read.
     */
    private static RecyclerView rows(Fragment screen, int id, int count) {
        RecyclerView rows = screen.getView().findViewById(id);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        return laidOut(rows);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Taps register without waiting for a reply, so only a message shown at once comes back, and
     * an empty string when none shows.
     */
    private static String register(FormSearchForStar form) {
        return Screens.tap(form.bnRegister, false);
    }
}
