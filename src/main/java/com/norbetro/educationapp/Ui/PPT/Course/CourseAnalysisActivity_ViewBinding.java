/*
 * Binds an activity's layout views to the activity's fields and routes taps on nine of them to the
 * activity's onViewClicked. The constructor looks up each view by resource id, checks its type,
 * stores it on the target, and for clickable views installs a debouncing listener and remembers
 * the view. unbind is the counterpart: it clears the target's fields and listeners in one pass and
 * may run only once per binding. The binding must be built after the layout exists, and unbind
 * should run before the activity is dropped.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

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

import com.norbetro.educationapp.R;

public class CourseAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is the only sign that unbind has
   * already run.
   */
  private CourseAnalysisActivity target;

  /**
   * Each ...ClickView field keeps the exact view that got a listener, so unbind can detach it even
   * after the target's own fields have been nulled.
   */
  private View btnBackClickView;

  private View ivTipsClickView;

  private View courseAskQuestionMoreClickView;

  private View courseLlGoAskClickView;

  private View courseQuestionMoreClickView;

  private View courseLlQuestionClickView;

  private View courseAskRankMoreClickView;

  private View courseLlGoRankClickView;

  private View tvContinueClickView;

  /**
   * Uses the window's decor view as the search root, so this only works once the activity has set
   * its content view; otherwise the first required lookup throws.
   */
  public CourseAnalysisActivity_ViewBinding(CourseAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so a layout missing any of these ids or using a different
   * widget type makes construction fail with an exception naming the field.
   */
  public CourseAnalysisActivity_ViewBinding(final CourseAnalysisActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the clickable views: each is fetched once as a plain View, cast
    // for the field, then stored and given a listener.
    View view;
    // The quoted text is used only to build the error message if the id is missing or the view has
    // the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description names both the field and the method, so a failure message shows that the
    // view is needed for the click handler as well.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // The debouncing listener drops a repeat click that arrives before it has reset, so a quick
    // double tap does not call onViewClicked twice; the anonymous class also holds a reference to
    // target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method, so the passed view v is the only thing that
        // tells which control was tapped.
        target.onViewClicked(v);
      }
    });
    // Plain display views only get stored on the target; they have no listener and no entry among
    // the ...ClickView fields.
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOnornot = Utils.findRequiredViewAsType(source, R.id.tv_onornot, "field 'tvOnornot'", TextView.class);
    target.examTvStudentType = Utils.findRequiredViewAsType(source, R.id.exam_tv_student_type, "field 'examTvStudentType'", TextView.class);
    target.courseTvStartTime = Utils.findRequiredViewAsType(source, R.id.course_tv_start_time, "field 'courseTvStartTime'", TextView.class);
    target.courseTvStayTime = Utils.findRequiredViewAsType(source, R.id.course_tv_stay_time, "field 'courseTvStayTime'", TextView.class);
    target.courseTvPlayCount = Utils.findRequiredViewAsType(source, R.id.course_tv_play_count, "field 'courseTvPlayCount'", TextView.class);
    target.courseLlTitle = Utils.findRequiredViewAsType(source, R.id.course_ll_title, "field 'courseLlTitle'", LinearLayout.class);
    // Same pattern as the back button: fetch, cast to ImageView, remember for unbind, then attach
    // the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onViewClicked'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    ivTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.courseTvFollowTime = Utils.findRequiredViewAsType(source, R.id.course_tv_follow_time, "field 'courseTvFollowTime'", TextView.class);
    target.courseTvFollowPrecent = Utils.findRequiredViewAsType(source, R.id.course_tv_follow_precent, "field 'courseTvFollowPrecent'", TextView.class);
    target.ivAskTips = Utils.findRequiredViewAsType(source, R.id.iv_ask_tips, "field 'ivAskTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.course_ask_question_more, "field 'courseAskQuestionMore' and method 'onViewClicked'");
    target.courseAskQuestionMore = Utils.castView(view, R.id.course_ask_question_more, "field 'courseAskQuestionMore'", TextView.class);
    courseAskQuestionMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.courseTvAskCount = Utils.findRequiredViewAsType(source, R.id.course_tv_ask_count, "field 'courseTvAskCount'", TextView.class);
    target.courseTvSolved = Utils.findRequiredViewAsType(source, R.id.course_tv_solved, "field 'courseTvSolved'", TextView.class);
    target.courseTvUnsolved = Utils.findRequiredViewAsType(source, R.id.course_tv_unsolved, "field 'courseTvUnsolved'", TextView.class);
    // A LinearLayout is made clickable here, so taps anywhere inside its area, not just on a child
    // view, reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.course_ll_go_ask, "field 'courseLlGoAsk' and method 'onViewClicked'");
    target.courseLlGoAsk = Utils.castView(view, R.id.course_ll_go_ask, "field 'courseLlGoAsk'", LinearLayout.class);
    courseLlGoAskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivQuestionTips = Utils.findRequiredViewAsType(source, R.id.iv_question_tips, "field 'ivQuestionTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.course_question_more, "field 'courseQuestionMore' and method 'onViewClicked'");
    target.courseQuestionMore = Utils.castView(view, R.id.course_question_more, "field 'courseQuestionMore'", TextView.class);
    courseQuestionMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.courseTvScoreAll = Utils.findRequiredViewAsType(source, R.id.course_tv_score_all, "field 'courseTvScoreAll'", TextView.class);
    target.courseAnswerCount = Utils.findRequiredViewAsType(source, R.id.course_answer_count, "field 'courseAnswerCount'", TextView.class);
    target.courseTvCurrentScore = Utils.findRequiredViewAsType(source, R.id.course_tv_current_score, "field 'courseTvCurrentScore'", TextView.class);
    target.courseChcke = Utils.findRequiredViewAsType(source, R.id.course_chcke, "field 'courseChcke'", TextView.class);
    // Another clickable container; it is cast to LinearLayout, so changing its tag in the layout
    // to another widget type breaks this cast at startup.
    view = Utils.findRequiredView(source, R.id.course_ll_question, "field 'courseLlQuestion' and method 'onViewClicked'");
    target.courseLlQuestion = Utils.castView(view, R.id.course_ll_question, "field 'courseLlQuestion'", LinearLayout.class);
    courseLlQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no plain-field partner above it, so the field and its click listener are set
    // up together in one step.
    view = Utils.findRequiredView(source, R.id.course_ask_rank_more, "field 'courseAskRankMore' and method 'onViewClicked'");
    target.courseAskRankMore = Utils.castView(view, R.id.course_ask_rank_more, "field 'courseAskRankMore'", TextView.class);
    courseAskRankMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.courseTvOn = Utils.findRequiredViewAsType(source, R.id.course_tv_on, "field 'courseTvOn'", TextView.class);
    target.courseTvOut = Utils.findRequiredViewAsType(source, R.id.course_tv_out, "field 'courseTvOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_ll_go_rank, "field 'courseLlGoRank' and method 'onViewClicked'");
    target.courseLlGoRank = Utils.castView(view, R.id.course_ll_go_rank, "field 'courseLlGoRank'", LinearLayout.class);
    courseLlGoRankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, rank and section containers are bound only for display or visibility changes;
    // none of them takes clicks.
    target.courseLlRank = Utils.findRequiredViewAsType(source, R.id.course_ll_rank, "field 'courseLlRank'", LinearLayout.class);
    target.courseCvRank = Utils.findRequiredViewAsType(source, R.id.course_cv_rank, "field 'courseCvRank'", CardView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llAsk = Utils.findRequiredViewAsType(source, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    target.cvAsk = Utils.findRequiredViewAsType(source, R.id.cv_ask, "field 'cvAsk'", CardView.class);
    target.cvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.cv_question_analysis, "field 'cvQuestionAnalysis'", CardView.class);
    // The last clickable view; after this every field the activity declares for this binding is
    // non-null until unbind runs.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    tvContinueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every view reference and listener held for the activity. The order is local copy,
   * guard, clear the target field, then clear the views.
   */
  @Override
  public void unbind() {
    CourseAnalysisActivity target = this.target;
    // Calling unbind a second time fails fast here instead of hitting a null ClickView field
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so even if a later step throws, a retry still reports that
    // the bindings are already cleared.
    this.target = null;

    // Nulling the activity's fields means any code that touches these views after unbind will get
    // a NullPointerException, so view access must stop before this call.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvOnornot = null;
    target.examTvStudentType = null;
    target.courseTvStartTime = null;
    target.courseTvStayTime = null;
    target.courseTvPlayCount = null;
    target.courseLlTitle = null;
    target.ivTips = null;
    target.courseTvFollowTime = null;
    target.courseTvFollowPrecent = null;
    target.ivAskTips = null;
    target.courseAskQuestionMore = null;
    target.courseTvAskCount = null;
    target.courseTvSolved = null;
    target.courseTvUnsolved = null;
    target.courseLlGoAsk = null;
    target.ivQuestionTips = null;
    target.courseQuestionMore = null;
    target.courseTvScoreAll = null;
    target.courseAnswerCount = null;
    target.courseTvCurrentScore = null;
    target.courseChcke = null;
    target.courseLlQuestion = null;
    target.courseAskRankMore = null;
    target.courseTvOn = null;
    target.courseTvOut = null;
    target.courseLlGoRank = null;
    target.courseLlRank = null;
    target.courseCvRank = null;
    target.llTitle = null;
    target.llAsk = null;
    target.cvAsk = null;
    target.cvQuestionAnalysis = null;
    target.tvContinue = null;

    // Removing each listener breaks the link from the view to the anonymous listener and through
    // it to target, after which the remembered view itself is dropped.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    ivTipsClickView.setOnClickListener(null);
    ivTipsClickView = null;
    courseAskQuestionMoreClickView.setOnClickListener(null);
    courseAskQuestionMoreClickView = null;
    courseLlGoAskClickView.setOnClickListener(null);
    courseLlGoAskClickView = null;
    courseQuestionMoreClickView.setOnClickListener(null);
    courseQuestionMoreClickView = null;
    courseLlQuestionClickView.setOnClickListener(null);
    courseLlQuestionClickView = null;
    courseAskRankMoreClickView.setOnClickListener(null);
    courseAskRankMoreClickView = null;
    courseLlGoRankClickView.setOnClickListener(null);
    courseLlGoRankClickView = null;
    // The nine listener removals match the nine clickable views registered in the constructor;
    // adding a clickable view there needs a matching pair of lines here.
    tvContinueClickView.setOnClickListener(null);
    tvContinueClickView = null;
  }
}
