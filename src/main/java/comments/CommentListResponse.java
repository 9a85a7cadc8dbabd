package comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import api.models.CommentModel;

/**
 * Gson model of a content item's comments (v2/comments).
 */
public class CommentListResponse {

    @SerializedName("data")
    @Expose
    private List<CommentModel> data;

    public List<CommentModel> getData() {
        return data;
    }
}
