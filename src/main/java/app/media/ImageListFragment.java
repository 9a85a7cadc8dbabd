/*
 * Shows a two-column picture grid for one subcategory and loads it page by page. onCreateView
 * reads the cat_id and sub_cat_id arguments and requests page 1. A scroll listener then requests
 * the next page once the last item is visible. Each reply is appended to items, the list shared
 * with PictureAdapter. The loading flag keeps requests from overlapping, and hasMore stops paging
 * after an empty page or a repeated id.
 */
package app.media;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.models.Article;

import app.home.PictureAdapter;
import app.imagedata.ImageDataResponse;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.util.ArrayList;
import java.util.List;

import listeners.ResponseCallback;

public class ImageListFragment extends Fragment {
    public static final String TAG = ImageListFragment.class.getSimpleName();
    /**
     * The same list instance is handed to PictureAdapter, so appending to it and notifying updates
     * the grid.
     */
    public List<Article> items;
    public PictureAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Number of the last requested page; set to 1 in onCreateView and raised only just before a
     * request.
     */
    public int page;
    public String categoryId, subCategoryId;
    /**
     * Once false it stays false, since onCreateView does not reset it.
     */
    public boolean hasMore = true;
    /**
     * True from the moment a request is sent until its success or failure callback runs.
     */
    private boolean loading;

    /**
     * Asks for pageNumber with 20 and 3; the reply clears loading first, so a scroll during
     * parsing may already start the next page.
     */
    public void loadPage(String pageNumber) {
        loading = true;
        SportsManager sportManager = new SportsManager();
        sportManager.getContentIndex(requireActivity(), pageNumber, categoryId, subCategoryId, 20, 3, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, String message) {
                loading = false;
                ImageDataResponse imageDataResponse = (ImageDataResponse) data;
                try {


                // Only a success flag together with status 200 adds items; any other reply shows
                // the error dialog and changes nothing.
                if (imageDataResponse.isSuccess() && imageDataResponse.getStatusCode() == 200) {
                    if (imageDataResponse.getImagedata().size() == 0) {
                        hasMore = false;
                    }

                    for (int i = 0; i < imageDataResponse.getImagedata().size(); i++) {
                        // An already listed item means there are no further pages
                        for (int j = items.size() - 1; j >= 0; j--) {
                            if (imageDataResponse.getImagedata().get(i).getId() == items.get(j).getId()) {
                                hasMore = false;
                                return;
                            }
                        }

                        String image = imageDataResponse.getImagedata().get(i).getRelated_content();
                        Log.d(TAG, String.valueOf(image));
                        String title = imageDataResponse.getImagedata().get(i).getTitle_ar();
                        String date = imageDataResponse.getImagedata().get(i).getPublished_date();
                        items.add(new Article(imageDataResponse.getImagedata().get(i).getId(), imageDataResponse.getImagedata().get(i).getImage(), image, title, date));
                        // Runs once per appended item rather than once per page.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    InfoDialogHelper.showInfoDialog(getContext(), getString(R.string.error));
                }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(String message) {
                // Only the flag is cleared; page keeps its raised value, so the next scroll asks
                // for the following page number.
                loading = false;
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_images, container, false);
        recyclerView = v.findViewById(R.id.recycler_view);
        // Paging restarts at 1 for each new view, and items and the adapter are rebuilt below.
        page = 1;
        String link = getArguments().getString("link");
        try {
            // Both ids stay null if the arguments lack them; they are then sent as null in every
            // request.
            categoryId = getArguments().getString("cat_id");
            subCategoryId = getArguments().getString("sub_cat_id");
        } catch (Exception e) {

        }
        items = new ArrayList<>();
        adapter = new PictureAdapter(getContext(), items);
        // Two columns; the same span count is given to the decoration so both agree on the column
        // of each position.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        int spanCount = 2;
        // Converts 0 dp to pixels, which gives 0 on any screen, so the decoration currently adds
        // no offsets at all.
        int spacing = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));

        boolean includeEdge = true;
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, includeEdge));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The first page is requested before the scroll listener exists; later pages come only
        // from scrolling.
        loadPage(page + "");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            // Loads the next page when the end of the list is reached
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // The cast works because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Example: 6 children on screen, the first visible at position 14 and 20 items in
                // total gives 20 >= 20, so the next page is due.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, which
                    // keeps an empty grid from triggering a request.
                    if (pastVisibleItems >= 0) {
                        // page is incremented only when a request is made, which happens while
                        // hasMore is true and no other request is in flight.
                        if (hasMore && !loading) {
                            page++;
                            loadPage(page + "");
                        }
                    }
                }

            }

        });

        return v;
    }

    // Support for equal spacing between grid items for RecyclerView
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with 2 columns, spacing 10 and edges included: column 0 gets left 10 and
                // right 5, column 1 gets left 5 and right 10, so every gap, outer or inner, totals
                // 10.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With edges included, only the first row gets a top offset, since each row
                // already has a bottom offset below it.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the same example gives column 0 left 0, right 5 and column 1 left
                // 5, right 0, so only the inner gap is 10.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row after the first gets a top offset, giving the gap between rows while
                // the outer edges get none.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
