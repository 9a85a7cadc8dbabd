/*
 * Shows the bundles granted to the current user in a pull-to-refresh list. Creating the view finds
 * the refresh layout, list and empty view and then starts a load. Each load, whether from creation
 * or a swipe, sends a request to the granted-bundles endpoint keyed by the user identifier. The
 * reply callback either fills the list through showBundles or shows a generic error message. The
 * list and the empty view swap visibility depending on whether any bundles came back.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManagerHttp;
import com.galnovo.umniah.utilities.AppUtils2;

import app.home.ActiveBundlesAdapter;
import listeners.ResponseCallback;
import api.models.DataPlanService;
import app.network.callbacks.ArrayCallback;
import app.network.callbacks.CallbackFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;


public class ActiveBundlesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the last non-empty result and is replaced as a whole on each such load; an empty reply
     * leaves it as it was.
     */
    public ArrayList<DataPlanService> bundles;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyView;

    @Override
    public void onRefresh() {
        // Without a network the spinner that the swipe started is stopped at once, so it does not
        // keep spinning with no request behind it.
        if (AppUtils2.isNetworkAvailable(getContext()))
            loadBundles();
        else
            refreshLayout.setRefreshing(false);

    }

    public final void loadBundles() {
        Context context = getContext();
        context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("phone", "no phone");

        // Each branch of the reply callback turns this off again.
        refreshLayout.setRefreshing(true);

        CallbackFactory callbackFactory = new CallbackFactory();
        FragmentActivity activity = getActivity();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object i, String s) {
                refreshLayout.setRefreshing(false);
                try {
                    // The cast expects an array of DataPlanService. Any other reply type, or an
                    // exception inside showBundles, is caught below and shown as an error message.
                    DataPlanService[] activeArrays = (DataPlanService[]) i;
                    showBundles(activeArrays);

                    if (AppUtils2.isLoadingShown())
                        AppUtils2.hideLoading();
                } catch (Exception e) {
                    refreshLayout.setRefreshing(false);
                    // isAdded() guards getActivity(), which returns null once the fragment is
                    // detached before the reply arrives.
                    if (isAdded())
                        AppUtils2.showMessage(getContext(), getActivity().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(String s) {
                refreshLayout.setRefreshing(false);
                if (AppUtils2.isLoadingShown())
                    AppUtils2.hideLoading();

                if (isAdded())
                    AppUtils2.showMessage(getContext(), getActivity().getString(R.string.something_went_wrong));

            }
        };
        Context appContext = AppUtils2.getAppContext(activity);
        // The identifier goes straight into the in1 query parameter; identifier X gives
        // api/bundles/granted_bundles/?in1=X.
        String url = new StringBuilder("api/bundles/granted_bundles/?in1=").append(new AppUtils2().getUserIdentifier(appContext)).toString();
        // No extra parameters are sent; the query string carries the only input.
        HashMap<String, String> params = new HashMap<>();
        new ConnectionManagerHttp().sendRequest(activity, url, params, new ArrayCallback(callbackFactory, callback));
    }

    public final void showBundles(DataPlanService[] bundlesArray) {
        // An empty array shows the empty view and hides the list, and the bundles field keeps its
        // previous contents.
        if (bundlesArray.length > 0) {

            bundles = new ArrayList<>();

            Collections.addAll(bundles, bundlesArray);

            // A new adapter and layout manager are set on every non-empty load instead of updating
            // the existing adapter.
            ActiveBundlesAdapter listAdapter = new ActiveBundlesAdapter(getActivity(), getActivity(), bundles);
            recyclerView.setAdapter(listAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            listAdapter.notifyDataSetChanged();

            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

        } else {
            // show empty view
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.new_fragment_active_bundles, container, false);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);

        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);


        // The divider is added here because onCreateView runs once per view; adding it in
        // loadBundles would stack another divider on each refresh.
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));

        // empty view
        emptyView = (LinearLayout) view.findViewById(R.id.no_data_relative);

        // This call comes after all three views are found, because the reply handlers use
        // refreshLayout, recyclerView and emptyView.
        loadBundles();

        // A fresh view starts with the list shown; showBundles may hide it once the reply arrives.
        refreshLayout.setVisibility(View.VISIBLE);


        return view;
    }

    @Override
    public void onPause() {
        // The field is set only in onCreateView, so the null check covers a pause before any view
        // was inflated.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }

        super.onPause();
    }


}
