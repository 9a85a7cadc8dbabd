/*
 * Lists the subcategories of the category that MediaTabFragment assigns to the public category
 * field, one row each. For every subcategory it also builds an ImageListFragment whose cat_id and
 * sub_cat_id arguments select that subcategory's pictures. The rows go to CategoryAdapter, and the
 * pages go to a PageOpener attached to the recycler. Because onActivityCreated runs after
 * onCreateView, the recycler exists when it is filled. category must be assigned before then,
 * since it is read without a null check.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.models.CategoryItem;
import api.models.CategoryResponse;
import api.models.SubCategoryResponse;

import app.home.CategoryAdapter;

import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryFragment extends Fragment
{
    public CategoryResponse.CategoryData.Category category;
    public RecyclerView recyclerView;
    public Context context;
    public List<CategoryItem> items = new ArrayList<>();
    /**
     * The full picture grid of each row, index i for items[i]; a tap on a row opens it.
     */
    public List<Fragment> pages = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both lists are cleared so a recreated view does not repeat rows and pages.
        items.clear();
        pages.clear();
        // Without subcategories the adapter still gets set, with no rows and no pages.
        if (category.subcategory != null) {
            for (SubCategoryResponse.SubCategoryData.SubCategory subCategory : category.subcategory) {
                Bundle bundle = new Bundle();
                // These keys are the ones ImageListFragment reads in onCreateView.
                bundle.putString("cat_id", "" + category.id);
                bundle.putString("sub_cat_id", "" + subCategory.id);
                bundle.putString("link", "https://sports-api.example/v1/content/index");
                ImageListFragment frag = new ImageListFragment();
                frag.setArguments(bundle);
                pages.add(frag);

                // The row and its page are added in the same iteration, so index i of items always
                // matches index i of pages.
                CategoryItem categoryItem1 = new CategoryItem(subCategory.getSubCategoryName(), "" + category.id, "https://sports-api.example/v1/content/index", "" + subCategory.id);
                items.add(categoryItem1);
            }
        }
        CategoryAdapter adapter = new CategoryAdapter(context, items);
        recyclerView.setAdapter(adapter);
        // Receives the pages list and ImageListFragment.TAG along with the recycler it listens on.
        recyclerView.addOnChildAttachStateChangeListener(new PageOpener(recyclerView, pages, ImageListFragment.TAG));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_media_fragment, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.categoryRecycler);
        context = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<CategoryItem> categoryItems = new ArrayList<>();
        return v;
    }
}
