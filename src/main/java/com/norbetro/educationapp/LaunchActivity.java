package com.norbetro.educationapp;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.CommonVersionResp;
import com.norbetro.educationapp.Presenter.CommonPresenter;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.Dialog.EducationForceUpdateDialog;

/**
 * Launcher. Fills the device fields that the register and equipment calls send, checks the
 * version (only after privacy consent, since OkGo is set up only then) and offers a newer release,
 * then opens MainActivity for a stored session or LoginActivity otherwise.
 */
public class LaunchActivity extends BaseActivity implements ILaunchView {

    /** A network error reports neither versionSuccess nor versionFailed: go on after this. */
    private static final long VERSION_TIMEOUT = 3000L;

    private CommonPresenter mPresenter;
    private int versionCode;
    private boolean routed = false;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        initDeviceInfo();
        ((TextView) findViewById(R.id.launch_tv_version)).setText("V " + EducationApplication.getAppversion());

        mPresenter = new CommonPresenter(this);
        if (EducationApplication.getUserInfo().getUSER_AUTH() == 2) {
            if (isLoggedIn()) {
                mPresenter.getServerTime();
            }
            mPresenter.updateVersion();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    route();
                }
            }, VERSION_TIMEOUT);
        } else {
            route();
        }
    }

    private void initDeviceInfo() {
        EducationApplication.setOsversion(Build.VERSION.RELEASE);
        EducationApplication.setMobilemodel(Build.MODEL);
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        EducationApplication.setDeviceid(androidId == null ? "" : androidId);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                String imei = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
                EducationApplication.setmImei(imei == null ? "" : imei);
            } catch (Exception e) {
                // Android 10 and later refuse the IMEI to ordinary apps.
            }
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            EducationApplication.setAppversion(info.versionName == null ? "" : info.versionName);
            versionCode = info.versionCode;
            EducationApplication.setAppcode(String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(EducationApplication.getUserInfo().getUSER_ID())
                && !TextUtils.isEmpty(EducationApplication.getUserInfo().getUSER_TOKEN());
    }

    /** Opens the next screen once; later calls (timeout after a reply) do nothing. */
    private void route() {
        if (routed || isFinishing()) {
            return;
        }
        routed = true;
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, isLoggedIn() ? MainActivity.class : LoginActivity.class));
        finish();
    }

    /**
     * A newer release is offered in EducationForceUpdateDialog: its button opens the download page.
     * An optional update can be dismissed (back) and the app goes on; a forced one closes the app.
     */
    @Override
    public void versionSuccess(CommonVersionResp resp) {
        final CommonVersionResp.DataBean release = resp.getData();
        if (routed || isFinishing() || release == null || release.getVersioncode() <= versionCode) {
            route();
            return;
        }
        handler.removeCallbacksAndMessages(null);
        final boolean force = release.getIsforce() == 1;
        EducationForceUpdateDialog dialog = new EducationForceUpdateDialog(this, this,
                "发现新版本 V" + release.getVersionname() + "\n" + release.getContent(), "立即更新", !force);
        dialog.setListener(new EducationForceUpdateDialog.onButtonClickListener() {
            @Override
            public void okClick() {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(release.getUrl())));
                if (force) {
                    finish();
                } else {
                    route();
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                route();
            }
        });
        dialog.show();
    }

    @Override
    public void versionFailed() {
        route();
    }

    @Override
    public void goLogin() {
        // The stored session was refused: start again at login, over whatever is open by now.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        routed = true;
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
