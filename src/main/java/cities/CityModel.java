package cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of a city list: its id and Arabic name.
 */
public class CityModel {

    @SerializedName("id")
    @Expose
    private int cityID;
    @SerializedName("title_ar")
    @Expose
    private String title_ar;

    public int getCityID() {
        return cityID;
    }

    public String getTitle_ar() {
        return title_ar;
    }
}
