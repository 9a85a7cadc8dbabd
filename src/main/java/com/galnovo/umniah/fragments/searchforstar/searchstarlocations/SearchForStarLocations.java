/*
 * Screen that lists the places in one city. newInstance packs the city id into the arguments,
 * onCreate reads it back into cityId, and onCreateView binds the list, sets the title, shows a
 * loading indicator and requests locations for that id. The reply either feeds a new
 * StarLocationAdapter or shows a short message, and the indicator is hidden in both cases.
 */
package com.galnovo.umniah.fragments.searchforstar.searchstarlocations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.callbacks.ResponseCallback;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.PointsRequestManager;
import com.galnovo.umniah.models.schoollocations.GetSchoolLocationResponse;
import com.galnovo.umniah.utilities.LoadingHelper;

public class SearchForStarLocations extends Fragment {

    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;
    StarLocationAdapter adapter;
    String cityId = "";

      /**
       * Use this instead of the plain constructor so the id survives re-creation: the framework
       * keeps the arguments bundle and onCreate reads it again.
       */
      public static SearchForStarLocations newInstance(String cityId) {
        SearchForStarLocations fragment = new SearchForStarLocations();
        Bundle args = new Bundle();
        args.putString("CityID", cityId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments cityId stays the empty string; with arguments that lack the key it
        // becomes null.
        if (getArguments() != null) {
            cityId=getArguments().getString("CityID");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.locations_search_for_stars, container, false);
        ButterKnife.bind(SearchForStarLocations.this, rootView);
        updateActionBarTitle();
        rvLocation.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // Shown here and hidden in both onSuccess and onFailure, so every reply path takes it
        // down.
        LoadingHelper.show(getContext(), getActivity());
        loadLocations(getContext());
        return rootView;
    }
    private void updateActionBarTitle() {
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.search_for_star));
        }
    }

    public void loadLocations(final Context context) {

        final PointsRequestManager requestManager = new PointsRequestManager();
        // cityId is sent as onCreate read it, so the request relies on onCreate having run first,
        // which the fragment lifecycle ensures before onCreateView.
        requestManager.getLocations(getActivity(), cityId, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String message) {
                LoadingHelper.hide();

                GetSchoolLocationResponse locationsobject = (GetSchoolLocationResponse) object;
                if (locationsobject.isSuccess()) {

                    adapter = new StarLocationAdapter(getContext(), locationsobject.getGetSchoolLocationModels());
                    rvLocation.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "No Result Found", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(String error) {
                LoadingHelper.hide();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

            }
        });
    }


}
