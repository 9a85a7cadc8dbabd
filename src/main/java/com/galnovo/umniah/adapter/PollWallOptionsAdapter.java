/*
 * Shows the options of one poll as rows, with each option's text and, when canSee is true, its
 * percentage as text and as a progress bar. The owner supplies the options, the canSee flag and an
 * OptionListener; a tap on a row reports that row's index and the flag. The flag is fixed for the
 * adapter, so showing the results means building a new adapter or changing the data it was given.
 */
package com.galnovo.umniah.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.PollOption;

import java.util.List;

/**
 * Option rows of one poll in PollWallAdapter: the option text, plus its percentage and bar when
 * canSee is true. A tap hands the option's index to the listener.
 */
public class PollWallOptionsAdapter extends RecyclerView.Adapter<PollWallOptionsAdapter.OptionViewHolder>
{

    /**
     * Implemented by the owner of the poll to react to a tap on an option.
     */
    public interface OptionListener
    {
        /**
         * canSee is passed back so the listener knows whether the results were already showing
         * when the option was tapped.
         */
        void onOptionSelected(int index, boolean canSee);
    }

    private Context context;
    private List<PollOption> options;
    /**
     * Decides for every row at once whether the percentage and bar are visible.
     */
    private boolean canSee;
    private OptionListener listener;

    public PollWallOptionsAdapter(Context context, List<PollOption> options, boolean canSee, OptionListener listener)
    {
        this.context = context;
        this.options = options;
        this.canSee = canSee;
        this.listener = listener;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.poll_option_row, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position)
    {
        PollOption option = options.get(position);
        holder.optionName.setText(option.getTXT());
        if (canSee)
        {
            holder.percentage.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            // The cast drops the fraction: 66.7 is shown as "66%" and sets the bar to 66.
            holder.percentage.setText((int) option.getPercentage() + "%");
            holder.progressBar.setProgress((int) option.getPercentage());
        }
        else
        {
            // Both views are hidden explicitly because a recycled row may still be showing them
            // from a poll whose results were visible.
            holder.percentage.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }
        // The position is read when the tap happens rather than when the row was bound, so it
        // reflects the row's current place.
        holder.itemView.setOnClickListener(v -> listener.onOptionSelected(holder.getAdapterPosition(), canSee));
    }

    @Override
    public int getItemCount()
    {
        // options must not be null, because its size is read directly.
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder
    {
        TextView optionName, percentage;
        ProgressBar progressBar;

        public OptionViewHolder(View view)
        {
            super(view);
            optionName = view.findViewById(R.id.tv_poll_option_txt);
            percentage = view.findViewById(R.id.tv_poll_option_percentage);
            progressBar = view.findViewById(R.id.progress_voting);
        }
    }
}
