package app.home;

import android.view.View;

/**
 * Click listener that ignores both its owner and the tap.
 */
public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(Object owner) {
    }

    @Override
    public void onClick(View view) {

    }
}
