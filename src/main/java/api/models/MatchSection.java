package api.models;

/**
 * One tournament row of the tournament lists: id, name, logo and picture, the "from / to" date
 * text, and the history and description texts.
 */
public class MatchSection {

    private int id;
    private String logo;
    private String name;
    private String date;
    private String history;
    private String desc;
    private String pic;
    private Object matches;
    private String note;
    private int position;

    public MatchSection() {
    }

    /**
     * @param matches  the section's matches, when known (null otherwise)
     * @param note     extra text shown with the section ("" for none)
     * @param position the row's position in its list
     */
    public MatchSection(int id, String logo, String name, String date, String history, String desc,
                        String pic, Object matches, String note, int position) {
        this.id = id;
        this.logo = logo;
        this.name = name;
        this.date = date;
        this.history = history;
        this.desc = desc;
        this.pic = pic;
        this.matches = matches;
        this.note = note;
        this.position = position;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getPic() {
        return this.pic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
