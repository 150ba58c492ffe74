/*
 * Shared base for activities. onCreate removes the title bar, stores itself as the static
 * connectivity listener, records whether a network is available, styles the status bar by the type
 * RomUtils reports, and then calls CardUtil.init. Subclasses get toast, progress-dialog and
 * message-dialog helpers. The single progress field means one progress dialog is tracked at a
 * time. onDestroy cancels OkGo requests tagged with this activity, and clears the static listener
 * only if it still points to this instance.
 */
package com.norbetro.educationapp.Base;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.ActivityUtils;
import com.norbetro.educationapp.Utils.BroadcastReceiver.NetBroadcastReceiver;
import com.norbetro.educationapp.Utils.CardUtil;
import com.norbetro.educationapp.Utils.LightStatusBarUtils;
import com.norbetro.educationapp.Utils.NetUtils;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.RomUtils;
import com.norbetro.educationapp.View.Dialog.EducationProgressDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;

/**
 * Activity基类，抽取重复代码，定义规范，统一管理
 * 公共方法在此抽取
 * <p>
 */

public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetEvevt {
    /**
     * Last known connectivity state. inspectNet sets it by querying, and onNetChange sets it from
     * a pushed value.
     */
    private boolean netMobile;
    /**
     * Latest progress dialog shown. It stays null until the first showProgressDialog call
     * succeeds.
     */
    EducationProgressDialog progress;
    EducationShowMsgDialog showMsgDialg;
    /**
     * Static, so it holds whichever BaseActivity ran onCreate most recently. An older activity
     * being destroyed must not clear a newer one's registration, which is why onDestroy checks
     * identity first.
     */
    public static NetBroadcastReceiver.NetEvevt evevt;

    private SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before content is set. This runs ahead of any
        // setContentView a subclass makes after calling super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        evevt = this;
        inspectNet();
        // Types 1 to 3 all switch on the light status bar. Type 4 makes the status bar translucent
        // and tints it, on KitKat or later only. Any other value leaves the status bar unchanged.
        int type = RomUtils.getLightStatausBarAvailableRomType();
        switch (type) {
            case 1:
                LightStatusBarUtils.setLightStatusBar(this, true);
                break;
            case 2:
                LightStatusBarUtils.setLightStatusBar(this, true);
                break;
            case 3:
                LightStatusBarUtils.setLightStatusBar(this, true);
                break;
            case 4:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明状态栏
                    setTranslucentStatus(true);
                }
                break;
            default:
                break;
        }
        CardUtil.init();
    }

    /**
     * Adds both the translucent status and translucent navigation flags, then draws a tint under
     * the status bar in the text_color_gray resource colour.
     */
    private void setTranslucentStatus(boolean on) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.text_color_gray));
        tintManager.setStatusBarTintEnabled(true);
    }

    /**
     * 检查网络状态
     *
     * @return 是否有网络，有返回true，否则返回false
     */
    public boolean inspectNet() {
        this.netMobile = NetUtils.isNetworkAvailable(this);
        return netMobile;
    }

    @Override
    public void onNetChange(boolean netMobile) {
        //如果仅仅是用来判断网络连接
        //则可以使用 NetUtils.isNetworkAvailable(this);
        this.netMobile = netMobile;
    }

    /**
     * Description:弹出Toast，传入的是资源id
     *
     * @param resId id
     */

    public void showToast(int resId) {
        // Uses the application instance as the context, so the toast does not depend on this
        // activity still being alive.
        Toast.makeText(EducationApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Description:弹出Toast，传入的是字符串
     *
     * @param str 字符串
     */

    public void showToast(String str) {
        Toast.makeText(EducationApplication.getInstance(), str, Toast.LENGTH_SHORT).show();
    }


    /**
     * Description:显示进度条（默认不可取消）
     *
     * @param msg 进度条内容的字符串
     */

    protected void showProgressDialog(String msg) {
        // Any exception while showing is swallowed, so a failed call leaves no dialog on screen
        // and no error is reported.
        try {
            // Each call dismisses any earlier dialog before creating a new one and replacing the
            // reference.
            hideProgressDialog();
            progress = new EducationProgressDialog().show(getSupportFragmentManager());
            //控制进度条不可以取消
            progress.setCancelable(false);
            progress.setTv(msg);
        } catch (Exception e) {
        }
    }

    /**
     * Description:显示进度条（可以自定义是否可以取消）
     *
     * @param flag true为可以取消
     */

    protected void showProgressDialog(boolean flag) {
        try {
            hideProgressDialog();
            progress = new EducationProgressDialog().show(getSupportFragmentManager());
            //控制进度条是否可以取消
            progress.setCancelable(flag);
        } catch (Exception e) {
        }
    }

    /**
     * Description:取消进度条弹窗
     */

    protected void hideProgressDialog() {
        // The null check covers calls made before any dialog was shown. dismissAllowingStateLoss
        // avoids the exception a plain dismiss throws after the state has been saved.
        if (progress != null) {
            progress.dismissAllowingStateLoss();
        }
    }

    /**
     * Description:显示消息弹窗（可以取消）
     */

    protected void showMsgDialog(String msg) {
        // Earlier message dialogs are not dismissed, so each call stacks a new one, and only the
        // latest is kept in the field.
        showMsgDialg = new EducationShowMsgDialog()
                .title(msg)
                .show(getSupportFragmentManager());
        showMsgDialg.setCancelable(true);
    }

    /**
     * Takes the top activity's class name and cuts it after the last dot, so "a.b.MainActivity"
     * gives "MainActivity". Any exception is printed and an empty string is returned.
     */
    private String getActivityName() {
        try {
            String activityFullName = ActivityUtils.getTopActivity().getClass().getName();
            return activityFullName.substring(activityFullName.lastIndexOf(".") + 1);
        } catch (Exception e) {
            PrintUtils.Out("Exception===" + e.getMessage());
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, so their callbacks do not reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
        if (evevt == this) {
            evevt = null;
        }
    }
}
