/*
 * Shows one subcategory's news as a paged RecyclerView list. onCreateView reads the category and
 * subcategory ids from the arguments and wires up the NewsAdapter, which calls onLoadMore when
 * more rows are wanted. onResume resets to page 1, empties the list and calls fetchNews. fetchNews
 * requests one page through Retrofit; its success handler converts each returned item to a
 * NewsItem appended to items and refreshes pageCount from the response metadata. During load-more,
 * a null entry in items serves as the loading row and is removed when the request finishes or no
 * pages remain.
 */
package app.news.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.LoadMoreListener;
import app.home.NewsAdapter;
import app.network.callbacks.NewsCallback;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.getnewsv2.GetNewsV2Wrapper;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.galnovo.umniah.utilities.SpaceItemDecoration;

import api.models.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsListFragment extends Fragment implements LoadMoreListener {

    /**
     * The adapter is built over this same list, so every change here is followed by
     * notifyDataSetChanged.
     */
    public List<NewsItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    public Button createButton;
    public SwipeRefreshLayout swipeRefresh;
    public String link, categoryId, subCategoryId;
    /**
     * page is the page last requested; onResume sets it to 1 before the first fetch and onLoadMore
     * advances it. newsId stays 0 unless an "id" argument is given.
     */
    public int page = 1, newsId;
    /**
     * Total pages reported by the latest response; it is 0 until one arrives, so a load-more
     * before then finds page past pageCount and only removes the loading row.
     */
    public int pageCount;

    @Override
    public void onLoadMore() {
        // The null entry is the loading row. fetchNews(true) removes it when its response arrives.
        items.add(null);
        adapter.notifyDataSetChanged();
        // The next page is fetched 2000 ms later, after the loading row has been drawn.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: with pageCount 3, successive load-mores move page to 2 and then 3,
                    // and each is fetched; the next makes page 4, past pageCount, so only the
                    // loading row is removed while page stays at 4.
                    page++;
                    // The next page is requested while it is within the pageCount of the last
                    // response. Past the last page the loading row is taken away again.
                    if (page <= pageCount) {
                        fetchNews(true);
                    } else {
                        items.remove(null);
                        adapter.notifyDataSetChanged();
                        // Resets the adapter's loading flag, as the other load-more exit paths do.
                        adapter.loading = false;
                    }
                } catch (Exception ex) {

                }
            }
        }, 2000);
    }

    public void fetchNews(final boolean isLoadMore) {
        // The sports id from ImageUtils is sent as the user_id parameter.
        int sportsId = ImageUtils.getSportsId(getActivity());
        SportsManager sportsManager = new SportsManager();
        HashMap<String, String> map = new HashMap<>();
        map.put("application_id", "1");
        map.put("user_id", "" + sportsId);
        map.put("category_id", categoryId);
        map.put("sub_category_id", subCategoryId);
        map.put("content_type_id", "1");
        map.put("page", "" + page);
        // Each call builds its own Retrofit instance, with the client from ConnectionManager and
        // Gson converting the JSON response.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.example/v2/");
        builder.client(new ConnectionManager().buildClient("https://api.example/v2/contents", getActivity()));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.build().create(ConnectionManager.APIService.class).GET4("https://api.example/v2/contents", map)
                .enqueue(new NewsCallback(sportsManager, new Handler() {
                    @Override
                    public void handleMessage(Message inputMessage) {
                        super.handleMessage(inputMessage);
                        if (AppUtils2.isProgressShowing())
                            AppUtils2.hideProgress();
                        // The parsed wrapper arrives serialized in the message's data bundle under
                        // the key "CustomModel".
                        GetNewsV2Wrapper response = (GetNewsV2Wrapper) inputMessage.getData()
                                .getSerializable(
                                        "CustomModel");
                        // pageCount is updated from every response that carries a news model,
                        // even one not flagged as success.
                        if (response.getGetNewsV2Model() != null)
                            pageCount = response.getGetNewsV2Model().getMetaData().getPageCount();
                        if (response.isSuccess() && response.getStatusCode() == 200) {
                            // Each server item becomes a type-2 NewsItem with an empty feature.
                            // Related content takes the first entry of its list, or an empty
                            // string when that entry is null, and is not set at all when the list
                            // is empty. Preview takes the first image, or an empty string when
                            // there is none.
                            for (int i = 0; i < response.getGetNewsV2Model().getItems().size(); i++) {
                                NewsItem newsItem = new NewsItem();
                                newsItem.setFeature("");
                                newsItem.setType(2);
                                newsItem.setItem_id(response.getGetNewsV2Model().getItems().get(i).getNewsID());
                                newsItem.setTitle(response.getGetNewsV2Model().getItems().get(i).getTitle_ar());
                                newsItem.setPublished_date(response.getGetNewsV2Model().getItems().get(i).getPublished_date());
                                if (response.getGetNewsV2Model().getItems().get(i).getRelated_content().size() > 0) {
                                    if (response.getGetNewsV2Model().getItems().get(i).getRelated_content().get(0) != null) {
                                        newsItem.setRelated_content("" + response.getGetNewsV2Model().getItems().get(i).getRelated_content().get(0));
                                    } else {
                                        newsItem.setRelated_content("");
                                    }
                                }
                                if (response.getGetNewsV2Model().getItems().get(i).getImages().size() > 0) {
                                    newsItem.setPreview(response.getGetNewsV2Model().getItems().get(i).getImages().get(0));
                                } else {
                                    newsItem.setPreview("");
                                }
                                newsItem.setFdesc(response.getGetNewsV2Model().getItems().get(i).getDescription_ar());
                                newsItem.setLikecount(response.getGetNewsV2Model().getItems().get(i).getLikeCount());
                                newsItem.setLikeID(response.getGetNewsV2Model().getItems().get(i).getUser_like_id());
                                newsItem.setLikednews(response.getGetNewsV2Model().getItems().get(i).isUserLiked());

                                items.add(newsItem);
                                // The adapter is refreshed after each appended item rather than
                                // once per page.
                                adapter.notifyDataSetChanged();
                            }
                            // A pull-to-refresh spinner is stopped only on this success branch.
                            swipeRefresh.setRefreshing(false);
                        } else {
                            // A failed or non-200 reply shows a generic dialog and leaves the
                            // items list as it was.
                            InfoDialogHelper.showInfoDialog(getContext(), "Error occur");
                        }
                        // The cleanup below runs only when the response carries a news model.
                        if (response.getGetNewsV2Model() != null) {
                            if (isLoadMore) {
                                // Remove loading item, which now sits before the appended page;
                                // the notifyDataSetChanged below redraws the list.
                                items.remove(null);
                                adapter.loading = false;
                                AppUtils2.hideProgress();
                            } else {
                                AppUtils2.hideProgress();
                            }

                            AppUtils2.hideProgress();
                            adapter.notifyDataSetChanged();
                        }

                    }
                }, new Handler() {
                    @Override
                    public void handleMessage(Message inputMessage) {
                        super.handleMessage(inputMessage);
                        // The failure path hides the progress dialog and takes away the
                        // loading row of a load-more request.
                        if (AppUtils2.isProgressShowing())
                            AppUtils2.hideProgress();
                        if (isLoadMore) {
                            // List.remove(Object) takes out the first null, which is the loading
                            // row added by onLoadMore.
                            items.remove(null);
                            adapter.notifyDataSetChanged();
                            adapter.loading = false;
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are expected here; the tabs callback supplies cat_id, sub_cat_id and link.
        link = getArguments().getString("link");
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.listView);
        createButton = rootView.findViewById(R.id.btnCreateContent);
        recyclerView.setLayoutManager(mLayoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity(),
                R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);
        // Set to 0 here; onResume then sets page to 1 before the first request.
        page = 0;
        try {
            categoryId = getArguments().getString("cat_id");
            subCategoryId = getArguments().getString("sub_cat_id");
            // At view creation, only subcategory ids "49" and "47" show the create-content button,
            // which opens CreateContentFragment through the LandingActivity host.
            if (subCategoryId.equals("49") || subCategoryId.equals("47")) {
                createButton.setVisibility(View.VISIBLE);
                createButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LandingActivity) getActivity())
                                .replaceFragment(
                                        new CreateContentFragment(),
                                        "f_create_content",
                                        true);
                    }
                });
            }
            // The adapter wraps the same items list and gets this fragment as its load-more
            // listener. Any exception in this block, such as a missing sub_cat_id, is swallowed
            // and leaves adapter unset.
            adapter = new NewsAdapter(getActivity(), items, recyclerView,
                    "" + ImageUtils.getSportsId(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            adapter.loadMoreListener = this;
        } catch (Exception ex) {

        }
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.ll);
        // Pulling to refresh only stops the spinner; no new request is made.
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swipeRefresh.setRefreshing(false);
                    }
                }
        );

        try {
            // getInt returns 0 for a missing key, so newsId stays 0 unless an id was passed.
            newsId = getArguments().getInt("id");
        } catch (Exception ex) {

        }
        // Example: with categoryId "5" and no id, link gains "?cat=5&page="; with id 12 it gains
        // "12" instead.
        if (newsId == 0) {
            link = link + "?cat=" + categoryId + "&page=";
        } else
            link = link + newsId;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            categoryId = getArguments().getString("cat_id");
            subCategoryId = getArguments().getString("sub_cat_id");

            // On resume only "49" makes the button visible, while the click listener is set for
            // every subcategory.
            if (subCategoryId.equals("49")) {
                createButton.setVisibility(View.VISIBLE);
            }
            createButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LandingActivity) getActivity())
                            .replaceFragment(
                                    new CreateContentFragment(), "f_create_content", true);
                }
            });

        } catch (Exception ex) {

        }
        // Each resume starts over with page 1 and an empty list, then fetches the first page with
        // isLoadMore false.
        page = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        fetchNews(false);
    }
}
