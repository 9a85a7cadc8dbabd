package poll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.ImageUtils;

import java.util.HashMap;

import app.home.PollsAdapter;
import app.network.callbacks.DetailsCallback;
import app.polls.PollsResponse;
import listeners.ResponseCallback;

/**
 * The poll wall, opened from the entertainment menu, by screen_id "7" and again after a vote:
 * loads the polls with the user's votes for the sports id and lists them in a PollsAdapter, where
 * each poll's options can be opened and voted on.
 */
public class PollFragment extends Fragment {

    public RecyclerView pollsList;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poll, container, false);
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.vote));
        }
        pollsList = view.findViewById(R.id.rv_polls);
        progressBar = view.findViewById(R.id.progress_bar);
        pollsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadPolls();
        return view;
    }

    /**
     * GET v2/polls with the sports id as user_id, so each poll says whether this user has voted.
     */
    public void loadPolls() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", "" + ImageUtils.getSportsId(getActivity()));
        new ConnectionManager().get(getActivity(), "https://sportsapi.example/v2/polls", params,
                new DetailsCallback(new SportsManager(), new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        progressBar.setVisibility(View.GONE);
                        PollsResponse pollsResponse = (PollsResponse) response;
                        if (getActivity() != null && pollsResponse.isSuccess() && pollsResponse.getPollsModel() != null) {
                            pollsList.setAdapter(new PollsAdapter(pollsResponse.getPollsModel().getPollsData(), getActivity(), getActivity()));
                        }
                    }

                    @Override
                    public void onError(String error) {
                        progressBar.setVisibility(View.GONE);
                    }
                }));
    }
}
