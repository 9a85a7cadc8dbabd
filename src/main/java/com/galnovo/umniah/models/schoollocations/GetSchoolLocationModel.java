/*
 * Gson maps one school of the reply into its id, name, town, capacity, latitude and longitude,
 * with the training times in a nested object. Everything but the id stays as the text that was
 * sent, so nothing here parses a time, a date or a coordinate.
 */
package com.galnovo.umniah.models.schoollocations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One training school: name, town, capacity, map position and its training times ("HH:mm:ss"
 * start and end, and the start date).
 */
public class GetSchoolLocationModel {

    @SerializedName("school_id")
    @Expose
    private int schoolID;
    @SerializedName("school_name")
    @Expose
    private String schoolName;
    @SerializedName("town_name")
    @Expose
    private String townName;
    /**
     * Capacity also arrives as text and must be parsed before any arithmetic.
     */
    @SerializedName("school_capacity")
    @Expose
    private String schoolcapacity;
    /**
     * Text, not a number: a map marker needs Double.parseDouble first, for example "31.95" gives
     * 31.95. The same holds for longitude.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("school_times")
    @Expose
    private SchoolTimes getSchoolTimes;

    public int getSchoolID() {
        return schoolID;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTownName() {
        return townName;
    }

    public String getSchoolcapacity() {
        return schoolcapacity;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Null when the reply lacks "school_times", so check it before reading a time.
     */
    public SchoolTimes getGetSchoolTimes() {
        return getSchoolTimes;
    }

    public static class SchoolTimes {

        @SerializedName("start_time")
        @Expose
        private String startTime;
        @SerializedName("end_time")
        @Expose
        private String endTime;
        @SerializedName("start_school_date")
        @Expose
        private String startSchooldate;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartSchooldate() {
            return startSchooldate;
        }
    }
}
