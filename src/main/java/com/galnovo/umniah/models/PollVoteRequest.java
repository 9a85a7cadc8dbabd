package com.galnovo.umniah.models;

import api.models.PollVote;

/**
 * The body of a poll vote: poll_id, user_id and option_id (the chosen option's text).
 */
public class PollVoteRequest extends PollVote {
}
