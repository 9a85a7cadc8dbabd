/*
 * Models a news list reply: a status code, a success flag and a list of NewsItem entries, each
 * with an id, an image, English and Arabic descriptions and a creation time.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.text.FieldAppender;
import app.util.AppUtils;

import java.util.List;

public class NewsListResponse {

    @Expose
    @SerializedName("statusCode")
    public int statusCode;
    @Expose
    @SerializedName("success")
    public boolean success;
    @Expose
    @SerializedName("data")
    public List<NewsItem> data;

    public class NewsItem {
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("description_ar")
        public String description_ar;
        @Expose
        @SerializedName("created_at")
        public String created_at;

        /**
         * Starts a builder with the id label, then hands each string field to FieldAppender
         * together with its closing quote and the next field's label; created_at is closed by hand
         * with a quote and a brace.
         */
        @Override
        public String toString() {
            final StringBuilder sb = AppUtils.newBuilderWith("Data{id=");
            sb.append(id);
            sb.append(", description='");
            FieldAppender.appendField(sb, description, '\'', ", image='");
            FieldAppender.appendField(sb, image, '\'', ", description_ar='");
            FieldAppender.appendField(sb, description_ar, '\'', ", created_at='");
            return sb.append(created_at).append('\'').append('}').toString();
        }

    }
}
