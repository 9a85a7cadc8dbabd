/*
 * Lets the user design a team T-shirt. Two text inputs copy each edit live into the name and
 * number labels on a framed preview. Save stores both values in the "faisaly" shared preferences
 * and leaves the screen. Download renders the preview frame into a PNG in the public Downloads
 * folder, either straight away or, when the storage permission is missing, after it is granted
 * through request code 999. Previously saved values are loaded back into both the inputs and the
 * labels when the view is created.
 */
package app.home2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TShirtDesignFragment extends Fragment {

    public TextView playerNameText,playerNumberText;
    public EditText nameInput,numberInput;
    public Button downloadButton,saveButton;
    public String savedName,savedNumber;

    public FrameLayout designFrame;



    /**
     * The view must already be laid out, since its current width and height size the bitmap, and a
     * zero size makes createBitmap throw before the try block. RGB_565 has no alpha channel, so
     * the PNG holds no transparency.
     */
    public void saveViewAsImage(View view, String fileName) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        FileOutputStream outputStream = null;
        try {
            String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            // The fixed file name means each download writes to team_tshirt.png, and
            // FileOutputStream replaces any earlier file of that name.
            File file = new File(dirPath + "/" + fileName + ".png");

            outputStream = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 90 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);


            // The confirmation shows only when nothing in the try block threw. On any exception,
            // an info dialog with the app's error message appears instead.
            InfoDialogHelper.showColoredInfoDialog(getActivity(),getString(R.string.saved_in_device),1);

        } catch (Exception e) {
            InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.error_ocured_please_retry));
        } finally {
            // The stream is closed whether or not writing succeeded, and any failure to close is
            // ignored.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_design_tshirt, container, false);
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.t_shirt_design));
        }

        playerNameText=view.findViewById(R.id.tvPlayer);
        playerNumberText=view.findViewById(R.id.tvNumber);

        nameInput=view.findViewById(R.id.ed_player_name);
        numberInput=view.findViewById(R.id.ed_player_number);

        downloadButton=view.findViewById(R.id.btnDownload);
        saveButton=view.findViewById(R.id.btnSave);

        designFrame=view.findViewById(R.id.frameContainer);


        // An empty string is the default, so an empty value means nothing was saved and the labels
        // keep their layout text.
        savedName=getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("TSHIRT_NAME", "");
        savedNumber=getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("TSHIRT_NUMBER", "");

        if (!savedName.isEmpty())
        {
            // The label is set by hand here because the text watchers are attached only later and
            // do not see this setText.
            playerNameText.setText(savedName);
            nameInput.setText(savedName);
        }

        if (!savedNumber.isEmpty())
        {
            playerNumberText.setText(savedNumber);
            numberInput.setText(savedNumber);
        }

       // Each keystroke replaces the label with the whole current input, so clearing the field
       // also clears the preview label.
       nameInput.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
                playerNameText.setText(s.toString());
           }

           @Override
           public void afterTextChanged(Editable s) {

           }
       });

       numberInput.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
                playerNumberText.setText(s.toString());
           }

           @Override
           public void afterTextChanged(Editable s) {

           }
       });


       downloadButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // When the permission is missing, the click only asks for it and saves nothing. The
               // save then happens in onRequestPermissionsResult, which receives the result
               // because the request goes through the fragment.
               if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
               {
                   // Requesting the permission
                   requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 999);
               }
               else
               {
                  saveViewAsImage(designFrame, "team_tshirt");
               }
           }
       });


       saveButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              // Saving needs both fields non-empty. Each key is written with its own asynchronous
              // apply before the confirmation is shown and the activity goes back.
              if (!nameInput.getText().toString().isEmpty() && !numberInput.getText().toString().isEmpty())
              {
                  getActivity().getSharedPreferences("faisaly",Context.MODE_PRIVATE).edit().putString("TSHIRT_NAME",nameInput.getText().toString()).apply();
                  getActivity().getSharedPreferences("faisaly",Context.MODE_PRIVATE).edit().putString("TSHIRT_NUMBER",numberInput.getText().toString()).apply();
                  InfoDialogHelper.showColoredInfoDialog(getActivity(),getString(R.string.saved),1);
                  getActivity().onBackPressed();
              }
              else
              {
                  InfoDialogHelper.showInfoDialog(getActivity(),getString(R.string.fill_playername_number));
              }
           }
       });



        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 999) {
            // The results array can be empty when the request is interrupted, so its length is
            // checked first. A denial does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               saveViewAsImage(designFrame, "team_tshirt");
            }
        }
    }
}
