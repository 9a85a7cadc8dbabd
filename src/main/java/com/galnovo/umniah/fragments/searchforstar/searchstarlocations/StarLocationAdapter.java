/*
 * Shows the places of one city as rows, one per GetSchoolLocationModel, with name, hours,
 * capacity, start date and town. Each row has two actions. The map button opens a map address for
 * the place's coordinates through any app that can view it. The choose button asks LandingActivity
 * to swap in FormSearchForStar with the place's id as text. The ViewHolder binds the row views and
 * sets the adapter's context from the row.
 */
package com.galnovo.umniah.fragments.searchforstar.searchstarlocations;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.searchforstar.formsearchforstar.FormSearchForStar;
import com.galnovo.umniah.models.schoollocations.GetSchoolLocationModel;
import com.galnovo.umniah.utilities.typeface.TextTypeRegular;

import java.util.ArrayList;
import java.util.List;

public class StarLocationAdapter extends RecyclerView.Adapter<StarLocationAdapter.ViewHolder> {

    private Context context;
    private List<GetSchoolLocationModel> locations = new ArrayList<>();
    private OnStarLocationClickListener clickListener;


    /**
     * Holds the given list itself; a null list would fail in getItemCount.
     */
    public StarLocationAdapter(Context context, List<GetSchoolLocationModel> locations) {
        this.context = context;
        this.locations = locations;

    }

    @Override
    public StarLocationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.school_location_row, parent, false);
        return new StarLocationAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StarLocationAdapter.ViewHolder holder, int position) {
        final GetSchoolLocationModel location = locations.get(position);
        holder.tvSchoolName.setText(location.getSchoolName());
        // Every ":00" is removed from both times, so end "14:00" and start "10:00" give "14-10",
        // and "10:30:00" gives "10:30". The times come from the nested times object, which must be
        // non-null.
        holder.tvDurationtime.setText(location.getGetSchoolTimes().getEndTime().replaceAll(":00", "") + "-" + location.getGetSchoolTimes().getStartTime().replaceAll(":00", ""));
        // The capacity is joined to a fixed suffix with no space between them.
        holder.tvCapacity.setText(location.getSchoolcapacity() + "متدرب");
        holder.tvDate.setText(location.getGetSchoolTimes().getStartSchooldate());
        holder.tvLocation.setText(location.getTownName());
        holder.bnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is URI-encoded so that spaces, parentheses or an ampersand in it cannot
                // break the query. The coordinates are joined as given, so latitude 31.9 and
                // longitude 35.9 give q=31.9,35.9 followed by the encoded name in parentheses.
                String uri = "http://maps.google.com/maps?q="
                        +location.getLatitude()
                        +","
                        +location.getLongitude()
                        +"(" + Uri.encode(location.getSchoolName()) + ")&iwloc=A&hl=es";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                // Starts from the row context; if no app handles ACTION_VIEW for this URI,
                // startActivity throws ActivityNotFoundException.
                context.startActivity(intent);
            }
        });
        holder.bnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LandingActivity) context).replaceFragment(
                        FormSearchForStar.newInstance(""+location.getSchoolID()), "FormSearchForStarfragment", true);
            }
        });
    }


    @Override
    public int getItemCount() {
        return locations.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.tvSchoolName)
        TextTypeRegular tvSchoolName;
        @BindView(R.id.tvDurationtime)
        TextTypeRegular tvDurationtime;
        @BindView(R.id.tvCapacity)
        TextTypeRegular tvCapacity;
        @BindView(R.id.tvLocation)
        TextTypeRegular tvLocation;
        @BindView(R.id.bnLocation)
        LinearLayout bnLocation;
        @BindView(R.id.bnChoose)
        TextTypeRegular bnChoose;
        @BindView(R.id.tvDate)
        TextTypeRegular tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, locations.get(getAdapterPosition()));
            }
        }
    }

    public interface OnStarLocationClickListener {
        void onItemClick(View v, GetSchoolLocationModel locationsModel);
    }
}
