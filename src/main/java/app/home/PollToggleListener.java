/*
 * Shows or hides one poll's option list when its vote button is tapped; showing it also reattaches
 * the holder's options adapter and enables the vote button.
 */
package app.home;

import android.view.View;

public class PollToggleListener implements View.OnClickListener {

    public final PollsAdapter adapter;
    public final PollsAdapter.PollViewHolder holder;
    public final int position;

    public PollToggleListener(PollsAdapter adapter, PollsAdapter.PollViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.optionsList.getVisibility() == View.VISIBLE) {
            holder.optionsList.setVisibility(View.GONE);
        } else {
            holder.optionsList.setVisibility(View.VISIBLE);
            // Reattaching rebinds the option rows from the holder's current adapter.
            holder.optionsList.setAdapter(holder.optionsAdapter);
            holder.voteButton.setEnabled(true);
        }
    }
}
