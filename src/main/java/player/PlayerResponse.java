package player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a team or player creation reply (v1/team/create, v1/player/create): the created
 * record's id and its creator's user id, both numeric text.
 */
public class PlayerResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("created_by")
        @Expose
        private String created_by;

        public String getId() {
            return id;
        }

        public String getCreated_by() {
            return created_by;
        }
    }
}
