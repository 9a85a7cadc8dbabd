/*
 * Drops repeated taps: the first click clears a flag shared by every ClickGuard, posts
 * ReenableTask.enableClicks to the main looper and runs onClicked, and later clicks are ignored
 * until that task restores the flag.
 */
package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class ClickGuard implements View.OnClickListener {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean clickEnabled = true;

    @Override
    public final void onClick(View view) {
        // ignore further clicks until the main looper re-enables them
        if (clickEnabled) {
            clickEnabled = false;
            mainHandler.post(ReenableTask.enableClicks);

            onClicked(view);
        }
    }

    public abstract void onClicked(View v);
}
