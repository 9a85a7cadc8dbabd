/*
 * Shows a statistics screen as a list whose position 0 holds a horizontal list of actions and
 * whose other positions hold a vertical list of sections. getItemViewType maps position 0 to type
 * 0 and every other position to type 1, and onCreateViewHolder picks the holder class from that
 * type. onBindViewHolder then picks the nested adapter by holder class. Both nested lists read the
 * same StatisticsResponse, and the action list passes the ActionCallback on to ItemListAdapter.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.models.StatisticsResponse;
import app.callbacks.ActionCallback;

import com.galnovo.umniah.faisaly.R;

public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Row count comes from the caller, not from data, so it must agree with what the response
     * holds.
     */
    public int itemCount = 0;
    public StatisticsResponse data;
    public ActionCallback listener;
    /**
     * Points at the most recently inflated position-0 view and stays null until a type 0 holder is
     * created.
     */
    public View headerView;

    public StatisticsAdapter(Activity activity, int itemCount, StatisticsResponse data, ActionCallback listener) {
        this.activity = activity;
        this.itemCount = itemCount;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemCount == 0 ? 0 : itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both types inflate header_recycler; only the holder class differs, and that class is
        // what onBindViewHolder checks.
        switch (viewType) {
            case 0:
                headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_recycler, parent, false);
                holder = new ActionsHolder(headerView);
                break;

            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_recycler, parent, false);
                holder = new StatisticsHolder(view);
                break;

            default:
                // getItemViewType only returns 0 or 1, so this branch is reached only if that
                // mapping changes.
                throw new RuntimeException();
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        switch (position) {
            case 0:
                //this is Actions
                viewType = 0;
                break;

            default:
                //this is statistics
                viewType = 1;
                break;
        }
        return viewType;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActionsHolder) {
            // Horizontal and not reversed, so actions scroll left to right inside the first row.
            LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

            ActionsHolder actorsHolder = (ActionsHolder) holder;

            actorsHolder.recyclerView.setLayoutManager(llm);
            try {
                // Actions come only from the first statistics entry; with no entries no adapter is
                // set, and an exception from a missing part of the response also leaves the list
                // without one.
                if (!(data.getData().getStatictics().size() == 0))
                    ((ActionsHolder) holder).recyclerView.setAdapter(new ItemListAdapter(data.getData().getStatictics().get(0).getActions(), listener));
            } catch (Exception ignored) {
            }
            actorsHolder.recyclerView.setNestedScrollingEnabled(false);

        } else if (holder instanceof StatisticsHolder) {
            // The default vertical orientation lists the sections one under another.
            LinearLayoutManager llm = new LinearLayoutManager(activity);
            StatisticsHolder statisticsHolder = (StatisticsHolder) holder;
            statisticsHolder.recyclerView.setLayoutManager(llm);
            // SectionAdapter gets the whole statistics list; an exception while reading the
            // response leaves this list without an adapter.
            try {
                ((StatisticsHolder) holder).recyclerView.setAdapter(new SectionAdapter(activity, data.getData().getStatictics()));
            } catch (Exception ignored) {

            }
            statisticsHolder.recyclerView.hasFixedSize();

        }

    }

    /**
     * Wraps the same header_recycler view as ActionsHolder; the separate class is what lets
     * onBindViewHolder tell the two row kinds apart.
     */
    public class StatisticsHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public StatisticsHolder(View view) {
            super(view);

            this.recyclerView = view.findViewById(R.id.header_recycler);
        }
    }

    public class ActionsHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public ActionsHolder(View view) {
            super(view);

            this.recyclerView = view.findViewById(R.id.header_recycler);
        }

    }

}
