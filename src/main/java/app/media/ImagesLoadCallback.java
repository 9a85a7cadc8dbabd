package app.media;

import com.galnovo.umniah.utilities.AppUtils2;

import java.util.ArrayList;

import api.models.Article;
import app.home.CategoryAdapter;
import app.imagedata.ImageDataResponse;

import listeners.ResponseCallback;

/**
 * Third step. Each call stores the images of one subcategory on its item, then requests the next
 * item, or shows the list after the last one. A failed item is left empty and the chain goes on.
 */
public class ImagesLoadCallback implements ResponseCallback {
    public final CategoriesFragment frag;
    public ImagesLoadCallback(CategoriesFragment frag) {
        this.frag = frag;
    }

    @Override
    public void onSuccess(Object obj, String message) {
        ImageDataResponse imageDataResponse = (ImageDataResponse) obj;

        try {
        // Images are stored only when the success flag is set and the status code is 200.
        if (imageDataResponse.isSuccess() && imageDataResponse.getStatusCode() == 200) {
            ArrayList<Article> imageModels = new ArrayList<>();
            for (int i = 0; i < imageDataResponse.getImagedata().size(); i++) {
                String image = imageDataResponse.getImagedata().get(i).getRelated_content();
                String title = imageDataResponse.getImagedata().get(i).getTitle_ar();
                String date = imageDataResponse.getImagedata().get(i).getPublished_date();
                Article article = new Article(imageDataResponse.getImagedata().get(i).getId(), imageDataResponse.getImagedata().get(i).getImage(), image, title, date);
                imageModels.add(article);
            }
            frag.items.get(frag.subCategoryIndex).setImageModels(imageModels);
        } } catch (Exception e) {
            // On an exception or a failure, the current subcategory is left without images.
        }
        showOrLoadNext();
    }

    // Show the list once the last subcategory is done, else load the next one
    public void showOrLoadNext() {
        if (frag.subCategoryIndex >= frag.items.size() - 1) {
            frag.adapter = new CategoryAdapter(frag.context, frag.items);
            frag.recyclerView.setAdapter(frag.adapter);
            AppUtils2.hideLoading();
        } else {
            frag.subCategoryIndex++;
            CategoriesFragment.loadImages(frag, frag.items.get(frag.subCategoryIndex).getCategoryId() + "", frag.items.get(frag.subCategoryIndex).getSubCategoryId() + "");
        }
    }

    @Override
    public void onFailure(String message) {
        showOrLoadNext();
    }
}
