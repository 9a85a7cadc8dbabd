/*
 * Touch listener that drags a FastScroller. Down and move events turn the raw touch coordinate
 * into a fraction of the track and pass it to setScrollerPosition and FastScroller.a. Up events
 * clear q and swap the show animation for the hide animation. Any other action returns false and
 * is not consumed.
 */
package app.fastscroll;

import android.view.MotionEvent;
import android.view.View;

import app.fastscroll2.FastScrollable;
import app.fastscroll2.ScrollerAnimationController;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public class FastScrollerTouchListener implements View.OnTouchListener {

	public final FastScroller fastScroller;

	public FastScrollerTouchListener(FastScroller fastScroller) {
		this.fastScroller = fastScroller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int action = event.getAction();

		// This runs on every event, before the action check, so ancestor views cannot take over
		// the drag once it starts.
		fastScroller.requestDisallowInterceptTouchEvent(true);

		if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN) {
			if (action == MotionEvent.ACTION_DOWN && fastScroller.s != null) {
				FastScrollable provider = fastScroller.r;
				if (provider.getAnimator() != null) {
					provider.getAnimator().onHandleGrabbed();
				}
			}
			fastScroller.q = true;
			// Example with c() true: parent at window Y 200, raw Y 500, view height 1000 and d
			// height 100 give 300 / 900, about 0.33. The result is not clamped here.
			float touchPosition = fastScroller.c() ?
				event.getRawY() - getYRelativeToRecycler(fastScroller) :
				event.getRawX() - getXRelativeToRecycler(fastScroller);
			float position = touchPosition / (fastScroller.c() ?
					fastScroller.getHeight() - fastScroller.d.getHeight() :
					fastScroller.getWidth() - fastScroller.d.getWidth());
			fastScroller.setScrollerPosition(position);
			FastScroller.a(fastScroller, position);
			return true;
		}

		if (action == MotionEvent.ACTION_UP) {
			fastScroller.q = false;
			if (fastScroller.s != null) {
				FastScrollable provider = fastScroller.r;
				if (provider.getAnimator() != null) {
					ScrollerAnimationController controller = (ScrollerAnimationController) provider.getAnimator().controller;
					controller.showAnimator.cancel();
					controller.hideAnimator.start();
				}
			}
			return true;
		}

		return false;
	}

	private float getYRelativeToRecycler(FastScroller fastScroller) {
		View scrollerParent = (View) fastScroller.d.getParent();
		int[] xy1 = new int[] { 0, (int) fastScroller.d.getY() };
		// getLocationInWindow overwrites both entries, so the method returns the parent view's top
		// in window coordinates.
		scrollerParent.getLocationInWindow(xy1);
		return xy1[1];
	}

	private float getXRelativeToRecycler(FastScroller fastScroller) {
		View scrollerParent = (View) fastScroller.d.getParent();
		int[] xy1 = new int[] { (int) fastScroller.d.getX(), 0 };
		scrollerParent.getLocationInWindow(xy1);
		return xy1[0];
	}

}
