/*
 * Shows one news item with like, comment, share and image-save actions. onCreate reads the liked
 * flag from the arguments, and the framework runs it before onCreateView. onCreateView inflates
 * the layout, reads the news id, wires each listener and requests the item, handing the response
 * to NewsDetailsCallback along with this fragment and the view. The listeners read newsId, postId,
 * imageUrl and context only when they fire, so they see whatever values these fields hold at click
 * time. The save button is wired by the binding class and calls SaveImage.
 */
package com.galnovo.umniah.fragments.news;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.artjimlop.altex.AltexImageDownloader;
import com.like.LikeButton;

import app.permission.PermissionUtils;

import app.like.LikeListener;

import listeners.ResponseCallback;

import recharge.RechargeResponse;

import app.util.AppUtils;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.HashMap;

import app.news.ui.CommentsFragment;
import app.news.ui.ImageClickListener;
import app.news.ui.NewsDetailsCallback;
import app.news.ui.ShareRunnable;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import app.network.callbacks.PassThroughCallback;
import app.network.callbacks.NewsV2Callback;
import app.network.callbacks.RechargeCallback;

public class NewsDetailsFragment extends Fragment {
    /**
     * Used as newsId when the arguments carry no "id" entry.
     */
    public static final int defaultValue = 0;
    /**
     * Starts the like button in this state; it stays false unless the arguments say otherwise.
     */
    public boolean liked;
    public String extra = "";
    public ProgressBar progressBar;
    public int newsId;
    public String subject;
    /**
     * Read by SaveImage and the share listener at click time.
     */
    public String imageUrl;
    /**
     * Copy of newsId that the comments screen receives as "post_id".
     */
    public int postId;
    public Context context;
    public ImageView imageView;
    public TextView titleView;
    public HtmlTextView descView;
    public TextView dateView;
    public TextView commentsButton;
    public LinearLayout shareLayout;
    public LikeButton likeButton;
    public ScrollView scrollView;
    /**
     * Overwritten on each pass of the loop in loadContents, so after the loop it holds the last
     * id.
     */
    public int contentId;
    /**
     * Loop counter for loadContents, kept as a field rather than a local.
     */
    public int i;
    /**
     * loadContents takes its own list parameter, which hides this field inside that method.
     */
    public ArrayList<Integer> pendingIds = new ArrayList<>();
    public String deepLinkBase = "";

    /**
     * Reached through the click guard that the binding class sets on bnSave.
     */
    @OnClick(R.id.bnSave)
    public void SaveImage() {
        if (context.getApplicationContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            // The success dialog is shown right after this call returns, with no check of the
            // write's result.
            AltexImageDownloader.writeToDisk(context, imageUrl, "folder");
            InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.upload_sucess), 1);
        } else {
            // Asks for both read and write storage access with request code 1, then returns
            // without saving.
            PermissionUtils.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    // Requests each content item in the list, showing the progress bar while loading
    public void loadContents(ArrayList<Integer> pendingIds, View view) {
        // Sends one request per id; each iteration shows the progress bar again.
        for (i = 0; i < pendingIds.size(); i++) {
            progressBar.setVisibility(View.VISIBLE);

            contentId = pendingIds.get(i);

            int userId = ImageUtils.getUserId(getActivity());

            SportsManager sportsManager = new SportsManager();
            FragmentActivity activity = requireActivity();
            // A local copy fixes this iteration's id in the URL, since the contentId field changes
            // on the next pass.
            int id = contentId;
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onSuccess(Object response, String message) {
                    RechargeResponse rechargeResponse = (RechargeResponse) response;
                    try {
                    } catch (Exception ignored) {
                    } finally {
                        // Any single successful response hides the bar, whether or not other
                        // requests are still outstanding.
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(String message) {
                    // A failure uses GONE, which also drops the bar's space from the layout, while
                    // success uses INVISIBLE.
                    progressBar.setVisibility(View.GONE);
                }
            };
            String url = "https://sportsapi.example/v2/contents/" + id + "";
            HashMap<String, String> params = new HashMap<>();
            AppUtils.putAndCreateConnection(userId, "", params, "user_id")
                    .get(activity, url, params, new RechargeCallback(sportsManager, callback));
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.news_details_fragment, container, false);
        // Binding this fragment is what wires the save button to SaveImage.
        ButterKnife.bind(this, view);

        // Tells the landing screen that the news section is open; other host activities are
        // skipped.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.news));
        }

        deepLinkBase = "https://newslink.example/params?news_id=";
        // SaveImage and the like listeners rely on context, so they only work after this
        // assignment.
        context = getActivity();

        imageView = view.findViewById(R.id.img);
        titleView = view.findViewById(R.id.title);
        scrollView = view.findViewById(R.id.scrollView);
        descView = view.findViewById(R.id.desc);
        progressBar = view.findViewById(R.id.progress_bar);
        dateView = view.findViewById(R.id.timeDateCard);
        EditText editText = view.findViewById(R.id.chat_edit_text1);
        ImageButton commentsIcon = view.findViewById(R.id.commentsIcon);
        ImageButton shareIcon = view.findViewById(R.id.share);
        likeButton = view.findViewById(R.id.btnLike);
        commentsButton = view.findViewById(R.id.tv_comments_btn);
        TextView likesCount = view.findViewById(R.id.tv_likes_count);
        shareLayout = view.findViewById(R.id.bnShare);

        // The listener is given the fragment itself, so it can reach this fragment's state when
        // the image is tapped.
        imageView.setOnClickListener(new ImageClickListener(this));

        Bundle bundle = getArguments();
        // With no arguments, newsId keeps its int default of 0.
        if (bundle != null) {
            newsId = bundle.getInt("id", defaultValue);
        }

        // liked was already filled in by onCreate, which runs before this method.
        likeButton.setLiked(liked);
        likeButton.setOnLikeListener(new LikeListener() {
            @Override
            public void onLike(LikeButton likeButton) {
                SportsManager sportsManager = new SportsManager();
                // Sends the user id and news id as strings; on success the id is added to
                // ImageUtils.sportsIds.
                sportsManager.likeContent(context, ImageUtils.getUserId(getActivity()) + "", newsId + "", new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        Log.e("Result", response + "");
                        Log.d("LIKE_RESPONSE:", response.toString());
                        ImageUtils.sportsIds.add(newsId);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("Result", message + "");
                    }
                });
            }

            @Override
            public void onUnlike(LikeButton likeButton) {
                SportsManager sportsManager = new SportsManager();
                FragmentActivity activity = getActivity();
                String userId = ImageUtils.getUserId(getActivity()) + "";
                String contentIdText = newsId + "";
                ResponseCallback callback = new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        Log.d("LIKE_RESPONSE:", response.toString());
                        // Looking up the position first makes remove delete by index, rather than
                        // treating newsId itself as an index.
                        ImageUtils.sportsIds.remove(ImageUtils.sportsIds.indexOf(newsId));
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                };
                // Unlike is posted directly with action set to "0", while liking goes through
                // SportsManager.likeContent.
                HashMap params = AppUtils.mapOfTwo("user_id", userId, "content_id", contentIdText);
                AppUtils.putTwoAndCreateConnection(params, "action", "0", "is_secure", "yes")
                        .post(activity, "https://sportsapi.example/v1/content/like", params,
                                new PassThroughCallback(sportsManager, callback));
            }
        });

        // Copied after the arguments are read, so the comments screen receives the real news id.
        postId = newsId;

        commentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host is LandingActivity; the comments screen opens with
                // post_id set to postId.
                LandingActivity activity = (LandingActivity) getActivity();
                Fragment fragment = new CommentsFragment();
                Bundle args = new Bundle();
                args.putInt("post_id", postId);
                fragment.setArguments(args);
                activity.replaceFragment(fragment, "f_c_c", true);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation turns a null imageUrl into the text "null".
                String imagePath = imageUrl + "";
                // Title and description are read from the views at click time, so they carry
                // whatever the details request has filled in.
                String title = titleView.getText().toString();
                BranchUniversalObject buo = new BranchUniversalObject();
                buo.setCanonicalIdentifier("");
                buo.setTitle(title);
                buo.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
                buo.setContentDescription(descView.getText().toString());
                buo.setContentImageUrl(imagePath);
                LinkProperties lp = new LinkProperties();
                lp.setChannel("");
                lp.setFeature("");
                // The news id goes into the link as the news_id control parameter.
                lp.addControlParameter("news_id", newsId + "");
                lp.setCampaign("");
                // The share runs after a 3000 ms delay on the looper of the thread handling the
                // click.
                new Handler().postDelayed(new ShareRunnable(NewsDetailsFragment.this, buo, context, lp), 3000L);
            }
        });

        int id = newsId;
        int userId = ImageUtils.getUserId(getActivity());
        SportsManager sportsManager = new SportsManager();
        // requireActivity throws IllegalStateException if the fragment is not attached.
        FragmentActivity activity = requireActivity();
        // The callback gets this fragment and the inflated view so it can fill in the details once
        // the response arrives.
        NewsDetailsCallback detailsCallback = new NewsDetailsCallback(this, view);
        String url = "https://sportsapi.example/v2/contents/" + id + "";
        HashMap<String, String> params = new HashMap<>();
        AppUtils.putAndCreateConnection(userId, "", params, "user_id")
                .get(activity, url, params, new NewsV2Callback(sportsManager, detailsCallback));
        commentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingActivity activity = (LandingActivity) getActivity();
                Fragment fragment = new CommentsFragment();
                Bundle args = new Bundle();
                args.putInt("post_id", postId);
                fragment.setArguments(args);
                activity.replaceFragment(fragment, "f_c_c", true);
            }
        });
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean returns false when "is_liked" is absent.
            liked = getArguments().getBoolean("is_liked");
        }
    }
}
