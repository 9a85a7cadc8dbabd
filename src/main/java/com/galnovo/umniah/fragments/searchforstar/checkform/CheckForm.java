/*
 * Shows the search-for-star form screen and opens a map link for the school. onCreateView binds
 * the text views through CheckForm_ViewBinding, sets the title on a hosting LandingActivity and
 * calls ImageUtils.getSportsId. GotoLocation, wired by the binding to the location button, builds
 * a Google Maps query URL and starts a view intent for it.
 */
package com.galnovo.umniah.fragments.searchforstar.checkform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.ImageUtils;

public class CheckForm extends Fragment {
    @BindView(R.id.tvStatus)
    public AppCompatTextView tvStatus;
    @BindView(R.id.tv_Username)
    public AppCompatTextView tv_Username;
    @BindView(R.id.tv_SchoolName)
    public AppCompatTextView tv_SchoolName;
    @BindView(R.id.tv_SchoolLocation)
    public AppCompatTextView tv_SchoolLocation;

    @BindView(R.id.tv_Placeplayer)
    public AppCompatTextView tv_Placeplayer;

    @BindView(R.id.tv_TshirtSize)
    public AppCompatTextView tv_TshirtSize;


    @BindView(R.id.tvSchool)
    public AppCompatTextView tvSchoolTitle;
    @BindView(R.id.tvLocationTitle)
    public AppCompatTextView tvLocationTitle;
    @BindView(R.id.tvPlaceplayerTitle)
    public AppCompatTextView tvPlaceplayerTitle;

    @BindView(R.id.tvTshirtTitle)
    public AppCompatTextView tvTshirtTitle;

    @BindView(R.id.tvstartDate)
    public AppCompatTextView tvstartDate;

    @BindView(R.id.tvDuration)
    public AppCompatTextView tvDuration;
    @BindView(R.id.tvDurationend)
    public AppCompatTextView tvDurationend;



    public CheckForm() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.check_form, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() instanceof LandingActivity) {


            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.search_for_star));

        }

        ImageUtils.getSportsId(getContext());

        return view;
    }


    @OnClick(R.id.bnschoolLocation)
    public void GotoLocation() {
        String lat = 0.0 + "";
        String lon = 0.0 + "";

        // The school name is placed in parentheses after the coordinates as the map label; with
        // the name "Central" the URL ends in q=0.0,0.0(Central)&iwloc=A&hl=es.
        String uriString = "https://maps.google.com/maps?q=" + lat + "," + lon + "(" + tv_SchoolName.getText().toString() + ")&iwloc=A&hl=es";

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriString));

        // ACTION_VIEW lets whichever installed app handles the URL open it; if none does,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        getContext().startActivity(intent);

    }
}
