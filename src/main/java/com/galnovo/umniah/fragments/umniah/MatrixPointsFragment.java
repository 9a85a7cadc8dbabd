/*
 * Shows a list of redemption matrix entries in a RecyclerView. onCreateView binds the recycler,
 * reads the stored mobile number from shared preferences and calls loadMatrixPoints.
 * loadMatrixPoints builds eight coin drawables and asks PointsRequestManager for the matrix. Each
 * outcome ends with a new MatrixPointsAdapter set on the recycler: success with code "0", another
 * error code, a request error, no network, or an exception while starting the request. Only the
 * first of these fills the list. The fields points, response, adapter and coinDrawables are shared
 * between loadMatrixPoints and its callback.
 */
package com.galnovo.umniah.fragments.umniah;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovo.umniah.adapter.MatrixPointsAdapter;
import com.galnovo.umniah.callbacks.ResponseCallback;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.PointsRequestManager;
import com.galnovo.umniah.models.RedeemptionMatrixSubModel;
import com.galnovo.umniah.utilities.ConnectionUtils;
import com.galnovo.umniah.utilities.DialogHelper;
import com.galnovo.umniah.utilities.SessionHelper;

import java.util.ArrayList;
import java.util.List;

public class MatrixPointsFragment extends Fragment {

    @BindView(R.id.matrixRecycler)
    RecyclerView matrixRecycler;

    MatrixPointsAdapter adapter;
    /**
     * List handed to the current adapter; replaced with a new list on every load and every
     * outcome, never changed in place here.
     */
    List<RedeemptionMatrixSubModel.DATum> points;
    RedeemptionMatrixSubModel response;
    /**
     * Rebuilt on every loadMatrixPoints call in the fixed order listed there; every adapter
     * created in this class receives this same list.
     */
    ArrayList<Drawable> coinDrawables;
    Context context;

    private String mobileNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.matrix_point_fragment, container, false);
        ButterKnife.bind(this, view);

        SharedPreferences prefs = getActivity().getSharedPreferences(SessionHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // Falls back to an empty string when no number was saved; the value is then passed through
        // SessionHelper.encode before it is sent.
        mobileNo = prefs.getString("MOBILE_NO", "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        matrixRecycler.setLayoutManager(layoutManager);


        // Must be assigned before loadMatrixPoints runs, because that method reads context for
        // resources, the network check and the error dialogs.
        context = getActivity();
        loadMatrixPoints();
        return view;
    }

    void loadMatrixPoints() {
        coinDrawables = new ArrayList<>();

        // The order of these eight adds is the order the adapter receives.
        coinDrawables.add(context.getResources().getDrawable(R.drawable.drawble_umnicoin_1));
        coinDrawables.add(context.getResources().getDrawable(R.drawable.drawble_umnicoin_2));
        coinDrawables.add(context.getResources().getDrawable(R.drawable.drawble_umnicoin_3));
        coinDrawables.add(context.getResources().getDrawable(R.drawable.drawble_umnicoin_4_d));
        coinDrawables.add(context.getResources().getDrawable(R.drawable.drawble_umnicoin_4));
        coinDrawables.add(context.getResources().getDrawable(R.drawable.drawble_umnicoin_6));
        coinDrawables.add(context.getResources().getDrawable(R.drawable.drawble_umnicoin_7));
        coinDrawables.add(context.getResources().getDrawable(R.drawable.drawble_umnicoin_8));

        try {
            // Reset first so the no-network and exception branches below always show an empty list
            // rather than stale entries.
            points = new ArrayList<>();
            if (ConnectionUtils.isNetworkAvailable(context)) {
                // The request is asynchronous; the fragment only updates from the callback,
                // passing the encoded mobile number, the language "ar" and a fixed client tag.
                new PointsRequestManager().fetchRedemptionMatrix(context, SessionHelper.encode(mobileNo), "ar", "android_27", new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data, String errorCode) {

                        points = new ArrayList<>();
                        // The callback data is cast without a check, so the manager must deliver a
                        // RedeemptionMatrixSubModel here.
                        MatrixPointsFragment.this.response = (RedeemptionMatrixSubModel) data;

                        // Only the error code "0" counts as success; any other code shows the
                        // empty list from the line above and then the server's ERRORDESC in a
                        // dialog.
                        if (MatrixPointsFragment.this.response.getERRORCODE().equals("0")) {

                            MatrixPointsFragment.this.points = MatrixPointsFragment.this.response.getDATA();

                            MatrixPointsFragment.this.adapter = new MatrixPointsAdapter(getActivity(), MatrixPointsFragment.this.points, coinDrawables);
                            MatrixPointsFragment.this.matrixRecycler.setAdapter(adapter);
                            // Replaces the vertical manager set in onCreateView with a new default
                            // one, which is also vertical.
                            MatrixPointsFragment.this.matrixRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        } else {
                            MatrixPointsFragment.this.adapter = new MatrixPointsAdapter(getActivity(), MatrixPointsFragment.this.points, coinDrawables);
                            MatrixPointsFragment.this.matrixRecycler.setAdapter(adapter);
                            MatrixPointsFragment.this.matrixRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                            DialogHelper.showMessage(MatrixPointsFragment.this.context, MatrixPointsFragment.this.response.getERRORDESC());

                        }

                    }

                    @Override
                    public void onError(String errorDesc) {
                        // Request failure: shows an empty list and the generic retry message from
                        // string resources; the layout manager from onCreateView stays.
                        points = new ArrayList<>();
                        adapter = new MatrixPointsAdapter(getActivity(), points, coinDrawables);
                        matrixRecycler.setAdapter(adapter);
                        DialogHelper.showMessage(context, context.getString(R.string.error_ocured_please_retry));
                    }
                });
            } else {
                // Without a network the list is emptied silently, with no message to the user.
                points = new ArrayList<>();
                adapter = new MatrixPointsAdapter(getActivity(), points, coinDrawables);
                matrixRecycler.setAdapter(adapter);
                matrixRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
        } catch (Exception e) {
            // Any exception while preparing or starting the request leaves an empty list and shows
            // no message.
            points = new ArrayList<>();
            adapter = new MatrixPointsAdapter(getActivity(), points, coinDrawables);
            matrixRecycler.setAdapter(adapter);
        }
    }
}
