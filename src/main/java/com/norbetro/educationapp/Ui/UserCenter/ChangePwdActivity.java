/*
 * Checks the user's current password before letting them either change the password or bind a
 * phone number. The intent extra "type" sets both the title and the next screen: 1, which is the
 * default, leads to ChangeNewPwdActivity, and 2 leads to ChangePhoneActivity. The trimmed input is
 * hashed with MD5, turned to lowercase and compared with the stored password value. On a match the
 * next screen starts and this one finishes.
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

/**
 * 原密码验证界面
 */

public class ChangePwdActivity extends BaseActivity {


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

    /**
     * Read once in initResource and used again in onViewClicked to pick the next screen.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        // Defaults to 1 when the extra is absent; for any value other than 1 or 2 the title stays
        // unchanged and a correct password opens nothing.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvTitleMain.setText("修改密码");
        } else if (type == 2) {
            tvTitleMain.setText("手机绑定");
        }
    }

    @OnClick({R.id.btn_back, R.id.check_tv_go_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.check_tv_go_next:
                // Trimming makes whitespace-only input count as empty, and it also removes outer
                // spaces before the hash, so " abc " is checked as "abc".
                if (TextUtils.isEmpty(checkEtPwd.getText().toString().trim())) {
                    showToast(R.string.pwd_null);
                } else if (!checkPwd(checkEtPwd.getText().toString().trim())) {
                    showToast(R.string.check_pwd_failed);
                } else {
                    if (type == 1) {
                        Intent intent = new Intent(this, ChangeNewPwdActivity.class);
                        startActivity(intent);
                        // Finishing here means pressing back on the next screen skips this check
                        // screen.
                        finish();
                    } else if (type == 2) {
                        Intent intent = new Intent(this, ChangePhoneActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
                break;
        }
    }

    private boolean checkPwd(String str) {
        // Lowercasing makes the hex digest match a stored lowercase hash; equals returns false
        // when the stored value is null.
        String pwdStr = EncryptUtils.encryptMD5ToString(str).toLowerCase();
        if (pwdStr.equals(EducationApplication.getUserInfo().getUSER_PWD())) {
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}
