/*
 * Drives a support-contact form with three cascading spinners (category, subcategory, description)
 * whose options come from PointsRequestManager.getCategories for SessionHelper.servicePhone.
 * onCreate binds the views and spinners, then loadOptions(1) fills the categories. Choosing a
 * category calls loadOptions(2), and choosing a subcategory calls loadOptions(3); each level
 * passes along the codes picked above it. Each list keeps a prompt string at index 0, and display
 * names map to server codes through the matching HashMap. send checks the form fields in a fixed
 * order and shows a dialog for the first one that fails.
 */
package com.galnovo.umniah.activities;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.adapter.SpinnerAdapter;
import com.galnovo.umniah.callbacks.ResponseCallback;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.PointsRequestManager;
import com.galnovo.umniah.models.CategoryResponse;
import com.galnovo.umniah.utilities.DialogHelper;
import com.galnovo.umniah.utilities.GPSTracker;
import com.galnovo.umniah.utilities.SessionHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class CustomerCareActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Display names shown by each spinner; after loadOptions resets a list, index 0 holds a prompt
     * string, which onItemSelected ignores.
     */
    ArrayList<String> categoryNames = new ArrayList<>();
    ArrayList<String> subcategoryNames = new ArrayList<>();
    ArrayList<String> descriptionNames = new ArrayList<>();
    /**
     * Name-to-code lookups filled alongside the name lists; because they are keyed by display
     * name, two entries with the same name keep only the later code.
     */
    HashMap<String, String> categoryCodes = new HashMap<>();
    HashMap<String, String> subcategoryCodes = new HashMap<>();
    HashMap<String, String> descriptionCodes = new HashMap<>();
    LinearLayout subLayout;
    LinearLayout descriptionLayout;
    Spinner categorySpinner;
    /**
     * Codes picked at each level; loadOptions reads categoryCode and subcategoryCode to request
     * the level below.
     */
    String categoryCode;
    Spinner subcategorySpinner;
    String subcategoryCode;
    Spinner descriptionSpinner;
    /**
     * Holds a single space until a description is picked, and keeps the last pick afterwards,
     * since loadOptions(3) clears only the lookup map.
     */
    String descriptionCode = " ";
    SpinnerAdapter categoryAdapter;
    SpinnerAdapter subcategoryAdapter;
    SpinnerAdapter descriptionAdapter;
    GPSTracker gpsTracker;
    ProgressBar progressBar;
    EditText phoneField;
    EditText messageField;
    EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_fragment_ticket_request);
        // The action bar is hidden; the layout's own screenTitle and bck views take its place.
        getSupportActionBar().hide();
        TextView ttl = (TextView) findViewById(R.id.screenTitle);
        ttl.setText("تواصل معنا");
        // Must run before the lines below, because bindSpinner and loadOptions use the spinner and
        // layout fields it assigns.
        initViews();
        ImageButton button = (ImageButton) findViewById(R.id.bck);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the on-screen back arrow through the same path as the system back key.
                onBackPressed();
            }
        });
        gpsTracker = new GPSTracker(CustomerCareActivity.this);
        // Adapters are set before any data arrives, so the spinners exist before loadOptions fills
        // and rebinds them.
        bindSpinner(categoryAdapter, categorySpinner, categoryNames);
        bindSpinner(subcategoryAdapter, subcategorySpinner, subcategoryNames);
        bindSpinner(descriptionAdapter, descriptionSpinner, descriptionNames);
        try {
            loadOptions(1);
        } catch (JSONException | ParseException e) {
        }
    }

    /**
     * Gives the spinner a new SpinnerAdapter over the live list, using the platform's simple
     * spinner item and dropdown layouts; loadOptions calls it again after changing a list so the
     * spinner shows the new entries.
     */
    void bindSpinner(ArrayAdapter<String> adapter, Spinner spinner, ArrayList<String> data) {
        adapter = new SpinnerAdapter(CustomerCareActivity.this, android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    void initViews() {
        categorySpinner = (Spinner) findViewById(R.id.category);
        subcategorySpinner = (Spinner) findViewById(R.id.subcategory);
        descriptionSpinner = (Spinner) findViewById(R.id.desc);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        subLayout = (LinearLayout) findViewById(R.id.subLayout);
        descriptionLayout = (LinearLayout) findViewById(R.id.descLayout);
        phoneField = (EditText) findViewById(R.id.contactNumber);
        messageField = (EditText) findViewById(R.id.editText);
        emailField = (EditText) findViewById(R.id.contactEmail);
        // One listener serves all three spinners; onItemSelected tells them apart by view id.
        categorySpinner.setOnItemSelectedListener(this);
        subcategorySpinner.setOnItemSelectedListener(this);
        descriptionSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Level 1 sends no codes, level 2 sends the category code, and level 3 sends both category and
     * subcategory codes. Resetting level 1 or 2 also hides the rows below it, so stale child
     * options are not left on screen after a parent changes. Any other level resets nothing and
     * sends no codes.
     */
    public void loadOptions(final int level) throws JSONException, ParseException {
        // Shows the bar, and the callback's toggleProgress hides it; because toggleProgress flips
        // rather than sets, the bar stays correct only while each show is paired with one hide.
        toggleProgress();
        switch (level) {
            case 1:
                categoryNames.clear();
                categoryCodes.clear();
                categoryNames.add(getResources().getString(R.string.choosecategory));
                subLayout.setVisibility(View.GONE);
                descriptionLayout.setVisibility(View.GONE);
                break;
            case 2:
                subcategoryNames.clear();
                subcategoryCodes.clear();
                subcategoryNames.add(getResources().getString(R.string.choosesubcategory));
                descriptionLayout.setVisibility(View.GONE);
                break;
            case 3:
                descriptionNames.clear();
                descriptionCodes.clear();
                descriptionNames.add(getResources().getString(R.string.description));
                break;
        }
        // These locals shadow the fields of the same name, so only the levels that need a parent
        // code send one and the rest send null.
        String categoryCode = null;
        String subcategoryCode = null;
        switch (level) {
            case 2:
                categoryCode = this.categoryCode;
                break;
            case 3:
                categoryCode = this.categoryCode;
                subcategoryCode = this.subcategoryCode;
                break;
        }
        PointsRequestManager requestManager = new PointsRequestManager();
        requestManager.getCategories(SessionHelper.servicePhone, categoryCode, subcategoryCode, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String statusCode) {
                try {
                    CategoryResponse categoryResponse = (CategoryResponse) response;
                    // Entries are added only when ERROR_CODE is "0"; any other code leaves the
                    // reset lists holding just their prompt, while the bar is still toggled below.
                    if (categoryResponse.getERROR_CODE().equals("0")) {
                        // Level 2 resets its list again here, so it ends as one prompt followed by
                        // this response's entries, even if another level-2 response filled it
                        // first.
                        if (level == 2) {
                            subcategoryNames.clear();
                            subcategoryCodes.clear();
                            subcategoryNames.add(getResources().getString(R.string.choosesubcategory));
                        }
                        for (int i = 0; i < categoryResponse.getDetails().size(); i++) {
                            String category = categoryResponse.getDetails().get(i).getCATEGORY();
                            String code = categoryResponse.getDetails().get(i).getCODE();
                            switch (level) {
                                case 1:
                                    categoryNames.add(category);
                                    categoryCodes.put(category, code);
                                    // The spinners are rebound after each added entry; a response
                                    // with no entries causes no rebind.
                                    bindSpinner(categoryAdapter, categorySpinner, categoryNames);
                                    bindSpinner(subcategoryAdapter, subcategorySpinner, subcategoryNames);
                                    bindSpinner(descriptionAdapter, descriptionSpinner, descriptionNames);
                                    break;
                                case 2:
                                    subcategoryNames.add(category);
                                    subcategoryCodes.put(category, code);
                                    bindSpinner(subcategoryAdapter, subcategorySpinner, subcategoryNames);
                                    bindSpinner(descriptionAdapter, descriptionSpinner, descriptionNames);
                                    if (categoryResponse.getDetails().size() > 0) {
                                        subLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        subLayout.setVisibility(View.GONE);
                                    }
                                    break;
                                case 3:
                                    descriptionNames.add(category);
                                    descriptionCodes.put(category, code);
                                    bindSpinner(descriptionAdapter, descriptionSpinner, descriptionNames);
                                    if (categoryResponse.getDetails().size() > 0) {
                                        descriptionLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        descriptionLayout.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                        }
                        // A response with no entries never enters the loop, so this is where an
                        // empty subcategory result hides its row.
                        if (level == 2 && categoryResponse.getDetails().size() == 0) {
                            subLayout.setVisibility(View.GONE);
                        }
                    }
                    toggleProgress();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String errorCode) {
                toggleProgress();
                // On failure the bar is hidden and a retry message is shown, and the reset lists
                // keep only their prompts.
                DialogHelper.showMessage(CustomerCareActivity.this, getString(R.string.error_ocured_please_retry));
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the prompt entry, so picking it, or the spinner's initial selection
        // callback, changes nothing.
        if (position != 0) {
            switch (parent.getId()) {
                case R.id.category:
                    String category = parent.getItemAtPosition(position).toString();
                    // The code is looked up by the visible name; a name missing from categoryCodes
                    // gives null, which is then sent as the category code.
                    categoryCode = categoryCodes.get(category);
                    ((TextView) parent.getChildAt(0)).setText(category);
                    try {
                        loadOptions(2);
                    } catch (JSONException | ParseException e) {
                    }
                    // Shows the subcategory row once loadOptions(2) returns, undoing the reset's
                    // hiding; the level-2 callback hides it again when the response is empty.
                    subLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.subcategory:
                    String subcategory = parent.getItemAtPosition(position).toString();
                    subcategoryCode = subcategoryCodes.get(subcategory);
                    try {
                        // The description request uses the category code chosen earlier together
                        // with this subcategory code.
                        loadOptions(3);
                    } catch (JSONException | ParseException e) {
                    }
                    break;
                case R.id.desc:
                    try {
                        String description = parent.getItemAtPosition(position).toString();
                        descriptionCode = descriptionCodes.get(description);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Toggles between VISIBLE and INVISIBLE instead of setting a target state; a bar that starts
     * GONE counts as not visible and becomes VISIBLE.
     */
    void toggleProgress() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, which shows a message and then opens
     * the spinner or focuses the field concerned.
     */
    public void send(View view) throws JSONException, ParseException {
        // Accepts a local part of letters, digits, underscore, hyphen or dot, then "@", then
        // either a bracketed dotted-number prefix or one or more labels each ending in a dot, then
        // two or more letters or one to three digits; a domain with no dot fails.
        Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$");
        // The email is matched after trimming, but the emptiness check below uses the untrimmed
        // text, so input made only of spaces passes that check and then fails the pattern.
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailField.getText().toString().trim());

        LocationManager systemService = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (categorySpinner.getVisibility() == View.VISIBLE && categorySpinner.getSelectedItemPosition() == 0) {
            DialogHelper.showMessage(CustomerCareActivity.this, "يرجى تحديد الفئة");
            categorySpinner.performClick();
        }
        else if (subcategorySpinner.isShown() && subcategorySpinner.getSelectedItemPosition() == 0) {
            DialogHelper.showMessage(CustomerCareActivity.this, "يرجى تحديد الفئة الفرعية");
            subcategorySpinner.performClick();
        } else if (TextUtils.isEmpty(messageField.getText().toString())) {
            DialogHelper.showMessage(CustomerCareActivity.this,"يرجى إدخال الملخص");
            messageField.requestFocus();
        } else if ((TextUtils.isEmpty(phoneField.getText().toString()))) {
            DialogHelper.showMessage(CustomerCareActivity.this,"يرجى إدخال رقم الاتصال");
            phoneField.requestFocus();
        } else if (phoneField.getText().toString().length() < 9) {
            DialogHelper.showMessage(CustomerCareActivity.this,"يجب أن يكون رقم الاتصال أكبر من 8 أرقام");
            phoneField.requestFocus();
        } else if (phoneField.getText().toString().length() > 14) {
            DialogHelper.showMessage(CustomerCareActivity.this,"يجب أن يكون رقم الاتصال أصغر من 14 رقم");
            phoneField.requestFocus();
        } else if (TextUtils.isEmpty(emailField.getText().toString())) {
            DialogHelper.showMessage(CustomerCareActivity.this,"يرجى إدخال البريد الإلكتروني");
            emailField.requestFocus();
        } else if (!matcher.matches()) {
            DialogHelper.showMessage(CustomerCareActivity.this,"الرجاء إدخال بريد إلكتروني صحيح");
            emailField.requestFocus();
        }
    }

    public void oldTickets(View view) {
    }
}
