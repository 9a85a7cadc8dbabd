/*
 * Fills the city picker of a CreateTeamFragment from a city list response. On a successful
 * response, and only while that fragment is still attached, it writes the parsed CityModel objects
 * and a matching list of display names into the fragment's public fields, then binds the names to
 * citySpinner. Errors are ignored.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.widget.ArrayAdapter;

import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;

import listeners.ResponseCallback;

import com.galnovo.umniah.models.cities.CitiesResponse;
import cities.CityModel;

public class CityListCallback implements ResponseCallback {


    public final CreateTeamFragment createTeamFragment;


    public CityListCallback(CreateTeamFragment createTeamFragment) {
        this.createTeamFragment = createTeamFragment;
    }

    @Override
    public void onSuccess(Object object, String messageRes) {
        CitiesResponse packagesResponse = (CitiesResponse) object;

        // isAdded() guards the getString() and getActivity() calls below, which need the fragment
        // attached to an activity.
        if (packagesResponse.isSuccess() && createTeamFragment.isAdded()) {

            createTeamFragment.cityNames = new ArrayList<>();
            // The prompt sits at position 0, so spinner position n shows the getTitle_ar() value
            // of the nth city in this response; the save handler treats position 0 as no city
            // chosen.
            createTeamFragment.cityNames.add(createTeamFragment.getString(R.string.select_city));
            for (int i = 0; i < packagesResponse.getCitiesModels().size(); i++) {
                createTeamFragment.cities.add(
                        (CityModel) packagesResponse.getCitiesModels().get(i));
                createTeamFragment.cityNames.add(((CityModel) packagesResponse.getCitiesModels().get(i)).getTitle_ar());
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(createTeamFragment.getActivity(), R.layout.spinner_white_item, createTeamFragment.cityNames);
            createTeamFragment.citySpinner.setAdapter(dataAdapter);

        }
    }

    @Override
    public void onError(String messageRes) {

    }
}
