/*
 * Attaches the rank screen's views to fields on an ExamRankActivity. It also sends clicks on the
 * back button and on the student-number, score and answer-time rows to the activity's one
 * onViewClicked handler. The constructor finds each view by id under a root view and stores it in
 * the activity, and keeps the four clickable views in its own fields. unbind clears every activity
 * field it set and detaches those four listeners, and it may run once per instance.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class ExamRankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private ExamRankActivity target;

  /**
   * The four …View fields keep the clickable views apart from the activity's fields, so unbind can
   * still remove their listeners after nulling the activity's references.
   */
  private View btnBackView;

  private View rlStudentNoView;

  private View rlScoreNoView;

  private View rlAnswerTimeView;

  public ExamRankActivity_ViewBinding(ExamRankActivity target) {
    // Searches from the window's decor view, so this must run after the activity's content view is
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExamRankActivity_ViewBinding(final ExamRankActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the quoted description in its message, if the id is absent
    // under source or the view is not of the requested class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is found once, cast for the field, and kept in btnBackView, because it needs both a
    // field and a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler serves all four clickable views.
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
    // Bound as a plain View with no cast.
    target.viewStudentNo = Utils.findRequiredView(source, R.id.view_student_no, "field 'viewStudentNo'");
    target.ivStudentNo = Utils.findRequiredViewAsType(source, R.id.iv_student_no, "field 'ivStudentNo'", ImageView.class);
    // Same find, cast, keep and listen steps as the back button, here for the student-number row.
    view = Utils.findRequiredView(source, R.id.rl_student_no, "field 'rlStudentNo' and method 'onViewClicked'");
    target.rlStudentNo = Utils.castView(view, R.id.rl_student_no, "field 'rlStudentNo'", RelativeLayout.class);
    rlStudentNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreNo = Utils.findRequiredViewAsType(source, R.id.tv_score_no, "field 'tvScoreNo'", TextView.class);
    target.viewScoreNo = Utils.findRequiredView(source, R.id.view_score_no, "field 'viewScoreNo'");
    target.ivScoreNo = Utils.findRequiredViewAsType(source, R.id.iv_score_no, "field 'ivScoreNo'", ImageView.class);
    // Same steps for the score row.
    view = Utils.findRequiredView(source, R.id.rl_score_no, "field 'rlScoreNo' and method 'onViewClicked'");
    target.rlScoreNo = Utils.castView(view, R.id.rl_score_no, "field 'rlScoreNo'", RelativeLayout.class);
    rlScoreNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.viewAnswerTime = Utils.findRequiredView(source, R.id.view_answer_time, "field 'viewAnswerTime'");
    target.ivAnswerTime = Utils.findRequiredViewAsType(source, R.id.iv_answer_time, "field 'ivAnswerTime'", ImageView.class);
    // Same steps for the answer-time row.
    view = Utils.findRequiredView(source, R.id.rl_answer_time, "field 'rlAnswerTime' and method 'onViewClicked'");
    target.rlAnswerTime = Utils.castView(view, R.id.rl_answer_time, "field 'rlAnswerTime'", RelativeLayout.class);
    rlAnswerTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examRankRl = Utils.findRequiredViewAsType(source, R.id.exam_rank_rl, "field 'examRankRl'", EducationLinearVerticalRecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamRankActivity target = this.target;
    // A second call throws here rather than running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later call fails the check above.
    this.target = null;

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
    target.tvScoreNo = null;
    target.viewScoreNo = null;
    target.ivScoreNo = null;
    target.rlScoreNo = null;
    target.tvAnswerTime = null;
    target.viewAnswerTime = null;
    target.ivAnswerTime = null;
    target.rlAnswerTime = null;
    target.examRankRl = null;
    target.llTitle = null;

    // Dropping the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlStudentNoView.setOnClickListener(null);
    rlStudentNoView = null;
    rlScoreNoView.setOnClickListener(null);
    rlScoreNoView = null;
    rlAnswerTimeView.setOnClickListener(null);
    rlAnswerTimeView = null;
  }
}
