/*
 * Opens LandingActivity with screen_id "14" for a signed-in line and checks the active-bundles
 * tab, the first fragment of the usage pager. The line starts with no packages, so the empty view
 * shows. After the backend grants package 9002 to the same number, a refresh lists that one bundle
 * and hides the empty view.
 */
package app.profile;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.home.TabsPagerAdapter;

/** "My usage" (screen_id 14): the bundles granted to the line, or the empty view for a line without any. */
@RunWith(RobolectricTestRunner.class)
public class UsageTabsFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheLinesBundlesOrTheEmptyView() {
        ShowScreen.signIn(context);
        // The bundles are looked up under MOBILE_NO, the same number the backend grants the
        // package to below.
        context.getSharedPreferences("faisaly", 0).edit().putString("MOBILE_NO", "962781234567").commit();
        Intent intent = new Intent(context, LandingActivity.class).putExtra("screen_id", "14");
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class, intent).setup()) {
            UsageTabsFragment usage = (UsageTabsFragment) shown(c.get());
            ActiveBundlesFragment bundles = (ActiveBundlesFragment) ((TabsPagerAdapter) usage.viewPager.getAdapter()).fragments.get(0);
            await(() -> bundles.emptyView.getVisibility() == View.VISIBLE);
            // While the list is empty the refresh layout is gone, so only one of the two views is
            // visible.
            assertEquals(View.GONE, bundles.refreshLayout.getVisibility());

            server.backend.grantPackage("962781234567", "9002");
            // onRefresh is called directly to reload the list from the backend, which now holds
            // the grant.
            bundles.onRefresh();
            await(() -> bundles.recyclerView.getAdapter() != null);
            assertEquals(1, bundles.recyclerView.getAdapter().getItemCount());
            // The bundle's name and its usage figures come from the package's record in the
            // backend's data.
            assertEquals("باقة النادي", bundles.bundles.get(0).getSERVICEANAME());
            // the package's usage in the data file: 12 of 40 GB
            assertEquals("12/40 GB", bundles.bundles.get(0).getUSEDVOLUME() + "/" + bundles.bundles.get(0).getTotal() + " " + bundles.bundles.get(0).getUnit());
            assertEquals(View.GONE, bundles.emptyView.getVisibility());
        }
    }
}
