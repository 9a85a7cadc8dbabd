/*
 * Inflates the brief layout, binds its text view, then asks ConnectionManager for the about
 * details with app_id set to appId. The response goes to a ProductCallback that wraps a new
 * SportsManager and a BriefCallback. That BriefCallback is built on this fragment, whose only
 * bound view is tvBrief.
 */
package com.galnovo.umniah.fragments.brief;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.network.callbacks.ProductCallback;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;

import handlers.BriefCallback;

import java.util.HashMap;

public class BriefFragment extends Fragment {

    /**
     * Public so that BriefFragment_ViewBinding can assign it directly.
     */
    @BindView(R.id.tvBrief)
    public AppCompatTextView tvBrief;

    //APP_ID For Brief
    public String appId = "1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brief, container, false);
        // Binding runs before the request is sent, so tvBrief is already assigned before any
        // callback could read it.
        ButterKnife.bind(this, view);
        appId = "1";

        Context mContext = getContext();
        SportsManager sportsManager = new SportsManager();

        BriefCallback briefCallback = new BriefCallback(BriefFragment.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        new ConnectionManager().sendRequest(mContext,
                "https://sportsapi.example/v1/details/about",
                params,
                new ProductCallback(sportsManager, briefCallback));
        return view;
    }
}
