package com.galnovo.umniah.models;

/**
 * One option of a wall poll with its tally: the option text, whether this user chose it, its
 * vote count and its share of all votes in percent.
 */
public class PollOption {

    private final String txt;
    private boolean selected;
    private int votes;
    private double percentage;

    public PollOption(String txt, boolean selected, int votes, double percentage) {
        this.txt = txt;
        this.selected = selected;
        this.votes = votes;
        this.percentage = percentage;
    }

    public String getTXT() {
        return txt;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }
}
