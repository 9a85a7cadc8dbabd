/*
 * Event record that Gson fills from JSON or that code builds with one of two constructors, one
 * taking a picture int and the other a second title. Most fields are public and also have getters
 * and setters, so both access paths write the same state. The numeric fields are int primitives,
 * so any absent key reads as 0 rather than null.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchEvent {

    @SerializedName("eventId")
    @Expose
    public int eventId;
    @SerializedName("eventImage")
    @Expose
    private String eventImage;
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("pic2")
    @Expose
    public int pic2;
    @SerializedName("player2_id")
    @Expose
    public int player2Id;
    private String playerExchange;
    @SerializedName("playerId")
    @Expose
    public int playerId;
    @SerializedName("playerName")
    @Expose
    public String playerName;
    /**
     * The field is capitalised as Type, while its accessors are getType() and setType().
     */
    @SerializedName("Type")
    @Expose
    public int Type;
    @SerializedName("pic1")
    @Expose
    public int pic1;
    @SerializedName("time")
    @Expose
    public String time;

    @SerializedName("team")
    @Expose
    public int team;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("title2")
    @Expose
    public String title2;

    /**
     * No-argument constructor for setting every field afterwards; all ints start at 0 and all
     * strings at null.
     */
    public MatchEvent() {
    }

    /**
     * Chosen when the third argument is an int. It sets pic1 and leaves title2 null, so new
     * MatchEvent("x", 1, 5, "10", 2) yields pic1 5 and title2 null.
     */
    public MatchEvent(String title, int type, int pic1, String time, int team) {
        this.title = title;
        this.Type = type;
        this.pic1 = pic1;
        this.time = time;
        this.team = team;
    }

    /**
     * Chosen when the third argument is a String. It sets title2 and leaves pic1 at 0, and a null
     * third argument can only match this overload because an int cannot be null.
     */
    public MatchEvent(String title, int type, String title2, String time, int team) {
        this.title = title;
        this.title2 = title2;
        this.Type = type;
        this.team = team;
        this.time = time;
    }

    public int getEventId() {
        return this.eventId;
    }

    public String getEventImage() {
        return this.eventImage;
    }

    public int getId() {
        return this.id;
    }

    public int getPic1() {
        return this.pic1;
    }

    public int getPic2() {
        return this.pic2;
    }

    public int getPlayer2Id() {
        return this.player2Id;
    }

    public String getPlayerExchange() {
        return this.playerExchange;
    }

    public int getPlayerId() {
        return this.playerId;
    }

    public String getPlayerName() {
        return this.playerName;
    }

    public int getTeam() {
        return this.team;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitle2() {
        return this.title2;
    }

    public int getType() {
        return this.Type;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPic1(int pic1) {
        this.pic1 = pic1;
    }

    public void setPic2(int pic2) {
        this.pic2 = pic2;
    }

    public void setPlayer2Id(int player2Id) {
        this.player2Id = player2Id;
    }

    public void setPlayerExchange(String playerExchange) {
        this.playerExchange = playerExchange;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
