/*
 * Casts a vote for one poll option on tap. If the adapter already records a vote, it only shows an
 * info dialog. Otherwise it shows a loading indicator and posts the vote, and a VoteResultHandler
 * for this adapter receives the reply through an InfoCallback.
 */
package app.home;

import android.content.Context;
import android.view.View;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.util.HashMap;

import app.network.callbacks.InfoCallback;
import app.util.AppUtils;

public class VoteOptionClickListener implements View.OnClickListener {
   public final PollOptionsAdapter adapter;
   public final int position;

   public VoteOptionClickListener(PollOptionsAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      PollOptionsAdapter current = this.adapter;
      if (current.voted) {
         String voted = current.context.getString(R.string.voted);
         InfoDialogHelper.showInfoDialog(this.adapter.context, voted);
      } else {
         // The ids are read from the adapter at tap time, so the option at this position at that
         // moment is the one sent.
         String optionId = "" + this.adapter.options.get(this.position).getOptionID();
         String pollId = AppUtils.appendIntAndBuild(new StringBuilder(), this.adapter.pollId, "");
         current = this.adapter;
         AppUtils2.showLoading(current.context, current.activity);
         current = this.adapter;
         String sportId = "" + ImageUtils.getSportsId(current.context);
         SportsManager sportsManager = new SportsManager();
         Context context = current.context;
         VoteResultHandler voteResultHandler = new VoteResultHandler(current);

         // The value sent as user_id is the sports id from ImageUtils, vote_id is the poll id, and
         // is_secure is always "yes".
         HashMap<String, String> params = AppUtils.mapOfTwo("user_id", sportId, "vote_id", pollId);
         AppUtils.putTwoAndCreateConnection(params, "option_id", optionId, "is_secure", "yes").post(context, "https://sportsapi.example/v2/user-votes", params, new InfoCallback(sportsManager, voteResultHandler));
      }
   }
}
