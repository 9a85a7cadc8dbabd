/*
 * Handles the reply to TeamStandingsAdapter2.loadStandings, which shows a progress indicator
 * before the request. It hides that indicator on both success and error. On a 200 status it
 * replaces the main list's StatisticsAdapter and the results list's HeaderListAdapter with new
 * ones built from the response, and updates items and the static totalCount.
 */
package app.home;

import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import api.models.StatisticsResponse;
import com.galnovo.umniah.utilities.AppUtils2;
import listeners.ResponseCallback;

public class StandingsLoadCallback implements ResponseCallback {
    public final TeamStandingsAdapter2 owner;
    public final TeamStandingsAdapter2.StandingsHolder holder;
    public StandingsLoadCallback(TeamStandingsAdapter2 standingsAdapter,
                      TeamStandingsAdapter2.StandingsHolder standingsHolder
    ){
        owner = standingsAdapter;
        holder = standingsHolder;
    }

    @Override
    public void onResponse(Object data, String url) {
        if (AppUtils2.isProgressShowing())
            AppUtils2.hideProgress();
        try {
            StatisticsResponse response = (StatisticsResponse) data;
            // Replies with any other status only hide the progress indicator.
            if (response.getStatusCode() == 200) {
                // items becomes a fresh list that then receives the totals, so the list held by a
                // previous HeaderListAdapter is not changed.
                owner.items = new ArrayList<>();
                owner.items.clear();
                holder.mainRecycler.setAdapter(null);
                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new StatisticsAdapter(owner.activity,2,response,owner.listener);
                holder.mainRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                TeamStandingsAdapter2.totalCount = response.getData().getTotal().size();
                owner.items.addAll(response.getData().getTotal());
                HeaderListAdapter headerListAdapter =
                        new HeaderListAdapter(owner.items);

                holder.resultsRecycler.setAdapter(headerListAdapter);
                holder.resultsRecycler.hasFixedSize();

                holder.resultsRecycler.hasNestedScrollingParent();
                // Unlike StandingsCallback, the widths are set without checking the statistics
                // list. When that list is empty, get(0) throws and the catch ends the update with
                // the header adapter already set and the old widths kept. Otherwise both lists get
                // 84 dp per action of the first statistic.
                ViewGroup.LayoutParams params = holder.mainRecycler.getLayoutParams();
                int px84 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,(response.getData().getStatictics().get(0).getActions().size())*84,owner.activity.getResources().getDisplayMetrics());
                params.width = px84;
                holder.mainRecycler.setLayoutParams(params);

                ViewGroup.LayoutParams params2 = holder.resultsRecycler.getLayoutParams();
                params2.width = px84;
                holder.resultsRecycler.setLayoutParams(params2);

            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onError(String message) {

        if (AppUtils2.isProgressShowing())
            AppUtils2.hideProgress();
    }
}
