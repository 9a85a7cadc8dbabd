package listeners;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnovo.umniah.managers.SportsManager;

import java.util.ArrayList;
import java.util.List;

import api.models.CommentModel;
import comments.CommentListResponse;

/**
 * The comments screen's state: the article's comments, their count and the loading flag the
 * layout's progress bar follows.
 */
public class ChatViewModel extends ViewModel {

    public Context context;
    public int articleId;
    public MutableLiveData<Integer> listPostsLiveDataCount;
    public MutableLiveData<List<CommentItem>> postsListLiveData;
    public ObservableBoolean loadingObservable = new ObservableBoolean(false);
    /**
     * The same flag as loadingObservable.
     */
    public ObservableBoolean loading = loadingObservable;

    /**
     * Fetches the article's comments and publishes them and their count; an error only ends the
     * loading.
     */
    public void loadComments() {
        loading.set(true);
        new SportsManager().getComments(context, articleId, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                loading.set(false);
                List<CommentItem> items = new ArrayList<>();
                List<CommentModel> comments = ((CommentListResponse) response).getData();
                if (comments != null) {
                    for (CommentModel comment : comments)
                        items.add(new CommentItem(comment.getCommentDate(), comment.getCommentContent()));
                }
                postsListLiveData.setValue(items);
                listPostsLiveDataCount.setValue(items.size());
            }

            @Override
            public void onError(String error) {
                loading.set(false);
            }
        });
    }
}
