/*
 * Inflates show and hide animator sets from resources and binds both to one view. Once a hide run
 * finishes without being cancelled, the view is made INVISIBLE. The pivot is placed at a fraction
 * of the view's measured width and height, so scale or rotation animations centre there.
 */
package app.fastscroll2;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public class ScrollerAnimationController {
    public final View view;
    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;
    public float pivotXRatio;
    public float pivotYRatio;

    public ScrollerAnimationController(View view, int resIdShowAnim, int resIdHideAnim,
                                       float pivotXRatio, float pivotYRatio, int hideDelay) {
        this.view = view;
        this.pivotXRatio = pivotXRatio;
        this.pivotYRatio = pivotYRatio;

        // The cast requires the hide resource's root to be an animator set. hideDelay is a start
        // delay in milliseconds, applied before every hide run.
        hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), resIdHideAnim);
        hideAnimator.setStartDelay(hideDelay);
        hideAnimator.setTarget(view);

        showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), resIdShowAnim);
        showAnimator.setTarget(view);

        hideAnimator.addListener(new AnimatorListenerAdapter() {
            // Set when a hide run is cancelled, so the end callback that follows leaves visibility
            // alone. It is reset after each end, so the next run starts clean.
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!cancelled) {
                    view.setVisibility(View.INVISIBLE);
                }
                cancelled = false;
            }
        });

        // Measured size is 0 before the view's first measure pass, so the pivot then lands at 0,0.
        // Calling updatePivot after layout places it correctly.
        updatePivot();
    }

    public void updatePivot() {
        // Example: ratio 1 with a measured width of 200 gives pivot X 200; ratio 0.5 gives 100.
        view.setPivotX(pivotXRatio * view.getMeasuredWidth());
        view.setPivotY(pivotYRatio * view.getMeasuredHeight());
    }
}
