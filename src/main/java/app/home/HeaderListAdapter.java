/*
 * Shows one text row per StatTotal in values, writing each total's value into the textHeader view
 * of the adapter_header layout. A null list yields zero rows rather than an error. Because values
 * is public, a caller can swap the list, and RecyclerView redraws the rows only after a notify
 * call on the adapter.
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

import api.models.StatisticsResponse.StatTotal;

public class HeaderListAdapter extends RecyclerView.Adapter<HeaderListAdapter.HeaderViewHolder> {
    public List<StatTotal> values;

    public HeaderListAdapter(List<StatTotal> values) {
        this.values = values;
    }




    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderListAdapter.HeaderViewHolder holder, int position) {

        // Concatenating with an empty string turns the value, whatever its type, into text before
        // setText.
        holder.headerText.setText("" + values.get(position).getValue());

    }




    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.textHeader);
        }
    }
}
