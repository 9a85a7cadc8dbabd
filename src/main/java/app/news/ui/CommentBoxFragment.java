/*
 * newInstance creates the dialog, and onCreateView inflates its layout and wires the send button.
 * The click handler reads the typed text, checks it, and passes it to the callback interfaces the
 * host activity implements before dismissing.
 */
package app.news.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.galnovo.umniah.faisaly.R;

/**
 * Dialog in which a comment is typed. Send hands a non-empty text to the host activity, which
 * implements CommentSubmitListener (the comments screen) or CommentListener (the photo details
 * screen), and closes the dialog.
 */
public class CommentBoxFragment extends DialogFragment {

    public interface CommentSubmitListener {
        void sendComment(String comment);
    }

    public interface CommentListener {
        void addComment(String comment);
    }

    /**
     * Set in onCreateView; the send handler reads it at click time, so any text typed up to the
     * tap is included.
     */
    public EditText commentInput;

    public static CommentBoxFragment newInstance() {
        return new CommentBoxFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_box, container, false);
        commentInput = view.findViewById(R.id.comment_box_input);
        view.findViewById(R.id.comment_box_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = commentInput.getText().toString();
                // A blank or whitespace-only text keeps the dialog open and calls no listener. A
                // text with content is passed untrimmed, so "  hi " arrives with its spaces.
                if (comment.trim().isEmpty()) {
                    return;
                }
                if (getActivity() instanceof CommentSubmitListener) {
                    ((CommentSubmitListener) getActivity()).sendComment(comment);
                }
                // This is not an else: a host implementing both interfaces gets both calls, and a
                // host implementing neither only sees the dialog close.
                if (getActivity() instanceof CommentListener) {
                    ((CommentListener) getActivity()).addComment(comment);
                }
                dismiss();
            }
        });
        return view;
    }
}
