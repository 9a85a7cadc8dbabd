/*
 * Shows a vertical list of player stats in which each row is its own horizontal RecyclerView,
 * listing that player's actions through HeaderAdapter. Each bind gives the inner list a new
 * horizontal LinearLayoutManager and a new HeaderAdapter, so a recycled row is rebuilt from
 * scratch rather than updated in place.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.models.StatisticsResponse;
import com.galnovo.umniah.faisaly.R;

import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<StatisticsResponse.PlayerStats> sections;
    public SectionAdapter(Activity activity, List<StatisticsResponse.PlayerStats> list){
        sections = list;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return sections != null ? sections.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        SectionViewHolder holder = (SectionViewHolder) h;

        // The inner list scrolls sideways in normal order, since reverseLayout is false.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false);
        holder.recycler.setLayoutManager(linearLayoutManager1);
        HeaderAdapter headerAdapter = new HeaderAdapter(sections.get(position).getActions());
        holder.recycler.setAdapter(headerAdapter);
        holder.recycler.hasFixedSize();



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated with no parent, so the row gets explicit params: full width and wrapped height.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.horzntal_scroll_,null);
        SectionViewHolder headerViewHolder=new SectionViewHolder(view);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return headerViewHolder;
    }


    /**
     * Holds only the inner RecyclerView, whose layout manager and adapter are replaced on every
     * bind.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder{

        public RecyclerView recycler;

        public SectionViewHolder(View itemView) {
            super(itemView);
            recycler = (RecyclerView) itemView.findViewById(R.id.rvHorizontal);
        }
    }
}
