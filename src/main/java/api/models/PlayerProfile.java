/*
 * Holds one player's ids, shirt number and shirt name as passed to the constructor. Every field is
 * final except shirtName, the only field a caller can change afterwards.
 */
package api.models;

/**
 * One player of a team as the team screen lists it; the ids are numeric text.
 */
public class PlayerProfile {

    private final String userId;
    private final String shirtNumber;
    /**
     * Left mutable so the shown name can be replaced through setShirtName without rebuilding the
     * object.
     */
    private String shirtName;
    private final String playerId;

    public PlayerProfile(String userId, String shirtNumber, String shirtName, String playerId) {
        this.userId = userId;
        this.shirtNumber = shirtNumber;
        this.shirtName = shirtName;
        this.playerId = playerId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getShirtNumber() {
        return this.shirtNumber;
    }

    public String getShirtName() {
        return this.shirtName;
    }

    public void setShirtName(String shirtName) {
        this.shirtName = shirtName;
    }

    public String getPlayerId() {
        return this.playerId;
    }
}
