/*
 * Base for fragments hosted by BaseFragmentForDiscussActivity, whose navigation methods it
 * forwards to after a null check. The host must also implement BackHandledInterface, or onCreate
 * throws. onCreateView inflates the subclass layout and binds it with ButterKnife, and onDestroy
 * unbinds and cancels this fragment's OkGo requests. Dialogs and snackbars go through the host's
 * fragment manager and window.
 */
package com.norbetro.educationapp.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.lzy.okgo.OkGo;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.View.Dialog.EducationProgressDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;

/**
 * Fragment基类，抽取重复代码，定义规范，统一管理
 * 公共方法在此抽取
 *
 */
public abstract class BaseChatFragment extends Fragment {
    /**
     * Set in onAttach. The cast throws ClassCastException if the host is any other activity type.
     */
    private BaseFragmentForDiscussActivity mActivity;
    private Unbinder unbinder;
    private EducationProgressDialog progress;
    private EducationShowMsgDialog showMsgDialg;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseFragmentForDiscussActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 宿主Activity必须实现BackHandledInterface
        if (getActivity() instanceof BackHandledInterface) {
        } else {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        //使用 ButterKnife 必须调用该方法
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null when onCreateView never ran, for example if the fragment was created
        // but never shown.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancels OkGo requests tagged with this fragment, so their callbacks do not run after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 获取设置的布局
     *
     */
    protected abstract int getLayoutId();

    /**
     * 点击返回按钮的操作
     *
     */
    public abstract boolean onBackPressed();

    /**
     * 获取承载该Fragment的Activity
     *
     */
    protected BaseFragmentForDiscussActivity getHoldingActivity() {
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
        // Anchors on the host's decor view, so this works only while attached, because before
        // onAttach the holding activity is null.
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
            // Uses the activity's fragment manager, not the child one, so the dialog belongs to
            // the host. Hiding first dismisses the dialog this fragment showed last.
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
            progress.dismissAllowingStateLoss();
        }
    }

    /**
     * Description:显示消息弹窗（可以取消）
     */

    protected void showMsgDialog(String msg) {
        showMsgDialg = new EducationShowMsgDialog()
                .title(msg)
                .show(getHoldingActivity().getSupportFragmentManager());
        showMsgDialg.setCancelable(true);
    }

    /**
     * 滑出当前Fragment
     */
    protected void removeFragment() {
        // The host pops its back stack when it holds more than one entry, and otherwise finishes
        // the activity.
        getHoldingActivity().removeFragment();
    }

    /**
     * 添加新的Fragment
     */
    protected void addFragment(BaseChatFragment baseFragment) {
        // A null argument is ignored instead of being passed on.
        if (baseFragment != null) {
            getHoldingActivity().addFragment(baseFragment);
        }
    }

    /**
     * 隐藏当前Fragment，添加新的Fragment
     */
    protected void hideAndAddFragment(BaseChatFragment baseFragment) {
        if (baseFragment != null) {
            getHoldingActivity().hideAndAddFragment(baseFragment);
        }
    }

    /**
     * 移除当前Fragment，添加新的Fragment
     */
    protected void removeAndAddFragment(BaseChatFragment baseFragment) {
        if (baseFragment != null) {
            getHoldingActivity().removeAndAddFragment(baseFragment);
        }
    }

    /**
     * 隐藏当前Fragment，带动画添加新的Fragment
     */
    protected void hideAndAddFragmentWithAnimation(BaseFragment baseFragment, int enter
            , int exit, int popEnter, int popExit) {
        // The four ints are animation resource ids passed unchanged to
        // FragmentTransaction.setCustomAnimations through the host.
        if (baseFragment != null) {
            getHoldingActivity().hideAndAddFragmentWithAnimation(baseFragment, enter, exit, popEnter, popExit);
        }
    }

    /**
     * 隐藏进度条
     */
    protected void hideProgressBar() {

    }

    /**
     * 显示进度条
     */
    protected void showProgressBar() {

    }

}
