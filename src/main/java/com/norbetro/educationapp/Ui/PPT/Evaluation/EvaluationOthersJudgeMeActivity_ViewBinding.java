/*
 * Connects the activity's @BindView fields and its @OnClick method to the views in its layout. The
 * constructor looks up each view id in a source view, the window's decor view by default. It
 * assigns each view to its field and attaches click listeners for the two buttons, both routed to
 * onViewClicked. unbind reverses all of this and can run only once.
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

/**
 * Holds the target activity and the two clickable views, so unbind can detach the listeners later.
 */
public class EvaluationOthersJudgeMeActivity_ViewBinding implements Unbinder {
  private EvaluationOthersJudgeMeActivity target;

  private View btnBackView;
  private View btnTitleAnyEventView;

  public EvaluationOthersJudgeMeActivity_ViewBinding(EvaluationOthersJudgeMeActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window content;
    // setContentView must therefore have run first.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationOthersJudgeMeActivity_ViewBinding(final EvaluationOthersJudgeMeActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, so the layout and
    // the fields must stay in step.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    btnTitleAnyEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvJudgeLevel = Utils.findRequiredViewAsType(source, R.id.tv_judge_level, "field 'tvJudgeLevel'", TextView.class);
    target.evaluationQuesitonLv = Utils.findRequiredViewAsType(source, R.id.evaluation_quesiton_lv, "field 'evaluationQuesitonLv'", EducationVerticalSmoothScrollRecycleView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationOthersJudgeMeActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvJudgeLevel = null;
    target.evaluationQuesitonLv = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.llTitle = null;

    // Removing the listeners stops the views from keeping references back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTitleAnyEventView.setOnClickListener(null);
    btnTitleAnyEventView = null;
  }
}
