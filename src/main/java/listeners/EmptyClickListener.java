package listeners;

import android.view.View;

import com.galnovo.umniah.activities.wall.MediaPlayerActivity;

/**
 * The media player's send button: a click does nothing.
 */
public class EmptyClickListener implements View.OnClickListener {

    public final MediaPlayerActivity activity;

    public EmptyClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
