/*
 * Screen that lists cities. On view creation it binds the list, sets a one-column grid, sets the
 * bar title, shows a loading indicator and asks PointsRequestManager for cities. The reply
 * callback hides the indicator in both outcomes. It then either gives the cities to a new
 * SearchForStarAdapter or shows a short message with the failure text or a no-result note.
 */
package com.galnovo.umniah.fragments.searchforstar.searchforstar;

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
import com.galnovo.umniah.models.cities.CitiesResponse;
import com.galnovo.umniah.utilities.LoadingHelper;

import java.util.ArrayList;

public class SearchForStarCities extends Fragment {

    @BindView(R.id.rvSearchforstar)
    RecyclerView rvSearchforstar;
    SearchForStarAdapter adapter;
    ArrayList<Object> cities = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_for_star, container, false);

        // Binding must come before the list is used, since rvSearchforstar is filled only here.
        ButterKnife.bind(SearchForStarCities.this, view);
        // A grid with span count 1 lays rows out one per line, like a vertical list.
        rvSearchforstar.setLayoutManager(new GridLayoutManager(getContext(), 1));
        updateActionBarTitle();

        // Shown before the request starts; each callback branch below hides it, so it stays up
        // until the reply comes.
        LoadingHelper.show(getContext(), getActivity());
        loadCities(getContext());
        return view;
    }

    private void updateActionBarTitle() {
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.search_for_star));
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cities.clear();
    }

    /**
     * The context argument is used only for the Toast messages; the adapter takes getContext() at
     * reply time instead.
     */
    public void loadCities(final Context context) {
        PointsRequestManager requestManager = new PointsRequestManager();
        requestManager.getCities(getActivity(), new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String message) {
                LoadingHelper.hide();
                CitiesResponse citiesobject = (CitiesResponse) object;

                if (citiesobject.isSuccess()) {
                    // A fresh adapter is made on every successful reply, so reloading replaces the
                    // rows rather than adding to them.
                    adapter = new SearchForStarAdapter(getContext(), ((CitiesResponse) object).getCitiesModels());
                    rvSearchforstar.setAdapter(adapter);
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
