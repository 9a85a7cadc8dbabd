/*
 * Shows the team page of the tournaments screen, where joining a team depends on the user's role.
 * The role first comes from the "RoleWrapper" argument. onCreate requests it again when the
 * network is available, and RoleWrapperCallback receives this fragment. A click on the join button
 * either opens CreateTeamFragment or shows the role's message. Whether that create path was taken
 * is saved with the instance state, and a restored fragment with that flag set backs out of the
 * screen.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;

public class TournamentTeamFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until an argument supplies it; the join button does nothing while it is null.
     */
    public RoleWrapper role;
    /**
     * Set when the join button opens CreateTeamFragment, and written to the saved state.
     */
    private boolean isCreateTeamClicked;
    @Override
    public void onActivityCreated(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A restore whose saved flag is true triggers the host's back press instead of staying on
        // this page; with no saved state or a false flag, nothing happens.
        if (savedInstanceState != null && savedInstanceState.getBoolean("is_create_team_clicked")) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The role handed in by the opener; the request below refreshes it.
        if (getArguments() != null)
            role = (RoleWrapper) getArguments().getSerializable("RoleWrapper");

        // Without a network the request is skipped, and the role from the argument, if any, stays
        // in use.
        if(com.galnovo.umniah.utilities.AppUtils2.isNetworkAvailable(getActivity())) {
            SportsManager manager = new SportsManager();
            manager.getTeamRole(requireActivity(), ImageUtils.getSportsId(getActivity()), new RoleWrapperCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_umniah_tournament, container, false);
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

        // Tells the landing activity which screen opened by passing the tournaments title; other
        // hosts are skipped.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.tournaments));
        }

        View btnNewTeam = rootView.findViewById(R.id.btnNewTeam);
        btnNewTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        View btnJoinTeam = rootView.findViewById(R.id.btnJoinTeam);
        btnJoinTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The role decides the action: a main-button role opens CreateTeamFragment,
                // anything else shows the role's message in a dialog. Without a role yet, nothing
                // happens.
                if (role == null)
                    return;
                if(role.getRole().isMainButton()) {
                    isCreateTeamClicked = true;
                    ((LandingActivity)getActivity()).replaceFragment(new CreateTeamFragment(), "f_umniah_create_team", true);

                } else
                    InfoDialogHelper.showInfoDialog(getActivity(), role.getRole().getMessage());
            }
        });

        return rootView;
    }

    /**
     * Writes whether create team was clicked, so only a restore after that click backs out in
     * onActivityCreated.
     */
    public void onSaveInstanceState(@org.jetbrains.annotations.NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_create_team_clicked", isCreateTeamClicked);
    }

}
