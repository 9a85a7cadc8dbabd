/*
 * Gson model for a list of videos, read from the JSON array "videos"; the field stays null when
 * that key is absent.
 */
package videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoList {
    @Expose
    @SerializedName("videos")
    public ArrayList<VideoItem> videos;

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<VideoItem> videos) {
        this.videos = videos;
    }


}
