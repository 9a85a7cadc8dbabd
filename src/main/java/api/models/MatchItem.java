/*
 * Holds one match's display values. The constructor sets the team, score, logo and tournament
 * fields once, and they stay fixed because they are final. Only date and time have setters, so
 * they start null and stay null until a caller sets them after construction.
 */
package api.models;

/**
 * One match row built from a games reply: the two team names, scores and logos, the tournament
 * names, and the date ("yyyy-MM-dd") and time ("HH:mm") set afterwards.
 */
public class MatchItem {

    /**
     * The id, names, scores and logos are final, so a changed match needs a new object.
     */
    private final int id;
    private final String name;
    private final String name2;
    /**
     * Scores are kept as text, not numbers, so no numeric check or conversion happens here.
     */
    private final String s1;
    private final String s2;
    private final String logo1;
    private final String logo2;
    private final String tournament_name_ar;
    private final String tournament_name_en;
    /**
     * Not final and not set by the constructor; read before setDate or setTime, they return null.
     */
    private String date;
    private String time;

    public MatchItem(int id, String name, String name2, String s1, String s2, String logo1, String logo2,
                     String tournament_name_ar, String tournament_name_en) {
        this.id = id;
        this.name = name;
        this.name2 = name2;
        this.s1 = s1;
        this.s2 = s2;
        this.logo1 = logo1;
        this.logo2 = logo2;
        this.tournament_name_ar = tournament_name_ar;
        this.tournament_name_en = tournament_name_en;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getName2() {
        return this.name2;
    }

    public String getS1() {
        return this.s1;
    }

    public String getS2() {
        return this.s2;
    }

    public String getLogo1() {
        return this.logo1;
    }

    public String getLogo2() {
        return this.logo2;
    }

    public String getTournament_name_ar() {
        return this.tournament_name_ar;
    }

    public String getTournament_name_en() {
        return this.tournament_name_en;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
