/*
 * Shows loaded resources in an ImageView and keeps any that are Animatable running in step with
 * the lifecycle: setResource routes each resource to the subclass hook onResourceSet, then starts
 * it if it animates, while onStart and onStop resume and pause it. Load start, failure and clear
 * all set a null resource first and then show the given drawable.
 */
package app.ui.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import transition.Transition;

public abstract class AnimatableImageTarget<Z> extends ViewTarget<ImageView, Z> {

  public Animatable animatable;

  public AnimatableImageTarget(ImageView view) {
    super(view);
  }

  @Override
  public void onResourceReady(Z resource, Transition<? super Z> glideAnimation) {
    setResource(resource);
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    setResource(null);
    view.setImageDrawable(errorDrawable);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    setResource(null);
    view.setImageDrawable(placeholder);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    sizeDeterminer.clearCallbacks();
    // Stops the running animation before it is dropped, since setResource(null) only clears the
    // reference and would leave it animating.
    if (animatable != null) {
      animatable.stop();
    }
    setResource(null);
    view.setImageDrawable(placeholder);
  }

  public final void setResource(Z resource) {
    onResourceSet(resource);

    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  public abstract void onResourceSet(Z resource);
}
