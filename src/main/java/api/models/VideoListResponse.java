/*
 * Gson binding for a list of stream entries, each with an id, a status int, a video_link and two
 * int flags. Absent int keys read as 0 and an absent data key leaves the list null.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListResponse {
  @Expose
  @SerializedName("data")
  public List<StreamEntry> data;
  @Expose
  @SerializedName("statusCode")
  public int statusCode;
  @Expose
  @SerializedName("success")
  public boolean success;

  public class StreamEntry {

    @Expose
    @SerializedName("Faisali_enabled")
    public int Faisali_enabled;
    @Expose
    @SerializedName("Wehdat_enabled")
    public int Wehdat_enabled;

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("status")
    public int status;

    @Expose
    @SerializedName("video_link")
    public String video_link;
  }
}
