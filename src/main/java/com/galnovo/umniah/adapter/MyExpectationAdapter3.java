/*
 * Supplies rows for a list widget from prediction matches, each row showing home and away team
 * logos and an expectation button. getView inflates a new row on every call and loads both logos
 * through Glide with a placeholder and rounded corners. The button is made unclickable unless the
 * match status is 1. When the context is a LandingActivity, it is also kept as the ItemListener.
 */
package com.galnovo.umniah.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;


import app.model.prediction.MatchesData;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.MatchExpectation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MyExpectationAdapter3 extends BaseAdapter
        implements Serializable {
    public List<MatchesData.Match> models;
    private ItemListener itemListener;
    public Context context;
    /**
     * Transient, so it is left out when the adapter is serialized; it uses the year-month-day
     * hour:minute:second pattern.
     */
    public transient DateTimeFormatter gameDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");


    public MyExpectationAdapter3(List<MatchesData.Match> models2, Context context2) {
        this.models = models2;
        this.context = context2;
        // The cast needs LandingActivity to implement ItemListener; for any other context,
        // itemListener stays null.
        if (this.context instanceof LandingActivity) {
            this.itemListener = (ItemListener) this.context;
        }
    }

    @Override
    public int getCount() {
        return this.models.size();
    }

    @Override
    public Object getItem(int position) {
        return this.models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expect_item3, parent, false);
        ImageView img1 = (ImageView) rowView.findViewById(R.id.homeLogo);
        final TextView button = (TextView) rowView.findViewById(R.id.bnExp);
        ImageView img2 = (ImageView) rowView.findViewById(R.id.awayLogo);

        // Any status other than 1 leaves the button unclickable.
        if (models.get(position).getStatus() != 1) {
            button.setClickable(false);
        }

        // Any exception from the Glide request is swallowed, and the row is still returned without
        // that logo; RoundedCorners(80) rounds corners with an 80 pixel radius.
        try {
            Glide.with(this.context).load(((MatchesData.Match) this.models.get(position)).getTeamHomelogo()).placeholder(R.drawable.logo_faisaly).dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCorners(80))).into(img1);
        } catch (Exception e) {
        }
        try {
            Glide.with(this.context).load(((MatchesData.Match) this.models.get(position)).getTeamAwaylogo()).placeholder(R.drawable.logo_faisaly).dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCorners(80))).into(img2);
        } catch (Exception e2) {
        }


        return rowView;
    }

    /**
     * Implementations receive two ints and a MatchExpectation; the interface extends Serializable,
     * as the adapter does.
     */
    public interface ItemListener extends Serializable {
        void onItemClicked(int i, MatchExpectation matchExpectation, int i2);
    }
}
