/*
 * Maps a response with a list of events, a status code and a success flag into objects via Gson.
 * Each ExchangeEvent holds int ids and a time, two strings and a nested PlayersExchange, which in
 * turn holds a FirstPlayer and a SecondPlayer, both read from a "name_ar" key. Gson fills fields
 * by reflection, so the accessors serve application code and do no checks. Reading the second name
 * walks getData().get(i).getPlayersExchange().getPlayerTwo().getSecondPlayername(), and any link
 * in that chain may be null.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayerExchangeResponse {

    /**
     * Gson runs the class's implicit no-arg constructor, so this list starts empty; an absent key
     * keeps it empty, but an explicit JSON null replaces it with null.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<ExchangeEvent> data = new ArrayList<ExchangeEvent>();
    /**
     * A primitive int, so a missing key leaves 0.
     */
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * @return The data
     */
    public ArrayList<ExchangeEvent> getData() {
        // Returns the live list, so changes made by the caller alter this response.
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(ArrayList<ExchangeEvent> data) {
        // Stores the reference as given without copying; passing null makes later getData calls
        // return null.
        this.data = data;
    }

    /**
     * @return The statusCode
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * @param statusCode The statusCode
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return The success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A non-static inner class; application code needs an enclosing response to create one, as in
     * response.new ExchangeEvent().
     */
    public class ExchangeEvent {
        @SerializedName("id")
        @Expose
        private int id;
        /**
         * All four id fields are primitive ints and read 0 when their key is absent, which looks
         * like a real id of 0.
         */
        @SerializedName("player2_id")
        @Expose
        private int player2_id;
        @SerializedName("player_id")
        @Expose
        private int player_id;
        @SerializedName("event_id")
        @Expose
        private int event_id;
        /**
         * Read as an int; a fractional value such as 45.5 makes Gson fail with JsonSyntaxException
         * instead of rounding.
         */
        @SerializedName("time")
        @Expose
        private int time;
        @SerializedName("description_ar")
        @Expose
        private String description_ar;
        @SerializedName("player_name")
        @Expose
        private String player_name;
        /**
         * This field is public as well as having a getter and setter, so code can reach it either
         * way; it is null when the payload has no "players" object.
         */
        @SerializedName("players")
        @Expose
        public PlayersExchange playersExchange;

        /**
         * @return The description_ar
         */
        public String getDescription_ar() {
            return description_ar;
        }

        /**
         * @param description_ar The description_ar
         */
        public void setDescription_ar(String description_ar) {
            this.description_ar = description_ar;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }

        /**
         * @return The id
         */
        public int getId() {
            return id;
        }

        /**
         * @param id The id
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * @return The player2_id
         */
        public int getPlayer2_id() {
            return player2_id;
        }

        /**
         * @param player2_id The player2_id
         */
        public void setPlayer2_id(int player2_id) {
            this.player2_id = player2_id;
        }

        /**
         * @return The player_id
         */
        public int getPlayer_id() {
            return player_id;
        }

        /**
         * @param player_id The player_id
         */
        public void setPlayer_id(int player_id) {
            this.player_id = player_id;
        }

        /**
         * @return The event_id
         */
        public int getEvent_id() {
            return event_id;
        }

        /**
         * @param event_id The event_id
         */
        public void setEvent_id(int event_id) {
            this.event_id = event_id;
        }

        /**
         * @return The time
         */
        public int getTime() {
            return time;
        }

        /**
         * @param time The time
         */
        public void setTime(int time) {
            this.time = time;
        }

        public PlayersExchange getPlayersExchange() {
            return playersExchange;
        }

        public void setPlayersExchange(PlayersExchange playersExchange) {
            this.playersExchange = playersExchange;
        }
    }

    /**
     * Pairs the two nested player objects read from "player_1" and "player_2"; either is null when
     * its key is missing.
     */
    public class PlayersExchange {
        @SerializedName("player_1")
        @Expose
        public FirstPlayer playerOne;
        @SerializedName("player_2")
        @Expose
        public SecondPlayer playerTwo;

        public FirstPlayer getPlayerOne() {
            return playerOne;
        }

        public void setPlayerOne(FirstPlayer playerOne) {
            this.playerOne = playerOne;
        }

        public SecondPlayer getPlayerTwo() {
            return playerTwo;
        }

        public void setPlayerTwo(SecondPlayer playerTwo) {
            this.playerTwo = playerTwo;
        }
    }

    /**
     * FirstPlayer and SecondPlayer each read the same "name_ar" key but are separate types with
     * different field names, so one cannot be passed where the other is expected.
     */
    public class FirstPlayer {
        @SerializedName("name_ar")
        @Expose
        public String firstPlayername;

        public String getFirstPlayername() {
            return firstPlayername;
        }

        public void setFirstPlayername(String firstPlayername) {
            this.firstPlayername = firstPlayername;
        }
    }

    public class SecondPlayer {
        @SerializedName("name_ar")
        @Expose
        public String secondPlayername;

        public String getSecondPlayername() {
            return secondPlayername;
        }

        public void setSecondPlayername(String secondPlayername) {
            this.secondPlayername = secondPlayername;
        }
    }
}
