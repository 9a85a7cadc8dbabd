/*
 * Groups the two match items found under "data": "latest" becomes a LatestMatchItem and "upcoming"
 * becomes an UpcomingMatchItem.
 */
package app.model.match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WidgetMatches {
    @SerializedName("latest")
    @Expose
    private LatestMatchItem  widgetLatestMatches;

    public LatestMatchItem getWidgetLatestMatches() {
        return widgetLatestMatches;
    }

    public void setWidgetLatestMatches(LatestMatchItem widgetLatestMatches) {
        this.widgetLatestMatches = widgetLatestMatches;
    }

    public UpcomingMatchItem getWidgetUpcomingMatches() {
        return widgetUpcomingMatches;
    }

    public void setWidgetUpcomingMatches(UpcomingMatchItem widgetUpcomingMatches) {
        this.widgetUpcomingMatches = widgetUpcomingMatches;
    }

    /**
     * Declared after the accessors; Gson binds by the "upcoming" key, not by position, so field
     * order has no effect.
     */
    @SerializedName("upcoming")
    @Expose
    private UpcomingMatchItem  widgetUpcomingMatches;
}
