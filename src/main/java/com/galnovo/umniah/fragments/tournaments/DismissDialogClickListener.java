/*
 * Closes the fragment's expectation popup on click; expectPopup must already exist when the click
 * arrives, since it is read without a check.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final MatchDetailsFragment fragment;

    public DismissDialogClickListener(final MatchDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.expectPopup.dismiss();
    }

}
