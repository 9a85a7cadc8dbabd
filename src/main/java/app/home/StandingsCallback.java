/*
 * Handles the first statistics reply, which TeamStandingsAdapter2 requests when it binds its
 * single row. On a 200 status it puts a StatisticsAdapter on the holder's main list and a
 * HeaderListAdapter over the totals on the results list. It also records the totals in the
 * adapter's items and in the static totalCount, and sizes both lists to the same width.
 */
package app.home;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import api.models.StatisticsResponse;
import listeners.ResponseCallback;

public class StandingsCallback implements ResponseCallback {
    public final TeamStandingsAdapter2 owner;
    public final TeamStandingsAdapter2.StandingsHolder holder;
    public StandingsCallback(TeamStandingsAdapter2 standingsAdapter,
                      TeamStandingsAdapter2.StandingsHolder standingsHolder
                      ){
        owner = standingsAdapter;
        holder = standingsHolder;
    }

    @Override
    public void onResponse(Object data, String url) {
        try {
            StatisticsResponse response = (StatisticsResponse) data;
            // Other status codes leave the holder untouched; a failed cast or missing data throws,
            // and the catch below swallows it with the same result.
            if (response.getStatusCode() == 200) {
                owner.items = new ArrayList<>();


                owner.innerAdapter = new StatisticsAdapter(owner.activity,2,response,owner.listener);
                holder.mainRecycler.setAdapter(owner.innerAdapter);
                TeamStandingsAdapter2.totalCount = response.getData().getTotal().size();
                owner.items = response.getData().getTotal();
                HeaderListAdapter headerListAdapter =
                        new HeaderListAdapter(owner.items);

                holder.resultsRecycler.setAdapter(headerListAdapter);
                holder.resultsRecycler.hasFixedSize();

                holder.mainRecycler.hasFixedSize();

                holder.mainRecycler.hasNestedScrollingParent();
                holder.resultsRecycler.hasNestedScrollingParent();
                // The width is 84 dp per action of the first statistic, converted to pixels: 5
                // actions give 420 dp, which is 840 px at density 2.0. With no statistics, the
                // results list is hidden instead and both widths stay as they were.
                if(response.getData().getStatictics().size()>0){
                    ViewGroup.LayoutParams params = holder.mainRecycler.getLayoutParams();
                    int px84 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,(response.getData().getStatictics().get(0).getActions().size())*84,owner.activity.getResources().getDisplayMetrics());
                    params.width = px84;
                    holder.mainRecycler.setLayoutParams(params);
                    ViewGroup.LayoutParams params2 = holder.resultsRecycler.getLayoutParams();
                    params2.width = px84;
                    holder.resultsRecycler.setLayoutParams(params2);
                }
                else
                    holder.resultsRecycler.setVisibility(View.GONE);


            }
        } catch (Exception ignore) {


        }
    }

    /**
     * Errors are ignored and leave the row as it is.
     */
    @Override
    public void onError(String message) {

    }
}
