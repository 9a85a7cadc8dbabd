/*
 * Handles each subcategory reply, the second step of the CategoriesFragment chain. Each reply
 * attaches subcategories to the category at categoryIndex, advances the index and requests the
 * next category with a fresh callback. After the last category, it picks the category with id 2
 * and turns its subcategories into rows of frag.items. It then starts image loading at
 * subCategoryIndex, which is still 0.
 */
package app.media;

import android.os.Bundle;

import api.models.CategoryItem;
import api.models.CategoryResponse;
import api.models.SubCategoryResponse;

import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;

import listeners.ResponseCallback;

public class SubCategoryLoadCallback implements ResponseCallback {
    public final CategoriesFragment frag;
    public SubCategoryLoadCallback(CategoriesFragment frag) {
        this.frag = frag;
    }

    @Override
    public void onSuccess(Object obj, String message) {
        SubCategoryResponse subCategoryResponse = (SubCategoryResponse) obj;
        if(subCategoryResponse.isValid())
        {
            // The reply belongs to the category at categoryIndex because that index is advanced
            // only after the reply, just before the next request.
            frag.data.data.category.get(frag.categoryIndex).addSubCategory(subCategoryResponse.data.subcategory);
        }
        // An invalid response leaves that category without subcategories and the chain goes on.
        frag.categoryIndex++;
        // Load the subcategories of the next category until all are done
        if(frag.categoryIndex<frag.data.data.category.size())
        {
            // Example with 4 categories: requests go out for indexes 0 to 3; the reply for 3
            // raises the index to 4, which is not below 4, so the final branch runs.
            new SportsManager().getSubcategories(frag.requireActivity(), 1, frag.data.getCategoryId(frag.categoryIndex)+"", new SubCategoryLoadCallback(frag));
        }
        else
        {
            for(CategoryResponse.CategoryData.Category category:frag.data.data.category)
            {
                if(category!=null)
                {
                    // If several categories have id 2, the last one wins. If none matches,
                    // frag.category stays null.
                    if(category.id==2)
                    {
                        frag.category = category;
                    }
                }
            }
            // Without a category id 2, or without subcategories, there is nothing to show.
            if (frag.category == null || frag.category.subcategory == null || frag.category.subcategory.isEmpty()) {
                AppUtils2.hideLoading();
                return;
            }
            for(SubCategoryResponse.SubCategoryData.SubCategory subCategory:frag.category.subcategory) {
                Bundle bundle = new Bundle();
                bundle.putString("cat_id",frag.category.id+"" );
                bundle.putString("sub_cat_id",subCategory.id+"" );
                VideoFragment videoFragment = new VideoFragment();
                videoFragment.setArguments(bundle);
                // One row per subcategory, in the order the subcategory list holds them;
                // ImagesLoadCallback later walks them by subCategoryIndex.
                CategoryItem categoryItem1 = new CategoryItem( subCategory.getSubCategoryName(), frag.category.id + "", "https://sports-api.example/v1/content/index", subCategory.id+"");
                this.frag.items.add(categoryItem1);
            }
            // The check above guarantees at least one row, so item subCategoryIndex, which is 0
            // here, exists.
            CategoriesFragment.loadImages(this.frag, this.frag.items.get(this.frag.subCategoryIndex).getCategoryId() + "", this.frag.items.get(this.frag.subCategoryIndex).getSubCategoryId() + "");
        }
    }

    @Override
    public void onFailure(String message) {
        // A failed request ends the chain: loading is hidden and no adapter is set.
        AppUtils2.hideLoading();
    }
}
