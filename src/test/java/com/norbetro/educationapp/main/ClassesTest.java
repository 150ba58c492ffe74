/*
 * Robolectric tests that drive the class screens by tapping and typing as a user would, then check
 * both what the screens show and what the backend's server lists hold. Tests that change server
 * data, such as joining or applying to leave, work with a student made by MainSteps.newStudent and
 * removed in a finally block through MainSteps.forget, so the shared lists look the same to the
 * next test. Screens.next takes the screen a tap started, and Screens.run lets time pass so
 * replies arrive. When one screen is started for a result, the test captures its request Intent
 * first and later hands the result back with receiveResult.
 */
package com.norbetro.educationapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.JoinClass.ApplyExitActivity;
import com.norbetro.educationapp.Ui.JoinClass.ClassInfoActivity;
import com.norbetro.educationapp.Ui.JoinClass.JoinClassActivity;
import com.norbetro.educationapp.Ui.JoinClass.MineClassListActivity;
import com.norbetro.educationapp.Ui.JoinClass.RejectExitApplyActivity;
import com.norbetro.educationapp.Ui.JoinClass.ScheduleActivity;
import com.norbetro.educationapp.Ui.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Joining a class, my classes, class details, leaving a class and the weekly timetable. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {
    @Test
    public void aStudentJoinsClassesByTypedAndScannedCodes() {
        // No class ids are passed, so this student belongs to no class and the home tab shows the
        // join prompt checked below.
        String phone = MainSteps.newStudent();
        try {
            Activity main = MainSteps.main(phone, "password01");
            assertEquals("加入你的第一个班级", text(main, R.id.home_tv_join_class));
            main.findViewById(R.id.home_rl_join_or_check_classes).performClick();
            Activity join = Screens.next();
            ((EditText) join.findViewById(R.id.join_et_invite_code)).setText("CN3003");
            join.findViewById(R.id.join_tv_join_ok).performClick();
            // The wait lets the join reply arrive; reading the toast earlier would find no toast
            // or an older one.
            Screens.run(800);
            assertEquals("加入成功。", ShadowToast.getTextOfLatestToast());
            assertTrue(join.isFinishing());

            // A fresh join screen is built directly so that the scan path starts from an empty
            // form.
            JoinClassActivity again = Robolectric.buildActivity(JoinClassActivity.class).setup().get();
            again.findViewById(R.id.join_iv_scan).performClick();
            // The screen asks for a permission before it scans, and nothing answers that request
            // here, so the test answers it as granted; only then does the screen start the scanner
            // for a result.
            ShadowActivity.PermissionsRequest asked = shadowOf(again).getLastRequestedPermission();
            again.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            // The request is peeked before Screens.next so that the same Intent can be matched
            // when the result is delivered.
            Intent started = shadowOf(again).peekNextStartedActivityForResult().intent;
            Activity scan = Screens.next();
            // The scanner's form is found by position: its first child is the text field and its
            // second is the button, and the test depends on that order.
            ViewGroup form = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText("{OS4004，Operating Systems，Operating Systems 4，Chen Jing}");
            form.getChildAt(1).performClick();
            // The scanner's result goes back to the join screen by hand; the code field and the
            // class name shown below are filled from the braced text, with the code taken from its
            // first field and the name from its third.
            shadowOf(again).receiveResult(started, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
            assertEquals("OS4004", text(again, R.id.join_et_invite_code));
            assertEquals("Operating Systems 4", text(again, R.id.join_tv_class_name));
            again.findViewById(R.id.join_tv_join_ok).performClick();
            Screens.run(800);
            assertEquals("加入成功。", ShadowToast.getTextOfLatestToast());

            // Two joins are checked: CN3003 is expected to add the user id to class "3" and OS4004
            // to add it to class "4".
            String userid = Backend.ensure().find("users", "phone", phone).get("userid").getAsString();
            assertTrue(students("3").contains(userid) && students("4").contains(userid));
        } finally {
            // The student is removed even when an assertion fails, so his user record and his
            // place in the class lists never reach other tests.
            MainSteps.forget(phone);
        }
    }

    @Test
    public void unknownAndOwnClassCodesAreRefused() {
        // This test changes nothing on the server, so it uses the existing student instead of a
        // new one.
        Activity main = MainSteps.main("13800000001", "password01");
        main.findViewById(R.id.home_tv_join_class_tips).performClick();
        Activity join = Screens.next();
        EditText code = join.findViewById(R.id.join_et_invite_code);
        code.setText("XX0000");
        join.findViewById(R.id.join_tv_join_ok).performClick();
        Screens.run(800);
        assertEquals("对应班级不存在，请确认。", ShadowToast.getTextOfLatestToast());
        // The screen stays open after a refusal, so the same field is reused for a code of a class
        // this student is already in, and a different toast is expected.
        code.setText("SE1001");
        join.findViewById(R.id.join_tv_join_ok).performClick();
        Screens.run(800);
        assertEquals("已经在当前班级，无需再次加入。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingFromMyClassesOpensItsStudyList() {
        // Wang Fang's home tab counts two classes, so the list has a row 1 to tap.
        MainActivity main = MainSteps.main("13800000002", "password02");
        assertEquals("我是学生(2)", text(main, R.id.home_tv_mine_class));
        main.findViewById(R.id.home_rl_join_or_check_classes).performClick();
        // The main screen starts the class list for a result, and this captured request is the one
        // answered below.
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity list = Screens.next();
        assertTrue(list instanceof MineClassListActivity);
        MainSteps.tap(list.findViewById(R.id.class_list_rv), 1);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        Screens.run(300);
        // The chosen row hands classid "2" back; the main screen keeps it, switches to the study
        // tab and shows the class name and teacher in the spinner.
        assertEquals("2", main.getClassid());
        assertEquals(R.id.rb_study, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        assertEquals("Data Structures 2 -- Chen Jing", text(main, R.id.study_tv_spinner));
    }

    @Test
    public void classDetailsShowTheClassAndItsMembers() {
        Activity info = classInfo("13800000001", "password01", 0);
        assertEquals("Software Engineering 1", text(info, R.id.class_info_tv_class_name));
        assertEquals("North Lake University", text(info, R.id.class_info_tv_school_name));
        assertEquals("Chen Jing", text(info, R.id.class_info_tv_teacher_name));
        assertEquals("Monday,Wednesday", text(info, R.id.class_info_tv_teaching_date));
        assertEquals("共2人", text(info, R.id.class_info_student_count));
        // The text from Screens.describe is both searched for the two member names and used as the
        // failure message, so a failure shows what the screen held.
        String shown = Screens.describe(info);
        assertTrue(shown, shown.contains("Li Ming") && shown.contains("Wang Fang"));
    }

    @Test
    public void anApplicationToLeaveWaitsForTheTeacher() {
        // The new student is placed in class "1" so that he has a class to leave, and the leave
        // application he files is his own and can be removed afterwards.
        String phone = MainSteps.newStudent("1");
        try {
            Activity info = classInfo(phone, "password01", 0);
            info.findViewById(R.id.tv_leave_class).performClick();
            Activity apply = Screens.next();
            assertTrue(apply instanceof ApplyExitActivity);
            // With the reason still empty, the toast is expected at once, before any time passes
            // for a server reply.
            apply.findViewById(R.id.btn_commit).performClick();
            assertEquals("请输入退课理由。", ShadowToast.getTextOfLatestToast());
            Screens.run(100);
            ((EditText) apply.findViewById(R.id.apply_exit_et)).setText("I changed my major.");
            apply.findViewById(R.id.btn_commit).performClick();
            Screens.run(800);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

            // The details screen is resumed by hand as if the apply screen had closed; after the
            // reload, the same leave button opens the status screen, because an application is now
            // pending.
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(info);
            Screens.run(800);
            info.findViewById(R.id.tv_leave_class).performClick();
            Activity status = Screens.next();
            Screens.run(800);
            assertTrue(status instanceof RejectExitApplyActivity);
            assertEquals("退出审核中", text(status, R.id.reject_tv_status));
            assertEquals("I changed my major.", text(status, R.id.reject_tv_mine_reason));
        } finally {
            MainSteps.forget(phone);
        }
    }

    @Test
    public void aRefusedApplicationShowsTheTeachersAnswer() {
        // Row 1 is the class for which this student already holds a refused application.
        Activity info = classInfo("13800000002", "password02", 1);
        info.findViewById(R.id.tv_leave_class).performClick();
        Activity status = Screens.next();
        Screens.run(800);
        assertEquals("审核未通过", text(status, R.id.reject_tv_status));
        assertEquals("Please stay until the mid-term exam.", text(status, R.id.reject_tv_teacher_reason));
        status.findViewById(R.id.reject_tv_reapply).performClick();
        assertTrue(Screens.next() instanceof ApplyExitActivity);
    }

    @Test
    public void theTimetableShowsTheWeekAndPages() {
        MainSteps.main("13800000002", "password02");
        // Logging in first sets up the session; the timetable is then built directly rather than
        // reached through the tabs.
        Activity week = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        Screens.run(800);
        assertEquals("2024-2025 Spring term · week 4", text(week, R.id.tv_title_main));
        RecyclerView grid = week.findViewById(R.id.grid_view);
        // Tapping the first cell of the week grid opens the details of class "1", which arrives as
        // the classid extra.
        MainSteps.tap(grid, 0);
        Activity info = Screens.next();
        assertTrue(info instanceof ClassInfoActivity);
        assertEquals("1", info.getIntent().getStringExtra("classid"));
        // The next button pages forward one week, so the title moves from week 4 to week 5.
        week.findViewById(R.id.tv_next).performClick();
        Screens.run(800);
        assertEquals("2024-2025 Spring term · week 5", text(week, R.id.tv_title_main));
    }

    /** Profile tab, My classes, then the class at that row. */
    private static Activity classInfo(String phone, String password, int row) {
        // Each Screens.next is followed by a wait, so a list has its rows before one is tapped and
        // the details have loaded before the caller reads them.
        Activity main = MainSteps.main(phone, password);
        main.findViewById(R.id.rb_user).performClick();
        main.findViewById(R.id.user_rl_user_class).performClick();
        Activity classes = Screens.next();
        Screens.run(800);
        MainSteps.tap(classes.findViewById(R.id.class_list_rv), row);
        Activity info = Screens.next();
        Screens.run(800);
        return info;
    }

    private static List<String> students(String classid) {
        List<String> ids = new ArrayList<>();
        // A class record's students array holds user ids as strings, so the ids are compared as
        // text.
        Backend.ensure().find("classes", "classid", classid).getAsJsonArray("students").forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
