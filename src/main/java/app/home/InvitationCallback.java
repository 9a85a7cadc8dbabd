/*
 * Receives the user's role after a request and first hides any visible progress indicator. It then
 * either shows the role's message in a colored info dialog or passes the role on to
 * ImageSliderAdapter.requestUserRole. A failure only hides the progress indicator.
 */
package app.home;

import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import app.prefs.AppPreferences;
import listeners.ResponseCallback;

public class InvitationCallback implements ResponseCallback {
  public final ImageSliderAdapter host;

  public InvitationCallback(ImageSliderAdapter host) {
    this.host = host;
  }

  @Override public void onSuccess(Object response, String message) {
    try{if(AppUtils2.isProgressShowing()== true){
      AppUtils2.hideProgress();
    }
    int invitationsCount = AppPreferences.getInt("INVITATIONS_COUNT", 0);
    // A response that is not a RoleWrapper, or one with a null role, throws here; the empty catch
    // swallows it and nothing is shown.
    RoleWrapper role = (RoleWrapper) response;
    // The message dialog appears only when the role has no main button and the stored invitation
    // count is 0, which is also the value when the key is unset; otherwise the flow moves on to
    // the role request.
    if (!role.getRole().isMainButton() && invitationsCount == 0) {
      InfoDialogHelper.showColoredInfoDialog(host.activity, ""+role.getRole().getMessage(),2);
    } else{
      ImageSliderAdapter.requestUserRole(host, role);
    }
  } catch (Exception e){}}
  @Override public void onFailure(String result) {

    if(AppUtils2.isProgressShowing()== true){
      AppUtils2.hideProgress();
    }
  }
}
