/*
 * Shows a single row holding two RecyclerViews: a vertical statistics table and a horizontal
 * header list of totals. Binding that row sets both layout managers, stores the holder in
 * holderHeader and requests the statistics, which StandingsCallback handles. loadStandings later
 * reuses holderHeader to request a re-sorted page, handled by StandingsLoadCallback, and asks the
 * hosting StatisticsFragment to reload its own list. Both callbacks write items and the static
 * totalCount back on this adapter, and loadStandings relies on the row having been bound first.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.bottomNav.UpComingHomeFragment;
import com.galnovo.umniah.fragments.tournaments.PlayerStatsSilentCallback;
import com.galnovo.umniah.fragments.tournaments.StatisticsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentInfoFragment;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;

import api.models.StatisticsResponse;
import app.util.AppUtils;
import app.callbacks.ActionCallback;
import callbacks.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter holding the tournament statistics table and its header list
 */
public class TeamStandingsAdapter2 extends RecyclerView.Adapter implements ActionCallback{

    public class StandingsHolder extends RecyclerView.ViewHolder {

        public RecyclerView mainRecycler, resultsRecycler;

        public StandingsHolder(View itemView) {
            super(itemView);
            mainRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerViewMainFragment);
            resultsRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerResults);
        }
    }

    public List<StatisticsResponse.StatTotal> items = new ArrayList<>();
    public Activity activity;


    /**
     * Set by the callbacks to the number of totals in the last reply; it is static, so every
     * instance shares it.
     */
    public static int totalCount;

    public ItemClickListener host;
    public StatisticsAdapter innerAdapter;

    /**
     * This adapter passes itself as the ActionCallback given to each StatisticsAdapter that its
     * callbacks build.
     */
    public ActionCallback listener = this;

    /**
     * The last holder bound; it stays null until onBindViewHolder runs.
     */
    public StandingsHolder holderHeader;

    public TeamStandingsAdapter2(Activity activity, ItemClickListener host) {
        this.host = host;
        this.activity = activity;
    }

    public void loadStandings(String standingType) {
        // Flips the shared page size on every call: 1 becomes 2, and any other value, 2 included,
        // becomes 1.
        StatisticsFragment.pageSize = StatisticsFragment.pageSize == 1 ? 2 : 1;

        StandingsHolder holder = holderHeader;
        SportsManager sportsManager = new SportsManager();
        String pageSize = AppUtils.newBuilderWith("").append(StatisticsFragment.pageSize).toString();
        // Shown here and hidden by StandingsLoadCallback on reply or error.
        AppUtils2.showProgress(activity,activity);
        // This request uses sharedTournamentId as a string with the same fallback as the second
        // request.
        String rowId = AppUtils.appendIntAndBuild(new StringBuilder(), TournamentInfoFragment.sharedTournamentId, "");
        sportsManager.getSortedSportPlayers(activity, StatisticsFragment.tournamentId, !rowId.equals("") && !rowId.equals("0") ? rowId : UpComingHomeFragment.tournamentId, standingType, pageSize, new StandingsLoadCallback(this, holder));

        // the hosting fragment reloads its own list with the same sort type
        StatisticsFragment statisticsFragment = (StatisticsFragment) host;
        // host must be a StatisticsFragment; its request uses the toggled page size and the same
        // tournament id fallback, with a callback aimed at that fragment.
        String fragmentPageSize = "" + StatisticsFragment.pageSize;
        String id = AppUtils.appendIntAndBuild(new StringBuilder(), TournamentInfoFragment.sharedTournamentId, "");
        String tournamentId = !id.equals("") && !id.equals("0") ? id : UpComingHomeFragment.tournamentId;
        new SportsManager().getSortedSportPlayers(statisticsFragment.getActivity(), StatisticsFragment.tournamentId, tournamentId, standingType, fragmentPageSize, new PlayerStatsSilentCallback(statisticsFragment));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {

        StandingsHolder holder = (StandingsHolder) vHolder;
        holderHeader = holder;


        // Only position 0 exists because getItemCount returns 1; each rebind of that row sends a
        // fresh statistics request.
        if (position == 0) {

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
            holder.mainRecycler.setLayoutManager(mLayoutManager);
            RecyclerView.LayoutManager mLayoutManager2 =
                    new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            holder.resultsRecycler.setLayoutManager(mLayoutManager2);
            String id = AppUtils.appendIntAndBuild(new StringBuilder(), TournamentInfoFragment.sharedTournamentId, "");
            // An empty or "0" shared id falls back to UpComingHomeFragment.tournamentId.
            if (id.equals("") || id.equals("0")) {
                id = UpComingHomeFragment.tournamentId;
            }

            SportsManager sportsManager = new SportsManager();
            sportsManager.getSportPlayers(activity, StatisticsFragment.tournamentId, id + "", new StandingsCallback(this, holder));
        }


    }

    @Override
    public StandingsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StandingsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.horzintal_recycler, parent, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
