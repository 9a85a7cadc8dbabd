/*
 * Concrete host supplying the target and indicator views that FastScrollable's animator reads.
 */
package app.fastscroll2;

import android.view.View;

public class FastScrollHost extends FastScrollable {
    public View target;

    public View indicator;
}
