/*
 * Lists match events in time_line_item_left rows, each with the minute, a text and an icon that
 * Glide loads according to the event id. Id 1 shows the player exchange text, and any other id
 * shows the player name. The context Glide needs is taken from the parent in onCreateViewHolder,
 * which runs before any holder is bound.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import api.models.MatchEvent;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder> {
    public List<MatchEvent> events = new ArrayList<>();
    public List<String> playerNames;
    public Context context;

    /**
     * The parameters are raw lists, so the element type is checked only when onBindViewHolder
     * reads an event as a MatchEvent.
     */
    public TimelineAdapter(List events, List playerName) {
        this.events = events;
        this.playerNames = playerName;
    }




    @NonNull
    @Override
    public TimelineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_line_item_left, parent, false);

        return new TimelineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimelineViewHolder holder, final int position) {
        MatchEvent event = events.get(position);
        holder.eventText.setText(null);
        if (event.getEventId() == 1) {
            // Adding an empty string turns the value into text, so a null value shows as the word
            // null.
            holder.eventText.setText(events.get(position).getPlayerExchange() + "");
        } else {
            holder.eventText.setText(events.get(position).getPlayerName()+"");
        }
        // Ids 1 to 4 each load their own icon. Any other id clears the icon.
        if (event.getEventId() == 1) {
            Glide.with(context).load(R.drawable.ic_switch).into(holder.eventIcon);
        } else if (event.getEventId() == 2) {
            Glide.with(context).load(R.drawable.ic_red_card).into(holder.eventIcon);
        } else if (event.getEventId() == 3) {
            Glide.with(context).load(R.drawable.ic_yellow_card).into(holder.eventIcon);
        } else if (event.getEventId() == 4) {
            Glide.with(context).load(R.drawable.football).into(holder.eventIcon);
        } else {
            // Clearing matters because the holder may be recycled from a row that had an icon.
            Glide.with(context).clear(holder.eventIcon);
        }

        holder.minuteText.setText(event.getTime());
    }



    @Override
    public int getItemCount() {
        return events.size();
    }

    public class TimelineViewHolder extends RecyclerView.ViewHolder {

        public TextView minuteText;
        public TextView eventText;
        public ImageView eventIcon;

        public TimelineViewHolder(View itemView) {
            super(itemView);
            minuteText = itemView.findViewById(R.id.tv_minute);
            eventText = itemView.findViewById(R.id.tv_event);
            eventIcon = itemView.findViewById(R.id.img_event);
        }
    }
}
