/*
 * Provides lifecycle and UI helpers for fragments hosted by a BaseActivity, inflating the subclass
 * layout and handing it straight to initView, with no ButterKnife binding and no back-handling
 * interface. onAttach stores the host for the snackbar, dialog and navigation helpers. onDestroy
 * cancels OkGo requests tagged with the fragment.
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

import com.google.android.material.snackbar.Snackbar;
import com.lzy.okgo.OkGo;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.View.Dialog.EducationProgressDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;

public abstract class RankFragment extends Fragment {

    protected BaseActivity mActivity;

    EducationProgressDialog progress;
    EducationShowMsgDialog showMsgDialg;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a BaseActivity makes this cast throw ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Subclasses look up their views and restore state from savedInstanceState in initView,
        // before the view is returned.
        initView(view, savedInstanceState);
        return view;
    }

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    public void showToast(int resId) {
        Toast.makeText(EducationApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        // Unlike the question fragments, text is shown as given, including exception messages.
        Toast.makeText(EducationApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackBar(int resId) {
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
            // Closes any earlier progress dialog first so only the newest is tracked.
            hideProgressDialog();
            // show returns the dialog, which is kept in progress for hideProgressDialog.
            progress = new EducationProgressDialog().show(getHoldingActivity().getSupportFragmentManager());
            progress.setCancelable(false);
        } catch (Exception e) {

        }

    }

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
            // Allows state loss so it can run after the host saved its state.
            progress.dismissAllowingStateLoss();
        }


    }

    protected void showMsgDialog(String title) {
        showMsgDialg = new EducationShowMsgDialog().title(title).show(getHoldingActivity().getSupportFragmentManager());
        showMsgDialg.setCancelable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this fragment; this class binds no views, so nothing
        // else is released.
        OkGo.getInstance().cancelTag(this);
    }
}
