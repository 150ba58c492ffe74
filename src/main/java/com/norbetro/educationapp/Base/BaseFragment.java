/*
 * Base for fragments hosted by BaseFragmentActivity, cast in onAttach. onCreateView inflates
 * getLayoutId and passes the view to initView before returning it, so subclasses look up and
 * configure views there. Navigation helpers forward to the host after a null check, and dialogs
 * and snackbars use the host's fragment manager and window. onDestroy cancels OkGo requests tagged
 * with this fragment.
 */
package com.norbetro.educationapp.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.lzy.okgo.OkGo;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.View.Dialog.EducationProgressDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;

public abstract class BaseFragment extends Fragment {
    /**
     * Protected so subclasses can use the host directly. It is set in onAttach and is null before
     * that.
     */
    protected BaseFragmentActivity mActivity;
    EducationProgressDialog progress;
    EducationShowMsgDialog showMsgDialg;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseFragmentActivity.
        mActivity = (BaseFragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs on the inflated view before the fragment manager attaches it, so lookups
        // must go through the view argument.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view, savedInstanceState);
        return view;
    }

    /**
     * 获取设置的布局
     *
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View的代码写在这个方法中
     *
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 获取承载该Fragment的Activity
     *
     */
    protected BaseFragmentActivity getHoldingActivity() {
        return mActivity;
    }


    /**
     * Description:弹出Toast，传入的是资源id
     *
     * @param resId
     */

    public void showToast(int resId) {
        Toast.makeText(EducationApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Description:弹出Toast，传入的是字符串
     *
     * @param str
     */

    public void showToast(String str) {
        Toast.makeText(EducationApplication.getInstance(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Description:弹出SnackBar
     *
     * @param resId
     */

    public void showSnackBar(int resId) {
        // Anchors on the host's decor view, which needs the fragment attached so mActivity is set.
        Snackbar.make(getHoldingActivity().getWindow().getDecorView(), resId, Snackbar.LENGTH_SHORT).show();

    }

    /**
     * Description:弹出SnackBar
     *
     * @param str
     */
    public void showSnackBar(String str) {
        Snackbar.make(getHoldingActivity().getWindow().getDecorView(), str, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Description:显示进度条（默认不可取消）
     *
     */

    protected void showProgressDialog() {
        try {
            hideProgressDialog();
            // Hiding first dismisses the previous dialog. Any exception during show is swallowed,
            // leaving progress pointing at the dialog that failed or at the old one.
            progress = new EducationProgressDialog().show(getHoldingActivity().getSupportFragmentManager());
            //控制进度条不可以取消
            progress.setCancelable(false);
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
            progress = new EducationProgressDialog().show(getHoldingActivity().getSupportFragmentManager());
            //控制进度条是否可以取消
            progress.setCancelable(flag);
        } catch (Exception e) {
        }
    }

    /**
     * Description:取消进度条弹窗
     */

    protected void hideProgressDialog() {
        if (progress != null) {
            // Only the latest dialog is dismissed. Earlier ones are dismissed when a new one is shown.
            progress.dismissAllowingStateLoss();
        }
    }

    /**
     * Description:显示消息弹窗（可以取消）
     */

    protected void showMsgDialog(String msg) {
        // Each call shows an additional dialog without dismissing the earlier one, and the field
        // only tracks the newest.
        showMsgDialg = new EducationShowMsgDialog()
                .title(msg)
                .show(getHoldingActivity().getSupportFragmentManager());
        showMsgDialg.setCancelable(true);
    }

    /**
     * 滑出当前Fragment
     */
    protected void removeFragment() {
        // Delegates the whole removal decision to the host activity.
        getHoldingActivity().removeFragment();
    }

    /**
     * 添加新的Fragment
     */
    protected void addFragment(BaseFragment baseFragment) {
        // A null fragment is ignored, so nothing is committed.
        if (baseFragment != null) {
            getHoldingActivity().addFragment(baseFragment);
        }
    }

    /**
     * 隐藏当前Fragment，添加新的Fragment
     */
    protected void hideAndAddFragment(BaseFragment baseFragment) {
        if (baseFragment != null) {
            getHoldingActivity().hideAndAddFragment(baseFragment);
        }
    }

    /**
     * 移除当前Fragment，添加新的Fragment
     */
    protected void removeAndAddFragment(BaseFragment baseFragment) {
        if (baseFragment != null) {
            getHoldingActivity().removeAndAddFragment(baseFragment);
        }
    }

    /**
     * 隐藏当前Fragment，带动画添加新的Fragment
     */
    protected void hideAndAddFragmentWithAnimation(BaseFragment baseFragment, int enter
            , int exit, int popEnter, int popExit) {
        if (baseFragment != null) {
            getHoldingActivity().hideAndAddFragmentWithAnimation(baseFragment, enter, exit, popEnter, popExit);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops OkGo requests tagged with this fragment, so their responses are not delivered
        // after onDestroy.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 显示进度条
     */
    protected void showProgressBar() {

    }

    /**
     * 隐藏进度条
     */
    protected void hideProgressBar() {

    }

}
