/*
 * Exercises the study tab against the backend's data. A location is planted in the shadow
 * LocationManager before login; the app stores it in the user info and later passes it to search.
 * The class popup then narrows which of the six red dots show. Other cases click through the six
 * sub-tabs checking that each list has rows, and add nine temporary teachings to test paging with
 * pull-up gestures. The remaining cases run search for an exam and for a live lesson. Cases that
 * change backend lists or accounts undo that in finally blocks.
 */
package com.norbetro.educationapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.PPT.OnCourseActivity;
import com.norbetro.educationapp.Ui.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The study tab: its class filter and red dots, where the student is, its six lists, and search. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {
    /**
     * Red-dot views in the same order as the six sub-tabs (course, exam, self, evaluation, reply,
     * discuss), so dots() yields one character per tab.
     */
    private static final int[] DOTS = {R.id.study_iv_course_tips, R.id.study_iv_exam_tips, R.id.study_iv_self_tips,
            R.id.study_iv_evaluation_tips, R.id.study_iv_reply_tips, R.id.study_iv_discuss_tips};

    @Test
    public void theClassFilterChangesTheRedDotsAndTheLocationGoesToSearch() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setTime(System.currentTimeMillis());
        // Permission, an enabled GPS provider and a last-known location are all set before login,
        // so they are in place whenever the app asks for a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MainActivity main = MainSteps.main("13800000002", "password02");
        main.findViewById(R.id.rb_study).performClick();
        Screens.run(1500);
        assertEquals("全部班级", text(main, R.id.study_tv_spinner));
        // With all classes selected, every dot shows: VVVVVV.
        assertEquals("VVVVVV", dots(main));
        main.findViewById(R.id.study_ll_spinner).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 2 of the popup is the class whose id is 2. Choosing it hides the course, exam and
        // reply dots and keeps self, evaluation and discuss, giving --VV-V.
        MainSteps.tap(popup.findViewById(R.id.pop_rv), 2);
        Screens.run(1000);
        assertEquals("Data Structures 2 -- Chen Jing", text(main, R.id.study_tv_spinner));
        assertEquals("2", main.getClassid());
        assertEquals("--VV-V", dots(main));

        // The stored location is latitude and longitude, each followed by @#@, so 30.5 and 114.3
        // become 30.5@#@114.3@#@.
        assertEquals("30.5@#@114.3@#@", EducationApplication.getUserInfo().getUSER_LOCATION());
        main.findViewById(R.id.ll_search).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The same coordinates travel as double extras on the search intent; the comparison allows
        // a 0.001 tolerance.
        assertEquals(30.5, search.getDoubleExtra("latitude", 0), 0.001);
        assertEquals(114.3, search.getDoubleExtra("logitude", 0), 0.001);
    }

    @Test
    public void theSixListsShowTheStudentsActivities() {
        MainActivity main = MainSteps.main("13800000001", "password01");
        main.findViewById(R.id.rb_study).performClick();
        int[] tabs = {R.id.study_rb_course, R.id.study_rb_exam, R.id.study_rb_self, R.id.study_rb_evaluation,
                R.id.study_rb_reply, R.id.study_rb_discuss};
        int[] lists = {R.id.study_course_rv, R.id.study_exam_rv, R.id.study_self_rv, R.id.study_evaluation_rv,
                R.id.study_reply_rv, R.id.study_discuss_rv};
        // Tabs and lists pair by index. Each tab gets a second to load before its adapter is
        // checked, and a failure names the tab counting from 1.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Screens.run(1000);
            RecyclerView list = main.findViewById(lists[i]);
            assertTrue("tab " + (i + 1), list.getAdapter().getItemCount() > 0);
        }
        String shown = Screens.describe(main);
        // One title per list, looked for in Screens.describe of the whole main screen after all
        // six tabs have loaded.
        for (String title : new String[] {"Use cases and user stories", "Quiz: requirements", "Requirements Engineering Notes",
                "Requirements review", "Library Booking System", "How should a team estimate effort?"}) {
            assertTrue(title, shown.contains(title));
        }
    }

    @Test
    public void pullingUpPastTheShortLastPageEndsTheCourseList() {
        BackendServer server = Backend.ensure();
        List<JsonObject> added = new ArrayList<>();
        // Nine copies of teaching 1 under new names bring student 101's courses to 11. They arrive
        // as a full first page of 10 and a short second page of 1.
        for (int i = 0; i < 9; i++) {
            added.add(server.find("teachings", "teachingid", 1).deepCopy());
            added.get(i).addProperty("teachingname", "Review lesson " + i);
            server.list("teachings").add(added.get(i));
        }
        // The copies are removed in finally, even when an assertion fails, so other cases see the
        // seeded teachings.
        try {
            MainActivity main = MainSteps.main("13800000001", "password01");
            main.findViewById(R.id.rb_study).performClick();
            Screens.run(1500);
            RecyclerView list = main.findViewById(R.id.study_course_rv);
            // Touches go to the list's parent, the pull-to-load layout. The list's translationY
            // during the drag shows whether it followed the finger.
            View layout = (View) list.getParent();
            assertEquals(10, list.getAdapter().getItemCount());
            float[] followed = new float[2];
            for (int pull = 0; pull < 2; pull++) {
                // Scrolling to the last row first puts the list at its bottom edge, where an
                // upward drag counts as a pull-up rather than a scroll.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                Screens.run(300);
                long now = SystemClock.uptimeMillis();
                // Down at y=300, then moves to 250 and 50: an upward drag of 250 px, released at
                // 50.
                layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
                layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, 250, 0));
                layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, 100, 50, 0));
                // Read before ACTION_UP, while the drag is still in progress, because the offset
                // may settle back after release.
                followed[pull] = list.getTranslationY();
                layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, 50, 0));
                Screens.run(1500);
            }
            // Two pulls add only one row (10 to 11). The first pull moves the list up (negative
            // translation) and loads the short page. The second pull finds the list ended and
            // leaves the list at 0.
            assertEquals(11, list.getAdapter().getItemCount());
            assertTrue("the first pull loads the next page", followed[0] < 0);
            assertEquals("the list has ended, so a pull loads nothing more", 0f, followed[1], 0f);
        } finally {
            for (JsonObject lesson : added) {
                server.list("teachings").remove(lesson);
            }
        }
    }

    @Test
    public void searchFindsTestsByName() {
        MainActivity main = MainSteps.main("13800000001", "password01");
        main.findViewById(R.id.rb_study).performClick();
        main.findViewById(R.id.ll_search).performClick();
        Activity search = Screens.next();
        search.findViewById(R.id.search_rb_exam).performClick();
        ((EditText) search.findViewById(R.id.seacher_et)).setText("patterns");
        search.findViewById(R.id.tv_go_search).performClick();
        Screens.run(1000);
        RecyclerView found = search.findViewById(R.id.search_rv);
        // Searching the exam kind for patterns must match exactly one test.
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(Screens.describe(search).contains("Quiz: design patterns"));
    }

    @Test
    public void searchOpensTheLiveLessonItFinds() {
        // A fresh student account is used and removed in finally, so opening the live lesson
        // touches none of the shared accounts' data.
        String phone = MainSteps.newStudent("1");
        try {
            MainActivity main = MainSteps.main(phone, "password01");
            main.findViewById(R.id.rb_study).performClick();
            main.findViewById(R.id.ll_search).performClick();
            Activity search = Screens.next();
            search.findViewById(R.id.search_rb_course).performClick();
            ((EditText) search.findViewById(R.id.seacher_et)).setText("user stories");
            search.findViewById(R.id.tv_go_search).performClick();
            Screens.run(1000);
            // Screens.tapRow taps the row the way Defences.tap does for these lists, since the row
            // listeners watch touches.
            Screens.tapRow(search.findViewById(R.id.search_rv), 0);
            Activity lesson = Screens.next();
            assertTrue(lesson instanceof OnCourseActivity);
            // The lesson must open with the teaching id as a string extra, here 1, the lesson
            // titled with user stories.
            assertEquals("1", lesson.getIntent().getStringExtra("teachingId"));
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(lesson); // no polling into later tests
        } finally {
            MainSteps.forget(phone);
        }
    }

    /** The six red dots, course to forum: V shown, - hidden. */
    private static String dots(Activity main) {
        StringBuilder out = new StringBuilder();
        for (int dot : DOTS) {
            // Only VISIBLE counts as shown. Both INVISIBLE and GONE give '-'.
            out.append(main.findViewById(dot).getVisibility() == View.VISIBLE ? 'V' : '-');
        }
        return out.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
