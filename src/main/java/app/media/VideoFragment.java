/*
 * Loads a paged list of videos for one category and subcategory into a ListView. onCreateView
 * reads the ids from the fragment arguments, requests the first page and attaches an endless
 * scroll listener that is given this fragment. Each successful response is converted item by item
 * from ReceiptItem to NewsItem and appended to the items list the adapter displays. Conversion
 * stops at the first item that is already present.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.home.NewsListAdapter;

import app.network.callbacks.ReceiptCallback;

import api.models.NewsItem;

import app.util.AppUtils;

import com.galnovo.umniah.faisaly.R;

import com.galnovo.umniah.managers.SportsManager;

import com.galnovo.umniah.utilities.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.content.ReceiptItem;
import api.content.ReceiptResponse;

import listeners.ResponseCallback;

public class VideoFragment extends Fragment {
    public ListView listView;
    public String categoryId, subCategoryId;
    public NewsListAdapter adapter;
    public List<NewsItem> items = new ArrayList<NewsItem>();
    /**
     * page starts at 1 and is sent as the page query value; canLoadMore is cleared once a response
     * repeats an item that is already shown.
     */
    public int page = 1;
    public boolean canLoadMore = true;

    public VideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video, container, false);

        listView = view.findViewById(R.id.listView);
        adapter = new NewsListAdapter(getContext(), items);
        listView.setAdapter(adapter);

        // Without arguments the ids stay null and are passed on as such into the request
        // parameters.
        try {
            categoryId = getArguments().getString("cat_id");
            subCategoryId = getArguments().getString("sub_cat_id");
        } catch (Exception e) {
            // ids stay unset without arguments
        }
        // The first page is requested as soon as the view exists; loadVideos takes the page number
        // as a string.
        loadVideos(page + "");
        listView.setOnScrollListener(new EndlessScrollListener(this) {});
        return view;
    }

    public void loadVideos(String page) {

        SportsManager sportsManager = new SportsManager();
        FragmentActivity context = getActivity();
        String url = "https://sportsapi.example/v1/content/index";
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object data, String message) {
                ReceiptResponse response = (ReceiptResponse) data;
                // Both the success flag and a 200 status are required; any other response, and
                // every error, leaves the list unchanged.
                if (response.isSuccess() && response.getStatusCode() == 200) {
                    boolean hasNews = false;
                    for (int i = 0; i < response.getData().size(); i++) {
                        // Each incoming id is checked against every existing item, newest first; a
                        // page of 20 against 40 items already shown takes up to 800 comparisons.
                        for (int j = items.size() - 1; j >= 0; j--) {
                            if (((ReceiptItem) response.getData().get(i)).getId() == items.get(j).getItem_id()) {
                                hasNews = true;
                                canLoadMore = false;
                                break;
                            }
                        }

                        // A repeated id means the response contains content already shown, so the
                        // rest of this page is dropped, including any new items after it.
                        if (hasNews)
                            break;

                        NewsItem tempItem = new NewsItem();
                        tempItem.setFeature("");
                        tempItem.setItem_id(((ReceiptItem) response.getData().get(i)).getId());
                        tempItem.setTitle(((ReceiptItem) response.getData().get(i)).getDescription_ar());
                        tempItem.setVideo_thumb(((ReceiptItem) response.getData().get(i)).getVideo_thumb());
                        tempItem.setRelated_content(((ReceiptItem) response.getData().get(i)).getRelated_content());
                        tempItem.setPreview(((ReceiptItem) response.getData().get(i)).getImage());
                        tempItem.setType(1);
                        tempItem.setV_id(((ReceiptItem) response.getData().get(i)).getVideo_link());
                        tempItem.setTitle_ar(((ReceiptItem) response.getData().get(i)).getTitle_ar());
                        tempItem.setPublished_date(((ReceiptItem) response.getData().get(i)).getPublished_date());
                        items.add(tempItem);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        };
        // The request carries page, cat, sub_cat, per-page 20 and content_type 2, and onSuccess
        // casts whatever data it receives to ReceiptResponse.
        HashMap params = AppUtils.mapOfTwo("page", page, "cat", categoryId);
        params.put("sub_cat", subCategoryId);
        AppUtils.putTwoAndCreateConnection(params, "per-page", "20", "content_type", "2").sendRequest(context, url, params, new ReceiptCallback(sportsManager, responseCallback));
    }
}
