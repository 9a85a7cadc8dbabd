package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the sports-user creation reply (v1/user/create): the user's sports id and the
 * access token for later requests.
 */
public class SafeParseResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return this.data;
    }

    public static class Data {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("access_token")
        @Expose
        private String accessToken;

        public int getId() {
            return this.id;
        }

        public String getAccessToken() {
            return this.accessToken;
        }
    }
}
