/*
 * Wraps a GifDrawable as a resource: b reports its size, c its class, initialize readies the first
 * frame for drawing, and a tears the drawable down by emptying the GifState reached through its
 * state holder.
 */
package gif;

import android.graphics.Bitmap;

public class GifDrawableResource extends q4.b_2<GifDrawable> {
    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    /**
     * Stops the animation first, then marks the drawable recycled, returns the frame bitmap to the
     * bitmap pool, and releases and nulls each of the three frame targets through the request
     * manager before clearing the decoder and flagging the state cleared.
     */
    @Override
    public void a() {
        ((GifDrawable) this.a).stop();
        GifDrawable gifDrawable = (GifDrawable) this.a;
        gifDrawable.isRecycled = true;
        GifState state = gifDrawable.stateHolder.state;
        state.frameCallbacks.clear();
        Bitmap bitmap = state.frameBitmap;
        if (bitmap != null) {
            state.bitmapPool.d(bitmap);
            state.frameBitmap = null;
        }
        state.isRunning = false;
        GifState.FrameTarget frameTarget = state.currentTarget;
        if (frameTarget != null) {
            state.requestManager.k(frameTarget);
            state.currentTarget = null;
        }
        GifState.FrameTarget frameTarget2 = state.nextTarget;
        if (frameTarget2 != null) {
            state.requestManager.k(frameTarget2);
            state.nextTarget = null;
        }
        GifState.FrameTarget frameTarget3 = state.pendingTarget;
        if (frameTarget3 != null) {
            state.requestManager.k(frameTarget3);
            state.pendingTarget = null;
        }
        state.gifDecoder.clear();
        state.isCleared = true;
    }

    /**
     * Size is the decoder's g() value plus frameSize.
     */
    @Override
    public int b() {
        GifState state = ((GifDrawable) this.a).stateHolder.state;
        return state.gifDecoder.g() + state.frameSize;
    }

    @Override
    public Class<GifDrawable> c() {
        return GifDrawable.class;
    }

    @Override
    public void initialize() {
        ((GifDrawable) this.a).getFirstFrame().prepareToDraw();
    }
}
