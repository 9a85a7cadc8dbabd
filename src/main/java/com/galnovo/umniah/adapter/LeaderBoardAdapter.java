/*
 * Shows ranked users in a RecyclerView, one row per RankItem with rank, full name, points and a
 * shirt chosen by the user's application id. Rows are inflated from one layout in
 * onCreateViewHolder and filled in onBindViewHolder.
 */
package com.galnovo.umniah.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;
import java.util.List;

import referral.model.RankData;

public class LeaderBoardAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Replaced by the list passed to the constructor, which is used without copying.
     */
    public List<RankData.RankItem> users = new ArrayList<>();

    public LeaderBoardAdapter(Context context, List<RankData.RankItem> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.leader_board_row, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        RankData.RankItem item = users.get(position);

        // Int addition runs before string concatenation, so displayed ranks start at 4: position 0
        // shows "4" and position 2 shows "6".
        holder.tvUserPostion.setText(4 + position + "");

        holder.tvUserName.setText(item.getUser().getFirstName() + item.getUser().getLastName());
        holder.tvUserScore.setText(item.getUserPoints());

        // Application id 1 picks one shirt drawable, and every other id gets the other.
        if (item.getUser().getApplicationId() == 1) {
            holder.tShirt.setImageResource(R.drawable.faisaly_t_shirt);
        } else {
            holder.tShirt.setImageResource(R.drawable.wehdat_t_shirt);

        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView tShirt;
        public TextView tvUserPostion, tvUserName, tvUserScore;


        public ViewHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with this row's context each time a holder is
            // created.
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
