package com.galnovo.umniah.models.cities;

import cities.CityModel;

/**
 * A city of the search-for-star city list; its name is the city's Arabic title.
 */
public class CitiesModel extends CityModel {

    public String getCityName() {
        return getTitle_ar();
    }
}
