/*
 * Search spinner that keeps quick repeat taps from opening the search dialog twice. A static flag
 * shared by every instance records that a finger-lift has just opened the dialog, and any further
 * lift is swallowed until a 500 ms timer clears the flag.
 */
package com.galnovo.umniah.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

@SuppressLint("ParcelCreator")
public class CustomSearchableSpinner extends SearchableSpinner implements Parcelable {

    public CustomSearchableSpinner(Context context) {
        super(context);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Static, so after any one spinner opens its dialog, a lift on any spinner is swallowed until
     * the flag is cleared.
     */
    public static boolean isSpinnerDialogOpen;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a finger lift can open the dialog. A lift while the flag is set clears it and is
        // consumed without opening anything.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isSpinnerDialogOpen) {
                isSpinnerDialogOpen = true;
                return super.onTouch(v, event);
            } else {
                isSpinnerDialogOpen = false;
            }
        }

        // Reached by every event not passed to super, such as ACTION_DOWN. Example: a down at 0 ms
        // posts a reset for 500 ms, and a lift at 100 ms opens the dialog and sets the flag. A
        // second lift before 500 ms is swallowed. The Handler posts to the calling thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isSpinnerDialogOpen = false;
            }
        }, 500);
        // Consumes every event that was not handed to the library's onTouch.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

}
