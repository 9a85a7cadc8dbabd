/*
 * Turns a match-events reply into MatchEvent rows for a TimelineFragment and installs a new
 * TimelineAdapter on its list. Each data item supplies a title (the Arabic description with HTML
 * tags removed), ids, a player name and a time. Event id 1 also yields a "player one - player two"
 * text, stored both on the event and in the fragment's playerExchanges. Rows are appended to the
 * fragment's lists, which the fragment clears before each request.
 */
package app.timeline;

import android.text.Html;

import app.home.TimelineAdapter;

import api.models.MatchEvent;
import api.models.PlayerExchangeResponse;
import listeners.ResponseCallback;

public class EventsResponseHandler implements ResponseCallback {
    public final TimelineFragment fragment;

    public EventsResponseHandler(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response, String s) {
        // The cast sits outside the try block, so a response of another type throws
        // ClassCastException to the caller.
        PlayerExchangeResponse responseMatchEvent = (PlayerExchangeResponse) response;
        // Any exception inside is swallowed, such as a null data list hitting size(). Items added
        // before the failure stay in fragment.events, and no adapter is set.
        try {
            // Both the success flag and status code 200 are required; otherwise the fragment is
            // left unchanged.
            if (responseMatchEvent.isSuccess() && responseMatchEvent.getStatusCode() == 200) {
                for (int i = 0; i < responseMatchEvent.getData().size(); i++) {
                    MatchEvent matchEvent = new MatchEvent();
                    matchEvent.setTitle(Html.fromHtml(responseMatchEvent.getData().get(i).getDescription_ar()).toString());
                    matchEvent.setId(responseMatchEvent.getData().get(i).getId());
                    matchEvent.setEventId(responseMatchEvent.getData().get(i).getEvent_id());
                    matchEvent.setPlayerId(responseMatchEvent.getData().get(i).getPlayer_id());
                    matchEvent.setPlayer2Id(responseMatchEvent.getData().get(i).getPlayer2_id());
                    // When the exchange or player one is missing, the value is null, and + ""
                    // turns it into the text "null".
                    matchEvent.setPlayerName((responseMatchEvent.getData().get(i).getPlayersExchange() != null && responseMatchEvent.getData().get(i).getPlayersExchange().getPlayerOne() != null ? responseMatchEvent.getData().get(i).getPlayersExchange().getPlayerOne().getFirstPlayername() : null) + "");
                    matchEvent.setTime(String.valueOf(responseMatchEvent.getData().get(i).getTime()));
                    // Only event id 1 adds to playerExchanges, so that list can be shorter than
                    // events, and its indexes need not match event positions.
                    if (responseMatchEvent.getData().get(i).getEvent_id() == 1) {
                        String val1 = (responseMatchEvent.getData().get(i).getPlayersExchange() != null && responseMatchEvent.getData().get(i).getPlayersExchange().getPlayerOne() != null ? responseMatchEvent.getData().get(i).getPlayersExchange().getPlayerOne().getFirstPlayername() : null) + "";
                        String val2 = (responseMatchEvent.getData().get(i).getPlayersExchange() != null && responseMatchEvent.getData().get(i).getPlayersExchange().getPlayerTwo() != null ? responseMatchEvent.getData().get(i).getPlayersExchange().getPlayerTwo().getSecondPlayername() : null) + "";
                        fragment.playerExchanges.add(val1 + " - " + val2);
                        matchEvent.setPlayerExchange(val1 + " - " + val2);
                    }

                    fragment.events.add(matchEvent);
                }
                // A fresh adapter is built on each reply over the same list objects. recyclerView
                // must already be set, which onCreateView ensures before it sends the request.
                fragment.adapter = new TimelineAdapter(fragment.events, fragment.playerExchanges);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception ignore){
        }
    }

    @Override
    public void onFailure(String s) {
    }
}
