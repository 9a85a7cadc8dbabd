/*
 * Shows key-value pairs as table_item rows styled as one rounded card. The first row gets a
 * top-rounded background, and the last gets a bottom-rounded one with its divider hidden. Rows in
 * between keep the background the layout gave them.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;

import api.models.KeyValueItem;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.TableViewHolder> {
    public ArrayList<KeyValueItem> rows;
    public Context context;

    public TableAdapter(ArrayList<KeyValueItem> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }




    @NonNull
    @Override
    public TableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new TableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.table_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TableViewHolder holder, final int position) {
        final KeyValueItem row=rows.get(position);
        holder.nameText.setText(row.getKey());
        holder.valueText.setText(row.getValue());

        // The divider is made visible on every bind before the branches, since a recycled holder
        // may have hidden it while it showed the last row.
        holder.itemView.findViewById(R.id.last_line).setVisibility(View.VISIBLE);
        // Position 0 is tested first, so a single-row table gets only top rounding and keeps its
        // divider. Example: with three rows, row 0 is top-rounded, row 1 keeps the default
        // background, and row 2 is bottom-rounded with no line.
        if (position==0){
            holder.rowBackground.setBackground(context.getResources().getDrawable(R.drawable.rectangle_top_rounded_corners));
        }else if (position==rows.size()-1){
            holder.rowBackground.setBackground(context.getResources().getDrawable(R.drawable.rectangle_bottom_rounded_corner));
            holder.itemView.findViewById(R.id.last_line).setVisibility(View.GONE);
        }else {
            holder.rowBackground.setBackground(holder.defaultBackground);
        }

    }


    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class TableViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView valueText;
        public LinearLayout rowBackground;
        private final Drawable defaultBackground;

        public TableViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_name);
            valueText = itemView.findViewById(R.id.tv_value);
            rowBackground = itemView.findViewById(R.id.bg);
            // Captured once when the holder is created, so that a middle row can be restored after
            // the holder showed a first or last row.
            defaultBackground = rowBackground.getBackground();
        }
    }
}
