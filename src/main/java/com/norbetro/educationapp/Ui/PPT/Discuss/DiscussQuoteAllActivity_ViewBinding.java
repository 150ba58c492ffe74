/*
 * Binds DiscussQuoteAllActivity's annotated fields to views found by id under a root view, and
 * routes back-button clicks to its onViewClicked. Each lookup fails with the quoted field
 * description when the layout lacks that id, so the layout and the field list must stay in step.
 * unbind undoes the binding once: it clears every field, removes the click listener and refuses a
 * second call.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class DiscussQuoteAllActivity_ViewBinding implements Unbinder {
    private DiscussQuoteAllActivity target;

    /**
     * Kept so unbind can remove the listener it installed.
     */
    private View btnBackClickView;

    public DiscussQuoteAllActivity_ViewBinding(DiscussQuoteAllActivity activity) {
        // When given only the activity, the window's decor view is used as the root for every
        // lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    public DiscussQuoteAllActivity_ViewBinding(final DiscussQuoteAllActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        // The same view is both stored in the btnBack field and given the click listener, so one
        // lookup covers both.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackClickView = view;
        // The debouncing listener ignores repeat taps that arrive in quick succession, so a double
        // tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", SimpleDraweeView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
        target.rvTeacherFile = Utils.findRequiredViewAsType(source, R.id.rv_teacher_file, "field 'rvTeacherFile'", EducationNoScorllLinearVerticalRecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DiscussQuoteAllActivity target = this.target;
        // Clearing target first makes any second unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.userHead = null;
        target.tvTeacherName = null;
        target.tvStartDate = null;
        target.tvUserContent = null;
        target.rvTeacherFile = null;
        target.progress = null;
        target.tvProgress = null;
        target.llProgress = null;

        // Removes the listener so the view no longer calls back into the released activity.
        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;
    }
}
