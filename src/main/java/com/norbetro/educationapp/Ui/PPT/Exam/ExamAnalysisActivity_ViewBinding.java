/*
 * Binds the views of an ExamAnalysisActivity layout to the activity's fields and routes clicks on
 * five of them to the activity's onViewClicked method. The constructor looks up each required view
 * by id under a root view, which defaults to the window's decor view, and casts it to the field's
 * type. For each clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind must follow construction and runs once: it nulls the
 * activity's fields, then detaches the listeners from the kept views, so the binding stops holding
 * the layout.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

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

public class ExamAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as cleared and makes a second unbind
   * throw.
   */
  private ExamAnalysisActivity target;

  /**
   * Kept only so unbind can remove the click listener from the btn_back view. The other view
   * fields below play the same role for their own clickable views.
   */
  private View view2131165261;

  private View view2131165707;

  private View view2131165621;

  private View view2131165542;

  private View view2131165543;

  public ExamAnalysisActivity_ViewBinding(ExamAnalysisActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing under source, Butter Knife's Utils throws, and
   * the quoted field description goes into the message. A view of the wrong class fails the cast
   * the same way.
   */
  public ExamAnalysisActivity_ViewBinding(final ExamAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are first found as a plain View so that one reference can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131165261 = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one it has just
    // handled, so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, which has to tell the source apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOnornot = Utils.findRequiredViewAsType(source, R.id.tv_onornot, "field 'tvOnornot'", TextView.class);
    target.examTvStudentType = Utils.findRequiredViewAsType(source, R.id.exam_tv_student_type, "field 'examTvStudentType'", TextView.class);
    target.examTvStartTime = Utils.findRequiredViewAsType(source, R.id.exam_tv_start_time, "field 'examTvStartTime'", TextView.class);
    target.examTvStayTime = Utils.findRequiredViewAsType(source, R.id.exam_tv_stay_time, "field 'examTvStayTime'", TextView.class);
    target.examTvQuestionCount = Utils.findRequiredViewAsType(source, R.id.exam_tv_question_count, "field 'examTvQuestionCount'", TextView.class);
    target.examTvScoreAll = Utils.findRequiredViewAsType(source, R.id.exam_tv_score_all, "field 'examTvScoreAll'", TextView.class);
    target.examLlTitle = Utils.findRequiredViewAsType(source, R.id.exam_ll_title, "field 'examLlTitle'", LinearLayout.class);
    target.tvAnswerQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_question_title, "field 'tvAnswerQuestionTitle'", TextView.class);
    target.ivAnswerQuestionTips = Utils.findRequiredViewAsType(source, R.id.iv_answer_question_tips, "field 'ivAnswerQuestionTips'", ImageView.class);
    // tv_answer_question_more is both a field and a click target, so it follows the same find,
    // cast, store and listen steps as btn_back.
    view = Utils.findRequiredView(source, R.id.tv_answer_question_more, "field 'tvAnswerQuestionMore' and method 'onViewClicked'");
    target.tvAnswerQuestionMore = Utils.castView(view, R.id.tv_answer_question_more, "field 'tvAnswerQuestionMore'", TextView.class);
    view2131165707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.exam_tv_answer_count, "field 'examTvAnswerCount'", TextView.class);
    target.examTvCurrentScore = Utils.findRequiredViewAsType(source, R.id.exam_tv_current_score, "field 'examTvCurrentScore'", TextView.class);
    target.examTvJudgedCountNot = Utils.findRequiredViewAsType(source, R.id.exam_tv_judged_count_not, "field 'examTvJudgedCountNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_answer_question_analysis, "field 'llAnswerQuestionAnalysis' and method 'onViewClicked'");
    target.llAnswerQuestionAnalysis = Utils.castView(view, R.id.ll_answer_question_analysis, "field 'llAnswerQuestionAnalysis'", LinearLayout.class);
    view2131165621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_tv_rank_more, "field 'examTvRankMore' and method 'onViewClicked'");
    target.examTvRankMore = Utils.castView(view, R.id.exam_tv_rank_more, "field 'examTvRankMore'", TextView.class);
    view2131165542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examTvParticipateCount = Utils.findRequiredViewAsType(source, R.id.exam_tv_participate_count, "field 'examTvParticipateCount'", TextView.class);
    target.examTvNotParticipateCount = Utils.findRequiredViewAsType(source, R.id.exam_tv_not_participate_count, "field 'examTvNotParticipateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_ll_rank, "field 'examLlRank' and method 'onViewClicked'");
    target.examLlRank = Utils.castView(view, R.id.exam_ll_rank, "field 'examLlRank'", LinearLayout.class);
    view2131165543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_Rank is bound as a field only, with no listener, unlike exam_ll_rank above.
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_Rank, "field 'llRank'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  /**
   * Clears in a fixed order. The target reference goes first, so a second call fails fast, then
   * the activity's view fields, then the listeners.
   */
  @Override
  public void unbind() {
    ExamAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvOnornot = null;
    target.examTvStudentType = null;
    target.examTvStartTime = null;
    target.examTvStayTime = null;
    target.examTvQuestionCount = null;
    target.examTvScoreAll = null;
    target.examLlTitle = null;
    target.tvAnswerQuestionTitle = null;
    target.ivAnswerQuestionTips = null;
    target.tvAnswerQuestionMore = null;
    target.examTvAnswerCount = null;
    target.examTvCurrentScore = null;
    target.examTvJudgedCountNot = null;
    target.llAnswerQuestionAnalysis = null;
    target.examTvRankMore = null;
    target.examTvParticipateCount = null;
    target.examTvNotParticipateCount = null;
    target.examLlRank = null;
    target.llRank = null;
    target.llTitle = null;

    // The listeners are detached because each anonymous listener captures the activity as target.
    // Left in place, they would keep the activity reachable from its views.
    view2131165261.setOnClickListener(null);
    view2131165261 = null;
    view2131165707.setOnClickListener(null);
    view2131165707 = null;
    view2131165621.setOnClickListener(null);
    view2131165621 = null;
    view2131165542.setOnClickListener(null);
    view2131165542 = null;
    view2131165543.setOnClickListener(null);
    view2131165543 = null;
  }
}
