/*
 * Builds the list shown on the More screen: it chooses the menu entries by whether a phone number
 * is stored, hands them to MoreMenuAdapter and shows them in a vertical RecyclerView. Each entry
 * pairs an icon, a label, a fragment and a tag, and the last entry's tag is logout or Login
 * depending on that choice.
 */
package app.home2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;
import java.util.List;

import app.home.MoreMenuAdapter;
import api.models.FragmentTab;
import app.profile.SettingsFragment;
import app.profile.TermsFragment;
import referral.ui.ReferralFragment;

public class MoreMenuFragment extends Fragment {

    public RecyclerView menuRecycler;

    public MoreMenuAdapter menuAdapter;

    public List<FragmentTab> menuItems = new ArrayList<>();

    public static int defaultCount;


    public MoreMenuFragment() { // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phoneNumber = getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("MOBILE_NO", "");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_more_menu, container, false);
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string
                    .more));
            ((LandingActivity) getActivity()).changeBottomBarSelection("OldTicketsFragment");
        }

        menuRecycler = (RecyclerView) view.findViewById(R.id.rv_more_menu);
        // fragments is the same list object as menuItems, so clearing and filling it fills the
        // field the adapter is built from.
        List<FragmentTab> fragments = menuItems;
        String phoneNumber = this.getContext().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("phone", "no phone");

        // A stored phone number gives four entries, starting with the referral program and ending
        // with log out; without one, three entries remain, ending with login.
        if (!phoneNumber.equals("no phone")) {
            // Clearing first keeps entries from piling up, since menuItems outlives the view and
            // onCreateView runs again each time the view is recreated.
            fragments.clear();
            fragments.add(new FragmentTab(R.drawable.onetwo, getString(R.string.one_tow_program), new ReferralFragment(), "F_refer"));
            fragments.add(new FragmentTab(R.drawable.setting, getString(R.string.settings), new SettingsFragment(), "f_settings"));
            fragments.add(new FragmentTab(R.drawable.tremsandconditions, getString(R.string.terms_condtions), new TermsFragment(), "f_terms"));
            // The log out and login entries both carry a TermsFragment; only their tag and label
            // differ from the terms entry.
            fragments.add(new FragmentTab(R.drawable.logout, getString(R.string.log_out), new TermsFragment(), "logout"));

        } else {

            fragments.clear();
            fragments.add(new FragmentTab(R.drawable.setting, getString(R.string.settings), new SettingsFragment(), "f_settings"));
            fragments.add(new FragmentTab(R.drawable.tremsandconditions, getString(R.string.terms_condtions), new TermsFragment(), "f_terms"));
            fragments.add(new FragmentTab(R.drawable.logout, getString(R.string.login), new TermsFragment(), "Login"));
        }

        menuAdapter = new MoreMenuAdapter(getActivity(), menuItems);

        menuRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        menuRecycler.setAdapter(menuAdapter);

        return view;
    }


}
