package app.home;

import android.view.View;

import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;

/**
 * A tap on a home banner asks for the user's team role; InvitationCallback then opens the team
 * screens or shows the role's message.
 */
public class SliderClickListener implements View.OnClickListener {
    public final ImageSliderAdapter adapter;

    public SliderClickListener(ImageSliderAdapter adapter, int position) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // InvitationCallback hides this progress on reply and on error.
        AppUtils2.showProgress(adapter.activity, adapter.activity);
        new SportsManager().getTeamRole(adapter.activity, ImageUtils.getSportsId(adapter.activity), new InvitationCallback(adapter));
    }
}
