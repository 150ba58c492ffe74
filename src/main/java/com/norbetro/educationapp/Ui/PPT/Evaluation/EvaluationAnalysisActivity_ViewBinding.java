/*
 * Connects EvaluationAnalysisActivity's annotated fields to views in its layout and routes seven
 * clickable views to the activity's onViewClicked. The constructor looks up each view under a root
 * view, checks its type and assigns it to the matching field. For each clickable view it also
 * installs a DebouncingOnClickListener and keeps the view in a field of its own. unbind reverses
 * this: it clears the target link, nulls every view field and detaches the stored listeners, and
 * it can succeed only once.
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

import com.norbetro.educationapp.R;

public class EvaluationAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private EvaluationAnalysisActivity target;

  /**
   * This field and the six like it each hold one clickable view, so unbind can remove that view's
   * listener later.
   */
  private View view2131296400;

  private View view2131296578;

  private View view2131296857;

  private View view2131296574;

  private View view2131296847;

  private View view2131296580;

  private View view2131296860;

  /**
   * Uses the activity's window decor view as the root for every lookup, so the content view must
   * already be set when this runs.
   */
  public EvaluationAnalysisActivity_ViewBinding(EvaluationAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call its onViewClicked.
   */
  public EvaluationAnalysisActivity_ViewBinding(final EvaluationAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are fetched untyped first so the same View can be cast for the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296400 = view;
    // The debouncing listener filters rapid repeated clicks before it hands the view to
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title-bar views bound here, like ivBack above, get no listener; btn_back is the only
    // title view that reacts to taps.
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvJoinOrNot = Utils.findRequiredViewAsType(source, R.id.tv_join_or_not, "field 'tvJoinOrNot'", TextView.class);
    target.evaluationTvMyShow = Utils.findRequiredViewAsType(source, R.id.evaluation_tv_my_show, "field 'evaluationTvMyShow'", TextView.class);
    target.evaluationTvTeacherStatus = Utils.findRequiredViewAsType(source, R.id.evaluation_tv_teacher_status, "field 'evaluationTvTeacherStatus'", TextView.class);
    target.evaluationTvEndTime = Utils.findRequiredViewAsType(source, R.id.evaluation_tv_end_time, "field 'evaluationTvEndTime'", TextView.class);
    target.evaluationLlTitle = Utils.findRequiredViewAsType(source, R.id.evaluation_ll_title, "field 'evaluationLlTitle'", LinearLayout.class);
    target.evaluationTvJudgePercent = Utils.findRequiredViewAsType(source, R.id.evaluation_tv_judge_percent, "field 'evaluationTvJudgePercent'", TextView.class);
    // Both this "more" text and the ll_question row bound below lead to the same branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.evaluation_question_more, "field 'evaluationQuestionMore' and method 'onViewClicked'");
    target.evaluationQuestionMore = Utils.castView(view, R.id.evaluation_question_more, "field 'evaluationQuestionMore'", TextView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.evaluationTvJudgeLevel = Utils.findRequiredViewAsType(source, R.id.evaluation_tv_judge_level, "field 'evaluationTvJudgeLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_question, "field 'llQuestion' and method 'onViewClicked'");
    target.llQuestion = Utils.castView(view, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJudgeOthersPercent = Utils.findRequiredViewAsType(source, R.id.tv_judge_others_percent, "field 'tvJudgeOthersPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.evaluation_judge_others_more, "field 'evaluationJudgeOthersMore' and method 'onViewClicked'");
    target.evaluationJudgeOthersMore = Utils.castView(view, R.id.evaluation_judge_others_more, "field 'evaluationJudgeOthersMore'", TextView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.evaluationTvJudgeOthersLevel = Utils.findRequiredViewAsType(source, R.id.evaluation_tv_judge_others_level, "field 'evaluationTvJudgeOthersLevel'", TextView.class);
    target.tvJudgeCount = Utils.findRequiredViewAsType(source, R.id.tv_judge_count, "field 'tvJudgeCount'", TextView.class);
    // llJudgeCount is bound but gets no listener, unlike the neighbouring ll_judged_others row.
    target.llJudgeCount = Utils.findRequiredViewAsType(source, R.id.ll_judge_count, "field 'llJudgeCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_judged_others, "field 'llJudgedOthers' and method 'onViewClicked'");
    target.llJudgedOthers = Utils.castView(view, R.id.ll_judged_others, "field 'llJudgedOthers'", LinearLayout.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_rank_more, "field 'evaluationRankMore' and method 'onViewClicked'");
    target.evaluationRankMore = Utils.castView(view, R.id.evaluation_rank_more, "field 'evaluationRankMore'", TextView.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.evaluationTvJudgedCount = Utils.findRequiredViewAsType(source, R.id.evaluation_tv_judged_count, "field 'evaluationTvJudgedCount'", TextView.class);
    target.evaluationTvNotJudgedCount = Utils.findRequiredViewAsType(source, R.id.evaluation_tv_not_judged_count, "field 'evaluationTvNotJudgedCount'", TextView.class);
    // Last of the seven clickable views; unbind also detaches its listener last.
    view = Utils.findRequiredView(source, R.id.ll_rank, "field 'llRank' and method 'onViewClicked'");
    target.llRank = Utils.castView(view, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings; it needs no arguments because the target and every clickable view were
   * stored by the constructor.
   */
  @Override
  public void unbind() {
    EvaluationAnalysisActivity target = this.target;
    // A second call finds target already null and throws, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so the check above fails on any later call even if
    // a step below throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvJoinOrNot = null;
    target.evaluationTvMyShow = null;
    target.evaluationTvTeacherStatus = null;
    target.evaluationTvEndTime = null;
    target.evaluationLlTitle = null;
    target.evaluationTvJudgePercent = null;
    target.evaluationQuestionMore = null;
    target.evaluationTvJudgeLevel = null;
    target.llQuestion = null;
    target.tvJudgeOthersPercent = null;
    target.evaluationJudgeOthersMore = null;
    target.evaluationTvJudgeOthersLevel = null;
    target.tvJudgeCount = null;
    target.llJudgeCount = null;
    target.llJudgedOthers = null;
    target.evaluationRankMore = null;
    target.evaluationTvJudgedCount = null;
    target.evaluationTvNotJudgedCount = null;
    target.llRank = null;

    // Removing each listener cuts the link from that view back to the activity through the
    // anonymous listener object.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
