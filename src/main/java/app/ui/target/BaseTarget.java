package app.ui.target;

import util.Util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;

/** A base {@link Target} with empty default callbacks. */
public abstract class BaseTarget<Z> implements Target<Z> {
  /**
   * Always Integer.MIN_VALUE: the only constructor assigns them, and the fields are final.
   */
  public final int width;
  public final int height;

  /**
   * Public, and also set through the final setRequest. Holds the request last given to this
   * target, and is null before that.
   */
  public Request request;

  /**
   * Constructor for a BaseTarget using Target#SIZE_ORIGINAL (Integer.MIN_VALUE) as the width and
   * height of the target.
   */
  public BaseTarget() {
    // The check runs on the same constant stored below. That is why the message spells the value
    // out as -2147483648.
    if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
    }

    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  @Override
  public final void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public final Request getRequest() {
    return request;
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    // Default empty impl.
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    // Default empty impl.
  }

  /**
   * Answers at once with the fixed size. cb must be a SingleRequest, or the cast throws
   * ClassCastException.
   */
  @Override
  public final void getSize(SizeReadyCallback cb) {
    ((SingleRequest) cb).onSizeReady(width, height);
  }

  @Override
  public void onStart() {
    // Default empty impl.
  }

  @Override
  public void onStop() {
    // Default empty impl.
  }

  @Override
  public void onDestroy() {
    // Default empty impl.
  }

  @Override
  public final void removeCallback(SizeReadyCallback cb) {
    // Do nothing, we never retain a reference to the callback.
  }

}
