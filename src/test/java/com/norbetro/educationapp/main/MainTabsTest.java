/*
 * Drives the main screen reached after login. In the first case, clicking each radio button must
 * move the ViewPager to page 1, then 2, then back to 0. After the app has had time to run, the
 * backend's devices row for user 101 must carry this device's Build.VERSION.RELEASE and
 * Build.MODEL. In the second case, the shadow ConnectivityManager's active network is cleared and
 * CONNECTIVITY_ACTION is broadcast, so the title bar's offline banner must turn from GONE to
 * VISIBLE.
 */
package com.norbetro.educationapp.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.LaunchActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen after logging in: its three tabs, the device report and the offline banner. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Test
    public void tabsSwitchPagesAndTheDeviceIsReported() {
        // Only this case builds and sets up LaunchActivity before reaching the main screen; the
        // offline case goes straight to MainSteps.main.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Activity main = MainSteps.main("13800000001", "password01");
        ViewPager pager = main.findViewById(R.id.vp_tab);
        main.findViewById(R.id.rb_study).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.rb_user).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.rb_home).performClick();
        assertEquals(0, pager.getCurrentItem());

        // Gives the device report time to reach the backend before it is read. find returns the
        // devices row whose userid is 101, the account the phone 13800000001 logs into across
        // these tests.
        Screens.run(500);
        JsonObject device = Backend.ensure().find("devices", "userid", "101");
        assertEquals(Build.VERSION.RELEASE, device.get("osversion").getAsString());
        assertEquals(Build.MODEL, device.get("mobilemodel").getAsString());
    }

    @Test
    public void theOfflineBannerShowsWhenTheNetworkGoes() {
        Activity main = MainSteps.main("13800000001", "password01");
        View banner = main.findViewById(R.id.ll_title);
        assertEquals(View.GONE, banner.getVisibility());
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app sees as offline once the broadcast below is
        // delivered. The banner is asserted GONE before this, so the change is caused by the
        // broadcast.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.run(200);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
