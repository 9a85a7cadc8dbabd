/*
 * Shows a list of polls, where each row has a question and a button that toggles an options list.
 * Opening the list fetches all votes for that poll and counts them per option text. It marks the
 * options the current user chose and, if the user has voted or the device is offline, fills in
 * percentages before attaching a PollWallOptionsAdapter. Choosing an option while online and not
 * yet voted calls vote, which updates the tally in place, then submits the vote and reloads the
 * poll screen on success or rolls back on failure. The fields pollOptions, selectedOptionTexts and
 * voteResults are shared by all rows and replaced by each successful fetch.
 */
package com.galnovo.umniah.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.callbacks.OrderCallback;
import com.galnovo.umniah.callbacks.ResponseCallback;
import com.galnovo.umniah.faisaly.R;
import poll.PollFragment;
import com.galnovo.umniah.managers.PointsRequestManager;
import com.galnovo.umniah.models.PollOption;
import com.galnovo.umniah.models.PollVoteRequest;
import com.galnovo.umniah.models.PollVoteResponse;
import com.galnovo.umniah.utilities.ConnectionUtils;
import com.galnovo.umniah.utilities.DialogHelper;
import com.google.gson.JsonElement;

import api.models.PollResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PollWallAdapter extends RecyclerView.Adapter<PollWallAdapter.PollViewHolder>
{

    private Context context;
    /**
     * Poll rows supplied by the caller; a position into this list identifies a poll both in
     * binding and in getOptionTexts.
     */
    private List<PollResponse.PollItem> polls;
    /**
     * Options of the row whose fetch ran last. vote reads and writes this list, so it is set back
     * to the chosen row's own list just before each vote.
     */
    private List<PollOption> pollOptions;
    /**
     * Compared with each fetched vote's user_id to find the current user's choice.
     */
    private int userId;
    /**
     * Option texts of the last fetched row, in the same order as pollOptions, so an index into one
     * is an index into the other.
     */
    private List<String> selectedOptionTexts;
    private List<PollVoteResponse.PollVote> voteResults;

    public PollWallAdapter(Context context, List<PollResponse.PollItem> polls, int userId)
    {
        this.context = context;
        this.polls = polls;
        this.userId = userId;
    }

    /**
     * Retrofit declaration that posts a PollVoteRequest as the request body and returns the raw
     * JSON response.
     */
    interface Apis
    {
        @POST("https://sportsapi.example/v1/poll/savevote")
        Call<JsonElement> addVoteForPoll(@Body PollVoteRequest pollVoteRequest);
    }

    @Override
    public PollViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new PollViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_wall_item, parent, false));
    }


    @Override
    public void onBindViewHolder(PollViewHolder holder, int position)
    {
        // Read outside the try, so a bad position or null poll throws here, while a failure to set
        // the title is swallowed.
        int pollId = polls.get(position).id;
        try
        {
            holder.title.setText(polls.get(position).poll_question);

        }
        catch (Exception e)
        {
        }


        holder.voteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each tap toggles the list. Opening refetches votes and builds a fresh options
                // adapter, so the counts are current every time the list is shown.
                if (holder.optionsList.getVisibility() == View.VISIBLE)
                {
                    holder.optionsList.setVisibility(View.GONE);
                }
                else
                {
                    holder.optionsList.setVisibility(View.VISIBLE);
                    // Fresh on each opening. These locals let the callbacks reach this row's lists
                    // even after the shared fields are replaced by another row's fetch.
                    final List<PollOption> rowOptions = new ArrayList<>();
                    // The cast holds because getOptionTexts builds an ArrayList.
                    final List<String> rowOptionTexts = (ArrayList<String>) getOptionTexts(position);
                    PointsRequestManager pointsRequestManager = new PointsRequestManager();
                    pointsRequestManager.fetchVotes(context, pollId, new ResponseCallback()
                    {
                        @Override
                        public void onSuccess(Object response, String msg)
                        {
                            // Publishes this row's lists to the shared fields that vote uses.
                            pollOptions = rowOptions;
                            selectedOptionTexts = rowOptionTexts;
                            voteResults = ((PollVoteResponse) response).data;
                            // Starts every option at zero votes, unselected, at 0.0 percent, in
                            // option-text order.
                            for (String text : selectedOptionTexts)
                            {
                                pollOptions.add(new PollOption(text, false, 0, 0.0));
                            }
                            boolean canSee = false;
                            // A vote's option_id holds the option's text, so it is matched with
                            // indexOf against the texts. A vote for an unknown text is ignored,
                            // and with duplicate texts all votes go to the first. Example: texts
                            // [A, B] and votes B by user 7, B by user 3 and A by user 3, with
                            // userId 3, give A 1 and B 2. Both are marked selected, and canSee
                            // becomes true.
                            for (PollVoteResponse.PollVote vote : voteResults)
                            {
                                selectedOptionTexts.indexOf(vote.option_id);
                                if (selectedOptionTexts.indexOf(vote.option_id) != -1)
                                {
                                    pollOptions.get(selectedOptionTexts.indexOf(vote.option_id)).setVotes(pollOptions.get(selectedOptionTexts.indexOf(vote.option_id)).getVotes() + 1);
                                    if (vote.user_id == userId)
                                    {
                                        pollOptions.get(selectedOptionTexts.indexOf(vote.option_id)).setSelected(true);
                                        canSee = true;
                                    }
                                }
                            }
                            // Percentages are filled only when the user has voted or either
                            // connectivity check fails; otherwise they stay 0.0.
                            if (canSee || !ConnectionUtils.isNetworkAvailable(context) || !ConnectionUtils.isInternetAvailable(context))
                            {
                                double voteCount = 0;
                                for (PollOption option : pollOptions)
                                    voteCount += option.getVotes();
                                // Each option gets its share of the total, rounded to nearest:
                                // counts 1 and 2 give 33.3 -> 33 and 66.7 -> 67. An option with no
                                // votes gets 0, which also avoids dividing by a zero total.
                                for (PollOption option : pollOptions)
                                    option.setPercentage(option.getVotes() > 0 ? Math.round((double) option.getVotes() / voteCount * 100) : 0);
                            }
                            // canSee is handed to the options adapter, which passes it back in
                            // onOptionSelected; when it is true the selection does nothing.
                            holder.optionsAdapter = new PollWallOptionsAdapter(context, pollOptions, canSee, new PollWallOptionsAdapter.OptionListener()
                            {
                                @Override
                                public void onOptionSelected(int index, boolean canSee)
                                {
                                    // Voting needs internet; when offline, a fixed message dialog
                                    // is shown instead.
                                    if (ConnectionUtils.isInternetAvailable(context))
                                    {
                                        if (!canSee)
                                        {
                                            // Points the shared list back at this row's options,
                                            // in case another row's fetch replaced it after this
                                            // list was opened.
                                            pollOptions = rowOptions;
                                            vote(index, pollId, holder.optionsAdapter);
                                            holder.optionsAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    else
                                    {
                                        ConnectionUtils.isNetworkAvailable(context);
                                        DialogHelper.showMessage(context, "هذه الخاصية متاحة فقط لخط  الأمثل");
                                    }
                                }
                            });
                            holder.optionsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            holder.optionsList.setAdapter(holder.optionsAdapter);
                            holder.voteButton.setEnabled(true);
                        }

                        @Override
                        public void onError(String errorMessage)
                        {
                            // A failed fetch collapses the list again, so the next tap retries the
                            // fetch.
                            holder.optionsList.setVisibility(View.GONE);
                            DialogHelper.showMessage(context, context.getString(R.string.error_ocured_please_retry));
                        }
                    });

                }
            }
        });
        // The last row hides its bottom separator; the else branch restores it for a holder reused
        // at another position.
        if (position == polls.size() - 1)
            holder.itemView.findViewById(R.id.end_line_seperator).setVisibility(View.GONE);
        else
            holder.itemView.findViewById(R.id.end_line_seperator).setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount()
    {
        return polls.size();
    }

    /**
     * Updates the tally locally before sending the vote. The selected option is marked, its count
     * goes up by one, and all percentages are recomputed. A failed request takes this local
     * increment back and clears the percentages.
     */
    private void vote(int voteIndex, int pollId, PollWallOptionsAdapter optionsAdapter)
    {
        pollOptions.get(voteIndex).setSelected(true);
        pollOptions.get(voteIndex).setVotes(pollOptions.get(voteIndex).getVotes() + 1);
        double voteCount = 0;
        for (PollOption option : pollOptions)
            voteCount += option.getVotes();
        for (PollOption option : pollOptions)
        {
            // Unlike the fetch path this truncates, so counts 1 and 2 give 33 and 66, and the
            // shown sum can be below 100.
            option.setPercentage(option.getVotes() > 0 ? (int) ((double) option.getVotes() / voteCount * 100) : 0);
        }
        optionsAdapter.notifyDataSetChanged();
        // Captured before the request so the failure rollback touches the option and list that
        // were incremented, even if the shared field points elsewhere by then.
        final PollOption votedOption = pollOptions.get(voteIndex);
        final List<PollOption> votedOptions = pollOptions;

        PollVoteRequest pollVoteRequest = new PollVoteRequest();
        pollVoteRequest.poll_id = pollId;
        pollVoteRequest.user_id = userId;
        // The vote is identified by the option's text, matching how fetched votes are counted.
        pollVoteRequest.option_id = pollOptions.get(voteIndex).getTXT();

        PointsRequestManager pointsRequestManager = new PointsRequestManager();
        pointsRequestManager.submitVote(pollVoteRequest, new OrderCallback()
        {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
            {
                // On response a short message dialog is shown; dismissing it replaces the screen
                // with a new PollFragment, which reloads the polls.
                DialogHelper.showMessage(context, "شكرا لك", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ((LandingActivity) context).replaceFragment(new PollFragment(), "PollFragment", true);
                    }
                });
            }

            @Override
            public void onFailure(String errorMessage)
            {
                // Only the voted option's count and mark are restored; the other options keep
                // their counts.
                votedOption.setSelected(false);
                votedOption.setVotes(votedOption.getVotes() - 1);
                for (PollOption option : votedOptions)
                    option.setPercentage(0);
                optionsAdapter.notifyDataSetChanged();
                DialogHelper.showMessage(context, context.getString(R.string.error_ocured_please_retry));
            }
        });


    }

    /**
     * Holds the row's title, toggle button and options list, plus the options adapter built on the
     * latest opening.
     */
    public class PollViewHolder extends RecyclerView.ViewHolder
    {
        TextView title;
        RecyclerView optionsList;
        PollWallOptionsAdapter optionsAdapter;
        Button voteButton;

        public PollViewHolder(View view)
        {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            voteButton = view.findViewById(R.id.btn_vote);
            optionsList = view.findViewById(R.id.rv_poll_options);
        }
    }

    /**
     * Collects the non-empty texts of option_1 through option_30 in field order, so a list index
     * is the option's position in pollOptions. Each field must be non-null, since equals is called
     * on it. Example: with options 1 and 3 set and option 2 empty, the result is [option_1,
     * option_3].
     */
    private List<String> getOptionTexts(int position)
    {
        List<String> options = new ArrayList<>();
        if (!polls.get(position).option_1.equals(""))
            options.add(polls.get(position).option_1);
        if (!polls.get(position).option_2.equals(""))
            options.add(polls.get(position).option_2);
        if (!polls.get(position).option_3.equals(""))
            options.add(polls.get(position).option_3);
        if (!polls.get(position).option_4.equals(""))
            options.add(polls.get(position).option_4);
        if (!polls.get(position).option_5.equals(""))
            options.add(polls.get(position).option_5);
        if (!polls.get(position).option_6.equals(""))
            options.add(polls.get(position).option_6);
        if (!polls.get(position).option_7.equals(""))
            options.add(polls.get(position).option_7);
        if (!polls.get(position).option_8.equals(""))
            options.add(polls.get(position).option_8);
        if (!polls.get(position).option_9.equals(""))
            options.add(polls.get(position).option_9);
        if (!polls.get(position).option_10.equals(""))
            options.add(polls.get(position).option_10);
        if (!polls.get(position).option_11.equals(""))
            options.add(polls.get(position).option_11);
        if (!polls.get(position).option_12.equals(""))
            options.add(polls.get(position).option_12);
        if (!polls.get(position).option_13.equals(""))
            options.add(polls.get(position).option_13);
        if (!polls.get(position).option_14.equals(""))
            options.add(polls.get(position).option_14);
        if (!polls.get(position).option_15.equals(""))
            options.add(polls.get(position).option_15);
        if (!polls.get(position).option_16.equals(""))
            options.add(polls.get(position).option_16);
        if (!polls.get(position).option_17.equals(""))
            options.add(polls.get(position).option_17);
        if (!polls.get(position).option_18.equals(""))
            options.add(polls.get(position).option_18);
        if (!polls.get(position).option_19.equals(""))
            options.add(polls.get(position).option_19);
        if (!polls.get(position).option_20.equals(""))
            options.add(polls.get(position).option_20);
        if (!polls.get(position).option_21.equals(""))
            options.add(polls.get(position).option_21);
        if (!polls.get(position).option_22.equals(""))
            options.add(polls.get(position).option_22);
        if (!polls.get(position).option_23.equals(""))
            options.add(polls.get(position).option_23);
        if (!polls.get(position).option_24.equals(""))
            options.add(polls.get(position).option_24);
        if (!polls.get(position).option_25.equals(""))
            options.add(polls.get(position).option_25);
        if (!polls.get(position).option_26.equals(""))
            options.add(polls.get(position).option_26);
        if (!polls.get(position).option_27.equals(""))
            options.add(polls.get(position).option_27);
        if (!polls.get(position).option_28.equals(""))
            options.add(polls.get(position).option_28);
        if (!polls.get(position).option_29.equals(""))
            options.add(polls.get(position).option_29);
        if (!polls.get(position).option_30.equals(""))
            options.add(polls.get(position).option_30);

        return options;
    }

}
