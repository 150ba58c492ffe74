/*
 * Connects an EvaluationRankActivity to its layout. The constructor looks up every required view
 * by id under a root view and stores each one in the activity's fields. It attaches click
 * listeners to the back button and the four tab rows, and all five forward to the activity's
 * single onViewClicked(View) handler. The one-argument constructor uses the window's decor view as
 * that root, so it must run after the activity's content view is set. The views that carry
 * listeners are also kept in this object so unbind can detach them. unbind may be called only
 * once, and afterwards the activity's view fields are null.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class EvaluationRankActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which treats
   * null here as a sign of a second call.
   */
  private EvaluationRankActivity target;

  /**
   * Each view with a click listener is remembered here as well as in the activity's field, so
   * unbind can still reach it and clear its listener.
   */
  private View btnBackClickView;

  private View rlStudentNoClickView;

  private View rlQuestionJudgeClickView;

  private View rlJudgeOthersClickView;

  private View rlAllJudgeClickView;

  /**
   * Searches from the decor view, so the lookups find the views added by setContentView. If this
   * runs before content is set, the required lookups fail.
   */
  public EvaluationRankActivity_ViewBinding(EvaluationRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationRankActivity_ViewBinding(final EvaluationRankActivity target, View source) {
    this.target = target;

    // Each findRequiredView or findRequiredViewAsType call throws if the id is absent under source
    // or the view is not of the requested class. The quoted description names the field in that
    // error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // One local is reused for every view that both fills a field and receives a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // The debouncing listener drops extra clicks that arrive before the main thread has re-enabled
    // it, so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.rlSpinner = Utils.findRequiredViewAsType(source, R.id.rl_spinner, "field 'rlSpinner'", RelativeLayout.class);
    target.tvStudentNo = Utils.findRequiredViewAsType(source, R.id.tv_student_no, "field 'tvStudentNo'", TextView.class);
    target.viewStudentNo = Utils.findRequiredView(source, R.id.view_student_no, "field 'viewStudentNo'");
    target.ivStudentNo = Utils.findRequiredViewAsType(source, R.id.iv_student_no, "field 'ivStudentNo'", ImageView.class);
    // The four tab rows share the back button's handler, so onViewClicked must tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_student_no, "field 'rlStudentNo' and method 'onViewClicked'");
    target.rlStudentNo = Utils.castView(view, R.id.rl_student_no, "field 'rlStudentNo'", RelativeLayout.class);
    rlStudentNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionJudge = Utils.findRequiredViewAsType(source, R.id.tv_question_judge, "field 'tvQuestionJudge'", TextView.class);
    target.viewQuestionJudge = Utils.findRequiredView(source, R.id.view_question_judge, "field 'viewQuestionJudge'");
    target.ivQuestionJudge = Utils.findRequiredViewAsType(source, R.id.iv_question_judge, "field 'ivQuestionJudge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_question_judge, "field 'rlQuestionJudge' and method 'onViewClicked'");
    target.rlQuestionJudge = Utils.castView(view, R.id.rl_question_judge, "field 'rlQuestionJudge'", RelativeLayout.class);
    rlQuestionJudgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJudgeOthers = Utils.findRequiredViewAsType(source, R.id.tv_judge_others, "field 'tvJudgeOthers'", TextView.class);
    target.viewJudgeOthers = Utils.findRequiredView(source, R.id.view_judge_others, "field 'viewJudgeOthers'");
    target.ivJudgeOthers = Utils.findRequiredViewAsType(source, R.id.iv_judge_others, "field 'ivJudgeOthers'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_judge_others, "field 'rlJudgeOthers' and method 'onViewClicked'");
    target.rlJudgeOthers = Utils.castView(view, R.id.rl_judge_others, "field 'rlJudgeOthers'", RelativeLayout.class);
    rlJudgeOthersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllJudge = Utils.findRequiredViewAsType(source, R.id.tv_all_judge, "field 'tvAllJudge'", TextView.class);
    target.viewAllJudge = Utils.findRequiredView(source, R.id.view_all_judge, "field 'viewAllJudge'");
    target.ivAllJudge = Utils.findRequiredViewAsType(source, R.id.iv_all_judge, "field 'ivAllJudge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_judge, "field 'rlAllJudge' and method 'onViewClicked'");
    target.rlAllJudge = Utils.castView(view, R.id.rl_all_judge, "field 'rlAllJudge'", RelativeLayout.class);
    rlAllJudgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is bound last and gets no click binding here.
    target.evaluationRankRl = Utils.findRequiredViewAsType(source, R.id.evaluation_rank_rl, "field 'evaluationRankRl'", EducationLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so a second unbind sees null
    // and throws instead of nulling the fields again.
    EvaluationRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the view tree. Any activity code that
    // touches these fields afterwards gets null.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.spinner = null;
    target.rlSpinner = null;
    target.tvStudentNo = null;
    target.viewStudentNo = null;
    target.ivStudentNo = null;
    target.rlStudentNo = null;
    target.tvQuestionJudge = null;
    target.viewQuestionJudge = null;
    target.ivQuestionJudge = null;
    target.rlQuestionJudge = null;
    target.tvJudgeOthers = null;
    target.viewJudgeOthers = null;
    target.ivJudgeOthers = null;
    target.rlJudgeOthers = null;
    target.tvAllJudge = null;
    target.viewAllJudge = null;
    target.ivAllJudge = null;
    target.rlAllJudge = null;
    target.evaluationRankRl = null;

    // The listeners are removed because each one captures the activity, and leaving them would
    // keep the activity reachable from its views.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    rlStudentNoClickView.setOnClickListener(null);
    rlStudentNoClickView = null;
    rlQuestionJudgeClickView.setOnClickListener(null);
    rlQuestionJudgeClickView = null;
    rlJudgeOthersClickView.setOnClickListener(null);
    rlJudgeOthersClickView = null;
    rlAllJudgeClickView.setOnClickListener(null);
    rlAllJudgeClickView = null;
  }
}
