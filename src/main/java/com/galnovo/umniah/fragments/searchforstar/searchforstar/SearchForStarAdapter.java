/*
 * Shows a list of cities as rows, one per CitiesModel, and moves to the locations screen for the
 * tapped city. onCreateViewHolder inflates a row, the ViewHolder binds its views and takes the
 * row's context, and onBindViewHolder fills in the city name. It also sets the click that asks
 * LandingActivity to swap in SearchForStarLocations with the city id as text.
 */
package com.galnovo.umniah.fragments.searchforstar.searchforstar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.searchforstar.searchstarlocations.SearchForStarLocations;
import com.galnovo.umniah.models.cities.CitiesModel;
import com.galnovo.umniah.utilities.typeface.TextTypeRegular;

import java.util.ArrayList;
import java.util.List;

public class SearchForStarAdapter extends RecyclerView.Adapter<SearchForStarAdapter.ViewHolder> {

    private Context context;
    private List<CitiesModel> cities = new ArrayList<>();
    private OnStarCityClickListener clickListener;


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show here
     * only after a notify call.
     */
    public SearchForStarAdapter(Context context, List<CitiesModel> cities) {
        this.context = context;
        this.cities = cities;

    }

    @Override
    public SearchForStarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.search_for_star_row, parent, false);
        return new SearchForStarAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchForStarAdapter.ViewHolder holder, int position) {
        final CitiesModel city = cities.get(position);
        holder.tvCity.setText(city.getCityName());
        // The context must be a LandingActivity or the cast throws. The id is turned into text by
        // joining it with an empty string, so id 7 becomes "7".
        holder.linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LandingActivity) context).replaceFragment(SearchForStarLocations.
                        newInstance(""+city.getCityID()), "SearchForStarLocationsfragment", true);            }
        });
    }


    @Override
    public int getItemCount() {
        return cities.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.tvCity)
        TextTypeRegular tvCity;
        @BindView(R.id.linearlayout)
        LinearLayout linearlayout;

        ViewHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row's own context, and that is the one later
            // cast to LandingActivity.
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, cities.get(getAdapterPosition()));
            }
        }
    }

    public interface OnStarCityClickListener {
        void onItemClick(View v, CitiesModel cityModel);
    }
}
