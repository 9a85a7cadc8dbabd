/*
 * Holds constraint widgets in a growable array with a separate count and hands them to the
 * analyzer helpers in two passes; k rebuilds the list from another one by mapping each widget
 * through a source-to-copy map.
 */
package app.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.h_2;
import androidx.constraintlayout.core.widgets.analyzer.n_2;
import androidx.constraintlayout.core.widgets.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetList extends ConstraintWidget implements WidgetHelper {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int count = 0;

    public
    WidgetList() {
    }


    @Override
    public void clear() {
        count = 0;
        Arrays.fill(widgets, null);
    }

    @Override
    public void add(ConstraintWidget widget) {
        if (widget == (ConstraintWidget) this || widget == null) {
            return;
        }
        count++;
        // grow the backing array when it is full
        if (count > widgets.length) {
            // Example: with 4 slots, a fifth add raises count to 5, which is more than 4, so the
            // array doubles to 8 and the widget lands at index 4.
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[count - 1] = widget;
    }

    @Override
    public void updateConstraints(d_2 optimizedWidget) {
    }

    public void applyToAll(ArrayList<n_2> list, int direction, n_2 layout) {
        for (int i = 0; i < count; i++) {
            layout.a(widgets[i]);
        }
        for (int i = 0; i < count; i++) {
            h_2.a(widgets[i], direction, list, layout);
        }
    }

    @Override
    public void k(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.k(src, map);
        WidgetList other = (WidgetList) src;
        // The array is not cleared here, and add skips any widget the map has no entry for, so the
        // copy can hold fewer entries than other.
        this.count = 0;
        int n = other.count;
        for (int i = 0; i < n; i++) {
            add(map.get(other.widgets[i]));
        }
    }
}
