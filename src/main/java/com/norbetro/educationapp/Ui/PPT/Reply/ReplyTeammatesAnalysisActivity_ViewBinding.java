/*
 * Connects the views of the ReplyTeammatesAnalysisActivity layout to that activity's fields, and
 * sends clicks on six of them to its single onViewClicked handler. The constructor looks up each
 * id in a source view, casts it to the field's type and fails at once if a required view is
 * absent. It also keeps the clickable views in its own fields. unbind undoes this exactly once: it
 * nulls every activity field and then detaches the six listeners, and a second call throws.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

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
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class ReplyTeammatesAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private ReplyTeammatesAnalysisActivity target;

  /**
   * The clickable views are kept here, apart from the activity fields, so unbind can still remove
   * their listeners after it has cleared those fields.
   */
  private View btnBackView;

  private View llGoThesisView;

  private View llGoReportView;

  private View llReportScoreView;

  private View llEachScoreView;

  private View llProgressView;

  /**
   * Binds against the window's decor view, so each id is searched across the whole activity
   * layout. The content must already be set when this runs, or the lookups fail.
   */
  public ReplyTeammatesAnalysisActivity_ViewBinding(ReplyTeammatesAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has a different type. The quoted text
   * names the field, and the method where there is one, in that error.
   */
  public ReplyTeammatesAnalysisActivity_ViewBinding(final ReplyTeammatesAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is looked up untyped first, so the same instance can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Forwards the clicked view to onViewClicked, which tells the six sources apart by id. The
    // debouncing listener ignores a click that arrives before the previous one has been handled on
    // the main thread.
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
    target.tvThesisName = Utils.findRequiredViewAsType(source, R.id.tv_thesis_name, "field 'tvThesisName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_thesis, "field 'llGoThesis' and method 'onViewClicked'");
    target.llGoThesis = Utils.castView(view, R.id.ll_go_thesis, "field 'llGoThesis'", LinearLayout.class);
    llGoThesisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llThesis = Utils.findRequiredViewAsType(source, R.id.ll_thesis, "field 'llThesis'", LinearLayout.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_report, "field 'llGoReport' and method 'onViewClicked'");
    target.llGoReport = Utils.castView(view, R.id.ll_go_report, "field 'llGoReport'", LinearLayout.class);
    llGoReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    target.tvReportScore = Utils.findRequiredViewAsType(source, R.id.tv_report_score, "field 'tvReportScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report_score, "field 'llReportScore' and method 'onViewClicked'");
    target.llReportScore = Utils.castView(view, R.id.ll_report_score, "field 'llReportScore'", LinearLayout.class);
    llReportScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEachScore = Utils.findRequiredViewAsType(source, R.id.tv_each_score, "field 'tvEachScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_each_score, "field 'llEachScore' and method 'onViewClicked'");
    target.llEachScore = Utils.castView(view, R.id.ll_each_score, "field 'llEachScore'", LinearLayout.class);
    llEachScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAllDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_desc, "field 'tvAllDesc'", TextView.class);
    target.tvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tvAvgScore'", TextView.class);
    target.llAvgScore = Utils.findRequiredViewAsType(source, R.id.ll_avg_score, "field 'llAvgScore'", LinearLayout.class);
    target.llGroupJudge = Utils.findRequiredViewAsType(source, R.id.ll_group_judge, "field 'llGroupJudge'", LinearLayout.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", EducationNoScorllLinearVerticalRecyclerView.class);
    target.llGroupMember = Utils.findRequiredViewAsType(source, R.id.ll_group_member, "field 'llGroupMember'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_progress, "field 'llProgress' and method 'onViewClicked'");
    target.llProgress = Utils.castView(view, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    llProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View, so no type check or cast is made.
    target.iLine = Utils.findRequiredView(source, R.id.i_line, "field 'iLine'");
  }

  @Override
  public void unbind() {
    // Reads the target and clears it before touching anything else. A second unbind then hits the
    // exception instead of nulling the fields again.
    ReplyTeammatesAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvThesisName = null;
    target.llGoThesis = null;
    target.llThesis = null;
    target.tvReportName = null;
    target.llGoReport = null;
    target.llReport = null;
    target.tvReportScore = null;
    target.llReportScore = null;
    target.tvEachScore = null;
    target.llEachScore = null;
    target.tvAllDesc = null;
    target.tvAvgScore = null;
    target.llAvgScore = null;
    target.llGroupJudge = null;
    target.rvMember = null;
    target.llGroupMember = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.iLine = null;

    // Removing the listeners lets go of the anonymous handlers, which hold a reference to the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llGoThesisView.setOnClickListener(null);
    llGoThesisView = null;
    llGoReportView.setOnClickListener(null);
    llGoReportView = null;
    llReportScoreView.setOnClickListener(null);
    llReportScoreView = null;
    llEachScoreView.setOnClickListener(null);
    llEachScoreView = null;
    llProgressView.setOnClickListener(null);
    llProgressView = null;
  }
}
