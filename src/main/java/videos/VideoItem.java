package videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of a match (v1/game/view "videos"): its link.
 */
public class VideoItem {

    @Expose
    @SerializedName("video_url")
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
