package com.norbetro.educationapp.user;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.norbetro.educationapp.user.UserSteps.choose;
import static com.norbetro.educationapp.user.UserSteps.newStudent;
import static com.norbetro.educationapp.user.UserSteps.open;
import static com.norbetro.educationapp.user.UserSteps.pickRow;
import static com.norbetro.educationapp.user.UserSteps.profile;
import static com.norbetro.educationapp.user.UserSteps.tap;
import static com.norbetro.educationapp.user.UserSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.UserCenter.UserInfoActivity;
import com.norbetro.educationapp.Ui.account.AppealActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile tab and the screens of the user's own details and settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs a new student in and opens "个人信息". */
    private static Activity info(String phone) {
        Activity info = open(profile(phone), R.id.tv_edit_profile);
        // Checking the class here makes the test fail at this step if the edit button leads
        // somewhere else, rather than later at a missing view.
        assertEquals(UserInfoActivity.class, info.getClass());
        return info;
    }

    @Test
    public void profileShowsNameAndUnreadDots() {
        View tab = profile("13800000001");
        // The first seeded account is expected to have unread messages and bulletins, so both dots
        // show.
        assertEquals("Li Ming", ((TextView) tab.findViewById(R.id.user_tv_name)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.user_iv_message_tips).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.user_iv_notice_tips).getVisibility());
    }

    @Test
    public void changeName() {
        String phone = newStudent();
        Activity info = info(phone);
        // The name is checked before the change, so the final assertions show a real change.
        assertEquals("Li Ming", text(info, R.id.user_info_tv_name));
        info.findViewById(R.id.user_info_tv_change_name).performClick();
        // A confirm sheet comes before the name screen opens, and another comes before saving.
        choose(R.id.tv_action_sheet_ok);
        Activity name = Screens.next();
        ((EditText) name.findViewById(R.id.input_et)).setText("Zhang San");
        name.findViewById(R.id.btn_title_any_event).performClick();
        choose(R.id.tv_action_sheet_ok);
        UserSteps.answer(info, name);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Zhang San", text(info, R.id.user_info_tv_name));
        assertEquals("Zhang San", user(phone).get("username").getAsString());
    }

    @Test
    public void changeGender() {
        String phone = newStudent();
        Activity info = info(phone);
        info.findViewById(R.id.user_info_tv_change_sex).performClick();
        // The sheet's second choice is expected to show its label and to be stored as gender 2.
        choose(R.id.tv_action_sheet_two);
        assertEquals("女", text(info, R.id.user_info_tv_sex));
        assertEquals(2, user(phone).get("gender").getAsInt());
    }

    @Test
    public void changeYearDegreeAndConstellation() {
        String phone = newStudent();
        Activity info = info(phone);
        int[] buttons = {R.id.user_info_tv_change_year, R.id.user_info_tv_change_degree, R.id.user_info_tv_change_constellation};
        // Each picker is opened, its row at position 3 is tapped and its result is handed back
        // before the next picker opens.
        for (int button : buttons) {
            Activity picker = open(info, button);
            tap(picker.findViewById(R.id.select_common_rv), 3);
            UserSteps.answer(info, picker);
        }
        assertEquals("2018", text(info, R.id.user_info_tv_year));
        assertEquals("博士", text(info, R.id.user_info_tv_degree));
        assertEquals("巨蟹座", text(info, R.id.user_info_tv_constellation));
        assertEquals("2018", user(phone).get("gotoschoolyear").getAsString());
        // The degree is stored as the number 4 though shown as a label. The year and constellation
        // are stored as the text shown.
        assertEquals(4, user(phone).get("degree").getAsInt());
        assertEquals("巨蟹座", user(phone).get("constellation").getAsString());
    }

    @Test
    public void changeSignature() {
        String phone = newStudent();
        Activity info = info(phone);
        Activity signature = open(info, R.id.user_info_ll_change_signature);
        ((EditText) signature.findViewById(R.id.signature_et)).setText("Keep learning");
        signature.findViewById(R.id.btn_title_any_event).performClick();
        UserSteps.answer(info, signature);
        assertEquals("Keep learning", text(info, R.id.user_info_tv_signature));
        assertEquals("Keep learning", user(phone).get("signature").getAsString());
    }

    @Test
    public void changeSpeciality() {
        String phone = newStudent();
        Activity info = info(phone);
        Activity picker = open(info, R.id.user_info_tv_change_specility);
        // The speciality is picked in three levels on one screen: position 1, then position 0
        // twice. The final pick is stored under speciality.specialityname.
        pickRow(picker, R.id.select_specility_rv, 1);
        pickRow(picker, R.id.select_specility_rv, 0);
        pickRow(picker, R.id.select_specility_rv, 0);
        UserSteps.answer(info, picker);
        assertEquals("Mathematics", text(info, R.id.user_info_tv_specility));
        assertEquals("Mathematics", user(phone).getAsJsonObject("speciality").get("specialityname").getAsString());
    }

    @Test
    public void changeAvatarFromAlbum() throws Exception {
        // The permissions are granted before the header is tapped, because the album choice asks
        // for camera and storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        String phone = newStudent();
        Activity info = info(phone);
        info.findViewById(R.id.user_info_sdv_header).performClick();
        choose(R.id.tv_action_sheet_two);
        // The album picker is answered with a PNG file written for the test.
        UserSteps.pick(info, new Intent().setData(Uri.fromFile(UserSteps.png("me.png"))));
        Activity crop = Screens.next();
        ArrayList<View> buttons = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the word, ignoring case, so the
        // last match is taken as the crop button.
        crop.getWindow().getDecorView().findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(buttons.size() - 1).performClick();
        UserSteps.answer(info, crop);
        Screens.run(1500);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String avatar = user(phone).get("avatarurl").getAsString();
        // The stored avatar path is relative. The app's cached user info is expected to hold it
        // with Configs.SERVER_URL in front.
        assertEquals(Configs.SERVER_URL + avatar, EducationApplication.getUserInfo().getUSER_AVATAR());
        // The new name must end in .png and must not be files/avatar.png, so a fresh upload
        // replaced it.
        assertTrue(avatar.endsWith(".png") && !avatar.equals("files/avatar.png"));
    }

    @Test
    public void changeSchoolAndNumberOffersAppealOnConflict() {
        String phone = newStudent();
        Activity info = info(phone);
        info.findViewById(R.id.user_info_tv_change_no).performClick();
        choose(R.id.tv_action_sheet_ok);
        Activity check = Screens.next();
        ((EditText) check.findViewById(R.id.check_et_pwd)).setText("password01");
        Activity core = open(check, R.id.check_tv_go_next);
        ((EditText) core.findViewById(R.id.change_et_student_no)).setText("S1002");
        core.findViewById(R.id.register_tv_go_next).performClick();
        choose(R.id.tv_action_sheet_ok);
        choose(R.id.tv_action_sheet_ok);
        Activity appeal = Screens.next();
        assertEquals(AppealActivity.class, appeal.getClass());
        assertEquals("S1002", appeal.getIntent().getStringExtra("studentNo"));
        // The refused change leaves the stored userno as "U" followed by the user id.
        assertEquals("U" + user(phone).get("userid").getAsString(), user(phone).get("userno").getAsString());

        Activity school = open(core, R.id.change_school_name);
        // A different school is picked in three levels, as with the speciality. With that school,
        // the same number S1002 is then accepted.
        pickRow(school, R.id.select_school_rv, 1);
        pickRow(school, R.id.select_school_rv, 0);
        pickRow(school, R.id.select_school_rv, 0);
        UserSteps.answer(core, school);
        core.findViewById(R.id.register_tv_go_next).performClick();
        choose(R.id.tv_action_sheet_ok);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The stored record and the app's cached user info both carry the new school.
        assertEquals("East River College", user(phone).getAsJsonObject("school").get("schoolname").getAsString());
        assertEquals("S1002", user(phone).get("userno").getAsString());
        assertEquals("East River College", EducationApplication.getUserInfo().getUSER_SCHOOL_NAME());
    }

    @Test
    public void changePassword() {
        String phone = newStudent();
        Activity settings = open(profile(phone), R.id.iv_setting);
        Activity check = open(settings, R.id.setting_change_pwd);
        ((EditText) check.findViewById(R.id.check_et_pwd)).setText("password01");
        // The current password must be entered before a new one can be set.
        Activity change = open(check, R.id.check_tv_go_next);
        ((EditText) change.findViewById(R.id.check_et_pwd)).setText("newpass123");
        ((EditText) change.findViewById(R.id.check_et_pwd_twice)).setText("newpass123");
        change.findViewById(R.id.check_tv_go_done).performClick();
        Screens.run(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, Screens.login(phone, "newpass123").getClass());
    }

    @Test
    public void changePhoneWithSmsCode() {
        String phone = newStudent();
        JsonObject user = user(phone);
        // The number is built from the user id, so each new student gets its own; a user id of 104
        // gives 13600001041.
        String newPhone = "1360000" + user.get("userid").getAsString() + "1";
        Activity settings = open(profile(phone), R.id.iv_setting);
        Activity check = open(settings, R.id.setting_change_phone);
        ((EditText) check.findViewById(R.id.check_et_pwd)).setText("password01");
        Activity bind = open(check, R.id.check_tv_go_next);
        ((EditText) bind.findViewById(R.id.bind_et_phone)).setText(newPhone);
        bind.findViewById(R.id.bind_tv_send_code).performClick();
        Screens.run(1500);
        JsonObject sms = UserSteps.server().find("smscodes", "phone", newPhone);
        ((EditText) bind.findViewById(R.id.bind_et_check_code)).setText(sms.get("code").getAsString());
        bind.findViewById(R.id.bind_tv_go_done).performClick();
        Screens.run(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The bind screen closes on success.
        assertTrue(bind.isFinishing());
        assertEquals(newPhone, EducationApplication.getUserInfo().getUSER_PHONE());
        assertEquals(newPhone, user.get("phone").getAsString());
    }

    @Test
    public void feedbackWithPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        Activity feedback = open(open(profile("13800000003"), R.id.iv_setting), R.id.setting_feed_back);
        RecyclerView grid = feedback.findViewById(R.id.feed_grid);
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_feed).performClick();
        choose(R.id.tv_action_sheet_two);
        // Both pictures come back in one ClipData, the form a multi-picture result takes. The grid
        // then has one cell more than the pictures picked.
        ClipData pictures = ClipData.newRawUri("", Uri.fromFile(UserSteps.png("a.png")));
        pictures.addItem(new ClipData.Item(Uri.fromFile(UserSteps.png("b.png"))));
        Intent picked = new Intent();
        picked.setClipData(pictures);
        UserSteps.pick(feedback, picked);
        assertEquals(3, grid.getAdapter().getItemCount());
        ((EditText) feedback.findViewById(R.id.feed_back_et)).setText("The timetable could show the room.");
        feedback.findViewById(R.id.feed_tv_commit).performClick();
        Screens.run(2000);
        assertEquals("谢谢您的反馈。", ShadowToast.getTextOfLatestToast());
        JsonObject sent = UserSteps.server().find("feedbacks", "content", "The timetable could show the room.");
        // The feedback is stored with the third seeded account's user id and both pictures.
        assertEquals("103", sent.get("userid").getAsString());
        assertEquals(2, sent.getAsJsonArray("pics").size());
    }

    @Test
    public void settingsShowVersionAndClearCache() throws Exception {
        File cached = new File(Environment.getExternalStorageDirectory(), "EDU/cache/page.bin");
        cached.getParentFile().mkdirs();
        // A 5000-byte file under EDU/cache gives the screen a known size to show.
        Files.write(cached.toPath(), new byte[5000]);
        Activity settings = open(profile("13800000003"), R.id.iv_setting);
        assertEquals("版本号: V1.0", text(settings, R.id.tv_version));
        // The expected text comes from Formatter.formatFileSize with the same context, so its
        // units and format match what the screen shows.
        assertEquals(Formatter.formatFileSize(settings, 5000), text(settings, R.id.tv_cache_size));
        settings.findViewById(R.id.setting_clear_cache).performClick();
        Screens.run(500);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Formatter.formatFileSize(settings, 0), text(settings, R.id.tv_cache_size));
        // Clearing shows the formatted zero and deletes the file itself.
        assertFalse(cached.exists());
    }

    @Test
    public void agreementPages() {
        View tab = profile("13800000003");
        Activity agreement = open(tab, R.id.rl_agreement);
        // The WebView shadow records the last URL loaded, which must be the agreement address from
        // Configs.
        assertEquals(Configs.USER_PROTOCOL, shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        Activity privacy = open(tab, R.id.rl_privacyPolicy);
        assertEquals(Configs.USER_SECRET_PROTOCOL, shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void logOut() {
        View tab = profile("13800000003");
        tab.findViewById(R.id.user_rl_user_exit).performClick();
        choose(R.id.tv_action_sheet_ok);
        assertEquals(LoginActivity.class, Screens.next().getClass());
        // trim().isEmpty() accepts a blank token as well as an empty one.
        assertTrue(EducationApplication.getUserInfo().getUSER_TOKEN().trim().isEmpty());
    }

    @Test
    public void privacyConsentAgainAfterLogOut() {
        View tab = profile("13800000003");
        tab.findViewById(R.id.user_rl_user_exit).performClick();
        choose(R.id.tv_action_sheet_ok);
        Screens.next();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Agreeing with the box unchecked only shows the toast. Once it is checked, the dialog
        // closes and USER_AUTH becomes 2.
        consent.findViewById(R.id.btn_gotoagree).performClick();
        assertEquals("请勾选并仔细阅读隐私政策！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) consent.findViewById(R.id.ck_video_select_all)).setChecked(true);
        consent.findViewById(R.id.btn_gotoagree).performClick();
        assertFalse(consent.isShowing());
        assertEquals(2, EducationApplication.getUserInfo().getUSER_AUTH());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        String phone = newStudent();
        View tab = profile(phone);
        // Overwriting the stored token makes the next request fail its login check.
        user(phone).addProperty("token", "ended");
        open(tab, R.id.user_rl_user_message);
        Screens.run(1500);
        assertEquals(LoginActivity.class, Screens.next().getClass());
        // The app returns to login, shows the expiry toast and clears the local token.
        assertEquals("登录信息过期，请重新登录。", ShadowToast.getTextOfLatestToast());
        assertTrue(EducationApplication.getUserInfo().getUSER_TOKEN().trim().isEmpty());
    }
}
