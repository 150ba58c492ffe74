/*
 * Asks the user to re-enter their password before opening ChangeCoreActivity. After binding,
 * onCreate sets the title. A click on the next view trims the input, rejects empty text, and
 * compares the input's lowercase MD5 hex with the password cached in EducationApplication's user
 * info. Only on a match does it start ChangeCoreActivity and finish itself. onResume and onPause
 * open and close a UMService stats session named after the class.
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
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.EncryptUtils;

public class ChangSchoolNoCheckActivity extends BaseActivity {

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
    @BindView(R.id.check_et_pwd)
    EditText checkEtPwd;
    @BindView(R.id.check_tv_go_next)
    TextView checkTvGoNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_school_no_check);
        // Must follow setContentView, because binding looks up views in the window; initResource
        // then relies on tvTitleMain being bound.
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        tvTitleMain.setText("修改核心信息");
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.btn_back, R.id.check_tv_go_next})
    public void onViewClicked(View view) {
        // Only the two ids listed in the annotation reach this switch; any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                ChangSchoolNoCheckActivity.this.finish();
                break;
            case R.id.check_tv_go_next:
                // Because of trim, input of only spaces counts as empty, and the same trimmed text
                // is what checkPwd hashes.
                if (TextUtils.isEmpty(checkEtPwd.getText().toString().trim())) {
                    showToast(R.string.pwd_null);
                } else if (!checkPwd(checkEtPwd.getText().toString().trim())) {
                    showToast(R.string.check_pwd_failed);
                } else {
                    startActivity(new Intent(this, ChangeCoreActivity.class));
                    // Finishing after the start removes this screen from the back stack, so back
                    // from the next screen skips the password check.
                    finish();
                }
                break;
        }
    }

    private boolean checkPwd(String pwd) {
        // Matches only if the stored value is exactly the lowercase hex digest; a null stored
        // password makes equals return false.
        if (EncryptUtils.encryptMD5ToString(pwd).toLowerCase().equals(EducationApplication.getUserInfo().getUSER_PWD())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // statsStart here and statsEnd in onPause must stay paired, both keyed on the same class
        // name.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}
