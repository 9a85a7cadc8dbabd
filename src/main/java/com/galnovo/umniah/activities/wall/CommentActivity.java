/*
 * Shows an article's comment thread and posts new comments. onCreate reads the article id and the
 * stored user id, then connects a shared ChatViewModel whose count and list LiveData feed two
 * observers. It binds the layout to that model, wires the list and the input, and then asks the
 * model to load comments. Tapping the input opens a CommentBoxFragment dialog, and sendComment is
 * this activity's CommentSubmitListener method. sendComment raises the model's loading flag and
 * hands the request, with a callback holding the model, to SportsManager.
 */
package com.galnovo.umniah.activities.wall;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsAdapter;
import app.news.ui.CommentBoxFragment;
import app.ui.binding.ChatLayoutBinding;
import app.util.AppUtils;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;

import listeners.ChatViewModel;
import listeners.CommentCountObserver;
import listeners.CommentListObserver;
import listeners.CommentSubmitCallback;
import listeners.EndlessScrollListener;

public class CommentActivity extends AppCompatActivity
        implements CommentBoxFragment.CommentSubmitListener {


    /**
     * Set from the binding in onCreate, so it is null before that point.
     */
    public EditText commentInput;
    public RecyclerView commentsRecycler;
    public CommentsAdapter commentsAdapter;
    public static final int DEFAULT_INDEX = 0;
    public int articleId;
    public ChatViewModel viewModel;
    public ChatLayoutBinding binding;
    public String userId;

    /**
     * The user id string is parsed back to an int, so it must hold only digits. The loading flag
     * is raised before the request starts, and the callback is given the model so the request's
     * outcome can reach it.
     */
    @Override
    public void sendComment(String comment) {
        ChatViewModel model = viewModel;
        int parsedUserId = Integer.parseInt(userId);
        model.loading.set(true);
        new SportsManager().addContentComment(this, model.articleId, parsedUserId, comment, new CommentSubmitCallback(model));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("CommentActivity", "onCreate post id: " + getIntent().getIntExtra("post_id", 0));
        // An absent extra yields 0.
        articleId = getIntent().getIntExtra("ARTICLE_ID", 0);

        // Built from the int stored under USER_ID, which SharedPreferences returns as 0 when
        // nothing is stored; a stored 57 is kept as the text "57".
        userId = AppUtils.newBuilderWith("").append(getSharedPreferences("faisaly", MODE_PRIVATE).getInt("USER_ID", 0)).toString();

        // The provider returns the same instance across configuration changes, so the null checks
        // below keep existing LiveData and its values instead of replacing them.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory())
                .get(ChatViewModel.class);
        viewModel.context = this;
        viewModel.articleId = articleId;
        if (viewModel.listPostsLiveDataCount == null) {
            viewModel.listPostsLiveDataCount = new MutableLiveData<>();
        }
        // Observers use this activity as lifecycle owner, so they receive updates only while it is
        // started and are removed when it is destroyed.
        viewModel.listPostsLiveDataCount.observe(this, new CommentCountObserver(this));
        if (viewModel.postsListLiveData == null) {
            viewModel.postsListLiveData = new MutableLiveData<>();
        }
        viewModel.postsListLiveData.observe(this, new CommentListObserver(this));
        // Sets the layout as the content and binds it
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        binding.setViewModel(viewModel);
        // Applies the model to the views at once rather than waiting for the next frame, before
        // the bound views are read below.
        binding.executePendingBindings();
        commentsRecycler = binding.commentsList;
        commentInput = binding.chatEditText;
        getSupportActionBar().hide();


        commentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                CommentBoxFragment.newInstance().show(fragmentManager, "fragment_comment_box");
            }
        });
        commentsAdapter = new CommentsAdapter();
        commentsRecycler.setAdapter(commentsAdapter);
        commentsRecycler.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        commentsRecycler.setLayoutManager(manager);
        EndlessScrollListener scrollListener = new EndlessScrollListener(manager) {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                return false;
            }
        };
        commentsRecycler.addOnScrollListener(scrollListener);

        // Runs last so that the observers, adapter and layout manager are all in place when
        // results arrive.
        viewModel.loadComments();

    }
}
