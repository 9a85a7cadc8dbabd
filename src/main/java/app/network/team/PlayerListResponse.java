/*
 * Models a player list response: Gson maps the data array into Player entries next to an integer
 * status code and a success flag. Player carries a row id, an image, an Arabic name, a number,
 * Arabic and English position text and a user id.
 */
package app.network.team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayerListResponse {





    @SerializedName("data")
    @Expose
    private ArrayList<Player> data = new ArrayList<>();

    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("success")
    @Expose
    private boolean success;



    public ArrayList<Player> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(ArrayList<Player> data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public class Player {





        /**
         * id and user_id are separate ints, so a player's row id need not match the user it links
         * to; either reads 0 when absent.
         */
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("image")
        @Expose
        private String image;

        @SerializedName("name_ar")
        @Expose
        private String name_ar;

        /**
         * number is an int, so a missing value reads as 0 rather than null.
         */
        @SerializedName("number")
        @Expose
        private int number;


        /**
         * Position is stored twice, in position_ar and position_en, each straight from its own key
         * with no link between them.
         */
        @SerializedName("position_ar")
        @Expose
        private String position_ar;


        @SerializedName("position_en")
        @Expose
        private String position_en;


        @SerializedName("user_id")
        @Expose
        private int user_id;


        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName_ar() {
            return name_ar;
        }

        public int getNumber() {
            return number;
        }

        public String getPosition_ar() {
            return position_ar;
        }

        public String getPosition_en() {
            return position_en;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName_ar(String name_ar) {
            this.name_ar = name_ar;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPosition_ar(String position_ar) {
            this.position_ar = position_ar;
        }

        public void setPosition_en(String position_en) {
            this.position_en = position_en;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
