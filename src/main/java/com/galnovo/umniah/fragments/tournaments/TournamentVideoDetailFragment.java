package com.galnovo.umniah.fragments.tournaments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import app.network.callbacks.BranchInfoCallback;
import listeners.ResponseCallback;
import api.models.StatusResponse;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/*
 Video Content Type 2
 Photos Content Type 3
 */
public class TournamentVideoDetailFragment extends Fragment {


    public Button submitButton;
    public static TournamentVideoDetailFragment instance;
    public EditText titleInput, descInput;
    public AppCompatImageView imageView;
    /**
     * Null until VideoEncodingTask finishes; submit refuses to send while it is null.
     */
    public String encodedVideo = null;
    public String categoryId = "20";
    public String subCategoryId = "56";
    public ProgressDialog progressDialog;
    /**
     * Raw video bytes, replaced and filled by VideoEncodingTask before being encoded.
     */
    public ByteArrayOutputStream videoBuffer = null;
    public ProgressBar progressBar;
    public String tournamentId = "";
    /**
     * Holds the VideoEncodingTask that doInBackground creates and runs.
     */
    public Runnable pendingTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getString("param1");
        }
        // The repeated hideLoading calls clear any overlay still showing, such as the one shown
        // before the picker opens.
        AppUtils2.hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils2.hideLoading();
        // Only request code 1, used by startActivityForResult below, is handled. A cancelled pick
        // just leaves the overlay hidden.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The placeholder image is set right away, while the countdown and encoding
                    // continue in the background.
                    new CompressTask(getActivity()).execute(data);
                    imageView.setImageResource(R.drawable.ic_artboard);

                }
                break;
        }
    }


    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.framgnet_vedio_media, container, false);
        AppUtils2.hideLoading();
        //set title
        if (getActivity() instanceof com.galnovo.umniah.activities.LandingActivity) {
            ((com.galnovo.umniah.activities.LandingActivity) getActivity()).onFragmentOpenedListener("إنشاء محتوى");
        }
        submitButton = view.findViewById(R.id.btn_create_content);
        titleInput = view.findViewById(R.id.ed_post_title);
        descInput = view.findViewById(R.id.ed_post_desc);
        imageView = view.findViewById(R.id.imgUpload);
        progressBar = view.findViewById(R.id.progress_bar);
        // Not cancellable, horizontal, with max 100, matching CompressTask's 100 steps.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
       AppUtils2.hideLoading();
        submitButton.setClickable(true);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading is shown and submit is disabled at once. Each failure path below
                // re-enables the button; a successful response leaves it disabled.
                AppUtils2.showLoading(getContext(), getActivity());
                submitButton.setClickable(false);
                // The single & checks both fields, so each shows its own error. The request is
                // sent only with an encoded video and both fields filled.
                boolean isValid = AppUtils.validateNotEmpty(titleInput) & AppUtils.validateNotEmpty(descInput);
                    // A missing video is checked first. Blank fields only re-enable the button,
                    // with no dialog raised here.
                    if (encodedVideo == null) {
                        InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.please_upload_voideo), 2);
                        AppUtils2.hideLoading();
                        submitButton.setClickable(true);
                    } else if (!isValid) {
                        AppUtils2.hideLoading();
                        submitButton.setClickable(true);
                    } else {

                        SportsManager sportsManager = new SportsManager();
                        ResponseCallback responseCallback = new ResponseCallback() {
                            @Override
                            public void onSuccess(Object response, String message) {
                                // The received-order dialog and hideLoading run for any successful
                                // response; the 201 check only adds an earlier hideLoading.
                                StatusResponse res = (StatusResponse) response;
                                if (res.getStatusCode().equals("201")) {
                                    AppUtils2.hideLoading();
                                }
                                    InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.recived_order), 1);
                                    AppUtils2.hideLoading();
                            }

                            @Override
                            public void onError(String message) {
                                AppUtils2.hideLoading();
                                // Re-enabling submit here lets the user retry after a failed send.
                                InfoDialogHelper.showColoredInfoDialog(getActivity(),getString(R.string.error), 1);
                                submitButton.setClickable(true);

                            }
                        };

                        HashMap<String, String> createTicketStringPart2 = app.util.AppUtils.mapOfTwo(
                                "category_id", categoryId,
                                "sub_category_id", subCategoryId);
                        createTicketStringPart2.put("application_id", "1");
                        // Same field set as the photo form, except the media goes in video_base64.
                        createTicketStringPart2.put("content_type_id", "2");
                        createTicketStringPart2.put("title_ar", titleInput.getText().toString());
                        createTicketStringPart2.put("title_en", titleInput.getText().toString());
                        createTicketStringPart2.put("description_ar", descInput.getText().toString());
                        createTicketStringPart2.put("description_en", descInput.getText().toString());
                        createTicketStringPart2.put("video_base64", encodedVideo);

                        // The extra pairs here are tournament_id and is_secure "yes".
                        app.util.AppUtils.putTwoAndCreateConnection(createTicketStringPart2, "tournament_id", tournamentId, "is_secure", "yes")
                                .send(getActivity(), "https://api.contenthub.example/v1/content/add", createTicketStringPart2, new BranchInfoCallback(sportsManager, responseCallback));

                    }
                }

        });

        imageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");

                // The overlay shown here is hidden in onActivityResult, whether or not a video was
                // picked.
                AppUtils2.showLoading(getContext(), getActivity());
                startActivityForResult(intent, 1);
            }
        });


        return view;
    }

    // Shows a progress countdown, then reads the picked video and encodes it as Base64
    public class CompressTask extends AsyncTask<Intent, Integer, String> {

        /**
         * Gives VideoEncodingTask access to the enclosing fragment's activity and fields.
         */
        public final TournamentVideoDetailFragment fragment = TournamentVideoDetailFragment.this;

        public CompressTask(Context context) {
        }

        @Override
        public String doInBackground(Intent... data) {
            try {
                // 100 steps of 200 ms each, about 20 seconds before encoding starts. The dialog
                // gets 1 to 100, and publishProgress sends 0 to 99.
                for (int count = 0; count < 100; count++) {
                    try {
                        Thread.sleep(200);
                        progressDialog.setProgress(count + 1);
                        publishProgress(count);
                    } catch (InterruptedException e) {
                    }
                }
                try {
                    // Encoding runs synchronously on this background thread after the countdown;
                    // exceptions from it are caught just below.
                    pendingTask = new VideoEncodingTask(this, data);
                    pendingTask.run();

                } catch (Exception e) {
                    InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.error), 1);
                }
            } catch (Exception e) {
            }
            // Returns encodedVideo, which stays as before if encoding returned early or threw.
            return encodedVideo;

        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();

        }

        @Override
        public void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);

            AppUtils2.hideLoading();
            // The value logged is whatever doInBackground returned: the Base64 text or null.
            progressDialog.dismiss();

            Log.i("Silicompressor", "Path: " + compressedFilePath);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The bar gets the step plus one, from 1 on the first step to 100 on the last.
            progressBar.setProgress(values[0] + 1);
            // The dialog message shows the raw step, 0 to 99.
            progressDialog.setMessage("" + values[0]);

        }


    }

}
