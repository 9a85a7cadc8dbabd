package app.home;

import android.view.View;

/**
 * Click listener that ignores both its adapter and the tap.
 */
public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(NewsAdapter2 adapter2) {
    }

    @Override
    public void onClick(View view) {

    }
}
