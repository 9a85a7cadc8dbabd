package app.ui.target;

/**
 * Receives the pixel size chosen by a Target. BaseTarget always reports Integer.MIN_VALUE for both
 * width and height.
 */
public interface SizeReadyCallback {

  /**
   * Called with the size to use for loading the resource.
   *
   * @param width The width in pixels to use to load the resource.
   * @param height The height in pixels to use to load the resource.
   */
  void onSizeReady(int width, int height);
}
