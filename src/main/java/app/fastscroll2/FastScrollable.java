/*
 * Holds a fast scroller and a show/hide behavior that is built on the first getAnimator call and
 * then reused. The behavior drives the host's target view through a ScrollerAnimationController.
 */
package app.fastscroll2;

import android.content.Context;
import android.view.View;

import com.galnovo.umniah.faisaly.R;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import behavior.ScrollerBehavior;

public abstract class FastScrollable {
    public FastScroller scroller;
    public ScrollerBehavior animator;

    // Lazily builds the show/hide behavior for the host's target view
    public ScrollerBehavior getAnimator() {
        if (animator == null) {
            // The cast requires this object to be a FastScrollHost. Its target must be set before
            // the first call, because the controller reads the view's context and measured size at
            // once.
            View target = ((FastScrollHost) this).target;
            // Pivot ratios of 1 put the pivot at the view's right and bottom edges. The hide
            // animation waits 1000 ms before it starts.
            ScrollerAnimationController baseAnimationController = new ScrollerAnimationController(
                    target,
                    R.animator.fastscroll__default_show,
                    R.animator.fastscroll__default_hide,
                    1f,
                    1f,
                    1000
            );
            animator = new ScrollerBehavior(baseAnimationController);
        }
        return animator;
    }

    public Context getScrollerContext() {
        // Throws NullPointerException if scroller has not been assigned yet.
        return scroller.getContext();
    }

    public ScrollerBehavior getThumbAnimator() {
        return null;
    }
}
