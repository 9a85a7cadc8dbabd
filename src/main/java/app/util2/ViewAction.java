/*
 * Callback invoked with the view that received a click.
 */
package app.util2;

import android.view.View;

public interface ViewAction {
    void onViewClicked(View view);
}
