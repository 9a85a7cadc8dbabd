/*
 * Binds factor names into the same adapter_header layout used for totals. Each row gets a
 * FactorClickListener that holds this adapter and the row position, so a tap reads its factor back
 * from items. Because the row count is a shared static value, a row past the end of items, or a
 * null items list, throws during binding, and the exception is caught here.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

import java.util.List;

import api.models.StatisticsResponse.StatFactor;
import app.callbacks.ActionCallback;

/**
 * Lists factor names. The row count comes from TeamStandingsAdapter2.totalCount, not from the size
 * of items.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
    public List<StatFactor> items;
    public ActionCallback callback;

    public ItemListAdapter(List<StatFactor> values, ActionCallback callback) {
        this.items = values;
        this.callback = callback;
    }




    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // Example: with totalCount 5 and three items, rows 0 to 2 show their names, while rows 3
        // and 4 fall into the catch and show a dash.
        try {
            holder.nameText.setText(items.get(position).getName());
        } catch (Exception e) {
            holder.nameText.setText("-");

        }
        // The listener is rebuilt on every bind so that its position matches the row the recycled
        // holder now shows.
        holder.itemView.setOnClickListener(new FactorClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return TeamStandingsAdapter2.totalCount;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textHeader);
        }
    }
}
