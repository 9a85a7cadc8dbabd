/*
 * Shows one row per poll with its question, a vote button and a nested options list. Each bind
 * builds a fresh PollOptionsAdapter with the poll's id and vote state and stores it in the holder.
 * PollToggleListener reattaches that adapter when the vote button reveals the list. The separator
 * line is hidden only under the last poll.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.polls.PollsModel.Poll;
import app.polls.PollsModel.PollOption;

import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Poll list. Each poll's PollOptionsAdapter shows that poll's own options.
 */
public class PollsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Replaced by the constructor's list, so the caller's list is the one shown and counted.
     */
    public ArrayList<Poll> polls = new ArrayList<>();
    public List<PollOption> options = new ArrayList<>();
    public Activity activity;

    public PollsAdapter(ArrayList<Poll> polls, Context context, Activity activity) {
        this.context = context;
        this.polls = polls;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return polls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PollViewHolder ph = (PollViewHolder) holder;

        int pollId = polls.get(position).getId();
        boolean isVoted = polls.get(position).isUser_vote();

        // Any exception while setting the question is swallowed, leaving the text from the last
        // bind of this view.
        try {
            ph.question.setText(polls.get(position).getQuestion());

        } catch (Exception ignored) {

        }

        ph.optionsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new options adapter is made on every bind over this poll's options.
        ph.optionsAdapter = new PollOptionsAdapter(activity, context, polls.get(position).getOptions(), isVoted, pollId);
        ph.optionsList.setAdapter(ph.optionsAdapter);

        // The button toggles the options list rather than sending a vote.
        ph.voteButton.setOnClickListener(new PollToggleListener(this, ph, position));

        // Only the last poll hides the separator; the else branch restores it for recycled views
        // that last showed the final poll.
        if (position == polls.size() - 1) {
            ph.itemView.findViewById(R.id.end_line_seperator).setVisibility(View.GONE);

        } else {
            ph.itemView.findViewById(R.id.end_line_seperator).setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int
            viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.poll_wall_item, parent, false);


        return new PollViewHolder(itemView);
    }


    public class PollViewHolder extends RecyclerView.ViewHolder {

        public TextView question;
        public Button voteButton;
        public RecyclerView optionsList;
        /**
         * Set on each bind; PollToggleListener reads it when the list is shown again.
         */
        public PollOptionsAdapter optionsAdapter;

        public PollViewHolder(View view) {
            super(view);

            question = view.findViewById(R.id.tvTitle);
            voteButton = view.findViewById(R.id.btn_vote);
            optionsList = view.findViewById(R.id.rv_poll_options);

        }

    }
}
