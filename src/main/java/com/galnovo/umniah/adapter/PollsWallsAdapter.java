/*
 * Shows a list of polls from PollsModel, each row with a question and a button that toggles its
 * options. Every bind builds a PollOptionsAdapter for the row from a copy of the poll's options,
 * the user's voted flag and the poll id. The button attaches that adapter when it shows the list.
 * No votes are fetched here; the voted state comes with the poll data.
 */
package com.galnovo.umniah.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.PollVoteRequest;
import api.models.PollResponse;
import app.home.PollOptionsAdapter;
import app.polls.PollsModel;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PollsWallsAdapter extends RecyclerView.Adapter<PollsWallsAdapter.PollViewHolder>
{

    private Context context;
    private List<PollResponse.PollItem> polls = new ArrayList<>();
    private ArrayList<PollsModel.Poll> pollItems = new ArrayList<>();
    private ArrayList<String> selectedOptions = new ArrayList<>();
    private int userId;
    /**
     * Passed to each PollOptionsAdapter along with the context.
     */
    Activity activity;

    public PollsWallsAdapter(ArrayList<PollsModel.Poll> pollItems, Context context, int userId, Activity activity)
    {
        this.context = context;
        this.userId = userId;
        this.pollItems = pollItems;
        this.activity = activity;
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
        int pollId = pollItems.get(position).getId();
        // Whether the current user already voted on this poll, handed to the options adapter as
        // its canSee flag.
        boolean canSee = pollItems.get(position).isUser_vote();
        try
        {
            holder.title.setText(pollItems.get(position).getQuestion());
        }
        catch (Exception e)
        {
        }

        holder.optionsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Starts every bound row collapsed, so a reused holder does not keep showing a previous
        // row's options.
        holder.optionsList.setVisibility(View.GONE);
        // A new adapter is built on each bind. Because of the copied list, adding or removing
        // entries in the adapter leaves the poll's own option list unchanged.
        holder.optionsAdapter = new PollOptionsAdapter(activity, context, new ArrayList<PollsModel.PollOption>(pollItems.get(position).getOptions()), canSee, pollId);

        holder.voteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Hides the list if it is shown; otherwise shows it with the adapter built during
                // binding.
                if (holder.optionsList.getVisibility() == View.VISIBLE)
                    holder.optionsList.setVisibility(View.GONE);
                else
                {
                    // The adapter shows its own copy of this row's options.
                    holder.optionsList.setVisibility(View.VISIBLE);
                    holder.optionsList.setAdapter(holder.optionsAdapter);
                    holder.voteButton.setEnabled(true);
                }
            }
        });
        // The last row hides its bottom separator; the else branch restores it for a holder reused
        // at another position.
        if (position == pollItems.size() - 1)
            holder.itemView.findViewById(R.id.end_line_seperator).setVisibility(View.GONE);
        else
            holder.itemView.findViewById(R.id.end_line_seperator).setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount()
    {
        return pollItems.size();
    }

    public class PollViewHolder extends RecyclerView.ViewHolder
    {
        TextView title;
        RecyclerView optionsList;
        PollOptionsAdapter optionsAdapter;
        Button voteButton;

        public PollViewHolder(View view)
        {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            voteButton = view.findViewById(R.id.btn_vote);
            optionsList = view.findViewById(R.id.rv_poll_options);
        }
    }

}
