package app.ui.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

import lifecycle.LifecycleListener;
import transition.Transition;

/**
 * onStart, onStop and onDestroy come from LifecycleListener, so a target also follows its host's
 * lifecycle.
 */
public interface Target<R> extends LifecycleListener {

  /** Callback called when the load is cleared. */
  void onLoadCleared(Drawable placeholder);

  /** Callback called when a load starts. */
  void onLoadStarted(Drawable placeholder);

  /** Callback if the resource load has failed. */
  void onLoadFailed(Drawable errorDrawable);

  /** Callback containing the loaded resource. */
  void onResourceReady(R resource, Transition<? super R> glideAnimation);

  /**
   * Retrieves the width and height for the {@link Target}.
   * @param cb The callback that is called with the width and height.
   */
  void getSize(SizeReadyCallback cb);

  /**
   * Removes a {@link SizeReadyCallback} object previously passed to
   * {@link #getSize(SizeReadyCallback)}.
   *
   * @param cb The callback that should be removed.
   */
  void removeCallback(SizeReadyCallback cb);

  /**
   * Returns the request last passed to setRequest. BaseTarget returns null before any such call.
   */
  Request getRequest();

  void setRequest(Request request);
}
