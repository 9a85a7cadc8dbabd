/*
 * Gson reads the reply's data array into Tournament objects carrying an id, Arabic name, image
 * link and active flag, and getData returns the list as read.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the tournament list (v1/tournament/index) as the home tournament strip reads it.
 */
public class TournamentListResponse {

    @SerializedName("data")
    @Expose
    private List<Tournament> data = null;

    public List<Tournament> getData() {
        return this.data;
    }

    public static class Tournament {

        /**
         * A boxed Integer, so a missing id stays null rather than 0, and unboxing that null would
         * throw.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name_ar")
        @Expose
        private String nameAr;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * 1 when the tournament can be opened.
         */
        @SerializedName("is_active")
        @Expose
        private Integer isActive;

        public Integer getId() {
            return this.id;
        }

        public String getNameAr() {
            return this.nameAr;
        }

        public String getImage() {
            return this.image;
        }

        /**
         * May return null, so check for null or compare the string form before unboxing.
         */
        public Integer getIsActive() {
            return this.isActive;
        }
    }
}
