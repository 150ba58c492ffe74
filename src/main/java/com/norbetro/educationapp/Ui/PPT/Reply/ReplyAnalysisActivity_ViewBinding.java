/*
 * Connects ReplyAnalysisActivity's annotated fields to the views in its layout and sends clicks on
 * ten of those views to the activity's onViewClicked(View). The constructor looks up each view by
 * resource id under a root view, casts it to the field's type and assigns it to the activity. Ten
 * of the views also get a debouncing click listener, and this class keeps its own reference to
 * each of them. unbind() reverses the work: it nulls the activity's view fields, detaches the ten
 * listeners and clears its own references. It can run only once per instance.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationSwipeLayout;

/**
 * Implements Unbinder, so the caller can undo every field assignment and listener made by the
 * constructor with one unbind() call.
 */
public class ReplyAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind() sets it to null and then treats a null value as already
   * unbound.
   */
  private ReplyAnalysisActivity target;

  /**
   * Untyped references to the ten clickable views, kept only so unbind() can remove the listeners
   * attached to them. The typed copies live in the activity's own fields.
   */
  private View btnBackView;

  private View llJudgeDetailView;

  private View rlGoJudgeView;

  private View llMyAskView;

  private View llGroupAskView;

  private View llReportView;

  private View llThesisView;

  private View llTeammateExpressionAnalysisView;

  private View llRankView;

  private View llProgressView;

  /**
   * Binds against the window's decor view, so lookups search the whole window. The content view
   * must already be set, or the required lookups fail.
   */
  public ReplyAnalysisActivity_ViewBinding(ReplyAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing under source, or the view found is not of the
   * requested class, the constructor throws at that point: earlier fields stay assigned and later
   * ones stay null. The quoted description names the field in the error message.
   */
  public ReplyAnalysisActivity_ViewBinding(final ReplyAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it in one step. This form is used for views that only need a
    // field and no click handler.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views take two steps. The untyped view is fetched first so it can be stored for
    // unbind() and given a listener, then it is cast separately for the activity's typed field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not reach the activity twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, and all ten listeners call this same method. The
        // activity's single handler must therefore tell the sources apart by inspecting the view,
        // such as its id.
        target.onViewClicked(v);
      }
    });
    // Title bar views, including btnTitleAnyEvent, are bound for the activity's use but get no
    // click handler here.
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.tvTimeThree = Utils.findRequiredViewAsType(source, R.id.tv_time_three, "field 'tvTimeThree'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Second clickable view. It follows the same fetch, cast, store and listen pattern as btnBack,
    // which repeats for every view whose description mentions method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.rl_go_judge, "field 'rlGoJudge' and method 'onViewClicked'");
    target.rlGoJudge = Utils.castView(view, R.id.rl_go_judge, "field 'rlGoJudge'", RelativeLayout.class);
    rlGoJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // In the judge section only rlGoJudge and llJudgeDetail receive clicks. tvGoJudge, tvJudgeRate
    // and llGoJudge are bound as plain fields.
    target.tvGoJudge = Utils.findRequiredViewAsType(source, R.id.tv_go_judge, "field 'tvGoJudge'", TextView.class);
    target.tvJudgeRate = Utils.findRequiredViewAsType(source, R.id.tv_judge_rate, "field 'tvJudgeRate'", TextView.class);
    target.llGoJudge = Utils.findRequiredViewAsType(source, R.id.ll_go_judge, "field 'llGoJudge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_judge_detail, "field 'llJudgeDetail' and method 'onViewClicked'");
    target.llJudgeDetail = Utils.castView(view, R.id.ll_judge_detail, "field 'llJudgeDetail'", LinearLayout.class);
    llJudgeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cards such as cvJudgeDetail are bound as plain fields. The click handler is on
    // llJudgeDetail, not on the card.
    target.cvJudgeDetail = Utils.findRequiredViewAsType(source, R.id.cv_judge_detail, "field 'cvJudgeDetail'", CardView.class);
    target.ivMineExpressionTips = Utils.findRequiredViewAsType(source, R.id.iv_mine_expression_tips, "field 'ivMineExpressionTips'", ImageView.class);
    target.tvQuestionMore = Utils.findRequiredViewAsType(source, R.id.tv_question_more, "field 'tvQuestionMore'", TextView.class);
    target.tvQuestionsCount = Utils.findRequiredViewAsType(source, R.id.tv_questions_count, "field 'tvQuestionsCount'", TextView.class);
    target.tvStayTime = Utils.findRequiredViewAsType(source, R.id.tv_stay_time, "field 'tvStayTime'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.llAskQuestion = Utils.findRequiredViewAsType(source, R.id.ll_ask_question, "field 'llAskQuestion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_ask, "field 'llMyAsk' and method 'onViewClicked'");
    target.llMyAsk = Utils.castView(view, R.id.ll_my_ask, "field 'llMyAsk'", LinearLayout.class);
    llMyAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvMyAsk = Utils.findRequiredViewAsType(source, R.id.cv_my_ask, "field 'cvMyAsk'", CardView.class);
    target.ivAnswerQuestionTips = Utils.findRequiredViewAsType(source, R.id.iv_answer_question_tips, "field 'ivAnswerQuestionTips'", ImageView.class);
    target.tvGroupExpressionMore = Utils.findRequiredViewAsType(source, R.id.tv_group_expression_more, "field 'tvGroupExpressionMore'", TextView.class);
    target.tvQuestionSolvedCount = Utils.findRequiredViewAsType(source, R.id.tv_question_solved_count, "field 'tvQuestionSolvedCount'", TextView.class);
    target.tvEachJudgeAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_each_judge_avg_score, "field 'tvEachJudgeAvgScore'", TextView.class);
    target.tvNotSolveCount = Utils.findRequiredViewAsType(source, R.id.tv_not_solve_count, "field 'tvNotSolveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_ask, "field 'llGroupAsk' and method 'onViewClicked'");
    target.llGroupAsk = Utils.castView(view, R.id.ll_group_ask, "field 'llGroupAsk'", LinearLayout.class);
    llGroupAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvGroupAsk = Utils.findRequiredViewAsType(source, R.id.cv_group_ask, "field 'cvGroupAsk'", CardView.class);
    target.tvGoReport = Utils.findRequiredViewAsType(source, R.id.tv_go_report, "field 'tvGoReport'", TextView.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onViewClicked'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvReport = Utils.findRequiredViewAsType(source, R.id.cv_report, "field 'cvReport'", CardView.class);
    target.tvGoThesis = Utils.findRequiredViewAsType(source, R.id.tv_go_thesis, "field 'tvGoThesis'", TextView.class);
    target.tvThesisName = Utils.findRequiredViewAsType(source, R.id.tv_thesis_name, "field 'tvThesisName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_thesis, "field 'llThesis' and method 'onViewClicked'");
    target.llThesis = Utils.castView(view, R.id.ll_thesis, "field 'llThesis'", LinearLayout.class);
    llThesisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvThesis = Utils.findRequiredViewAsType(source, R.id.cv_thesis, "field 'cvThesis'", CardView.class);
    target.tvTeammateExpressionMore = Utils.findRequiredViewAsType(source, R.id.tv_teammate_expression_more, "field 'tvTeammateExpressionMore'", TextView.class);
    target.tvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tvAvgScore'", TextView.class);
    target.tvLeaderScore = Utils.findRequiredViewAsType(source, R.id.tv_leader_score, "field 'tvLeaderScore'", TextView.class);
    target.tvTeacherScore = Utils.findRequiredViewAsType(source, R.id.tv_teacher_score, "field 'tvTeacherScore'", TextView.class);
    // The description string repeats the field name, so if the activity field is renamed, the
    // error text here still shows the old name until it is changed too.
    view = Utils.findRequiredView(source, R.id.ll_teammate_expression_analysis, "field 'llTeammateExpressionAnalysis' and method 'onViewClicked'");
    target.llTeammateExpressionAnalysis = Utils.castView(view, R.id.ll_teammate_expression_analysis, "field 'llTeammateExpressionAnalysis'", LinearLayout.class);
    llTeammateExpressionAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvTeammateExpressionAnalysis = Utils.findRequiredViewAsType(source, R.id.cv_teammate_expression_analysis, "field 'cvTeammateExpressionAnalysis'", CardView.class);
    target.tvRankMore = Utils.findRequiredViewAsType(source, R.id.tv_rank_more, "field 'tvRankMore'", TextView.class);
    target.tvInclassCount = Utils.findRequiredViewAsType(source, R.id.tv_inclass_count, "field 'tvInclassCount'", TextView.class);
    target.tvOutOfClassCount = Utils.findRequiredViewAsType(source, R.id.tv_out_of_class_count, "field 'tvOutOfClassCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rank, "field 'llRank' and method 'onViewClicked'");
    target.llRank = Utils.castView(view, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    llRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvRank = Utils.findRequiredViewAsType(source, R.id.cv_rank, "field 'cvRank'", CardView.class);
    // The layout must declare a SpinKitView, or a subclass, at R.id.progress, or the typed lookup
    // throws.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // llProgress is cast to RelativeLayout, so the layout element at R.id.ll_progress must be a
    // RelativeLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.ll_progress, "field 'llProgress' and method 'onViewClicked'");
    target.llProgress = Utils.castView(view, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    llProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // EducationSwipeLayout is bound last and gets no click handler here.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", EducationSwipeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the method can keep clearing the
    // activity's fields after marking the binding as cleared.
    ReplyAnalysisActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, dropping the activity's references to the view
    // tree. Activity code that reads these fields afterwards will get null.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvStatus = null;
    target.tvTimeOne = null;
    target.tvTimeTwo = null;
    target.tvTimeThree = null;
    target.llTitle = null;
    target.rlGoJudge = null;
    target.tvGoJudge = null;
    target.tvJudgeRate = null;
    target.llGoJudge = null;
    target.llJudgeDetail = null;
    target.cvJudgeDetail = null;
    target.ivMineExpressionTips = null;
    target.tvQuestionMore = null;
    target.tvQuestionsCount = null;
    target.tvStayTime = null;
    target.tvReadCount = null;
    target.llAskQuestion = null;
    target.llMyAsk = null;
    target.cvMyAsk = null;
    target.ivAnswerQuestionTips = null;
    target.tvGroupExpressionMore = null;
    target.tvQuestionSolvedCount = null;
    target.tvEachJudgeAvgScore = null;
    target.tvNotSolveCount = null;
    target.llGroupAsk = null;
    target.cvGroupAsk = null;
    target.tvGoReport = null;
    target.tvReportName = null;
    target.llReport = null;
    target.cvReport = null;
    target.tvGoThesis = null;
    target.tvThesisName = null;
    target.llThesis = null;
    target.cvThesis = null;
    target.tvTeammateExpressionMore = null;
    target.tvAvgScore = null;
    target.tvLeaderScore = null;
    target.tvTeacherScore = null;
    target.llTeammateExpressionAnalysis = null;
    target.cvTeammateExpressionAnalysis = null;
    target.tvRankMore = null;
    target.tvInclassCount = null;
    target.tvOutOfClassCount = null;
    target.llRank = null;
    target.cvRank = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.swipe = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. The field is then nulled so this binding no longer holds the view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlGoJudgeView.setOnClickListener(null);
    rlGoJudgeView = null;
    llJudgeDetailView.setOnClickListener(null);
    llJudgeDetailView = null;
    llMyAskView.setOnClickListener(null);
    llMyAskView = null;
    llGroupAskView.setOnClickListener(null);
    llGroupAskView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    llThesisView.setOnClickListener(null);
    llThesisView = null;
    llTeammateExpressionAnalysisView.setOnClickListener(null);
    llTeammateExpressionAnalysisView = null;
    llRankView.setOnClickListener(null);
    llRankView = null;
    llProgressView.setOnClickListener(null);
    llProgressView = null;
  }
}
