package com.norbetro.educationapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.account.AccountConflictActivity;
import com.norbetro.educationapp.Ui.account.ForgetPwdActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Ui.account.RegisterActivity;
import com.norbetro.educationapp.Ui.account.ResetBaseInfoActivity;
import com.norbetro.educationapp.Ui.account.SecretWebActivity;
import com.norbetro.educationapp.Ui.account.WebActivity;
import com.norbetro.educationapp.Http.Configs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in and what it leads to: its checks, register for an unknown phone, the student number, a duplicate account. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The login screen every test acts on. It is rebuilt before each test, so text typed in one
     * test never reaches the next.
     */
    private Activity login;

    @Before
    public void openLogin() throws Exception {
        Steps.freshStart();
        // The agreement box is ticked right after setup because the local checks refuse any login
        // without it. The one test that needs it clear unticks it itself.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
    }

    @Test
    public void loginOpensMainWithTheSession() {
        assertTrue(Screens.login("13800000002", "password02") instanceof MainActivity);
        assertEquals("102", EducationApplication.getUserInfo().getUSER_ID());
        assertEquals(Steps.server().find("users", "userid", "102").get("token").getAsString(),
                EducationApplication.getUserInfo().getUSER_TOKEN());
    }

    @Test
    public void eachLocalCheckStopsTheLoginInItsTurn() {
        // Each call breaks one thing in an otherwise valid pair, so the toast names the check that
        // fails. The four cases are an empty password, a phone that fails the phone check, a
        // password that fails the password check and, with the box unticked, the missing
        // agreement.
        assertEquals(login.getString(R.string.login_phone_pwd_null), refusal("13800000001", ""));
        assertEquals(login.getString(R.string.login_phone_illegal), refusal("2380000000", "password01"));
        assertEquals(login.getString(R.string.login_pwd_illegal), refusal("13800000001", "pass_01"));
        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(false);
        assertEquals(login.getString(R.string.login_phone_no_check), refusal("13800000001", "password01"));
        // No screen was started by any of the four refusals, so every check stopped the login
        // before a request led anywhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void serverRefusesWrongPasswordAndSendsUnknownPhoneToRegister() {
        // A known phone with a wrong password passes the local checks, so the toast here comes
        // from the server's reply.
        logIn("13800000001", "password99");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // An unknown phone gets a dialog instead of a toast. Its OK button is what moves on to
        // RegisterActivity.
        logIn("13811112222", "password01");
        assertEquals("当前手机号未注册，请前往注册！", Steps.dialogText(R.id.tv_action_sheet_msg));
        Steps.tapDialog(R.id.tv_action_sheet_ok);
        assertTrue(Screens.next() instanceof RegisterActivity);
    }

    @Test
    public void loginWithoutStudentNumberAsksForItAndSavesIt() {
        logIn("13800000005", "password05");
        // Tapping OK with the number field still empty only toasts and keeps the dialog open,
        // which is why the same dialog can be typed into next.
        Steps.tapDialog(R.id.tv_ok);
        assertEquals("编号不能为空，请确认。", ShadowToast.getTextOfLatestToast());
        Steps.typeDialog(R.id.et_no, "E2005");
        Steps.tapDialog(R.id.tv_ok);

        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals("E2005", EducationApplication.getUserInfo().getUSER_NO());
        assertEquals("E2005", Steps.server().find("users", "userid", "105").get("userno").getAsString());
    }

    @Test
    public void duplicateAccountShowsTheConflictAndResetLogsIn() {
        logIn("13800000004", "password04");
        // This phone's account clashes with another holding student number S1001, and the conflict
        // screen shows that number.
        Activity conflict = Screens.next();
        assertTrue(conflict instanceof AccountConflictActivity);
        assertTrue(Screens.describe(conflict).contains("学号：S1001"));

        Steps.tap(conflict, R.id.account_conflict_tv_reset);
        Activity reset = Screens.next();
        assertTrue(reset instanceof ResetBaseInfoActivity);
        Steps.type(reset, R.id.reset_et_student_no, "S1004");
        Steps.tap(reset, R.id.reset_tv_ok);

        assertTrue(Screens.next() instanceof MainActivity);
        JsonObject user = Steps.server().find("users", "userid", "104");
        assertEquals("S1004", user.get("userno").getAsString());
        assertEquals(user.get("token").getAsString(), EducationApplication.getUserInfo().getUSER_TOKEN());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Steps.tap(login, R.id.login_tv_forget);
        Activity forget = Screens.next();
        assertTrue(forget instanceof ForgetPwdActivity);
        Steps.type(forget, R.id.forget_et_phone, "13800000006");
        Steps.tap(forget, R.id.forget_tv_send_code);
        Steps.type(forget, R.id.forget_et_sms_code, Steps.smsCode("13800000006"));
        Steps.type(forget, R.id.forget_et_pwd, "newpass006");
        Steps.tap(forget, R.id.forget_tv_ok);

        // A successful reset toasts, closes the screen, and the new password then works through a
        // full login.
        assertEquals("修改成功，请重新登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        assertTrue(Screens.login("13800000006", "newpass006") instanceof MainActivity);
    }

    @Test
    public void agreementPagesShowTheServersTexts() {
        // Both pages load a URL built on Configs.SERVER_URL, checked through the WebView shadow's
        // last loaded URL.
        Steps.tap(login, R.id.tv_desc);
        Activity agreement = Screens.next();
        assertTrue(agreement instanceof WebActivity);
        assertEquals(Configs.SERVER_URL + "manage/userAgreement.html", shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The tap goes to the login screen again, not the agreement page, since login is still the
        // screen whose links are under test.
        Steps.tap(login, R.id.tv_secret);
        Activity privacy = Screens.next();
        assertTrue(privacy instanceof SecretWebActivity);
        assertEquals(Configs.SERVER_URL + "manage/privacyPolicy.html", shadowOf((android.webkit.WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Uses Steps.tap, which runs the main looper for 1200 ms so the server's reply is handled
     * before the caller asserts.
     */
    private void logIn(String phone, String password) {
        Steps.type(login, R.id.login_et_phone, phone);
        Steps.type(login, R.id.login_et_pwd, password);
        Steps.tap(login, R.id.login_tv_go);
    }

    /**
     * Clicks directly and runs the looper with a wait of 0, which only flushes work already
     * posted. That is enough for local checks that answer without a request. The result is the
     * latest toast text.
     */
    private String refusal(String phone, String password) {
        Steps.type(login, R.id.login_et_phone, phone);
        Steps.type(login, R.id.login_et_pwd, password);
        login.findViewById(R.id.login_tv_go).performClick();
        Screens.run(0);
        return ShadowToast.getTextOfLatestToast();
    }
}
