/*
 * Tests of the home tab that log in and wait for it to load, then read the recent activities
 * straight from the list adapter's data, not from the views. To open an activity, a test finds the
 * first row of a given kind (coursetype) and status, taps it, and checks which screen class the
 * started Intent names; kinds 1 to 6 each lead to their own screen. Tests that leave records, such
 * as a sign-in or online status changes, use a student made by MainSteps.newStudent in class "1"
 * and remove him in a finally block.
 */
package com.norbetro.educationapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.norbetro.educationapp.Adapter.homeAdapter.MineActiviesAdapter;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.Model.resp.homePageResp.HomeRecentActivitiesResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.PPT.Discuss.DiscussAnalysisActivity;
import com.norbetro.educationapp.Ui.PPT.Evaluation.EvaluationChooseQuesitonActivity;
import com.norbetro.educationapp.Ui.PPT.Exam.ExamBaseActivity;
import com.norbetro.educationapp.Ui.PPT.OnCourseActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyUploadingStageActivity;
import com.norbetro.educationapp.Ui.PPT.Self.SelfAnalysisActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home tab: my classes, what is going on in them, the screen each kind of activity opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Test
    public void homeShowsMyClassesAndWhatIsGoingOnInThem() {
        MainActivity main = MainSteps.main("13800000001", "password01");
        assertEquals("我是学生(1)", text(main, R.id.home_tv_mine_class));
        assertEquals("近期日程", text(main, R.id.home_tv_schedule_or_activies));
        // A TreeSet keeps the kinds sorted and without duplicates, so the string comparison below
        // holds whatever order the rows come in.
        TreeSet<Integer> kinds = new TreeSet<>();
        for (HomeRecentActivitiesResp.DataBean row : activities(main)) {
            kinds.add(row.getCoursetype());
            // No row may carry this teaching name; the name is used as the failure message, so a
            // failure shows which row broke the rule.
            assertFalse(row.getTeachingname(), "Object-oriented design".equals(row.getTeachingname()));
        }
        assertEquals("[1, 2, 3, 4, 5, 6]", kinds.toString());

        // Tapping the first class row selects class "1" and switches the main screen to the study
        // tab.
        MainSteps.tap(main.findViewById(R.id.home_rv_class), 0);
        assertEquals("1", main.getClassid());
        assertEquals(R.id.rb_study, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
    }

    @Test
    public void aLiveLessonAndAnOpenTestOpenFromHomeWhereTheStudentIs() {
        // The location is set up before login, with the permission granted, GPS enabled and a last
        // known fix, so the live lesson's sign-in can read it; its latitude of 30.5 is then
        // expected in the sign record.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        String phone = MainSteps.newStudent("1");
        try {
            MainActivity main = MainSteps.main(phone, "password01");
            assertEquals(OnCourseActivity.class.getName(), open(main, row(main, 1, 2)).getComponent().getClassName());
            String userid = Backend.ensure().find("users", "phone", phone).get("userid").getAsString();
            // The loop keeps the last sign record for this user; if none exists, sign stays null
            // and the next line fails with a NullPointerException.
            JsonElement sign = null;
            for (JsonElement e : Backend.ensure().list("teachingsigns")) {
                sign = userid.equals(e.getAsJsonObject().get("userid").getAsString()) ? e : sign;
            }
            assertEquals("30.5", sign.getAsJsonObject().get("latitude").getAsString());
            // Kind 2 with status 2 is an open test; it is expected to open the exam screen, with
            // the test's name in the FILE_NAME extra.
            Intent test = open(main, row(main, 2, 2));
            assertEquals(ExamBaseActivity.class.getName(), test.getComponent().getClassName());
            assertEquals("Quiz: requirements", test.getStringExtra("FILE_NAME"));
        } finally {
            MainSteps.forget(phone);
        }
    }

    @Test
    public void selfStudyEvaluationDefenceAndForumOpenFromHome() {
        MainActivity main = MainSteps.main("13800000001", "password01");
        // Kinds 3 to 6 are each opened from their first row with the status given; for kind 4,
        // row() also requires selectstatus 1.
        assertEquals(SelfAnalysisActivity.class.getName(), open(main, row(main, 3, 2)).getComponent().getClassName());
        assertEquals(EvaluationChooseQuesitonActivity.class.getName(), open(main, row(main, 4, 1)).getComponent().getClassName());
        assertEquals(ReplyUploadingStageActivity.class.getName(), open(main, row(main, 5, 1)).getComponent().getClassName());
        assertEquals(DiscussAnalysisActivity.class.getName(), open(main, row(main, 6, 2)).getComponent().getClassName());
    }

    @Test
    public void anOpenLiveLessonReportsTheStudentOnlineThenOffline() {
        String phone = MainSteps.newStudent("1");
        try {
            MainActivity main = MainSteps.main(phone, "password01");
            Intent lesson = open(main, row(main, 1, 2));
            // The tap only records the Intent, so the lesson screen is built from it here; setup
            // takes it through create, start and resume.
            ActivityController<OnCourseActivity> screen = Robolectric.buildActivity(OnCourseActivity.class, lesson).setup();
            Screens.run(800);
            // Opening the lesson records status 1; pausing, stopping and destroying it adds status
            // 2, so the list grows from [1] to [1, 2].
            assertEquals("[1]", online(phone));
            screen.pause().stop().destroy();
            Screens.run(800);
            assertEquals("[1, 2]", online(phone));
        } finally {
            MainSteps.forget(phone);
        }
    }

    private static List<HomeRecentActivitiesResp.DataBean> activities(MainActivity main) {
        // The adapter's data holds the parsed reply, so kinds and statuses are read without laying
        // out any rows.
        return ((MineActiviesAdapter) ((RecyclerView) main.findViewById(R.id.home_rv_schedule)).getAdapter()).getData();
    }

    /** The first recent activity of that kind and status. */
    private static int row(MainActivity main, int kind, int status) {
        List<HomeRecentActivitiesResp.DataBean> rows = activities(main);
        for (int i = 0; i < rows.size(); i++) {
            // For example, row(main, 4, 1) returns the first row with coursetype 4, coursestatus 1
            // and selectstatus 1, skipping any kind 4 row that has another selectstatus.
            if (rows.get(i).getCoursetype() == kind && rows.get(i).getCoursestatus() == status
                    && (kind != 4 || rows.get(i).getSelectstatus() == 1)) {
                return i;
            }
        }
        throw new AssertionError("no activity of kind " + kind + " and status " + status);
    }

    /** Taps the row; returns the screen it starts. */
    private static Intent open(MainActivity main, int row) {
        MainSteps.tap(main.findViewById(R.id.home_rv_schedule), row);
        Screens.run(1000);
        // getNextStartedActivity removes the Intent it returns, so each call to open sees only the
        // screen started by its own tap.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The online statuses recorded for the student, in order. */
    private static String online(String phone) {
        // The statuses keep the order of the server's onlinerecords list, so the test can check
        // that the online record comes before the offline one.
        String userid = Backend.ensure().find("users", "phone", phone).get("userid").getAsString();
        List<Integer> statuses = new ArrayList<>();
        for (JsonElement e : Backend.ensure().list("onlinerecords")) {
            if (userid.equals(e.getAsJsonObject().get("userid").getAsString())) {
                statuses.add(e.getAsJsonObject().get("onlinestatus").getAsInt());
            }
        }
        return statuses.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
