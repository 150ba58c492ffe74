/*
 * Exercises what LaunchActivity does when the app starts: the consent dialog on a first start, the
 * version check and server clock with a stored session, the offer of a newer release, and where a
 * tapped push notification leads. Each test begins from Steps.freshStart. Where a test needs
 * consent already given, consentGivenEarlier sets the same state directly. Extra data, such as a
 * release record or a fake task list, is added for one test only, and the release is removed again
 * in a finally block.
 */
package com.norbetro.educationapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.LaunchActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start (LaunchActivity): consent, the version check, the stored session, and push messages. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Before
    public void freshInstall() throws Exception {
        // No cached user here means LaunchActivity behaves as on a first install and shows the
        // consent step.
        Steps.freshStart();
    }

    @Test
    public void firstStartOpensLoginWhoseConsentNeedsTheBoxTicked() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(Screens.next() instanceof LoginActivity);
        Dialog consent = ShadowDialog.getLatestDialog();

        // Without the box ticked the agree button only toasts and the dialog stays up. Once it is
        // ticked the dialog closes and USER_AUTH becomes 2.
        consent.findViewById(R.id.btn_gotoagree).performClick();
        assertEquals("请勾选并仔细阅读隐私政策！", ShadowToast.getTextOfLatestToast());
        assertTrue(consent.isShowing());
        ((CheckBox) consent.findViewById(R.id.ck_video_select_all)).setChecked(true);
        consent.findViewById(R.id.btn_gotoagree).performClick();
        assertFalse(consent.isShowing());
        assertEquals(2, EducationApplication.getUserInfo().getUSER_AUTH());
    }

    @Test
    public void startWithSessionChecksVersionAndClockThenOpensMain() {
        // Logging in first leaves a stored session. Zeroing the server time makes the later check
        // prove the start fetched the clock again.
        Screens.login("13800000003", "password03");
        EducationApplication.setServertime(0L);
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Screens.run(1500);
        assertTrue(Screens.next() instanceof MainActivity);
        // The fetched time is at least the local time taken before launch, so a value left at 0
        // would fail.
        assertTrue(EducationApplication.getServertime() >= before);
    }

    @Test
    public void newerReleaseIsOfferedBeforeGoingOn() {
        // Sets USER_AUTH to 2 and initialises OkGo, the state consent leaves, so the launch skips
        // the consent dialog.
        consentGivenEarlier();
        JsonObject release = new JsonObject();
        release.addProperty("os", "1");
        release.addProperty("versioncode", 2);
        release.addProperty("versionname", "1.1");
        release.addProperty("content", "Faster sign-in.");
        release.addProperty("url", "files/download.html");
        release.addProperty("isforce", 0);
        Steps.server().list("versions").add(release);
        try {
            Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            Screens.run(1500);
            // The dialog text joins a fixed prefix, the version name and, after a newline, the
            // release's content.
            assertEquals("发现新版本 V1.1\nFaster sign-in.", Steps.dialogText(R.id.tv_content));
            Steps.tapDialog(R.id.tv_ok);
            assertEquals(LoginActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
            assertEquals(Steps.server().url() + "files/download.html", shadowOf(launch).getNextStartedActivity().getDataString());
        } finally {
            Steps.server().list("versions").remove(release);
        }
    }

    @Test
    public void pushTapOpensTheStudyTabItNamesOrTheStartForOthers() {
        Screens.login("13800000001", "password01");
        // Two running tasks are set before the tap: another package's task first and this app's
        // second.
        ActivityManager.RunningTaskInfo other = task("com.other.app");
        ActivityManager.RunningTaskInfo ours = task(RuntimeEnvironment.getApplication().getPackageName());
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Arrays.asList(other, ours));
        UMessage msg = new UMessage();
        msg.builder_id = 1;
        msg.title = "New test";
        msg.text = "Unit 3 quiz is open";
        // jid lists "101", the id of the user just logged in, so the tap opens that user's study
        // tab.
        msg.extra.put("jid", "[\"101\"]");
        msg.extra.put("type", "0");
        msg.extra.put("coursetype", "3");
        PushAgent push = PushAgent.getInstance(RuntimeEnvironment.getApplication());

        // Delivering the message posts exactly one notification.
        push.deliverMessage(msg);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        push.clickNotification(msg);
        MainActivity main = (MainActivity) Screens.next();
        // The tap opens MainActivity on tab index 2 with the study radio button checked.
        assertEquals(2, main.getWhichTab());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_study)).isChecked());

        // The same message naming user 102, who is not logged in, opens LaunchActivity instead.
        msg.extra.put("jid", "[\"102\"]");
        push.clickNotification(msg);
        assertTrue(Screens.next() instanceof LaunchActivity);
    }

    private static void consentGivenEarlier() {
        EducationApplication.getUserInfo().setUSER_AUTH(2);
        EducationApplication.getInstance().initOkGo();
    }

    private static ActivityManager.RunningTaskInfo task(String pkg) {
        // The top and base activities are the same made-up component, "<pkg>.Top".
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(pkg, pkg + ".Top");
        task.baseActivity = task.topActivity;
        return task;
    }
}
