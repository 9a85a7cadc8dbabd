/*
 * Form for posting a photo to a tournament. Tapping the image opens the Pix picker with request
 * code 9832. onActivityResult previews the first picked path with Glide and keeps it in imagePath.
 * On submit, the title, description and image are checked, a MediaStore content uri is looked up
 * or inserted for the path, and a field map with content_type_id "3" is sent to the content-add
 * endpoint. The response goes through StatusCallback into a ResponseCallback that either leaves
 * the screen or shows an error.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;

import app.network.callbacks.StatusCallback;
import listeners.ResponseCallback;
import api.models.StatusResponse;

import java.util.ArrayList;
import java.util.HashMap;

/*
 Video Content Type 2
 Photos Content Type 3
 */
public class TournamentContentDetailFragment extends Fragment {


    public Button submitButton;
    public static TournamentContentDetailFragment instance;
    public EditText titleInput, descInput;
    public ImageView imageView;
    /**
     * Stays null until the picker returns a result; submit will not post while it is null.
     */
    public String imagePath = null;
    /**
     * Fixed values, sent as category_id and sub_category_id with every post.
     */
    public String categoryId = "20";
    public String subCategoryId = "56";
    public ProgressBar progressBar;
    /**
     * Stays "" when the fragment has no arguments. It can become null if the bundle lacks
     * "param1", because Bundle.getString returns null for a missing key.
     */
    public String tournamentId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getString("param1");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 9832 is handled; this is the code Pix.start uses
        // below. Cancelled picks and other codes leave the preview and imagePath as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 9832) {
            if (resultCode == Activity.RESULT_OK && requestCode == 9832) {
                // Assumes the list holds at least one path. Only the first entry is used, for both
                // the preview and imagePath.
                ArrayList<String> returnValue = data.getStringArrayListExtra("image_results");
                Glide.with(getActivity())
                        .load(returnValue.get(0))
                        .apply(RequestOptions.centerCropTransform())
                        .into(imageView);
                imagePath = returnValue.get(0);
            }
        }

    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_content, container, false);

        //set title
        if (getActivity() instanceof com.galnovo.umniah.activities.LandingActivity) {
            ((com.galnovo.umniah.activities.LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.create_content));
        }
        submitButton = view.findViewById(R.id.btn_create_content);
        titleInput = view.findViewById(R.id.ed_post_title);
        descInput = view.findViewById(R.id.ed_post_desc);
        progressBar = view.findViewById(R.id.progress_bar);
        imageView = view.findViewById(R.id.imgUpload);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single & runs both validators, so a blank title does not stop the
                // description from being checked too.
                boolean isValid = AppUtils.validateNotEmpty(titleInput) & AppUtils.validateNotEmpty(descInput);
                boolean canPost = isValid && imagePath != null;

                // This check is separate from field validation, so one tap can report a missing
                // image and blank fields together.
                if (imagePath == null) {
                    InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.must_select_img), 2);
                }
                if (canPost) {
                    progressBar.setVisibility(android.view.View.VISIBLE);
                    String filePath = imagePath;
                    final String id;
                    // Finds the MediaStore row whose DATA column equals the picked file path, to
                    // get its content uri.
                    Cursor cursor = getActivity().getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                            MediaStore.Images.Media.DATA + "=? ",
                            new String[]{filePath}, null);
                    Uri uri = null;
                    // Found: the uri is the external images uri plus the row id, for example id 42
                    // gives that uri followed by "/42". Not found but the path is non-empty: a new
                    // row holding the path is inserted, and the returned uri is used.
                    if (cursor != null && cursor.moveToFirst()) {
                        int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        cursor.close();
                        uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId);
                    } else if (!filePath.isEmpty()) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, filePath);
                        uri = getActivity().getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    // In the found branch the cursor is already closed; this step closes it on the
                    // other paths.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }

                    id = uri.toString();
                    SportsManager ssportsManager = new SportsManager();
                    ResponseCallback responseCallback2 = new ResponseCallback() {
                        @Override
                        public void onSuccess(Object response, String message) {
                            StatusResponse res = (StatusResponse) response;

                            // The success dialog appears only for status "201", but every
                            // successful response pops the fragment.
                            if (res.getStatusCode().equals("201")) {
                                InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.recived_order), 1);
                            }
                            getActivity().onBackPressed();
                        }

                        @Override
                        public void onError(String message) {
                            // The progress bar is hidden only here, because on success the
                            // fragment leaves the screen.
                            progressBar.setVisibility(android.view.View.GONE);
                            // The check keeps getString from running once the fragment has
                            // detached.
                            if (isAdded())
                                InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.error_ocured_please_retry), 2);
                        }
                    };

                    // Title and description each go out twice, under the _ar and _en keys, with
                    // the same text.
                    HashMap<String, String> createTicketStringPart2 = app.util.AppUtils.mapOfTwo(
                            "category_id", categoryId,
                            "sub_category_id", subCategoryId);
                    createTicketStringPart2.put("application_id", "1");
                    createTicketStringPart2.put("content_type_id", "3");
                    createTicketStringPart2.put("title_ar", titleInput.getText().toString());
                    createTicketStringPart2.put("title_en", titleInput.getText().toString());
                    createTicketStringPart2.put("description_ar", descInput.getText().toString());
                    createTicketStringPart2.put("description_en", descInput.getText().toString());
                    createTicketStringPart2.put("image_path", imagePath);

                    // The same map goes to putTwoAndCreateConnection, together with the pairs
                    // video "" and tournament_id, and then to send. StatusCallback pairs a
                    // SportsManager with responseCallback2.
                    app.util.AppUtils.putTwoAndCreateConnection(createTicketStringPart2, "video", "", "tournament_id", tournamentId)
                            .send(getActivity(), "https://api.contenthub.example/v1/content/add", createTicketStringPart2, new StatusCallback(ssportsManager, responseCallback2));
                }
            }
        });

        imageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Pix.start(TournamentContentDetailFragment.this, 9832);
            }
        });


        return view;
    }

}
