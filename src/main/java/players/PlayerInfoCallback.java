/*
 * Fills a PlayerInfoFragment's views from a single-player details response and loads the player's
 * photo with Glide. The progress bar is hidden on both success and failure, so the spinner stops
 * even when nothing is shown. The fragment's view fields must already be bound, and
 * PlayerInfoFragment.onCreateView binds them before it sends the request.
 */
package players;

import android.view.View;

import listeners.ResponseCallback;

import com.bumptech.glide.Glide;

import playerresponse.PackageResponse;

public class PlayerInfoCallback implements ResponseCallback {
    public final PlayerInfoFragment fragment;

    public PlayerInfoCallback(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object ass, String methodName) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        PackageResponse response = (PackageResponse) ass;
        if (response.isSuccess() && response.getStatusCode() == 200) {
            // Concatenating with an empty string turns the value into text before it is passed to
            // setText.
            fragment.numberView.setText("" + response.getData().getNumber());
            fragment.nationalityView.setText(response.getData().getNationality_ar());
            fragment.birthView.setText(response.getData().getDate_of_birth());
            fragment.weightView.setText(response.getData().getWeight() + "");
            fragment.heightView.setText(response.getData().getLength());
            fragment.nameView.setText(response.getData().getName_ar());
            fragment.descriptionView.setText(response.getData().getDescription_ar());
            // Glide is given the application context, so the image load is tied to the application
            // lifecycle and not to the fragment's.
            Glide.with(fragment.playerImage.getContext().getApplicationContext()).load(response.getData().getImage()).into(fragment.playerImage);
        }
    }

    @Override
    public void onFailure(String errorMessageFromMethod) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
    }
}
