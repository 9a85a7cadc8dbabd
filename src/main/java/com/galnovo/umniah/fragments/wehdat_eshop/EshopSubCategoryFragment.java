/*
 * Shows the child categories of the category whose id arrives in the arguments, as a vertical list
 * drawn by EshopMainAdapter. The id travels through the arguments under "CategoryID" into
 * categoryId. onCreateView then asks EshopManager.loadCategory for its children, which answers
 * through two Handlers, one for success and one for failure.
 */
package com.galnovo.umniah.fragments.wehdat_eshop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.adapter.EshopMainAdapter;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.EshopManager;
import com.galnovo.umniah.models.eshop.CartItem;
import com.galnovo.umniah.models.eshop.EshopCustomModel;
import com.galnovo.umniah.utilities.LoadingHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The sub-categories of one e-shop category, as rows that open in turn like the main list's.
 */
public class EshopSubCategoryFragment extends Fragment {

    public RecyclerView rvEshop;
    public String categoryId = "";

    public static EshopSubCategoryFragment newInstance(String categoryId) {
        EshopSubCategoryFragment fragment = new EshopSubCategoryFragment();
        Bundle args = new Bundle();
        args.putString("CategoryID", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments categoryId stays empty, and loadCategory sends that empty value as the
        // parent id.
        if (getArguments() != null) {
            categoryId = getArguments().getString("CategoryID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eshop_category, container, false);
        rvEshop = view.findViewById(R.id.rvEshop);
        rvEshop.setLayoutManager(new LinearLayoutManager(getContext()));

        LoadingHelper.show(getContext(), getActivity());
        // Both Handlers are made here on the main thread, so their handleMessage runs there and
        // can set the adapter. Each hides the loading dialog shown just above.
        new EshopManager().loadCategory(getContext(), "0", categoryId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LoadingHelper.hide();
                // loadCategory puts the parsed children under "CustomModel" in the message data.
                EshopCustomModel[] models = (EshopCustomModel[]) msg.getData().getSerializable("CustomModel");
                rvEshop.setAdapter(new EshopMainAdapter(new ArrayList<CartItem>(Arrays.asList(models))));
            }
        }, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A failure, including a reply that does not parse, only hides the dialog and
                // leaves the list empty.
                LoadingHelper.hide();
            }
        });
        return view;
    }
}
