package api.models;

/**
 * A MatchItem that also knows whether the match is live now.
 */
public class MatchData extends MatchItem {

    private final boolean is_active;

    public MatchData(int id, String name, String name2, String s1, String s2, String logo1, String logo2,
                     String tournament_name_ar, String tournament_name_en, boolean is_active) {
        super(id, name, name2, s1, s2, logo1, logo2, tournament_name_ar, tournament_name_en);
        this.is_active = is_active;
    }

    public boolean isIs_active() {
        return this.is_active;
    }
}
