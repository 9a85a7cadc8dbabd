/*
 * Dialog button listener that closes the live stream screen held by the given response handler,
 * whichever button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final LiveStreamResponseHandler handler;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.activity.finish();
    }

    public FinishOnClickListener(LiveStreamResponseHandler handler) {
        this.handler = handler;
    }
}
