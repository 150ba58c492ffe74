/*
 * Binds the self-study dashboard's views to SelfAnalysisActivity's fields and sends clicks on ten
 * of them to a single onViewClicked(View), then releases both in unbind(). The constructor
 * resolves every id under one root view, casting each view to its field's type. For each clickable
 * view it also keeps its own reference, so the listener can be detached even after the activity's
 * fields are null. The calls must run in order: construct after the layout exists, then call
 * unbind() exactly once.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

/**
 * Binds the self-study dashboard's view fields and click handlers, and undoes both in unbind().
 */
public class SelfAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null check at the start of unbind() relies on
   * this field.
   */
  private SelfAnalysisActivity target;

  /**
   * One field per clickable view, ten in all. Each one pairs with a setOnClickListener(null) in
   * unbind(), so adding a clickable binding means adding both.
   */
  private View btnBackView;

  private View btnTitleAnyEventView;

  private View btnGoSelfView;

  private View tvAnswerQuestionMoreView;

  private View llAnswerQuestionAnalysisView;

  private View tvQuestionMoreView;

  private View llQuestionView;

  private View tvRankMoreView;

  private View llRankView;

  private View ivTipsView;

  /**
   * Searches the window's decor view, so setContentView must have run first. Otherwise the first
   * required lookup throws.
   */
  @UiThread
  public SelfAnalysisActivity_ViewBinding(SelfAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfAnalysisActivity_ViewBinding(final SelfAnalysisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Every clickable view shares one handler. The view itself is passed on, and
    // onViewClicked(View) branches on its id. The debouncing wrapper ignores repeat taps that come
    // too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    // The title button takes clicks here, so the activity can use it as a header action alongside
    // the back button.
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    btnTitleAnyEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleRed = Utils.findRequiredViewAsType(source, R.id.ll_title_red, "field 'llTitleRed'", LinearLayout.class);
    target.tvOnornot = Utils.findRequiredViewAsType(source, R.id.tv_onornot, "field 'tvOnornot'", TextView.class);
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    // The tips icon is both a field and a click source. Its listener is removed in unbind()
    // through ivTipsView, not through the field.
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onViewClicked'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields only display values and have no listeners. unbind() clears them along with the
    // rest.
    target.selfTvStudentType = Utils.findRequiredViewAsType(source, R.id.self_tv_student_type, "field 'selfTvStudentType'", TextView.class);
    target.selfTvStartTime = Utils.findRequiredViewAsType(source, R.id.self_tv_start_time, "field 'selfTvStartTime'", TextView.class);
    target.selfTvEndTime = Utils.findRequiredViewAsType(source, R.id.self_tv_end_time, "field 'selfTvEndTime'", TextView.class);
    target.selfTvPageAll = Utils.findRequiredViewAsType(source, R.id.self_tv_page_all, "field 'selfTvPageAll'", TextView.class);
    target.tvLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'tvLearnTime'", TextView.class);
    target.tvLearnPageCount = Utils.findRequiredViewAsType(source, R.id.tv_learn_page_count, "field 'tvLearnPageCount'", TextView.class);
    target.cvRank = Utils.findRequiredViewAsType(source, R.id.cv_rank, "field 'cvRank'", CardView.class);
    // Both the rank row and its "more" label forward to the same handler, so the activity decides
    // whether the two open the same place.
    view = Utils.findRequiredView(source, R.id.ll_rank, "field 'llRank' and method 'onViewClicked'");
    target.llRank = Utils.castView(view, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    llRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank_more, "field 'tvRankMore' and method 'onViewClicked'");
    target.tvRankMore = Utils.castView(view, R.id.tv_rank_more, "field 'tvRankMore'", TextView.class);
    tvRankMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvInclassCount = Utils.findRequiredViewAsType(source, R.id.tv_inclass_count, "field 'tvInclassCount'", TextView.class);
    target.tvOutOfClassCount = Utils.findRequiredViewAsType(source, R.id.tv_out_of_class_count, "field 'tvOutOfClassCount'", TextView.class);
    target.cvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.cv_question_analysis, "field 'cvQuestionAnalysis'", CardView.class);
    // The questions "more" label and the ll_question row also share the handler, the same pattern
    // as the rank card.
    view = Utils.findRequiredView(source, R.id.tv_question_more, "field 'tvQuestionMore' and method 'onViewClicked'");
    target.tvQuestionMore = Utils.castView(view, R.id.tv_question_more, "field 'tvQuestionMore'", TextView.class);
    tvQuestionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_question_analysis, "field 'llQuestionAnalysis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_question, "field 'llQuestion' and method 'onViewClicked'");
    target.llQuestion = Utils.castView(view, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    llQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The answer-analysis row is clickable, while ll_question_analysis just above it is bound only
    // as a field. Keep the two ids distinct when editing the layout.
    view = Utils.findRequiredView(source, R.id.ll_answer_question_analysis, "field 'llAnswerQuestionAnalysis' and method 'onViewClicked'");
    target.llAnswerQuestionAnalysis = Utils.castView(view, R.id.ll_answer_question_analysis, "field 'llAnswerQuestionAnalysis'", LinearLayout.class);
    llAnswerQuestionAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQuestionTips = Utils.findRequiredViewAsType(source, R.id.iv_question_tips, "field 'ivQuestionTips'", ImageView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.tvSolvedCount = Utils.findRequiredViewAsType(source, R.id.tv_solved_count, "field 'tvSolvedCount'", TextView.class);
    target.tvJudgedCountNot = Utils.findRequiredViewAsType(source, R.id.tv_judged_count_not, "field 'tvJudgedCountNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_question_more, "field 'tvAnswerQuestionMore' and method 'onViewClicked'");
    target.tvAnswerQuestionMore = Utils.castView(view, R.id.tv_answer_question_more, "field 'tvAnswerQuestionMore'", TextView.class);
    tvAnswerQuestionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAnswerQuestionTips = Utils.findRequiredViewAsType(source, R.id.iv_answer_question_tips, "field 'ivAnswerQuestionTips'", ImageView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    target.llAsk = Utils.findRequiredViewAsType(source, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    // btnGoSelf is cast to TextView, so the layout may use a TextView or any subclass of it, such
    // as a Button, under that id.
    view = Utils.findRequiredView(source, R.id.btn_go_self, "field 'btnGoSelf' and method 'onViewClicked'");
    target.btnGoSelf = Utils.castView(view, R.id.btn_go_self, "field 'btnGoSelf'", TextView.class);
    btnGoSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llExpressionAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_expression_analysis, "field 'llExpressionAnalysis'", LinearLayout.class);
    // rlTitle is the last lookup. A missing rl_title therefore fails only after every earlier
    // field and listener has been set.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the view hierarchy be collected even if the activity object
    // outlives its window.
    target.btnBack = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.llTitleRed = null;
    target.tvOnornot = null;
    target.tvTitleMain = null;
    target.ivTips = null;
    target.selfTvStudentType = null;
    target.selfTvStartTime = null;
    target.selfTvEndTime = null;
    target.selfTvPageAll = null;
    target.tvLearnTime = null;
    target.tvLearnPageCount = null;
    target.cvRank = null;
    target.llRank = null;
    target.tvRankMore = null;
    target.tvScore = null;
    target.tvCorrect = null;
    target.tvInclassCount = null;
    target.tvOutOfClassCount = null;
    target.cvQuestionAnalysis = null;
    target.tvQuestionMore = null;
    target.llQuestionAnalysis = null;
    target.llQuestion = null;
    target.llAnswerQuestionAnalysis = null;
    target.ivQuestionTips = null;
    target.tvQuestionCount = null;
    target.tvSolvedCount = null;
    target.tvJudgedCountNot = null;
    target.tvAnswerQuestionMore = null;
    target.ivAnswerQuestionTips = null;
    target.tvAnswerCount = null;
    target.llAsk = null;
    target.btnGoSelf = null;
    target.llTitle = null;
    target.llExpressionAnalysis = null;
    target.rlTitle = null;

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above. Each saved view is then nulled so the binding holds no views either.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTitleAnyEventView.setOnClickListener(null);
    btnTitleAnyEventView = null;
    btnGoSelfView.setOnClickListener(null);
    btnGoSelfView = null;
    tvAnswerQuestionMoreView.setOnClickListener(null);
    tvAnswerQuestionMoreView = null;
    llAnswerQuestionAnalysisView.setOnClickListener(null);
    llAnswerQuestionAnalysisView = null;
    tvQuestionMoreView.setOnClickListener(null);
    tvQuestionMoreView = null;
    llQuestionView.setOnClickListener(null);
    llQuestionView = null;
    tvRankMoreView.setOnClickListener(null);
    tvRankMoreView = null;
    llRankView.setOnClickListener(null);
    llRankView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
  }
}
