package favourites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the user's favourites (v1/content/favouritelist): the ids of the favoured items.
 */
public class LinkResponse {

    @SerializedName("data")
    @Expose
    private List<Item> dataUsers;

    public List<Item> getDataUsers() {
        return dataUsers;
    }

    public static class Item {

        @SerializedName("id")
        @Expose
        private int id;

        public int getId() {
            return id;
        }
    }
}
