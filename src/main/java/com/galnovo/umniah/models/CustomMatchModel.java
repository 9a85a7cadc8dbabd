/*
 * Holds one match, either as Gson reads it from a games list reply or as code builds it through
 * the setters for the grouped lists. Each @SerializedName field maps one key of the JSON object.
 * Keys missing from the reply leave a field null, or false for is_active.
 */
package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One match of a games list (upcoming games, games with statistics), also built by hand for the
 * grouped match lists. date_start is "yyyy-MM-dd HH:mm:ss".
 */
public class CustomMatchModel {

    /**
     * The match id is kept as the reply's string, not as a number.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Team names come per language, but this model maps only the Arabic name of team B, while team
     * A has both.
     */
    @SerializedName("team_a_name_ar")
    @Expose
    private String team_a_name_ar;
    @SerializedName("team_b_name_ar")
    @Expose
    private String team_b_name_ar;
    @SerializedName("team_a_name_en")
    @Expose
    private String team_a_name_en;
    /**
     * Scores are strings as sent, so any arithmetic or comparison needs them parsed first.
     */
    @SerializedName("team_a_score")
    @Expose
    private String team_a_score;
    @SerializedName("team_b_score")
    @Expose
    private String team_b_score;
    @SerializedName("team_a_logo")
    @Expose
    private String team_a_logo;
    @SerializedName("team_b_logo")
    @Expose
    private String team_b_logo;
    @SerializedName("date_start")
    @Expose
    private String date_start;
    @SerializedName("time_start")
    @Expose
    private String time_start;
    /**
     * tournament_id has a getter but no setter, so only Gson fills it.
     */
    @SerializedName("tournament_id")
    @Expose
    private String tournament_id;
    @SerializedName("tournament_name_ar")
    @Expose
    private String tournament_name_ar;
    @SerializedName("tournament_name_en")
    @Expose
    private String tournament_name_en;
    /**
     * As a primitive boolean, it reads false rather than null when the reply lacks is_active.
     */
    @SerializedName("is_active")
    @Expose
    private boolean is_active;

    /**
     * Gson uses this constructor before filling fields, and the grouped lists start from it and
     * set each value by hand.
     */
    public CustomMatchModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeam_a_name_ar() {
        return team_a_name_ar;
    }

    public void setTeam_a_name_ar(String team_a_name_ar) {
        this.team_a_name_ar = team_a_name_ar;
    }

    public String getTeam_b_name_ar() {
        return team_b_name_ar;
    }

    public void setTeam_b_name_ar(String team_b_name_ar) {
        this.team_b_name_ar = team_b_name_ar;
    }

    /**
     * Read-only: only Gson fills team_a_name_en.
     */
    public String getTeam_a_name_en() {
        return team_a_name_en;
    }

    public String getTeam_a_score() {
        return team_a_score;
    }

    public void setTeam_a_score(String team_a_score) {
        this.team_a_score = team_a_score;
    }

    public String getTeam_b_score() {
        return team_b_score;
    }

    public void setTeam_b_score(String team_b_score) {
        this.team_b_score = team_b_score;
    }

    public String getTeam_a_logo() {
        return team_a_logo;
    }

    public void setTeam_a_logo(String team_a_logo) {
        this.team_a_logo = team_a_logo;
    }

    public String getTeam_b_logo() {
        return team_b_logo;
    }

    public void setTeam_b_logo(String team_b_logo) {
        this.team_b_logo = team_b_logo;
    }

    public String getDate_start() {
        return date_start;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTournament_id() {
        return tournament_id;
    }

    public String getTournament_name_ar() {
        return tournament_name_ar;
    }

    public void setTournament_name_ar(String tournament_name_ar) {
        this.tournament_name_ar = tournament_name_ar;
    }

    public void setTournament_name_en(String tournament_name_en) {
        this.tournament_name_en = tournament_name_en;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }
}
