/*
 * Shows a form for creating a team with its first player and sends it to the server as a chain of
 * requests. onCreateView binds the views, requests the city list (CityListCallback fills the
 * spinner), opens the Pix picker from the image or its label, and copies the name and number
 * inputs into preview labels. The picker result reaches onActivityResult, which stores imagePath.
 * Save validates the form, optionally uploads the picked image to obtain imageUrl, then calls
 * createTeam; on success it calls createPlayer if the user had no team when the fragment was
 * created, or updatePlayer otherwise, and then moves to another screen.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.home.FontArrayAdapter;

import app.network.callbacks.PackageCallback;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils;
import com.galnovo.umniah.utilities.LoadingDialog;
import com.galnovo.umniah.utilities.SessionUtils;
import com.galnovo.umniah.utilities.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import player.PlayerResponse;

import app.home2.HomeFragment;

import team.TeamFragment;

import listeners.ResponseCallback;

import cities.CityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields are public so CityListCallback can write cityNames, cities and citySpinner directly.
 */
public class CreateTeamFragment extends Fragment implements View.OnClickListener {
    public EditText playerNameInput;
    public EditText playerNumberInput;
    public EditText playerLastNameInput;
    public Button saveButton;
    public Spinner typeSpinner;
    public Spinner citySpinner;
    public TextView playerNumberLabel;
    public TextView playerNameLabel;
    public TextView changePicLabel;
    public ImageView uploadImage;
    // "" until an image is uploaded: a form field may not be null.
    public String imageUrl = "";

    /**
     * Finds the MediaStore content URI for a file path by querying the external images table for a
     * row whose DATA column equals path. A match gives the table URI with its _ID appended (id 42
     * gives the table URI followed by "/42"). With no match and a non-empty path, a row holding
     * that DATA value is inserted and the URI returned by insert is used; with no match and an
     * empty path the result is null. The cursor is closed on every path that opened one.
     */
    public static Uri getMediaUri(Context c, String path) {
        Uri mediaUri = null;
        ContentResolver cr = c.getContentResolver();
        String[] projection = {MediaStore.Images.Media._ID};
        String where = MediaStore.Images.Media.DATA + "=? ";
        String[] whereArgs = new String[]{path};
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, whereArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            // The Range lint warning is about getColumnIndex returning -1; _ID is in the
            // projection, so the column is present.
            @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id + "");
        } else if (!path.isEmpty()) {
            ContentValues value = new ContentValues();
            value.put(MediaStore.Images.Media.DATA, path);
            mediaUri = c.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
        }
        if (cursor != null) {
            cursor.close();
        }
        return mediaUri;
    }

    /**
     * Local path of the last picked image: null until a pick, then set by onActivityResult; save
     * turns null into "" before testing it.
     */
    public String imagePath = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9832 is the request code passed to the image picker
        if (resultCode == Activity.RESULT_OK && requestCode == 9832) {
            // Pix returns the chosen paths under the "image_results" extra; only the first is
            // used, shown centre-cropped in uploadImage and kept in imagePath for the next save.
            ArrayList<String> returnValue = data.getStringArrayListExtra("image_results");
            // setting image to image view
            Glide.with(getActivity()).load(returnValue.get(0)).apply(RequestOptions.centerCropTransform()).into(uploadImage);
            imagePath = returnValue.get(0);
        }
    }

    /**
     * Read once in onCreate and then used by save to choose between createPlayer and updatePlayer.
     */
    public boolean hasTeam = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A SessionUtils.teamId of -1 means the session holds no team.
        hasTeam = SessionUtils.teamId != -1;
    }

    /**
     * Spinner labels built by CityListCallback; index 0 is the select-city prompt, not a city.
     */
    public List<String> cityNames;
    /**
     * CityModel objects appended by CityListCallback; save searches them by title to turn the
     * selected label into a city id.
     */
    public  ArrayList<CityModel> cities = new   ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_create_umniah_team, container, false);
        typeSpinner = (Spinner) mainView.findViewById(R.id.type);
        citySpinner = (Spinner) mainView.findViewById(R.id.chooseCities);
        playerNameLabel = (TextView) mainView.findViewById(R.id.tvPlayer);
        playerNumberLabel = (TextView) mainView.findViewById(R.id.tvNumber);
        playerNameInput = (EditText) mainView.findViewById(R.id.ed_player_name);
        playerNumberInput = (EditText) mainView.findViewById(R.id.ed_player_number);

        playerLastNameInput = mainView.findViewById(R.id.edPlayerLastName);
        ImageView tshirtImage = mainView.findViewById(R.id.imgTshirt);
        uploadImage = mainView.findViewById(R.id.imgUpload);
        changePicLabel = mainView.findViewById(R.id.bnCHangePic);
        saveButton = mainView.findViewById(R.id.btnSave);

        // The city request is asynchronous: CityListCallback, wrapped in a PackageCallback, fills
        // the spinner when the response arrives, and params is empty so no fields are sent.
        SportsManager sportsManager = new SportsManager();
        FragmentActivity activity = requireActivity();
        CityListCallback cityListCallback = new CityListCallback(this);
        HashMap<String, String> params = new HashMap<>();
        new ConnectionManager().sendRequest(activity, "https://sports.example/v1/city/list", params,
                new PackageCallback(sportsManager, cityListCallback));


        // The image and the change-picture label both start the picker with request code 9832, the
        // code onActivityResult checks.
        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pix.start(CreateTeamFragment.this, 9832);
            }
        });


        changePicLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pix.start(CreateTeamFragment.this, 9832);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save requires a non-empty first and last name and a real city; the player number
                // and the typeSpinner position are not checked.
                boolean isValid = false;
                boolean playerName = AppUtils.validateNotEmpty(playerNameInput);
                boolean selectedCity = false;
                boolean playerLastName;
                // For an ArrayAdapter the item id equals the position, so > 0 rejects the prompt
                // at position 0, and an empty spinner, whose selected id is negative.
                if (citySpinner.getSelectedItemId() > 0) {
                    selectedCity = true;
                }

                playerLastName = AppUtils.validateNotEmpty(playerLastNameInput);
                if (playerName  && selectedCity && playerLastName) {
                    isValid = true;
                }

                if (!isValid) {
                    ToastUtils.show(getActivity(), getString(R.string.please_enter_all_fled), 2);
                    return;
                }

                // Turns "no pick" into "", so the isEmpty() test below handles both no pick and an
                // empty path.
                if (imagePath == null) {
                    imagePath = "";
                }

                // With a picked image the team is only created inside the upload listener, because
                // the uploaded image's Uri becomes imageUrl; the loading dialog stays up until
                // that chain reports back.
                if(!imagePath.isEmpty()) {
                    LoadingDialog.show(getActivity(), getActivity());
                    AppUtils.uploadTeamImage(imagePath, new OnCompleteListener<Uri>() {
                        @Override
                        public void onComplete(Task<Uri> task) {
                            // On an unsuccessful task this listener closes the loading dialog
                            // and shows an error.
                            if (!task.isSuccessful()) {
                                if (LoadingDialog.isShowing()) {
                                    LoadingDialog.dismiss();
                                }
                                ToastUtils.show(getActivity(), getString(R.string.error_ocured_please_retry), 2);
                            }
                            if (task.isSuccessful()) {
                                Uri uri = task.getResult();
                                // The uploaded image's Uri, as a string, replaces the MediaStore
                                // URI set below and is sent with both the team and the player.
                                imageUrl = uri.toString();


                                // Every city whose getTitle_ar() contains the selected label sets
                                // city_id, so the last match in the list wins, and with no match
                                // city_id stays "". Example: titles "A" and "AB" with "A" selected
                                // both match, so the id of "AB" is sent.
                                String city_id = "";

                                for (int i = 0; i < cities.size(); i++) {
                                    CityModel model = cities.get(i);
                                    if (model.getTitle_ar().contains(citySpinner.getSelectedItem().toString())){
                                        city_id = "" + model.getCityID() ;
                                    }
                                }

                                // createTeam sends the user id, the city id, imageUrl and four
                                // fixed "asd" strings; its response is read as a PlayerResponse
                                // whose data supplies the id and created_by used by the next step.
                                new SportsManager().createTeam(getActivity(), SessionUtils.getUserId(getActivity()) + "",
                                        city_id + "", imageUrl, "asd", "asd", "asd", "asd", new ResponseCallback() {
                                    @Override
                                    public void onSuccess(Object object, String messageRes) {
                                        saveButton.setEnabled(true);
                                        if (LoadingDialog.isShowing()) {
                                            LoadingDialog.dismiss();
                                        }
                                        PlayerResponse subScribeResponse = (PlayerResponse) object;
                                        // created_by and id are read before isSuccess() is
                                        // checked, so getData() must be non-null even when the
                                        // request fails.
                                        String created_by = subScribeResponse.getData().getCreated_by();
                                        String id = subScribeResponse.getData().getId();
                                        if (subScribeResponse.isSuccess()) {

                                            // Without a team at onCreate time a new player is
                                            // created for the returned id; with one, the existing
                                            // player is updated instead.
                                            if (!hasTeam) {


                                                SportsManager sportsManager = new SportsManager();
                                                // Name fields join first and last name with one
                                                // space, so "A" and "B" become "A B".
                                                sportsManager.createPlayer(getActivity(), playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                        playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                        playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                        imageUrl + "",
                                                        SessionUtils.getUserId(getActivity()) + "",
                                                        playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                        playerNumberInput.getText().toString(), id, new ResponseCallback() {
                                                            @Override
                                                            public void onSuccess(Object object, String messageRes) {
                                                                // The reply can arrive after the user has left this
                                                                // screen; returning when detached avoids getString()
                                                                // and getActivity() on a fragment with no activity.
                                                                if (!isAdded()) return;
                                                                PlayerResponse subScribeResponse = (PlayerResponse) object;
                                                                if (subScribeResponse.isSuccess()) {
                                                                    // On success, popFragment is called with the tag
                                                                    // "f_umniah_tour" and HomeFragment is shown under
                                                                    // the tag "menu_F"; a failed response only shows an
                                                                    // error toast.
                                                                    ToastUtils.show(getActivity(), getString(R.string.team_created_sucessfully), 1);
                                                                    ((LandingActivity) getActivity()).popFragment("f_umniah_tour");
                                                                    ((LandingActivity) getActivity()).replaceFragment(new HomeFragment(), "menu_F", true);
                                                                } else {
                                                                    ToastUtils.show(getActivity(), getString(R.string.error_ocured_please_retry), 2);
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(String messageRes) {
                                                                // The isShowing() check lets this run even though
                                                                // createTeam's success handler has already closed
                                                                // the dialog.
                                                                saveButton.setEnabled(true);
                                                                if (LoadingDialog.isShowing()) {
                                                                    LoadingDialog.dismiss();
                                                                }
                                                            }
                                                        });
                                            } else {
                                                SportsManager sportsManager = new SportsManager();
                                                // updatePlayer takes the same joined name strings,
                                                // "" where createPlayer takes imageUrl, and adds the
                                                // user id and SessionUtils.teamId after the returned
                                                // id.
                                                sportsManager.updatePlayer(getActivity(), playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                        playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                        playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                        "",
                                                        playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                        playerNumberInput.getText().toString(),
                                                        id, "" + SessionUtils.getUserId(getActivity()), SessionUtils.teamId + "",
                                                        new ResponseCallback() {
                                                            @Override
                                                            public void onSuccess(Object object, String messageRes) {
                                                                if (!isAdded()) return;
                                                                // TeamFragment opens for the returned team; id and
                                                                // created_by are parsed as ints, so a non-numeric
                                                                // value throws NumberFormatException here.
                                                                ToastUtils.show(getActivity(), getString(R.string.team_created_sucessfully), 1);

                                                                ((LandingActivity) getActivity()).popFragment("f_umniah_tour");
                                                                ((LandingActivity) getActivity()).replaceFragment(TeamFragment.newInstance(Integer.parseInt(id), Integer.parseInt(created_by), null), "f_umniah_view_team", true);
                                                            }

                                                            @Override
                                                            public void onError(String messageRes) {
                                                                saveButton.setEnabled(true);
                                                                if (LoadingDialog.isShowing()) {
                                                                    LoadingDialog.dismiss();
                                                                }
                                                            }
                                                        });
                                            }
                                        } else {
                                            ToastUtils.show(getActivity(), getString(R.string.error_ocured_please_retry), 2);
                                        }
                                    }

                                    @Override
                                    public void onError(String messageRes) {
                                        saveButton.setEnabled(true);
                                        if (LoadingDialog.isShowing()) {
                                            LoadingDialog.dismiss();
                                        }
                                    }
                                });
                            }

                        }
                    });

                    // This runs as soon as the upload is started, not when it ends: imageUrl gets
                    // a MediaStore URI for the local file, which a successful upload's listener
                    // assigns again. A null URI or a failed lookup ends in the empty catch and
                    // leaves imageUrl unchanged.
                    try {
                        Uri mediaUri = getMediaUri(getActivity(), imagePath);
                        imageUrl = mediaUri.toString();
                    } catch (Exception e) {

                    }
                }else{
                    // No image: the team is created at once, with imageUrl holding whatever it had
                    // before ("" on the first save).
                    LoadingDialog.show(getActivity(), getActivity());

                      // Same last-match city lookup as in the upload branch.
                      String city_id = "";

                                    for (int i = 0; i < cities.size(); i++) {
                                        CityModel model = cities.get(i);
                                        if (model.getTitle_ar().contains(citySpinner.getSelectedItem().toString())){
                                            city_id = "" + model.getCityID() ;
                                        }
                                    }

                                    // Same createTeam call as after an upload, sending imageUrl as
                                    // it is now.
                                    new SportsManager().createTeam(getActivity(), SessionUtils.getUserId(getActivity()) + "",
                                            city_id + "", imageUrl, "asd", "asd", "asd", "asd", new ResponseCallback() {
                                        @Override
                                        public void onSuccess(Object object, String messageRes) {
                                            if (LoadingDialog.isShowing()) {
                                                LoadingDialog.dismiss();
                                            }

                                            PlayerResponse subScribeResponse = (PlayerResponse) object;
                                            // As in the upload branch, getData() is read before
                                            // isSuccess(), so it must be non-null on a failed
                                            // response.
                                            String created_by = subScribeResponse.getData().getCreated_by();
                                            String id = subScribeResponse.getData().getId();
                                            if (subScribeResponse.isSuccess()) {

                                                // The same create-or-update choice as in the upload
                                                // branch, driven by hasTeam.
                                                if (!hasTeam) {


                                                    SportsManager sportsManager = new SportsManager();
                                                    // Same "first last" name arguments as in the upload
                                                    // branch.
                                                    sportsManager.createPlayer(getActivity(), playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                            playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                            playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                            imageUrl + "",
                                                            SessionUtils.getUserId(getActivity()) + "",
                                                            playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                            playerNumberInput.getText().toString(), id, new ResponseCallback() {
                                                                @Override
                                                                public void onSuccess(Object object, String messageRes) {
                                                                    // Leaves early if the fragment was detached before
                                                                    // the reply arrived.
                                                                    if (!isAdded()) return;
                                                                    PlayerResponse subScribeResponse = (PlayerResponse) object;
                                                                    if (subScribeResponse.isSuccess()) {
                                                                        ToastUtils.show(getActivity(), getString(R.string.team_created_sucessfully), 1);
                                                                        ((LandingActivity) getActivity()).popFragment("f_umniah_tour");
                                                                        ((LandingActivity) getActivity()).replaceFragment(new HomeFragment(), "menu_F", true);
                                                                    } else {
                                                                        ToastUtils.show(getActivity(), getString(R.string.error_ocured_please_retry), 2);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(String messageRes) {
                                                                    saveButton.setEnabled(true);
                                                                    if (LoadingDialog.isShowing()) {
                                                                        LoadingDialog.dismiss();
                                                                    }
                                                                }
                                                            });
                                                } else {
                                                    SportsManager sportsManager = new SportsManager();
                                                    // Same updatePlayer arguments as in the upload
                                                    // branch, with "" in the place createPlayer uses for
                                                    // imageUrl.
                                                    sportsManager.updatePlayer(getActivity(), playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                            playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                            playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                            "",
                                                            playerNameInput.getText().toString() + " " + playerLastNameInput.getText().toString(),
                                                            playerNumberInput.getText().toString(),
                                                            id, "" + SessionUtils.getUserId(getActivity()), SessionUtils.teamId + "",
                                                            new ResponseCallback() {
                                                                @Override
                                                                public void onSuccess(Object object, String messageRes) {
                                                                    // Navigates to the returned team; a non-numeric id
                                                                    // or created_by throws here.
                                                                    if (!isAdded()) return;
                                                                    ToastUtils.show(getActivity(), getString(R.string.team_created_sucessfully), 1);

                                                                    ((LandingActivity) getActivity()).popFragment("f_umniah_tour");
                                                                    ((LandingActivity) getActivity()).replaceFragment(TeamFragment.newInstance(Integer.parseInt(id), Integer.parseInt(created_by), null), "f_umniah_view_team", true);
                                                                }

                                                                // The loading dialog was already closed when
                                                                // createTeam succeeded, so nothing here needs
                                                                // closing.
                                                                @Override
                                                                public void onError(String messageRes) {

                                                                }
                                                            });
                                                }
                                            } else {
                                                ToastUtils.show(getActivity(), getString(R.string.error_ocured_please_retry), 2);
                                            }
                                        }

                                        @Override
                                        public void onError(String messageRes) {
                                            // A failed createTeam closes the dialog and re-enables
                                            // save, with no toast.
                                            saveButton.setEnabled(true);
                                            if (LoadingDialog.isShowing()) {
                                                LoadingDialog.dismiss();
                                            }
                                        }
                                    });

                }
            }
        });

        // Change the label on Textwatcher text changed
        playerNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview label copies the input only while it is at most 10 characters;
                // longer text leaves the last short value on screen. Typing "ABCDEFGHIJK" one
                // letter at a time leaves "ABCDEFGHIJ" in the label.
                if(s.toString().length() <= 10)
                    playerNameLabel.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        playerNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same 10-character limit applies to the number preview.
                if(s.toString().length() <= 10)
                    playerNumberLabel.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Getting the spinner values from resources and setting adapter
        List<String> list = new ArrayList<>();
        // typeSpinner lists the four positions in this order; save reads nothing from this
        // spinner.
        list.add(getString(R.string.guard));
        list.add(getString(R.string.defense));
        list.add(getString(R.string.center_line));
        list.add(getString(R.string.attacks));

        ArrayAdapter<String> dataAdapter = new FontArrayAdapter(getActivity(), R.layout.spinner_white_item, list);
        // The same spinner_white_item layout is used for the closed spinner and for its drop-down
        // rows.
        dataAdapter.setDropDownViewResource(R.layout.spinner_white_item);
        typeSpinner.setAdapter(dataAdapter);


        return mainView;
    }

    /**
     * Required by View.OnClickListener; the fragment is never registered as a listener here, and
     * all clicks go to the anonymous listeners set in onCreateView.
     */
    @Override
    public void onClick(View view) {
    }

}
