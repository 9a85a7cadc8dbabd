/*
 * Binds the steps of a redemption matrix to rows showing a coin picture, the points the step needs
 * and the gift it gives. The caller passes the step list and the coin drawables; the drawables are
 * picked by position and reused in a cycle when there are more steps than pictures.
 */
package com.galnovo.umniah.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.RedeemptionMatrixSubModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per redemption step: a coin picture (the steps take the coin drawables in order), the
 * coins the step takes and what it gives.
 */
public class MatrixPointsAdapter extends RecyclerView.Adapter<MatrixPointsAdapter.ViewHolder> {

    private final Context context;
    private final List<RedeemptionMatrixSubModel.DATum> points;
    /**
     * Reused in a cycle by onBindViewHolder, so it needs at least one entry for any row to be
     * drawn.
     */
    private final ArrayList<Drawable> coinDrawables;

    public MatrixPointsAdapter(Context context, List<RedeemptionMatrixSubModel.DATum> points, ArrayList<Drawable> coinDrawables) {
        this.context = context;
        this.points = points;
        this.coinDrawables = coinDrawables;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.matrix_point_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RedeemptionMatrixSubModel.DATum step = points.get(position);
        // The modulo wraps the picture index: with 3 drawables, position 4 takes index 4 % 3 = 1,
        // the second picture.
        holder.coin.setImageDrawable(coinDrawables.get(position % coinDrawables.size()));
        holder.points.setText(step.getPOINTS());
        holder.gift.setText(step.getGIFTDESC());
    }

    @Override
    public int getItemCount() {
        // A null step list yields no rows rather than failing.
        return points == null ? 0 : points.size();
    }

    /**
     * Looks up the three views once per row so that binding does not have to search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView coin;
        final TextView points;
        final TextView gift;

        /**
         * The ids must exist in matrix_point_row, or the fields are null and binding fails.
         */
        ViewHolder(View itemView) {
            super(itemView);
            coin = itemView.findViewById(R.id.imgCoin);
            points = itemView.findViewById(R.id.tvPoints);
            gift = itemView.findViewById(R.id.tvGift);
        }
    }
}
