/*
 * Provides shared lifecycle and UI helpers for question fragments hosted by a
 * BaseFragmentForExamActivity that also implements BackHandledInterface. onAttach keeps the host,
 * and onCreate checks and keeps the interface. onStart passes this fragment to
 * setSelectedFragment. onCreateView inflates getLayoutId and binds it with ButterKnife, which
 * onDestroy undoes while also cancelling OkGo requests tagged with the fragment, and the toast,
 * snackbar, dialog and navigation helpers all go through the stored host.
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
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.Dialog.EducationProgressDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;

public abstract class BaseQuestionFragment extends Fragment {
    protected BaseFragmentForExamActivity mActivity;
    private BackHandledInterface mBackHandledInterface;
    private Unbinder unbinder;

    private EducationProgressDialog progress;
    private EducationShowMsgDialog showMsgDialg;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a BaseFragmentForExamActivity;
        // getHoldingActivity returns this value.
        mActivity = (BaseFragmentForExamActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host without BackHandledInterface fails here on creation rather than later in onStart.
        if (!(getActivity() instanceof BackHandledInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            mBackHandledInterface = (BackHandledInterface) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on each start, so the fragment most recently started is the one the host was last
        // given.
        mBackHandledInterface.setSelectedFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Fields annotated for ButterKnife in the subclass are filled from view here; the Unbinder
        // undoes this in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Requests a subclass starts with this fragment as their tag are cancelled here.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 表示是否需要拦截返回
     */
    public abstract boolean onBackPressed();

    protected BaseFragmentForExamActivity getHoldingActivity() {
        return mActivity;
    }

    public void showToast(int resId) {
        Toast.makeText(EducationApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        // Any text with "Exception" in it, such as an exception's toString, is shown as the
        // net_work_error string instead; other text is shown as given.
        if (message.contains("Exception")) {
            Toast.makeText(EducationApplication.getInstance(), R.string.net_work_error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(EducationApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }

    }

    public void showSnackBar(int resId) {
        // Anchors to the host window's decor view rather than to this fragment's view.
        Snackbar.make(getHoldingActivity().getWindow().getDecorView(), resId, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackBar(String message) {
        Snackbar.make(getHoldingActivity().getWindow().getDecorView(), message, Snackbar.LENGTH_SHORT).show();
    }


    protected void showProgressBar() {

    }


    protected void hideProgressBar() {

    }

    protected void showProgressDialog() {
        try {
            hideProgressDialog();
            progress = new EducationProgressDialog().show(getHoldingActivity().getSupportFragmentManager());
            // Not cancelable, so back presses and outside touches leave it open until
            // hideProgressDialog runs.
            progress.setCancelable(false);
        } catch (Exception e) {

        }

    }

    /**
     * Same as the no-argument version, but the caller decides whether the user can cancel it.
     */
    protected void showProgressDialog(boolean cancelable) {
        try {
            hideProgressDialog();
            progress = new EducationProgressDialog().show(getHoldingActivity().getSupportFragmentManager());
            progress.setCancelable(cancelable);

        } catch (Exception e) {

        }

    }

    protected void hideProgressDialog() {
        if (progress != null) {
            // dismissAllowingStateLoss still works after the host saved its state, where a plain
            // dismiss would throw.
            progress.dismissAllowingStateLoss();
        }


    }

    protected void showMsgDialog(String title) {
        showMsgDialg = new EducationShowMsgDialog().title(title).show(getHoldingActivity().getSupportFragmentManager());
        showMsgDialg.setCancelable(true);
    }

    protected abstract int getLayoutId();

    protected void removeFragment() {
        getHoldingActivity().removeFragment();
    }

    /**
     * Each navigation helper ignores null and hands the fragment to the host's method of the same
     * name.
     */
    protected void addFragment(BaseQuestionFragment baseFragment) {
        if (baseFragment != null) {
            getHoldingActivity().addFragment(baseFragment);
        }
    }

    protected void hideAndAddFragment(BaseQuestionFragment baseFragment) {
        if (baseFragment != null) {
            getHoldingActivity().hideAndAddFragment(baseFragment);
        }
    }

    protected void removeAndAddFragment(BaseQuestionFragment baseFragment) {
        if (baseFragment != null) {
            getHoldingActivity().removeAndAddFragment(baseFragment);
        }
    }

    protected void hideAndAddFragmentWithAnimation(BaseFragment baseFragment, int enter, int exit, int popenter, int popexit) {
        if (baseFragment != null) {
            getHoldingActivity().hideAndAddFragmentWithAnimation(baseFragment, enter, exit, popenter, popexit);
        }
    }
}
