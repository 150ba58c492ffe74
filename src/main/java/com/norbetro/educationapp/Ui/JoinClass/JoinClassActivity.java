/*
 * Lets a user join a class by typing an invite code or by scanning a QR code that fills in the
 * code and the class details. A text watcher enables the confirm control only while the code field
 * is non-empty. Confirming sends the trimmed code to JoinClassPresenter, which answers through
 * joinResp and the IBaseView progress, message and login callbacks. Scanning first asks for the
 * camera permission. Once it is granted, CaptureActivity starts with request code 123, and
 * onActivityResult parses its text into four fields. Losing the network fades in a banner that
 * hides again after five seconds.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.classPresenter.JoinClassPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.PermissionUtil;

/**
 * 加入班级Activity
 */
public class JoinClassActivity extends BaseActivity implements IJoinClassView {

    /**
     * Created in initView with this activity as its view, so presenter results return to joinResp
     * and the IBaseView methods below.
     */
    private JoinClassPresenter mPresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.join_et_invite_code)
    EditText joinEtInviteCode;
    @BindView(R.id.join_tv_course_name)
    TextView joinTvCourseName;
    @BindView(R.id.join_tv_class_name)
    TextView joinTvClassName;
    @BindView(R.id.join_tv_teacher_name)
    TextView joinTvTeacherName;
    @BindView(R.id.join_ll_class_info)
    LinearLayout joinLlClassInfo;
    @BindView(R.id.join_tv_join_ok)
    TextView joinTvJoinOk;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * One-second fade-in and fade-out built in initAnimation and played by onNetChange.
     */
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_class);
        // Binding must follow setContentView, because the lookups search the inflated layout.
        // initView must follow binding, because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
        Log.e("alex.example activity","JoinClassActivity");
    }

    private void initView() {
        mPresenter = new JoinClassPresenter(this);
        joinEtInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // TextUtils.isEmpty treats null and "" as empty. Whitespace-only text such as "  "
                // still enables the control, and the presenter then receives "" after trimming.
                if (TextUtils.isEmpty(editable)) {
                    joinTvJoinOk.setAlpha(0.4f);
                    joinTvJoinOk.setEnabled(false);
                } else {
                    joinTvJoinOk.setEnabled(true);
                    joinTvJoinOk.setAlpha(1);
                }
            }
        });
        initAnimation();
    }

    @OnClick({R.id.btn_back, R.id.btn_close, R.id.join_tv_join_ok, R.id.join_iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.join_tv_join_ok:
                // The code is trimmed before sending. For example, "  C01 " is sent as "C01".
                mPresenter.userJoinClass(joinEtInviteCode.getText().toString().trim());
                break;
            case R.id.join_iv_scan:
                // The answer arrives in onRequestPermissionsResult with 1001, which opens the scanner.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PermissionUtil.PERMISSION_SCAN_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code passed to startActivityForResult in onRequestPermissionsResult.
        // A null data intent means the scanner returned nothing to read.
        if (requestCode == 123 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type: 1 = decoded, 2 = decoding failed
            if (bundle.getInt("result_type") == 1) {
                // The text must contain both braces. For example, "{C01,Math,Class2,T}" passes
                // this check.
                String qrParseString = bundle.getString("result_string");
                if (qrParseString.contains("{") && qrParseString.contains("}")) {
                    // Removes the first and last characters, assumed to be the braces.
                    // "{C01,Math,Class2,T}" becomes "C01,Math,Class2,T".
                    String stringCenter = qrParseString.substring(1, qrParseString.length() - 1);
                    // Full-width commas are turned into ASCII commas, so either separator splits
                    // the fields.
                    stringCenter = stringCenter.replaceAll("，", ",");
                    // A limit of -1 keeps trailing empty fields. "a,b,c," splits into four parts,
                    // with the last part empty.
                    String[] qrCodeArray = stringCenter.split(",", -1);
                    // At least four parts are needed: code, course, class and teacher. Any extra
                    // parts are ignored.
                    if (qrCodeArray.length < 4) {
                        showToast("请扫描正确二维码。");
                        return;
                    }
                    joinLlClassInfo.setVisibility(View.VISIBLE);
                    joinEtInviteCode.setText(qrCodeArray[0]);
                    joinTvCourseName.setText(qrCodeArray[1]);
                    joinTvClassName.setText(qrCodeArray[2]);
                    joinTvTeacherName.setText(qrCodeArray[3]);
                    // The code field is locked after a scan, so the code submitted stays the one
                    // whose class details are shown.
                    joinEtInviteCode.setEnabled(false);
                } else {
                    showToast("请扫描正确二维码。");
                }
            } else if (bundle.getInt("result_type") == 2) {
                showToast("解析二维码失败。");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtil.PERMISSION_SCAN_REQUEST_CODE) {
            // Both arrays can be empty when the permission request is interrupted. In that case,
            // or when CAMERA is refused, the toast is shown instead of the scanner.
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.CAMERA)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(JoinClassActivity.this, CaptureActivity.class);
                // The scanner's result comes back to onActivityResult under this same 123.
                startActivityForResult(intent, 123);
            } else {
                showToast("扫描二维码需要相机权限，不开启将无法正常工作。");
            }
        }
    }

    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0.0f, 1.0f);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean isNet) {
        super.onNetChange(isNet);
        // Only loss of the network is handled. Each loss event plays the fade-in and posts its own
        // hide five seconds later on the current thread's looper.
        if (!isNet) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    @Override
    public void joinResp(CommonResp resp) {
        try {
            // The response data is compared as strings "1" to "4". Any other value shows nothing.
            // Exceptions, for example from a null resp, are caught and ignored.
            if ("1".equals(resp.getData())) {
                showToast("加入成功。");
                // Only "1" closes the page. The other cases leave the user here to change the
                // code.
                finish();
            } else if ("2".equals(resp.getData())) {
                showToast("已经在当前班级，无需再次加入。");
            } else if ("3".equals(resp.getData())) {
                showToast("对应班级不存在，请确认。");
            } else if ("4".equals(resp.getData())) {
                showToast("当前班级老师，无需加入班级。");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showProgress() {
        // The isFinishing check avoids opening or closing the dialog on an activity that is
        // already finishing, such as after a successful join has called finish().
        if (!isFinishing()) {
            showProgressDialog("");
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
        try {
            // Stored user data is cleared before redirecting. CLEAR_TASK together with NEW_TASK
            // makes the login page the only activity in its task, so Back cannot return here.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with statsEnd in onPause, and keyed by the class name, so each visit is counted
        // as one page session.
        UMService.statsStart(this,getClass().getName());
    }


    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
    }
}
