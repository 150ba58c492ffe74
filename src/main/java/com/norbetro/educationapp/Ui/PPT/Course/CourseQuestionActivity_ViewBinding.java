/*
 * Binds CourseQuestionActivity's twenty annotated fields to views under a root. Clicks on the back
 * button and on the two sort headers are routed to the activity's onViewClicked, which switches on
 * the view id. The one-argument constructor uses the window's decor view as the root, so the ids
 * are found only after setContentView has filled the window. unbind nulls every field, detaches
 * the three listeners and marks the binding as spent.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class CourseQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second call can be detected.
   */
  private CourseQuestionActivity target;

  /**
   * Holders for the three clickable views, kept so unbind can detach their listeners even though
   * it nulls the activity's fields first.
   */
  private View btnBackClickView;

  private View rlFilterIndexClickView;

  private View rlFilterScorePrecentClickView;

  public CourseQuestionActivity_ViewBinding(CourseQuestionActivity target) {
    // Delegates with the decor view, the top of the activity's window, as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CourseQuestionActivity_ViewBinding(final CourseQuestionActivity target, View source) {
    this.target = target;

    View view;
    // ivBack is looked up but given no listener; back taps are handled only through btnBack.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // Debounced, so a second tap that arrives before the first is handled does not run
    // onViewClicked twice.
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
    target.courseTvScoreAll = Utils.findRequiredViewAsType(source, R.id.course_tv_score_all, "field 'courseTvScoreAll'", TextView.class);
    target.courseTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.course_tv_answer_count, "field 'courseTvAnswerCount'", TextView.class);
    target.courseTvCurrentScore = Utils.findRequiredViewAsType(source, R.id.course_tv_current_score, "field 'courseTvCurrentScore'", TextView.class);
    target.courseTvCheck = Utils.findRequiredViewAsType(source, R.id.course_tv_check, "field 'courseTvCheck'", TextView.class);
    target.tvQuestintCountFilter = Utils.findRequiredViewAsType(source, R.id.tv_questint_count_filter, "field 'tvQuestintCountFilter'", TextView.class);
    // Fields typed as plain View skip the cast step and use findRequiredView directly.
    target.viewIndex = Utils.findRequiredView(source, R.id.view_index, "field 'viewIndex'");
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter_index, "field 'rlFilterIndex' and method 'onViewClicked'");
    target.rlFilterIndex = Utils.castView(view, R.id.rl_filter_index, "field 'rlFilterIndex'", RelativeLayout.class);
    rlFilterIndexClickView = view;
    // Each header tap reaches onViewClicked, where it changes the sort settings and requests the
    // list again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScorePrecentFilter = Utils.findRequiredViewAsType(source, R.id.tv_score_precent_filter, "field 'tvScorePrecentFilter'", TextView.class);
    target.viewScore = Utils.findRequiredView(source, R.id.view_score, "field 'viewScore'");
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter_score_precent, "field 'rlFilterScorePrecent' and method 'onViewClicked'");
    target.rlFilterScorePrecent = Utils.castView(view, R.id.rl_filter_score_precent, "field 'rlFilterScorePrecent'", RelativeLayout.class);
    rlFilterScorePrecentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with every lookup here, a missing id or a view of another class throws, so the layout
    // must contain all twenty ids.
    target.courseQuesitonLv = Utils.findRequiredViewAsType(source, R.id.course_quesiton_lv, "field 'courseQuesitonLv'", ListView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseQuestionActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.courseTvScoreAll = null;
    target.courseTvAnswerCount = null;
    target.courseTvCurrentScore = null;
    target.courseTvCheck = null;
    target.tvQuestintCountFilter = null;
    target.viewIndex = null;
    target.ivIndex = null;
    target.rlFilterIndex = null;
    target.tvScorePrecentFilter = null;
    target.viewScore = null;
    target.ivScore = null;
    target.rlFilterScorePrecent = null;
    target.courseQuesitonLv = null;
    target.llTitle = null;

    // Each listener captures target, so removing them keeps these views from holding on to the
    // activity after unbind.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    rlFilterIndexClickView.setOnClickListener(null);
    rlFilterIndexClickView = null;
    rlFilterScorePrecentClickView.setOnClickListener(null);
    rlFilterScorePrecentClickView = null;
  }
}
