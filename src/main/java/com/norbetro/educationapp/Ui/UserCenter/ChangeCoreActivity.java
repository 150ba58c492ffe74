/*
 * Lets the user change their school and student number. initResource fills the fields from
 * EducationApplication's cached user info and locks the name field. Tapping the school opens
 * SelectSchoolActivity for a result, which replaces schoolid and the shown name. The next view
 * checks for empty values and shows a confirmation sheet; its ok calls the presenter. The
 * presenter answers through the IChangeCoreView callbacks. changeSuccess either offers an appeal
 * on a conflict or writes the new values into the cached user info and finishes.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.infoResp.ChangeCoreResp;
import com.norbetro.educationapp.Presenter.classPresenter.ClassPrivateInfoPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.Select.SelectSchoolActivity;
import com.norbetro.educationapp.Ui.account.AppealActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;

public class ChangeCoreActivity extends BaseActivity implements IChangeCoreView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.change_school_name)
    TextView changeSchoolName;
    @BindView(R.id.change_et_student_no)
    EditText changeEtStudentNo;
    @BindView(R.id.change_et_studentname)
    EditText changeEtStudentname;
    @BindView(R.id.register_tv_go_next)
    TextView registerTvGoNext;

    /**
     * Built in initResource with this activity as its view, so its results arrive through
     * changeSuccess, showMsg and goLogin below.
     */
    private ClassPrivateInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_core);
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        mPresenter = new ClassPrivateInfoPresenter(this);
        tvTitleMain.setText("修改核心信息");
        // The name is shown read-only; only the school id and student number are sent with the
        // change.
        changeEtStudentname.setEnabled(false);
        changeEtStudentname.setText(EducationApplication.getUserInfo().getUSER_NAME());
        changeSchoolName.setText(EducationApplication.getUserInfo().getUSER_SCHOOL_NAME());
        changeEtStudentNo.setText(EducationApplication.getUserInfo().getUSER_NO());
        // Seeded from the stored profile, so confirming without picking a new school sends the
        // current school id.
        schoolid = EducationApplication.getUserInfo().getUSER_SCHOOL_ID();
    }

    /**
     * Set only from a school picker result.
     */
    private String schoolName;
    private EducationActionSheetDialog mActionSheet;
    /**
     * String school id sent to the presenter and saved on success; onActivityResult replaces it.
     */
    private String schoolid;

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.btn_back, R.id.change_school_name, R.id.register_tv_go_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                ChangeCoreActivity.this.finish();
                break;
            case R.id.change_school_name:
                Intent mIntent = new Intent(ChangeCoreActivity.this, SelectSchoolActivity.class);
                startActivityForResult(mIntent, SelectSchoolActivity.SELECT_SCHOOL_REQUEST_CODE);
                break;
            case R.id.register_tv_go_next:
                // Only the raw text is tested for emptiness; no format check is made on the
                // number.
                if (TextUtils.isEmpty(changeSchoolName.getText().toString()) || TextUtils.isEmpty(changeEtStudentNo.getText().toString())) {
                    showToast("核心信息不能为空");
                } else {
                    // A new sheet is built on every click. Its ok reads schoolid and the number
                    // text at the moment of confirming, not when the sheet was built.
                    mActionSheet = new EducationActionSheetDialog(ChangeCoreActivity.this, R.string.change_core, "确认修改", "放弃修改", false, this);
                    mActionSheet.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                        @Override
                        public void ok() {
                            //！！修改核心信息
                            mPresenter.changeClassPrivateInfo(schoolid, changeEtStudentNo.getText().toString());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    mActionSheet.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SelectSchoolActivity.SELECT_SCHOOL_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The picker returns the code as an int; appending "" turns it into the string
                    // form schoolid uses, for example 1203 becomes "1203". A missing extra gives
                    // "0".
                    schoolid = data.getIntExtra("school_code", 0) + "";
                    schoolName = data.getStringExtra("school_name");
                    changeSchoolName.setText(schoolName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMsg(String errorMsg) {

    }

    @Override
    public void changeSuccess(ChangeCoreResp changeCoreResp) {
        // Any exception while reading the response, such as a null getData, ends in the retry
        // toast instead of the success path.
        try {
            // A conflict value of 1 leads to the appeal prompt; any other value is handled as a
            // successful update.
            if (changeCoreResp.getData().getConflict() == 1) {
                //！！冲突时弹窗提示，可带着当前学校/学号跳转至申诉页面
                EducationActionSheetDialog mEducationActionSheetDialog = new EducationActionSheetDialog(ChangeCoreActivity.this, "当前学校：" + changeSchoolName.getText().toString() + "\n当前学号：" + changeEtStudentNo.getText().toString().trim() + "\n\n已被注册，如果不是您本人操作，您可以选择申诉。", "去申诉", "取消", false, this);
                mEducationActionSheetDialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                    @Override
                    public void ok() {
                        // The appeal screen gets the chosen school and the trimmed number, plus
                        // name, phone and password from the cached user info; type is passed as an
                        // empty string.
                        Intent intent = new Intent(ChangeCoreActivity.this, AppealActivity.class);
                        intent.putExtra("schoolName", changeSchoolName.getText().toString());
                        intent.putExtra("schoolid", schoolid + "");
                        intent.putExtra("studentNo", changeEtStudentNo.getText().toString().trim());
                        intent.putExtra("studentName", EducationApplication.getUserInfo().getUSER_NAME());
                        intent.putExtra("studentPhone", EducationApplication.getUserInfo().getUSER_PHONE());
                        intent.putExtra("studentPwd", EducationApplication.getUserInfo().getUSER_PWD());
                        intent.putExtra("type", "");
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                mEducationActionSheetDialog.show();
            } else {
                //！！无冲突，直接更新成功
                EducationApplication.getUserInfo().setUSER_NO(changeEtStudentNo.getText().toString());
                EducationApplication.getUserInfo().setUSER_SCHOOL_NAME(changeSchoolName.getText().toString());
                EducationApplication.getUserInfo().setUSER_SCHOOL_ID(schoolid);
                showToast("修改成功");
                ChangeCoreActivity.this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("修改失败，请重试");
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void goLogin() {
        // Clears the stored user and cached info before starting the login screen, so the login
        // screen starts without the old session. Any exception here is discarded.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(ChangeCoreActivity.this, LoginActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
            // Together they replace the whole task, so back cannot return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//清空任务栈中所有的Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stats session opened on resume and closed in onPause under the class name.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}
