/*
 * The expected type of the target depends on the type code: it is an AlertDialog for 0 and a
 * MatchDetailsFragment for any other value. A mismatched pair throws ClassCastException only when
 * the click happens.
 */
package app.home2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galnovo.umniah.fragments.tournaments.MatchDetailsFragment;

// Shared click handler: type 0 dismisses a dialog, any other type forwards to the match details fragment.
public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) this.target;
                int i = HomeFragment.DEFAULT_ZERO;
                alertDialog.dismiss();
                return;
            default:
                // The clicked view is passed, together with the fragment, to the static
                // loadTimeZone method.
                MatchDetailsFragment.loadTimeZone((MatchDetailsFragment) this.target, view);
                return;
        }
    }
}
