/*
 * Collects a search-for-star registration form: personal text fields, a birthday picked from a
 * date dialog, and city, playing-position and T-shirt spinners. Register checks that every field
 * is filled and that each spinner is past its prompt item. It then checks the phone prefix, shows
 * a loading indicator and calls submitForm, which posts everything through PointsRequestManager.
 * The response callback hides the loading indicator and shows a message, and on success it pops
 * four back stack entries. schoolId comes from the arguments set by newInstance, and userType is
 * read from SessionHelper in onCreate.
 */
package com.galnovo.umniah.fragments.searchforstar.formsearchforstar;

import android.app.DatePickerDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovo.umniah.callbacks.ResponseCallback;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.PointsRequestManager;
import com.galnovo.umniah.models.response.SearchForStarResponse;
import com.galnovo.umniah.utilities.DialogHelper;
import com.galnovo.umniah.utilities.LoadingHelper;
import com.galnovo.umniah.utilities.SessionHelper;
import com.galnovo.umniah.utilities.typeface.TextTypeRegular;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.anwarshahriar.calligrapher.Calligrapher;

public class FormSearchForStar extends Fragment {

    @BindView(R.id.bnRegister)
    TextTypeRegular bnRegister;
    @BindView(R.id.etFullname)
    AppCompatEditText etFullname;
    @BindView(R.id.etNationality)
    AppCompatEditText etNationality;
    @BindView(R.id.etIdNo)
    AppCompatEditText etIdNo;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.SpinnerAddress)
    Spinner SpinnerAddress;
    @BindView(R.id.etPhoneNo)
    AppCompatEditText etPhoneNo;
    @BindView(R.id.etSonName)
    AppCompatEditText etSonName;
    @BindView(R.id.etBornIn)
    AppCompatEditText etBornIn;
    @BindView(R.id.etBirthday)
    AppCompatEditText etBirthday;

    @BindView(R.id.SpinnerPlayerplace)
    Spinner SpinnerPlayerplace;

    @BindView(R.id.SpinnerTshirt)
    Spinner SpinnerTshirt;
 
    /**
     * userType is replaced in onCreate by the stored session value, and programId is reset there
     * to "1", the only value it ever takes.
     */
    int userType = 0;
    String programId = "1";
    String schoolId = "";


    /**
     * Holds the chosen birthday and starts at the current moment, so the first picker opens on
     * today and later pickers reopen on the last chosen date.
     */
    final Calendar birthdayCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
            // unchanged before the text field is refreshed.
            birthdayCalendar.set(Calendar.YEAR, year);
            birthdayCalendar.set(Calendar.MONTH, monthOfYear);
            birthdayCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateBirthdayField();
        }

    };

    public FormSearchForStar() {
    }

    /**
     * Stores the school id under "SchoolID", the same key onCreate reads back; a fragment built
     * through the empty constructor with no arguments keeps schoolId as "".
     */
    public static FormSearchForStar newInstance(String schoolId) {
        FormSearchForStar fragment = new FormSearchForStar();
        Bundle args = new Bundle();
        args.putString("SchoolID", schoolId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            schoolId = getArguments().getString("SchoolID");
        }
        programId = "1";
        userType = SessionHelper.getUserType(getContext());

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.formsearchforstar, container, false);
        ButterKnife.bind(this, view);

        // Applies the arabic_regular.ttf font across the host activity's views through
        // Calligrapher.
        new Calligrapher(getContext()).setFont(this.getActivity(), "arabic_regular.ttf", true);

        populateAddressSpinner();

        populatePlayerPlaceSpinner();

        populateTshirtSpinner();

        return view;
    }

    // ==================================
    // Spinner For Send Size of T-shirt In Request
    // ==================================
    private void populateTshirtSpinner() {


        // Each spinner is filled the same way: its background is tinted white, then an adapter is
        // set over a prompt string followed by the choices, so position 0 is the prompt that
        // Register rejects.
        SpinnerTshirt.setSelection(0);
        SpinnerTshirt.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        List<String> messageTshirtList = new ArrayList<String>();
        messageTshirtList.add(getString(R.string.choose_tshirt));
        messageTshirtList.add(getString(R.string.xsmall));
        messageTshirtList.add(getString(R.string.small));
        messageTshirtList.add(getString(R.string.medium));
        messageTshirtList.add(getString(R.string.large));

        // Four sizes follow the prompt, so positions 1 to 4 are the real choices.
        ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_white_item, messageTshirtList);
        SpinnerTshirt.setAdapter(dayAdapter);

    }

    // ==================================
    // Spinner For Send City In Request
    // ==================================
    public void populateAddressSpinner() {

        SpinnerAddress.setSelection(0);
        SpinnerAddress.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        // The eight cities follow the prompt at positions 1 to 8.
        List<String> messageTypeList = new ArrayList<String>();
        messageTypeList.add(getString(R.string.choosecity));
        messageTypeList.add(getString(R.string.amman));
        messageTypeList.add(getString(R.string.zarqa));
        messageTypeList.add(getString(R.string.irbid));
        messageTypeList.add(getString(R.string.salt));
        messageTypeList.add(getString(R.string.aqaba));
        messageTypeList.add(getString(R.string.karak));
        messageTypeList.add(getString(R.string.maan));
        messageTypeList.add(getString(R.string.tafila));

        ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_white_item, messageTypeList);
        SpinnerAddress.setAdapter(dayAdapter);

    }

    // ==================================
    // Spinner For Send Position Player In Request
    // ==================================
    public void populatePlayerPlaceSpinner() {

        SpinnerPlayerplace.setSelection(0);
        SpinnerPlayerplace.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        // Positions 1 to 4 hold the four playing positions after the prompt.
        List<String> messagePlayerList = new ArrayList<String>();
        messagePlayerList.add(getString(R.string.choose_place));
        messagePlayerList.add(getString(R.string.goalkeeper));
        messagePlayerList.add(getString(R.string.defender));
        messagePlayerList.add(getString(R.string.mid));
        messagePlayerList.add(getString(R.string.attack));

        ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_white_item, messagePlayerList);
        SpinnerPlayerplace.setAdapter(dayAdapter);


    }


    @OnClick
    public void Birthday() {

        // The dialog opens on the date currently in birthdayCalendar, and dateSetListener writes
        // the new pick back into it.
        new DatePickerDialog(getContext(), dateSetListener, birthdayCalendar.get(Calendar.YEAR), birthdayCalendar
                .get(Calendar.MONTH), birthdayCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    private void updateBirthdayField() {
        // Locale.US fixes the digits and separators whatever the device language is.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        etBirthday.setText(sdf.format(birthdayCalendar.getTime()));
    }

    public void submitForm(String schoolId, String activityId, String userType) {

        PointsRequestManager pointsRequestManager = new PointsRequestManager();
        // Spinner values are sent as the selected item id, and ArrayAdapter uses the position as
        // the id: picking R.string.irbid, at position 3 of the city list, sends "3".
        pointsRequestManager.sendSearchForStarRequest(getActivity(), etFullname.getText().toString(), etNationality.getText().toString(),
                etIdNo.getText().toString(), SpinnerAddress.getSelectedItemId() + "", etPhoneNo.getText().toString(), etSonName.getText().toString(),
                etBornIn.getText().toString(), etBirthday.getText().toString(), SpinnerPlayerplace.getSelectedItemId() + "", SpinnerTshirt.getSelectedItemId() + "", SessionHelper.getUserType(getActivity()) + "", schoolId,
                activityId, new ResponseCallback<SearchForStarResponse>() {

                    @Override
                    public void onSuccess(SearchForStarResponse object, String code) {

                        // Loading is hidden on every response, but the progress bar, the dialog
                        // and the navigation change only when the response reports success.
                        LoadingHelper.hideLoading();

                        if (object.isSuccess()) {
                            progress.setVisibility(View.INVISIBLE);
                            System.out.println("Search star api True the form is sent successfully");
                            // Shows the fixed success message with type 2, then leaves the form
                            // through returnToPreviousScreen.
                            DialogHelper.showTypedMessage(getActivity(), "\u0644\u0642\u062f \u062a\u0645 \u0625\u0631\u0633\u0627\u0644 \u0637\u0644\u0628\u0643 \u0628\u0646\u062c\u0627\u062d\u060c \u0633\u0648\u0641 \u0646\u062a\u0648\u0627\u0635\u0644 \u0645\u0639\u0643 \u0644\u0627\u062d\u0642\u0627\u064e"
                                    , 2);
                            returnToPreviousScreen();

                        }
                    }


                    @Override
                    public void onFailure(String errorMsg) {


                        LoadingHelper.hideLoading();
                        // isAdded guards getString, which needs the fragment attached to an
                        // activity, so a failure arriving after the screen is left only hides the
                        // indicators.
                        progress.setVisibility(View.INVISIBLE);
                        if (isAdded())
                            DialogHelper.showTypedMessage(getActivity(), getString(R.string.error_ocured_please_retry), 2);

                    }
                });

    }

    // Pops the back stack down to the entry four below the top, inclusive
    public void returnToPreviousScreen() {
        FragmentManager fragmentManager = getFragmentManager();
        // With six entries the index is 2, and popping inclusively removes entries 2 to 5, leaving
        // two. This needs at least four entries, since getBackStackEntryAt rejects a negative
        // index.
        int index = fragmentManager.getBackStackEntryCount() - 4;
        FragmentManager.BackStackEntry backEntry = null;
        backEntry = fragmentManager.getBackStackEntryAt(index);
        fragmentManager.popBackStack(backEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @OnClick
    public void Register() {

        // The raw text is checked without trimming, so leading spaces make every prefix test fail.
        String Phone_no = etPhoneNo.getText().toString();

        // Every text field must be non-empty and each spinner moved off position 0; otherwise the
        // fixed message in the final else branch is shown.
        if (!TextUtils.isEmpty(etFullname.getText().toString())
                && !TextUtils.isEmpty(etNationality.getText().toString())
                && !TextUtils.isEmpty(etIdNo.getText().toString())
                && !TextUtils.isEmpty(etPhoneNo.getText().toString())
                && !TextUtils.isEmpty(etSonName.getText().toString())
                && !TextUtils.isEmpty(etBornIn.getText().toString())
                && !TextUtils.isEmpty(etBirthday.getText().toString())
                && SpinnerAddress.getSelectedItemPosition() != 0 && SpinnerPlayerplace.getSelectedItemPosition() != 0
                && SpinnerTshirt.getSelectedItemPosition() != 0) {

            // Only numbers with these operator prefixes may register
            if (Phone_no.startsWith("078")|| Phone_no.startsWith("96278")||Phone_no.startsWith("0096278")||
                    Phone_no.startsWith("070")|| Phone_no.startsWith("96270")||Phone_no.startsWith("0096270")) {

                // Reached only for the six accepted prefixes: 078 or 070 directly, or after 962 or
                // 00962. A number starting 079 gets the message in the inner else instead. Loading
                // shown here is hidden by either callback in submitForm.
                LoadingHelper.showLoading(getContext(), getActivity());
                submitForm(schoolId, programId, "" + userType);

            } else
                DialogHelper.showTypedMessage(getActivity(), "\u0647\u0630\u0647 \u0627\u0644\u062e\u0627\u0635\u064a\u0629 \u0645\u062a\u0627\u062d\u0629 \u0641\u0642\u0637 \u0644\u062e\u0637\u0648\u0637 \u0634\u0628\u0643\u0629 \u0645\u062b\u0627\u0644 ",
                        2);


        } else {
            DialogHelper.showTypedMessage(getContext(), "\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u062f\u062e\u0627\u0644 \u062c\u0645\u064a\u0639 \u0627\u0644\u062e\u0627\u0646\u0627\u062a",
                    2);
        }


    }

}
