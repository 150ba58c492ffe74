/*
 * Connects CourseRankActivity's layout views to its fields and sends clicks on the back button and
 * on the four ranking header rows to the activity's single onViewClicked handler. The constructor
 * finds each view by id under a root view, casts it and stores it in the activity. For each
 * clickable view it also keeps a private reference, so unbind can later detach that view's
 * listener. unbind reverses the work: it clears every target field and listener, and it may run
 * only once per binding.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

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

public class CourseRankActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private CourseRankActivity target;

  /**
   * Clickable views are also kept here as plain View, apart from the typed target fields, so
   * unbind can still reach them to remove listeners after it has nulled the activity's fields.
   */
  private View btnBackView;

  private View rlStudentNoView;

  private View rlAskCountView;

  private View rlFollowPercentView;

  private View rlScoreView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set; before that the required lookups find nothing and throw IllegalStateException.
   */
  public CourseRankActivity_ViewBinding(CourseRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseRankActivity_ViewBinding(final CourseRankActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field if the id is absent
    // under source or the view has another class. A layout change that drops or retypes one of
    // these ids therefore fails here at bind time instead of later with a NullPointerException.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A view with a click handler is fetched untyped first, so one instance serves both the cast
    // field and the listener registration.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling is
    // reset, so a quick double tap does not call onViewClicked twice. The clicked view is passed
    // through so the handler can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    // The student number, ask count, follow percent and score rows all share onViewClicked; each
    // row's text view, plain view and image view are bound just before the row itself.
    view = Utils.findRequiredView(source, R.id.rl_student_no, "field 'rlStudentNo' and method 'onViewClicked'");
    target.rlStudentNo = Utils.castView(view, R.id.rl_student_no, "field 'rlStudentNo'", RelativeLayout.class);
    rlStudentNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAskCount = Utils.findRequiredViewAsType(source, R.id.tv_ask_count, "field 'tvAskCount'", TextView.class);
    target.viewAskCount = Utils.findRequiredView(source, R.id.view_ask_count, "field 'viewAskCount'");
    target.ivAskCount = Utils.findRequiredViewAsType(source, R.id.iv_ask_count, "field 'ivAskCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ask_count, "field 'rlAskCount' and method 'onViewClicked'");
    target.rlAskCount = Utils.castView(view, R.id.rl_ask_count, "field 'rlAskCount'", RelativeLayout.class);
    rlAskCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFollowPercent = Utils.findRequiredViewAsType(source, R.id.tv_follow_percent, "field 'tvFollowPercent'", TextView.class);
    target.viewFollowPercent = Utils.findRequiredView(source, R.id.view_follow_percent, "field 'viewFollowPercent'");
    target.ivFollowPercent = Utils.findRequiredViewAsType(source, R.id.iv_follow_percent, "field 'ivFollowPercent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_follow_percent, "field 'rlFollowPercent' and method 'onViewClicked'");
    target.rlFollowPercent = Utils.castView(view, R.id.rl_follow_percent, "field 'rlFollowPercent'", RelativeLayout.class);
    rlFollowPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.viewScore = Utils.findRequiredView(source, R.id.view_score, "field 'viewScore'");
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_score, "field 'rlScore' and method 'onViewClicked'");
    target.rlScore = Utils.castView(view, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    rlScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout must declare this id with the custom vertical list class, or the cast throws.
    target.courseRankRv = Utils.findRequiredViewAsType(source, R.id.course_rank_rv, "field 'courseRankRv'", EducationLinearVerticalRecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseRankActivity target = this.target;
    // A second call throws instead of doing nothing, because the first pass nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null, so it must not touch views
    // once unbinding has run.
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
    target.tvAskCount = null;
    target.viewAskCount = null;
    target.ivAskCount = null;
    target.rlAskCount = null;
    target.tvFollowPercent = null;
    target.viewFollowPercent = null;
    target.ivFollowPercent = null;
    target.rlFollowPercent = null;
    target.tvScore = null;
    target.viewScore = null;
    target.ivScore = null;
    target.rlScore = null;
    target.courseRankRv = null;
    target.llTitle = null;

    // Each anonymous listener holds the activity, so a view that outlived it would otherwise keep
    // the activity reachable; clearing both the listener and the reference breaks that link.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlStudentNoView.setOnClickListener(null);
    rlStudentNoView = null;
    rlAskCountView.setOnClickListener(null);
    rlAskCountView = null;
    rlFollowPercentView.setOnClickListener(null);
    rlFollowPercentView = null;
    rlScoreView.setOnClickListener(null);
    rlScoreView = null;
  }
}
