/*
 * Shows the comments of one news item and lets the user post a new one. onCreateView binds the
 * views, wires the send button and calls loadComments, which fills the shared comments list that
 * the adapter displays. postComment sends the text and shows a dialog; on success the comment is
 * not added to the list, since it first goes to review. Both requests show the progress bar while
 * they run and hide it when their callback fires.
 */
package app.news.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.models.CommentListItem;
import api.models.ObjectResponse;
import app.home.CommentListAdapter;
import comments.CommentListResponse;
import listeners.ResponseCallback;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.util.ArrayList;

/**
 * Comments of one news item (int argument "post_id"): the list from the server, and a field to
 * post a new comment, which goes to review before it is listed.
 */
public class CommentsFragment extends Fragment {
    /**
     * Read from the "post_id" argument in onCreateView; Bundle.getInt yields 0 when the key is
     * absent, so a fragment built without it asks for post 0.
     */
    public int postId;
    /**
     * The same list object is handed to the adapter, so loadComments must change it in place
     * (clear, addAll) rather than replace it, or the adapter would keep showing the old list.
     */
    public ArrayList<CommentListItem> comments = new ArrayList<>();
    public CommentListAdapter adapter;
    public RecyclerView recyclerView;
    public EditText commentInput;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.comments));
        }
        // getArguments() must be set before the fragment is shown, or this line fails.
        postId = getArguments().getInt("post_id");
        recyclerView = view.findViewById(R.id.commentsRecycler);
        commentInput = view.findViewById(R.id.chat_edit_text1);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentListAdapter(comments);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btnSendComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = commentInput.getText().toString();
                // Whitespace-only input is ignored, but the text that is sent is the untrimmed
                // original.
                if (!comment.trim().isEmpty()) {
                    postComment(comment);
                }
            }
        });
        // Called last because the request uses progressBar and adapter, which are only set up
        // above.
        loadComments();
        return view;
    }

    public void loadComments() {
        progressBar.setVisibility(View.VISIBLE);
        new SportsManager().getComments(requireActivity(), postId, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                progressBar.setVisibility(View.GONE);
                CommentListResponse commentList = (CommentListResponse) response;
                // Clearing before adding makes each load replace the list rather than append to
                // it; when data is null the list ends up empty.
                comments.clear();
                if (commentList.getData() != null) {
                    comments.addAll(commentList.getData());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                // On failure the list keeps whatever it showed before.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public void postComment(String comment) {
        progressBar.setVisibility(View.VISIBLE);
        // The user id is turned into a string by concatenation, as the request takes strings for
        // both ids.
        String userId = ImageUtils.getUserId(getActivity()) + "";
        new SportsManager().postComment(requireActivity(), postId + "", userId, comment, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                progressBar.setVisibility(View.GONE);
                // A posted comment goes to review rather than straight into the list.
                if (((ObjectResponse) response).success) {
                    // The input is cleared only on success, so after a failure the typed text
                    // stays for another try.
                    commentInput.setText("");
                    InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.comment_inreview));
                } else {
                    InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.error));
                }
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
                InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.error));
            }
        });
    }
}
