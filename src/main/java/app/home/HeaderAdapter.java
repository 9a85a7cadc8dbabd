/*
 * Shows one stat value per cell from a list of stat factors. The number of cells comes from a
 * static count on TeamStandingsAdapter2, not from the list.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

import java.util.List;

import api.models.StatisticsResponse;

public class HeaderAdapter extends RecyclerView.Adapter {

   public List<StatisticsResponse.StatFactor> items;

    public HeaderAdapter(List<StatisticsResponse.StatFactor> items) {
      this.items = items;
    }

    @Override
    public int getItemCount() {
        // This count does not depend on items, so it can be larger or smaller than the list's
        // size.
        return TeamStandingsAdapter2.totalCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderAdapter.HeaderViewHolder headerHolder = (HeaderViewHolder)holder;

        try {
            // A position past the list's end, or any other failure, shows "0". With 3 items and a
            // count of 5, for example, cells 3 and 4 read 0.
            headerHolder.valueView.setText("" + this.items.get(position).getValue());
        } catch (Exception e) {
           headerHolder.valueView.setText("0");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header, parent, false);
        return new HeaderAdapter.HeaderViewHolder(view);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView valueView;

        public HeaderViewHolder(View view) {
            super(view);
            this.valueView = (TextView)view.findViewById(R.id.textHeader);
        }
    }
}
