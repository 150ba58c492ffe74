/*
 * Lets the user edit school, student number and name after an account conflict, then retries login
 * with them through ConflictPresenter.relogin. The school is picked in SelectSchoolActivity, and
 * its result replaces schoolid and the shown name; the number and name are typed in, prefilled
 * from the extras. On the presenter's reply, the screen either opens MainActivity in a fresh task
 * or hands the new conflict to AccountConflictActivity.
 */
package com.norbetro.educationapp.Ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.accountResp.LoginResp;
import com.norbetro.educationapp.Presenter.accountPresenter.ConflictPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.Select.SelectSchoolActivity;
import com.norbetro.educationapp.Ui.account.accountView.IConflictView;
import com.norbetro.educationapp.Utils.RegexUtils;

/**
 * After an account conflict the student corrects school, student number and name, and logs in
 * again with them (ConflictPresenter.relogin). Extras from AccountConflictActivity: schoolName,
 * schoolid, studentNo, studentName, studentPhone, studentId.
 */
public class ResetBaseInfoActivity extends BaseActivity implements IConflictView, View.OnClickListener {

    /**
     * Request code that ties the school picker's result to onActivityResult.
     */
    private static final int REQUEST_SCHOOL = 2001;

    private TextView tvSchool;
    private EditText etNo;
    private EditText etName;
    private String schoolid;
    private String studentId;
    private ConflictPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_base_info);
        ((TextView) findViewById(R.id.tv_title_main)).setText("重置信息");
        tvSchool = findViewById(R.id.reset_school_name);
        etNo = findViewById(R.id.reset_et_student_no);
        etName = findViewById(R.id.reset_et_student_name);
        tvSchool.setOnClickListener(this);
        findViewById(R.id.reset_tv_ok).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        // studentId is never edited on this screen; it is sent unchanged with the corrected
        // details.
        schoolid = getIntent().getStringExtra("schoolid");
        studentId = getIntent().getStringExtra("studentId");
        tvSchool.setText(getIntent().getStringExtra("schoolName"));
        etNo.setText(getIntent().getStringExtra("studentNo"));
        etName.setText(getIntent().getStringExtra("studentName"));
        mPresenter = new ConflictPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.reset_school_name:
                startActivityForResult(new Intent(this, SelectSchoolActivity.class), REQUEST_SCHOOL);
                break;
            case R.id.reset_tv_ok:
                String no = etNo.getText().toString().trim();
                String name = etName.getText().toString().trim();
                // schoolid is checked rather than the shown school name, so a screen showing a
                // name but holding no id is rejected.
                if (TextUtils.isEmpty(schoolid) || TextUtils.isEmpty(no) || TextUtils.isEmpty(name)) {
                    showToast(R.string.reset_base_info_null);
                } else if (RegexUtils.isContainsNumber(name)) {
                    showToast(R.string.registor_student_name_illegal);
                } else {
                    mPresenter.relogin(studentId, name, schoolid, no);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the current school as it is.
        if (requestCode == REQUEST_SCHOOL && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns an int, which becomes the string id; e.g. 1203 becomes "1203",
            // and a missing extra gives "0".
            schoolid = data.getIntExtra("school_code", 0) + "";
            tvSchool.setText(data.getStringExtra("school_name"));
        }
    }

    @Override
    public void reloginSuccess() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes every screen in it, this one included, so there is no finish
        // call here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** The new details are held by another account too: show that conflict instead. */
    @Override
    public void reloginFailed(LoginResp resp) {
        Intent intent = new Intent(this, AccountConflictActivity.class);
        intent.putExtra("resp", resp);
        startActivity(intent);
        // Finishing stops this screen from piling up under each new conflict screen, since the
        // user corrects the details again from there.
        finish();
    }

    @Override
    public void showProgress() {
        // No dialog work once the activity is finishing, as its window is going away.
        if (!isFinishing()) {
            showProgressDialog("提交中...");
        }
    }

    @Override
    public void hideProgress() {
        if (!isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        finish();
    }
}
