/*
 * A constraint widget that owns a list of children: L empties the list before the superclass
 * reset, and O gives the visitor to the superclass first and then to each child in list order.
 */
package app.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetTree extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public
    WidgetTree() {
    }

    @Override
    public void L() {
        children.clear();
        super.L();
    }


    @Override
    public void O(u.a_2 visitor) {
        super.O(visitor);
        // The size is read once, so children added to this list during the walk are not visited.
        int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).O(visitor);
        }
    }

    public void resetRecursive() {
        if (children == null) {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof WidgetTree) {
                ((WidgetTree) widget).resetRecursive();
            }
        }
    }
}
