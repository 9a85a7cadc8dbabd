/*
 * Shows one category's subcategories as a vertical list and builds one video page for each row.
 * onCreateView inflates the layout and wires the recycler. onActivityCreated then reads the
 * category field, which has to be set before the fragment is attached, otherwise nothing is shown.
 * From it, onActivityCreated fills two parallel lists, categories and pages, where index i of each
 * refers to the same subcategory. A child-attach listener then connects the rows to their pages.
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

import app.home.CategoryAdapter;

import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;
import java.util.List;

import api.models.CategoryItem;
import api.models.CategoryResponse;
import api.models.SubCategoryResponse;

public class CategoryFragment extends Fragment {

    public Context context;
    public RecyclerView categoryRecycler;

    public List<CategoryItem> categories = new ArrayList<CategoryItem>();
    /**
     * The video list of each row, index i for categories[i]; a tap on a row opens it.
     */
    public List<Fragment> pages = new ArrayList<>();
    public CategoryResponse.CategoryData.Category category;

    public CategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_media_fragment, container, false);
        categoryRecycler = view.findViewById(R.id.categoryRecycler);
        // context comes from the hosting activity and is later handed to the adapter, so it is
        // only available once the view has been created.
        context = getActivity();
        categoryRecycler.setLayoutManager(new LinearLayoutManager(context));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // Both lists are cleared first so that recreating the view neither duplicates rows nor
            // leaves pages out of step with them.
            categories.clear();
            pages.clear();
            for (SubCategoryResponse.SubCategoryData.SubCategory subCategory : category.subcategory) {

                Bundle bundle = new Bundle();
                // The ids go in as strings under the same keys that VideoFragment reads back in
                // onCreateView.
                bundle.putString("cat_id", category.id + "");
                bundle.putString("sub_cat_id", subCategory.id + "");

                Fragment fragment = new VideoFragment();
                fragment.setArguments(bundle);
                pages.add(fragment);

                categories.add(new CategoryItem(subCategory.getSubCategoryName(), category.id + "", "https://sportsapi.example/v1/content/index", subCategory.id + ""));
            }

            CategoryAdapter categoryAdapter = new CategoryAdapter(context, categories);
            categoryRecycler.setAdapter(categoryAdapter);
            // PageOpener gets the shared pages list, so its indices have to stay aligned with the
            // adapter's rows.
            categoryRecycler.addOnChildAttachStateChangeListener(new PageOpener(categoryRecycler, pages, "VideoFragment"));
        } catch (Exception e) {
            // the list stays empty when no category is set
        }

    }
}
