/*
 * Shows one team as a horizontal strip of player cards, with the current user's shirt name and
 * number and buttons to invite, edit, save, and delete or leave. With arguments, teamId and
 * playerId come from newInstance, and team details and players are requested straight away.
 * Without arguments, the user's team is looked up first through TeamLoadCallback, which fills
 * teamId and playerId before loading anything. Players are requested again on every onStart, and
 * loadPlayers also rebinds the save button, so the views bound in onCreateView must exist before
 * it runs. The exit, delete and save handlers check isAdded before touching the fragment, and a
 * successful exit or delete replaces the screen with HomeFragment.
 */
package team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.PlayersAdapter;
import app.home2.HomeFragment;
import listeners.ConfirmCallback;
import listeners.ResponseCallback;
import app.network.callbacks.ListCallback;
import app.prefs.AppPreferences;

import api.models.PlayerProfile;
import responses.ApiResponse;
import app.network.team.PlayerListResponse;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.galnovo.umniah.utilities.TwoButtonAlertHelper;

import dialogs.UpdatePlayerDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamFragment extends Fragment implements PlayersAdapter.PlayerActionListener, View.OnClickListener {

    /**
     * Role of the user in this team, taken from the newInstance arguments or set later by
     * RoleCallback; while it is null, the invite button opens the dialog with no permission check.
     */
    public RoleWrapper roleWrapper;

    /**
     * Team sent as team_id on load, exit, delete, save and invite; it stays 0 until onCreate reads
     * the arguments or TeamLoadCallback fills it.
     */
    public int teamId;
    public int param2;
    /**
     * Player record of the current user in this team, kept apart from the user id; it is sent as
     * player_id when leaving and passed to updatePlayer and the edit dialog.
     */
    public int playerId;

    /**
     * Chooses on confirm between deleting the whole team and leaving it; starts false, so leaving
     * is the default until TeamDetailsCallback finds the user is the team's creator.
     */
    public boolean isOwner = false;

    public RecyclerView playersRecycler;
    public LinearLayoutManager playersLayoutManager;
    public PlayersAdapter playersAdapter;

    /**
     * Filled by loadPlayers from the logged-in user's row and read back by the save listener.
     */
    public EditText playerNameInput;
    public EditText playerNumberInput;

    public TextView teamNameView;

    public Button saveButton;
    public Button inviteButton;
    public Button deleteOrLeaveButton;
    public ImageView uploadImage;

    public ImageView rightArrow;
    public ImageView leftArrow;
    public TextView editView;

    /**
     * List handed to playersAdapter in onCreateView; every change to it below is followed by
     * notifyDataSetChanged so that the strip redraws.
     */
    public List<PlayerProfile> players = new ArrayList<>();

    /**
     * Posts a team exit of the player (player_id) who is the user userID. On server success with
     * doExit set, the screen goes home; otherwise only the row at position is dropped. The
     * progress indicator is hidden on both outcomes.
     */
    public final void exitTeam(int position, int player_id, int userID, boolean doExit) {
        SportsManager sportsManager = new SportsManager();
        FragmentActivity activity = requireActivity();
        ResponseCallback callback = new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        // The indicator is hidden before the isAdded check, so it does not stay on
                        // screen after the fragment detaches; getString would throw once the
                        // fragment is detached, hence the early return.
                        if (AppUtils2.isProgressShowing())
                            AppUtils2.hideProgress();
                        if (!isAdded()) return;

                        ApiResponse response = (ApiResponse) data;
                        if (response.isSuccess()) {
                            InfoDialogHelper.showColoredInfoDialog(TeamFragment.this.getActivity(), getString(R.string.sucess_delete_team), 1);
                            if (doExit) {
                                Fragment f = new HomeFragment();
                                ((LandingActivity) getActivity()).replaceFragment(f, "menu_F", true);
                            } else {
                                // Removing by index requires the list to hold the same rows as
                                // when position was chosen; a reload that finishes in between
                                // shifts the indexes.
                                players.remove(position);
                                playersAdapter.notifyDataSetChanged();
                            }
                        } else {
                            InfoDialogHelper.showColoredInfoDialog(
                                    TeamFragment.this.getActivity(),
                                    getString(R.string.error_ocured_please_retry), 2);
                        }

                    }

                    @Override
                    public void onError(String message) {
                        // As in onSuccess, the progress indicator is hidden first, so that even a
                        // detached fragment leaves no indicator behind.
                        if (AppUtils2.isProgressShowing())
                            AppUtils2.hideProgress();
                        if (!isAdded()) return;
                        InfoDialogHelper.showColoredInfoDialog(TeamFragment.this.getActivity(), getString(R.string.error_ocured_please_retry), 2);

                    }
                };
        // All three ids are sent as decimal strings, e.g. teamId 12 becomes "12"; teamId must
        // already be set, or 0 is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("team_id", teamId + "");
        params.put("user_id", userID + "");
        params.put("player_id", player_id + "");
        // The callback is wrapped in a ListCallback together with sportsManager; its onSuccess
        // casts the data to ApiResponse.
        new ConnectionManager().post(activity, "https://api.example/v1/team/exit", params,
                new ListCallback(sportsManager, callback));
    }

    /**
     * Requests the players of teamId (with the argument 1) and rebuilds the players list from the
     * response, filling the name and number inputs from the row whose user id matches the
     * logged-in user. It also attaches a new save listener each time it runs, replacing the
     * previous one. It is called from onCreateView, onStart and TeamLoadCallback.
     */
    public final void loadPlayers() {
        SportsManager sportsManager = new SportsManager();
        sportsManager.getTeamPlayers(requireActivity(), teamId, 1,new ResponseCallback() {
            @Override
            public void onSuccess(Object data, String message) {
                AppUtils2.hideProgress();
                try {
                    PlayerListResponse response = (PlayerListResponse) data;
                    if (response.isSuccess()) {
                        // Rows are rebuilt only when the response reports success and status 200;
                        // any other answer leaves the previous rows on screen.
                        if (response.getStatusCode() == 200) {
                            // The old rows are dropped and the adapter is told at once, so a
                            // response with no players leaves an empty strip.
                            players.clear();
                            playersAdapter.notifyDataSetChanged();
                            for (int i = 0; i < response.getData().size(); i++) {
                                try {
                                    // Each field becomes a String by concatenation with "", so a
                                    // null value turns into the text "null" instead of failing;
                                    // the arguments are, in order, the user id, the number, the
                                    // name and the record id.
                                    players.add(new PlayerProfile("" + response.getData().get(i).getUser_id(),
                                            "" + response.getData().get(i).getNumber(),
                                            "" + response.getData().get(i).getName_ar(),
                                            "" + response.getData().get(i).getId()));
                                    // players.get(i) is the row just added, because the list was
                                    // cleared first; if the user id is not numeric, parseInt
                                    // throws, the row stays in the list, and only the input fill
                                    // is skipped by the catch below.
                                    if (Integer.parseInt(players.get(i).getUserId()) == ImageUtils.getUserId(getActivity())) {
                                        playerNameInput.setText(players.get(i).getShirtName());
                                        playerNumberInput.setText(players.get(i).getShirtNumber());
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // A second notify after the loop shows all the added rows together.
                            playersAdapter.notifyDataSetChanged();
                            if (AppUtils2.isProgressShowing())
                                AppUtils2.hideProgress();

                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String message) {
                if (AppUtils2.isProgressShowing())
                    AppUtils2.hideProgress();
            }
        });
        // The update runs only when both inputs pass validateNotEmpty; empty fields make the tap
        // do nothing.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (com.galnovo.umniah.utilities.AppUtils.validateNotEmpty(playerNameInput)&&com.galnovo.umniah.utilities.AppUtils.validateNotEmpty(playerNumberInput)) {
                    // The button stays disabled until the update answers, so repeated taps cannot
                    // send duplicate updates; both callbacks enable it again.
                    saveButton.setEnabled(false);
                    SportsManager sportsManager = new SportsManager();
                    sportsManager.updatePlayer(getActivity(), playerNameInput.getText().toString() + playerNameInput.getText().toString(),
                            playerNameInput.getText().toString() + " " + playerNameInput.getText().toString(),
                            playerNameInput.getText().toString() + " " + playerNameInput.getText().toString(),
                            "", playerNameInput.getText().toString() + " " + playerNameInput.getText().toString(), playerNumberInput.getText().toString(), teamId + "", "" + ImageUtils.getUserId(getActivity()), playerId + "", new ResponseCallback() {
                                @Override
                                public void onSuccess(Object data, String message) {
                                    if (!isAdded()) return;
                                    InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.update_sucess));
                                    // Only the logged-in user's local row receives the new shirt
                                    // name; the next loadPlayers brings both name and number from
                                    // the server.
                                    for (PlayerProfile singleUser : players) {
                                        if (Integer.parseInt(singleUser.getUserId()) == ImageUtils.getUserId(getActivity())) {
                                            singleUser.setShirtName(playerNameInput.getText().toString());
                                            playersAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    if (AppUtils2.isProgressShowing())
                                        AppUtils2.hideProgress();
                                    saveButton.setEnabled(true);
                                }

                                @Override
                                public void onError(String message) {
                                    saveButton.setEnabled(true);
                                    if (AppUtils2.isProgressShowing())
                                        AppUtils2.hideProgress();
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.getString("num", "");
            bundle.getString("name", "");

        }
    }


    @Override
    public void onClick(View v) {
        // Only the my-invitations button is routed here; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.btn_my_invitations:
                // The host must be a LandingActivity, because the cast below fails with any other
                // activity.
                Fragment f = new InvitationsFragment();
                ((LandingActivity) getActivity()).replaceFragment(f, "My Invitations", true);
                break;
        }
    }

    public Button myInvitationsButton;

    public TeamFragment() {
    }

    /**
     * Packs the ids under param1 and param3 and the role under RoleWrapper, which are the keys
     * onCreate reads back.
     */
    public static TeamFragment newInstance(int teamId, int playerId, RoleWrapper roleWrapper) {
        TeamFragment fragment = new TeamFragment();
        Bundle args = new Bundle();
        args.putInt("param1", teamId);
        args.putInt("param2", 10);
        args.putInt("param3", playerId);
        args.putSerializable("RoleWrapper", roleWrapper);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, teamId and playerId stay 0 and roleWrapper stays null, and
        // onCreateView takes the missing arguments as the signal to look up the user's team.
        if (getArguments() != null) {
            teamId = getArguments().getInt("param1");
            playerId = getArguments().getInt("param3");
            roleWrapper = (RoleWrapper) getArguments().getSerializable("RoleWrapper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_view_umniah_team, container, false);

        playersRecycler = rootView.findViewById(R.id.rvPlayers);
        // Horizontal and not reversed, so the arrow buttons below step through the players by
        // adapter position.
        playersLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        playersRecycler.setLayoutManager(playersLayoutManager);
        // Kicking is for the team's owner; TeamDetailsCallback turns it on once isOwner is known.
        playersAdapter = new PlayersAdapter(players, isOwner, ImageUtils.getUserId(getActivity()), getActivity(),
                ImageUtils.getUserId(getActivity()), this);
        playersRecycler.setAdapter(playersAdapter);


        teamNameView = rootView.findViewById(R.id.ed_team_name);

        playerNameInput = rootView.findViewById(R.id.ed_player_name);
        playerNumberInput = rootView.findViewById(R.id.ed_player_number);

        saveButton = rootView.findViewById(R.id.btnSave);
        inviteButton = rootView.findViewById(R.id.btnInvite);
        deleteOrLeaveButton = rootView.findViewById(R.id.btnDeleteOrLeaveTeam);
        uploadImage = rootView.findViewById(R.id.imgUpload);

        leftArrow = rootView.findViewById(R.id.bnLeft);
        rightArrow = rootView.findViewById(R.id.bnRight);
        editView = rootView.findViewById(R.id.bnEdit);

        // The screen title is reported to the host only when the host is a LandingActivity.
        if (getActivity() instanceof LandingActivity)
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.umniah_camp));

        // With arguments, teamId is already known, so team details and players are requested at
        // once.
        if (getArguments() != null) {
            SportsManager sportsManager = new SportsManager();

            sportsManager.getTeam(requireActivity(), teamId, new TeamDetailsCallback(this));

            // On first display, players are requested twice: once here and again from onStart,
            // which follows onCreateView.
            loadPlayers();


        } else {
            // Without arguments, the user's team is looked up first
            SportsManager sportsManager = new SportsManager();
            sportsManager.getUserTeam(getActivity(),
                    ImageUtils.getUserId(getActivity()) + "",
                    new TeamLoadCallback(this));
        }


        myInvitationsButton = rootView.findViewById(R.id.btn_my_invitations);
        myInvitationsButton.setOnClickListener(this);
        // The stored count is read once when the view is built; a count of 0 or below hides the
        // button until the view is built again.
        if (AppPreferences.getInt("INVITATIONS_COUNT", 0) <= 0)
            myInvitationsButton.setVisibility(View.GONE);


        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null role means no role was passed or it has not loaded yet.
                if (roleWrapper != null) {


                    // With a role, inviting needs isAddPlayer; otherwise the role's own message is
                    // shown instead of the dialog.
                    if (roleWrapper.getRole().isAddPlayer()) {

                        FragmentManager fm = getActivity().getSupportFragmentManager();

                        FragmentTransaction ft = fm.beginTransaction();

                        // Any dialog already shown under the tag "dialog" is removed in the same
                        // transaction, so at most one such dialog stays open, and addToBackStack
                        // lets Back close the new one.
                        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");

                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);

                        // Create and show the dialog.
                        InviteDialog inviteDialog;
                        inviteDialog = new InviteDialog();
                        Bundle args = new Bundle();
                        // The dialog receives the team to invite into under param_team_id.
                        args.putInt("param_team_id", teamId);
                        inviteDialog.setArguments(args);
                        inviteDialog.show(ft, "dialog");
                    } else {
                        InfoDialogHelper.showInfoDialog(getActivity(), roleWrapper.getRole().getMessage());
                    }
                } else {

                    // Same dialog flow as the branch above, without the role check.
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null)
                        ft.remove(prev);

                    ft.addToBackStack(null);

                    // Create and show the dialog.
                    InviteDialog inviteDialog;
                    inviteDialog = new InviteDialog();
                    Bundle args = new Bundle();
                    args.putInt("param_team_id", teamId);
                    inviteDialog.setArguments(args);
                    inviteDialog.show(ft, "dialog");
                }
            }
        });

        deleteOrLeaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isOwner picks the action on confirm: an owner deletes the whole team, anyone
                // else leaves it through exitTeam; both show the same alert text.
                if (isOwner)
                    TwoButtonAlertHelper.showTwoButtonAlert(getActivity(), getActivity(),
                            "",
                            getString(R.string.delete_team),
                            getString(R.string.agree),
                            getString(R.string.cancel),
                            new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    SportsManager sportsManager = new SportsManager();
                                    // requireContext throws if the fragment was detached while the
                                    // alert was open.
                                    Context context = requireContext();

                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("team_id", TeamFragment.this.teamId + "");
                                    // Only the team id and the logged-in user id are sent for a
                                    // delete.
                                    params.put("user_id", ImageUtils.getUserId(getActivity()) + "");

                                    new ConnectionManager().post(context, "https://api.example/v1/team/delete",
                                            params, new ListCallback(sportsManager, new ResponseCallback() {
                                                @Override
                                                public void onSuccess(Object data, String message) {
                                                    // Both outcomes show a dialog through getString,
                                                    // which needs the fragment to be attached, hence the
                                                    // early return.
                                                    if (!isAdded()) return;
                                                    ApiResponse response = (ApiResponse) data;
                                                    if (response.isSuccess()) {
                                                        InfoDialogHelper.showColoredInfoDialog(TeamFragment.this.getActivity(), getString(R.string.sucess_delete_team), 1);
                                                        // The team is gone after a successful delete, so the
                                                        // whole screen is replaced with HomeFragment.
                                                        Fragment f = new HomeFragment();
                                                        ((LandingActivity) getActivity()).replaceFragment(f, "menu_F", true);
                                                    } else {
                                                        InfoDialogHelper.showColoredInfoDialog(
                                                                TeamFragment.this.getActivity(),
                                                                getString(R.string.error_ocured_please_retry), 2);
                                                    }
                                                }

                                                @Override
                                                public void onError(String message) {

                                                }
                                            }));
                                }
                            });
                else
                    TwoButtonAlertHelper.showTwoButtonAlert(getActivity(), getActivity(),
                            "",
                            getString(R.string.delete_team),
                            getString(R.string.agree),
                            getString(R.string.cancel),
                            new ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                    // With doExit true, position 0 is never used: success replaces
                                    // the screen with HomeFragment instead of removing a row.
                                    exitTeam(0, playerId, ImageUtils.getUserId(getActivity()), true);
                                }
                            });
            }
        });


        // With an empty strip, findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1),
        // so the request becomes position 0.
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one item past the last visible one, e.g. last visible 5 requests
                // position 6.
                playersRecycler.getLayoutManager().scrollToPosition(playersLayoutManager.findLastVisibleItemPosition() + 1);
            }
        });
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one item before the first visible one, e.g. first visible 2 requests
                // position 1.
                playersRecycler.getLayoutManager().scrollToPosition(playersLayoutManager.findFirstVisibleItemPosition() - 1);
            }
        });
        // Opens UpdatePlayerDialogFragment with the team and the user's playerId, using the same
        // single-dialog tag handling as the invite button.
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                // Create and show the dialog.
                UpdatePlayerDialogFragment updatePlayerDialogFragment;
                updatePlayerDialogFragment = new UpdatePlayerDialogFragment();
                Bundle args = new Bundle();
                args.putInt("param_team_id", teamId);
                args.putInt("player_id_param", playerId);
                updatePlayerDialogFragment.setArguments(args);
                updatePlayerDialogFragment.show(ft, "dialog");
            }
        });
        return rootView;
    }

    @Override
    public void onStart(
    ) {
        super.onStart();
        // Runs each time the fragment starts, so returning to this screen refreshes the player
        // list from the server.
        loadPlayers();
    }

}
