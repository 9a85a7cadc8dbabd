/*
 * Stand-in for SearchableSpinner (com.toptoche.searchablespinner is not served): a Spinner whose
 * tap (ACTION_UP) opens a dialog listing the adapter's items with a search field that filters
 * them; picking one selects it.
 */
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends Spinner implements View.OnTouchListener {
    public SearchableSpinner(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SpinnerAdapter adapter = getAdapter();
        if (event.getAction() == MotionEvent.ACTION_UP && adapter != null) {
            final List<String> items = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                items.add(String.valueOf(adapter.getItem(i)));
            }
            final ArrayAdapter<String> shown = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(items));
            SearchView search = new SearchView(getContext());
            ListView list = new ListView(getContext());
            list.setAdapter(shown);
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(search);
            content.addView(list);
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(content).create();
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String text) {
                    shown.getFilter().filter(text);
                    return true;
                }
            });
            list.setOnItemClickListener((parent, view, position, id) -> {
                setSelection(items.indexOf(shown.getItem(position)));
                dialog.dismiss();
            });
            dialog.show();
        }
        return true;
    }
}
