package api.timezone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the time-zone service's list-time-zone reply: each zone with its current local
 * time as Unix seconds.
 */
public class TimeZoneResponse {

    @SerializedName("zones")
    @Expose
    private List<Zone> zones;

    public List<Zone> getZones() {
        return zones;
    }

    public static class Zone {

        @SerializedName("timestamp")
        @Expose
        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }
    }
}
