package com.norbetro.educationapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Application.EducationApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbetro.educationapp.Model.resp.infoResp.RegionResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.Select.SelectSchoolActivity;
import com.norbetro.educationapp.Ui.account.AppealActivity;
import com.norbetro.educationapp.Ui.account.AppealUploadActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Ui.account.RegisterActivity;
import com.norbetro.educationapp.Ui.account.RegisterSendSmsActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Register (the school picker, the school check, the SMS step) and the appeal with its photo. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    private Activity register;

    @Before
    public void openRegister() throws Exception {
        Steps.freshStart();
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void schoolPickerGoesFromProvinceToCityToSchool() {
        // Each tap replaces the visible list with the next level. Row 1 of the provinces opens its
        // cities, and row 0 of those opens its schools.
        SelectSchoolActivity picker = openPicker();
        assertEquals("Hubei Zhejiang", rows(picker));
        Steps.tapRow(list(picker), 1);
        assertEquals("Hangzhou", rows(picker));
        Steps.tapRow(list(picker), 0);
        assertEquals("East River College", rows(picker));
        Steps.tapRow(list(picker), 0);

        // Picking a school ends the picker with RESULT_OK and puts the school's code and name in
        // the result intent. Here that is code 2 for the one school listed.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("school_code", 0));
        assertEquals("East River College", shadowOf(picker).getResultIntent().getStringExtra("school_name"));
    }

    @Test
    public void registerWithSchoolAndSmsCodeOpensMain() {
        // Registration needs a picked school and all four fields before the next button leads to
        // the confirm dialog and then the SMS screen.
        pickNorthLake();
        fill("S1077", "Liu Yang", "13700000077", "password77");
        Steps.tap(register, R.id.register_tv_go_next);
        Steps.tapDialog(R.id.tv_action_sheet_ok);
        Activity sms = Screens.next();
        assertTrue(sms instanceof RegisterSendSmsActivity);
        Screens.run(1000);
        Steps.type(sms, R.id.register_send_et_sms_code, Steps.smsCode("13700000077"));
        Steps.tap(sms, R.id.register_tv_ok);

        assertTrue(Screens.next() instanceof MainActivity);
        JsonObject user = Steps.server().find("users", "phone", "13700000077");
        assertEquals("S1077", user.get("userno").getAsString());
        // The stored user carries the school picked in pickNorthLake, whose id is 1, along with
        // the typed student number and the session token.
        assertEquals("1", user.getAsJsonObject("school").get("schoolid").getAsString());
        assertEquals(user.get("token").getAsString(), EducationApplication.getUserInfo().getUSER_TOKEN());
    }

    @Test
    public void registerCheckStopsKnownPhoneAndOffersAppealWithPhotoForTakenNumber() throws Exception {
        // The photo step in the appeal runs with camera and storage permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickNorthLake();
        // A phone that already has an account is refused with a toast and the register screen
        // stays open, so the next fill can retype the fields.
        fill("S1088", "Ma Lin", "13800000001", "password88");
        Steps.tap(register, R.id.register_tv_go_next);
        assertEquals("该手机号已经注册，请直接登录。", ShadowToast.getTextOfLatestToast());

        // A new phone with student number S1002, which another account holds, gets the
        // taken-number dialog. Its OK button opens the appeal.
        fill("S1002", "Ma Lin", "13700000088", "password88");
        Steps.tap(register, R.id.register_tv_go_next);
        assertTrue(Steps.dialogText(R.id.tv_action_sheet_msg).contains("已被注册"));
        Steps.tapDialog(R.id.tv_action_sheet_ok);
        Activity appeal = Screens.next();
        assertTrue(appeal instanceof AppealActivity);
        // No phone is typed on the appeal screen here, so the code is read for the phone entered
        // on the register screen.
        Steps.tap(appeal, R.id.aooeal_tv_send_code);
        Steps.type(appeal, R.id.appeal_send_et_sms_code, Steps.smsCode("13700000088"));
        Steps.tap(appeal, R.id.appeal_tv_choose_pic);
        Steps.tapDialog(R.id.tv_action_sheet_two);
        // The gallery request the appeal started is answered by hand with a file URI of the
        // generated PNG. That result is what opens the upload screen.
        ShadowActivity.IntentForResult gallery = shadowOf(appeal).getNextStartedActivityForResult();
        shadowOf(appeal).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));

        Activity upload = Screens.next();
        assertTrue(upload instanceof AppealUploadActivity);
        Steps.tap(upload, R.id.appeal_upload_tv_commit);
        JsonObject complaint = Steps.server().find("complaints", "phone", "13700000088");
        assertEquals("S1002", complaint.get("userno").getAsString());
        // The stored picture name ends in appeal.png even though the local file is me.png.
        assertTrue(complaint.get("pic").getAsString().endsWith("appeal.png"));
        // Closing the confirmation after a filed complaint sends the user to LoginActivity.
        Steps.tapDialog(R.id.tv_dialog_ok);
        assertTrue(Screens.next() instanceof LoginActivity);
    }

    @Test
    public void appealSendsAndChecksTheCodeOfThePhoneTypedThere() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickNorthLake();
        fill("S1002", "Ma Lin", "13700000066", "password66");
        Steps.tap(register, R.id.register_tv_go_next);
        Steps.tapDialog(R.id.tv_action_sheet_ok);
        Activity appeal = Screens.next();
        Steps.type(appeal, R.id.appeal_student_et_phone, "13700000067");
        Steps.tap(appeal, R.id.aooeal_tv_send_code);
        Steps.type(appeal, R.id.appeal_send_et_sms_code, Steps.smsCode("13700000067"));
        Steps.tap(appeal, R.id.appeal_tv_choose_pic);
        // The second action-sheet button is the gallery choice, and its text is asserted before it
        // is used.
        assertEquals("从相册选取", Steps.dialogText(R.id.tv_action_sheet_two));
        Steps.tapDialog(R.id.tv_action_sheet_two);
        ShadowActivity.IntentForResult gallery = shadowOf(appeal).getNextStartedActivityForResult();
        shadowOf(appeal).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));

        Steps.tap(Screens.next(), R.id.appeal_upload_tv_commit);
        JsonObject complaint = Steps.server().find("complaints", "phone", "13700000067");
        assertEquals("S1002", complaint.get("userno").getAsString());
    }

    /**
     * The register screen only asks for the picker. Robolectric does not start it, so it is built
     * from the captured intent, and 1200 ms of looper time lets the province list load before rows
     * are read.
     */
    private SelectSchoolActivity openPicker() {
        Steps.tap(register, R.id.register_school_name);
        ShadowActivity.IntentForResult asked = shadowOf(register).getNextStartedActivityForResult();
        SelectSchoolActivity picker = Robolectric.buildActivity(SelectSchoolActivity.class, asked.intent).setup().get();
        Screens.run(1200);
        return picker;
    }

    /**
     * Row 0 at each of the three levels leads to North Lake University.
     */
    private void pickNorthLake() {
        SelectSchoolActivity picker = openPicker();
        for (int i = 0; i < 3; i++) {
            Steps.tapRow(list(picker), 0);
        }
        // The picker's result code and intent are handed to the register screen as if the picker
        // had returned. A fresh intent naming SelectSchoolActivity stands for the request it
        // answers.
        shadowOf(register).receiveResult(new Intent(register, SelectSchoolActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("North Lake University", ((TextView) register.findViewById(R.id.register_school_name)).getText().toString());
    }

    /**
     * Also ticks the agreement box on every call, so each refill is ready to submit.
     */
    private void fill(String number, String name, String phone, String password) {
        Steps.type(register, R.id.register_et_student_no, number);
        Steps.type(register, R.id.register_et_studentname, name);
        Steps.type(register, R.id.register_et_student_phone, phone);
        Steps.type(register, R.id.register_et_student_pwd, password);
        ((CheckBox) register.findViewById(R.id.ck_agree)).setChecked(true);
    }

    private static RecyclerView list(SelectSchoolActivity picker) {
        // Each picker level is shown by a fragment, so the list is looked up in whichever fragment
        // is visible now.
        return picker.getVisibleFragment().getView().findViewById(R.id.select_school_rv);
    }

    /** The names the visible list shows. */
    private static String rows(SelectSchoolActivity picker) {
        // Names are joined with single spaces, for example two provinces give "Hubei Zhejiang". An
        // empty list gives an empty string.
        StringBuilder names = new StringBuilder();
        for (Object row : ((BaseQuickAdapter<?, ?>) list(picker).getAdapter()).getData()) {
            names.append(names.length() > 0 ? " " : "").append(((RegionResp.DataBean) row).getName());
        }
        return names.toString();
    }

    private static File photo() throws Exception {
        // An 8 by 8 bitmap is compressed as PNG into me.png in the cache directory. The file is
        // overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
