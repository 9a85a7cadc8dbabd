/*
 * Lists one poll's options. When the user has voted, each row shows its percentage as text and as
 * a progress bar; otherwise both are hidden and only the option name shows. Each row's tap goes to
 * a VoteOptionClickListener with the row position, and the adapter keeps pollId, activity and
 * context alongside.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.polls.PollsModel.PollOption;
import app.util.AppUtils;

import com.galnovo.umniah.faisaly.R;

import java.util.List;

public class PollOptionsAdapter extends RecyclerView.Adapter {

    public Context context;
    public int pollId;
    public List<PollOption> options;
    /**
     * Fixed at construction and never changed here, so a new adapter is needed to switch to the
     * results view.
     */
    public boolean voted;
    public Activity activity;


    public PollOptionsAdapter(Activity activity, Context context, List<PollOption> options, boolean voted, int pollId) {
        this.context = context;
        this.options = options;
        this.voted = voted;
        this.pollId = pollId;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PollOptionViewHolder optionViewHolder = (PollOptionViewHolder) holder;

        System.out.println(AppUtils.newBuilderWith("Is Voted").append(voted).append("").toString());

        if (voted) {
            // If the user voted on this poll, show the percentages
            optionViewHolder.percentage.setText(options.get(position).getOptionPercentage() + "%");

            // The percentage must be a numeric string or parseDouble throws; it is floored for the
            // bar, so 42.7 shows as 42.7% with the bar at 42.
            int per = (int) Math.floor(Double.parseDouble(options.get(position).getOptionPercentage()));

            optionViewHolder.progressBar.setProgress(per);
        } else {
            optionViewHolder.percentage.setVisibility(View.GONE);
            optionViewHolder.progressBar.setVisibility(View.GONE);
        }

        optionViewHolder.optionName.setText(options.get(position).getOptionName());

        // A new listener is attached on each bind, replacing the one from any earlier bind of this
        // view.
        optionViewHolder.itemView.setOnClickListener(new
                VoteOptionClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_option_row,
                parent, false);

        return new PollOptionViewHolder(item);
    }


    /**
     * Holds the name, percentage text and progress bar of one option row.
     */
    public class PollOptionViewHolder extends RecyclerView.ViewHolder {

        public TextView optionName, percentage;
        public ProgressBar progressBar;


        public PollOptionViewHolder(View itemView) {
            super(itemView);
            optionName = itemView.findViewById(R.id.tv_poll_option_txt);
            percentage = itemView.findViewById(R.id.tv_poll_option_percentage);
            progressBar = itemView.findViewById(R.id.progress_voting);

        }
    }

}
