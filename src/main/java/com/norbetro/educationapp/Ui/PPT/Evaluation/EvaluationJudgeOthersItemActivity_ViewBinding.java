/*
 * Fills the activity's view fields from a root view and routes clicks on the back button and the
 * title action button to onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. unbind nulls every field it set, detaches both click listeners, and clears its own
 * target, so a second call throws.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

public class EvaluationJudgeOthersItemActivity_ViewBinding implements Unbinder {
    private EvaluationJudgeOthersItemActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View btnBackView;
    private View btnTitleAnyEventView;

    public EvaluationJudgeOthersItemActivity_ViewBinding(EvaluationJudgeOthersItemActivity target) {
        // The decor view holds the whole window, so every id must be present in the layout set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationJudgeOthersItemActivity_ViewBinding(final EvaluationJudgeOthersItemActivity target, View source) {
        this.target = target;

        // Each findRequired… call throws when the id is absent or the view has a different type,
        // so a layout change fails at bind time rather than later.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
        target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        btnTitleAnyEventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvAllJudge = Utils.findRequiredViewAsType(source, R.id.tv_all_judge, "field 'tvAllJudge'", TextView.class);
        target.tvTeacherJudge = Utils.findRequiredViewAsType(source, R.id.tv_teacher_judge, "field 'tvTeacherJudge'", TextView.class);
        target.tvMeJudge = Utils.findRequiredViewAsType(source, R.id.tv_me_judge, "field 'tvMeJudge'", TextView.class);
        target.llJudge = Utils.findRequiredViewAsType(source, R.id.ll_judge, "field 'llJudge'", LinearLayout.class);
        target.evaluationQuesitonLv = Utils.findRequiredViewAsType(source, R.id.evaluation_quesiton_lv, "field 'evaluationQuesitonLv'", EducationVerticalSmoothScrollRecycleView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EvaluationJudgeOthersItemActivity target = this.target;
        // The nulled target marks the binding as cleared and makes a second unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.tvAllJudge = null;
        target.tvTeacherJudge = null;
        target.tvMeJudge = null;
        target.llJudge = null;
        target.evaluationQuesitonLv = null;
        target.progress = null;
        target.tvProgress = null;
        target.llProgress = null;

        // Listeners are detached so the views no longer hold a reference to the activity through
        // the click handlers.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnTitleAnyEventView.setOnClickListener(null);
        btnTitleAnyEventView = null;
    }
}
