/*
 * Builds the profile tab. onCreate reads the stored mobile number and keeps the activity as
 * context. onCreateView binds views, marks the profile tab in LandingActivity and shows the saved
 * T-shirt name and number; only for numbers starting with 96278 does it fetch subscriber details.
 * That response fills a key/value table and starts a dashboard request, plus a billing request for
 * postpaid lines, both handed one shared list. The T-shirt view can be saved as a PNG in Downloads
 * once storage permission is granted, and both the edit button and the T-shirt itself open the
 * design screen.
 */
package com.galnovo.umniah.fragments.bottomNav;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.home.TableAdapter;
import app.network.callbacks.AuthCheckCallback;
import app.network.callbacks.CallbackFactory;
import app.network.callbacks.RetryCallback;
import app.permission.PermissionUtils;
import api.models.KeyValueItem;
import api.models.SubscriberDetails;
import app.home2.BalanceCallback;
import app.home2.DashboardCallback;
import app.home2.TShirtDesignFragment;
import listeners.ResponseCallback;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManagerHttp;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class UserProfileFragment extends Fragment {

    @BindView(R.id.rv_profile)
    public RecyclerView rvInfo;
    @BindView(R.id.dashBoardRecyclerView)
    public RecyclerView dashBoardRecyclerView;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    /**
     * Rows of the subscriber table, cleared and refilled on each successful details response so
     * rows do not pile up.
     */
    public ArrayList<KeyValueItem> items = new ArrayList<>();
    public Context context;
    public TableAdapter infoAdapter;
    /**
     * Set in onCreate from shared preferences and read in onCreateView, which the fragment
     * lifecycle runs later.
     */
    public String mobileNo;

    @BindView(R.id.btnEdit)
    public Button btnEdit;
    @BindView(R.id.btnDownload)
    public Button btnDownload;
    @BindView(R.id.frameContainer)
    public FrameLayout tshirtContainer;
    @BindView(R.id.tvPlayer)
    public TextView tvTshirtName;
    @BindView(R.id.tvNumber)
    public TextView tvTshirtNumber;

    /**
     * Read from the app's shared preferences when the view is built; missing keys give empty
     * strings.
     */
    public String tshirtName, tshirtNumber;


    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        ButterKnife.bind(this, view);

        // Only a LandingActivity host gets the title and bottom-bar updates; other hosts skip
        // them.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.profile));

            ((LandingActivity) getActivity()).changeBottomBarSelection("profile_F");
        }

        ArrayList<Integer> sportsIds = ImageUtils.sportsIds;
        tshirtName = getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("TSHIRT_NAME", "");
        tshirtNumber = getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("TSHIRT_NUMBER", "");

        tvTshirtName.setText(tshirtName != null ? tshirtName : "");
        tvTshirtNumber.setText(tshirtNumber != null ? tshirtNumber : "--");

        dashBoardRecyclerView = view.findViewById(R.id.dashBoardRecyclerView);
        // Horizontal with reverseLayout set, so the first dashboard item sits at the end edge and
        // items run backwards from there.
        LinearLayoutManager horizontalLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        dashBoardRecyclerView.setLayoutManager(horizontalLayoutManager);

        // An exception while starting the details request is swallowed, and the view is returned
        // as inflated.
        try {

            // An empty number, the preference default, fails this test, so both lists are hidden.
            if (mobileNo.startsWith("96278")) {
                CallbackFactory callbackFactory = new CallbackFactory();
                callbackFactory.fetchSubscriberDetails(context, 1, new ResponseCallback() {

                    @Override
                    public void onSuccess(Object responseObj, String message) {
                        Activity activity = getActivity();
                        // A response that comes after the fragment has left its activity is
                        // dropped before any view is touched.
                        if (activity == null || !isAdded()) return;
                        // The spinner is hidden even when the response is null; in that case the
                        // table stays empty and no dashboard request starts.
                        progress_bar.setVisibility(View.INVISIBLE);
                        if (responseObj != null) {
                            // Cast to POJO
                            SubscriberDetails msg = (SubscriberDetails) responseObj;
                            String packageAr = msg.PACKAGE_NAME_AR;
                            ArrayList<Integer> sportsIds = ImageUtils.sportsIds;
                            String validUntill = msg.VALID_UNTILL;
                            String subscriberName = msg.SUBSCRIBER_NAME;
                            String currentBalance = msg.CURRENT_BALANCE;
                            String pukCode = msg.PUK_CODE;
                            String connection_type = msg.CONNECTION_TYPE;
                            String subscriberStatus = msg.SUBSCRIBER_STATUS;

                            // Build dynamic items list
                            items.clear();
                            // Seven rows in fixed order, with labels from string resources and
                            // values taken as received; a null value still gets a row.
                            items.add(new KeyValueItem(activity.getString(R.string.sub_num), subscriberName));
                            items.add(new KeyValueItem(activity.getString(R.string.packge_type), packageAr));
                            items.add(new KeyValueItem(activity.getString(R.string.end_date), validUntill));
                            items.add(new KeyValueItem(activity.getString(R.string.slide_code), pukCode));
                            items.add(new KeyValueItem(activity.getString(R.string.sim_type), connection_type));
                            items.add(new KeyValueItem(activity.getString(R.string.sim_status), subscriberStatus));
                            items.add(new KeyValueItem(activity.getString(R.string.mybalance), currentBalance));

                            // Set adapter
                            infoAdapter = new TableAdapter(items, context);

                            // Setup RecyclerView
                            rvInfo.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            rvInfo.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                            rvInfo.setAdapter(infoAdapter);

                            //load dash board

                            ArrayList listDash = new ArrayList<>();
                            // The connection type is compared ignoring case, so Postpaid and
                            // POSTPAID also start the billing request; the value must be non-null.
                            if ((((msg.CONNECTION_TYPE.toString()).equalsIgnoreCase("postpaid")))) {

                                CallbackFactory callbackFactory2 = new CallbackFactory();
                                FragmentActivity getOsb = getActivity();
                                // BalanceCallback gets the same listDash object as the
                                // DashboardCallback below.
                                BalanceCallback dashBorad2 = new BalanceCallback(UserProfileFragment.this, listDash);
                                HashMap<String, String> postParams = new HashMap<>();
                                // The billing number comes from AppUtils2 for the current activity
                                // and is sent as the only parameter.
                                postParams.put("BillingNumber", new AppUtils2().getBillingNumber(getOsb));
                                String url2 = "digitalapis/getosbbyid";
                                ConnectionManagerHttp connectionManager2 = new ConnectionManagerHttp();
                                connectionManager2.getWithLogout(
                                        getOsb, url2, postParams, new AuthCheckCallback(callbackFactory2, dashBorad2));
                            }
                            // The dashboard request runs for every connection type, after the
                            // postpaid request when there is one, and goes through RetryCallback
                            // instead of AuthCheckCallback.
                            CallbackFactory callbackFactory2 = new CallbackFactory();
                            FragmentActivity getOsb = getActivity();
                            DashboardCallback dashBorad2 = new DashboardCallback(UserProfileFragment.this, listDash);
                            HashMap<String, String> postParams3 = new HashMap<>();
                            postParams3.put("BillingNumber", new AppUtils2().getBillingNumber(getOsb));
                            String url3 = "digitalapis/getdashboard";
                            ConnectionManagerHttp connectionManager2 = new ConnectionManagerHttp();
                            connectionManager2.getWithLogout(
                                    getOsb, url3, postParams3, new RetryCallback(callbackFactory2, dashBorad2));
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                    }
                });

            } else {
                // Other numbers hide both lists; the progress bar is left as inflated.
                dashBoardRecyclerView.setVisibility(View.GONE);
                rvInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        return view;
    }

    /**
     * Runs before onCreateView, so context and mobileNo are ready there; getActivity is non-null
     * here because onAttach precedes onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        ArrayList<Integer> sportsIds = ImageUtils.sportsIds;
        mobileNo = getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("MOBILE_NO", "");
    }


    /**
     * Draws the view into a bitmap of its current size and writes it to the public Downloads
     * folder as fileName plus .png, replacing any file of that name; "tshirt_" becomes
     * tshirt_.png. The view must be laid out with non-zero size, since createBitmap rejects zero
     * dimensions and runs outside the try.
     */
    public void saveViewAsPng(View view, String fileName) {
        // RGB_565 stores no alpha, so the saved image is opaque.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        FileOutputStream out = null;
        try {
            String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            File file = new File(dirPath + "/" + fileName + ".png");
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            // The confirmation is shown only if opening the file did not throw. Failures show an
            // error dialog.
            InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.saved_in_device), 1);
        } catch (Exception e) {
            InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.error_ocured_please_retry), 2);
        } finally {
            // The stream is closed on every path, and a failure while closing is ignored.
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Opens the T-shirt design screen in place of this fragment; the binding class wires it to
     * btnEdit, and the host must be a LandingActivity.
     */
    @OnClick
    public void editClicked() {
        ((LandingActivity) getActivity()).replaceFragment(new TShirtDesignFragment(), "f_design_tshirt", true);
    }

    /**
     * Saves at once when storage write permission is held; otherwise it asks for the permission
     * with request code 999, and the save happens in onRequestPermissionsResult.
     */
    @OnClick
    public void downloadClicked() {
        if (PermissionUtils.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
        } else {
            saveViewAsPng(tshirtContainer, "tshirt_");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, so a denial or a cancelled request with no results
        // saves nothing. The retry saves under app_tshirt, while a direct save uses tshirt_.
        if (requestCode == 999 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted. Retry saving.
            saveViewAsPng(tshirtContainer, "app_tshirt");
        }
    }

    /**
     * Same navigation as editClicked, wired to the T-shirt container and needing a LandingActivity
     * host.
     */
    @OnClick
    public void tShirtContainerClicked() {
        ((LandingActivity) getActivity()).replaceFragment(new TShirtDesignFragment(), "f_design_tshirt", true);
    }

}
