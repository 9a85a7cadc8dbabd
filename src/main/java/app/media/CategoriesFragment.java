/*
 * Fills a list of picture rows through a chain of requests whose callbacks all read and write this
 * fragment's public fields. onCreateView resets the cursors and rows, shows the loading indicator
 * and requests the categories with CategoryLoadCallback. That callback stores them in data and
 * starts SubCategoryLoadCallback, which advances categoryIndex over every category.
 * SubCategoryLoadCallback then builds items from the category with id 2 and calls loadImages.
 * ImagesLoadCallback then advances subCategoryIndex over items and finally sets the adapter. Each
 * step depends on the fields set by the one before it.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.models.CategoryItem;
import api.models.CategoryResponse;

import app.home.CategoryAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends Fragment {
    /**
     * Set by SubCategoryLoadCallback to the category with id 2 once all subcategories are loaded,
     * and null until then.
     */
    public CategoryResponse.CategoryData.Category category;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public Context context;
    /**
     * Category response stored by CategoryLoadCallback, with its category list already reversed.
     */
    public CategoryResponse data;
    /**
     * One row per subcategory of the chosen category, in subcategory order; ImagesLoadCallback
     * attaches the pictures to row subCategoryIndex.
     */
    public List<CategoryItem> items = new ArrayList<>();
    /**
     * Cursors moved forward by the callbacks. Both start at 0 each time the view is created.
     */
    public int categoryIndex = 0;
    public int subCategoryIndex=0;
    /**
     * Created in onCreateView; CategoryLoadCallback adds to it, so it must exist before the first
     * reply arrives.
     */
    public ArrayList<Integer> imageIds;

    // Loads the images of one subcategory; the result is handled by ImagesLoadCallback
    public static void loadImages(CategoriesFragment frag, String categoryID, String subCatID) {
        SportsManager sportManager3 = new SportsManager();
        sportManager3.getContentIndex(frag.requireActivity(), "1", categoryID, subCatID, 1000, 3, new ImagesLoadCallback(frag));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_media_fragment, container, false);
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.pictuers));
        }
        imageIds = new ArrayList<>();
        // The chain starts again when the view is recreated (back navigation), so the cursors and
        // rows of the previous run are dropped.
        categoryIndex = 0;
        subCategoryIndex = 0;
        category = null;
        items.clear();
        recyclerView = (RecyclerView) v.findViewById(R.id.categoryRecycler);
        context = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<CategoryItem> categoryItems = new ArrayList<>();
        // Only the callbacks hide this indicator, either at the end of the chain or on a failure
        // or invalid reply.
        AppUtils2.showLoading(getActivity(), getActivity());
        SportsManager sportManager = new SportsManager();
        // Starts the chain; the view is returned before any reply, so the recycler stays without
        // an adapter until the last image step.
        sportManager.getCategories(requireActivity(), 1, new CategoryLoadCallback(this));
        return v;
    }
}
