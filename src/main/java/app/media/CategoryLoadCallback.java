/*
 * Handles the category reply, the first step of the CategoriesFragment chain. It stores the
 * response on the fragment and requests the subcategories of the category at categoryIndex, which
 * onCreateView has reset to 0. Valid data is passed on to SubCategoryLoadCallback; anything else
 * ends the chain.
 */
package app.media;

import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;

import java.util.Collections;

import api.models.CategoryResponse;

import listeners.ResponseCallback;

public class CategoryLoadCallback implements ResponseCallback {
        public final CategoriesFragment frag;
        public CategoryLoadCallback(CategoriesFragment frag) {
            this.frag = frag;
        }

        @Override
        public void onSuccess(Object obj, String message) {
            frag.data = (CategoryResponse) obj;
            if (frag.data.data != null && frag.data.data.category != null)
                Collections.reverse(frag.data.data.category);
            if(frag.data.isValid())
            {
                frag.imageIds.add(Integer.parseInt(frag.data.getCategoryId(frag.categoryIndex)+""));
                new SportsManager().getSubcategories(frag.requireActivity(), 1, frag.data.getCategoryId(frag.categoryIndex)+"", new SubCategoryLoadCallback(frag));
            } else {
                // An invalid response ends the chain here: the loading indicator goes away and no
                // adapter is ever set.
                AppUtils2.hideLoading();
            }
        }

        @Override
        public void onFailure(String message) {
            AppUtils2.hideLoading();
        }
    }
