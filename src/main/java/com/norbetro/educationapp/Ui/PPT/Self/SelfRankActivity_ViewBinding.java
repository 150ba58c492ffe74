/*
 * Copies the views of SelfRankActivity's layout into the activity's fields and routes clicks from
 * the back button and four RelativeLayout rows to the activity's single onViewClicked method. The
 * five clickable views are also kept in this object so that unbind can detach their listeners.
 * Call the constructor after the activity's content view is set. Call unbind once to null every
 * field and remove every listener.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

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

public class SelfRankActivity_ViewBinding implements Unbinder {
  private SelfRankActivity target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners after the
   * matching target fields are already nulled.
   */
  private View btnBackView;

  private View rlStudentNoView;

  private View rlStayTimeView;

  private View rlPageCountView;

  private View rlScroeView;

  /**
   * The window's decor view is used as the search root, so the layout must be set before this
   * runs. Otherwise the required-view lookups fail.
   */
  public SelfRankActivity_ViewBinding(SelfRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredView call throws if the id is missing from source. Each cast throws if
   * the view is not of the stated class, so the layout and these types must stay in step.
   */
  public SelfRankActivity_ViewBinding(final SelfRankActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // This local is reused for each clickable view: it is looked up, cast into the target field,
    // saved for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // All five listeners call the same onViewClicked. The activity must tell the views apart by
    // the view it receives, for example by its id. The debouncing listener drops rapid repeat
    // clicks.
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
    // This lookup has no cast, so any view class under this id is accepted.
    target.viewStudentNo = Utils.findRequiredView(source, R.id.view_student_no, "field 'viewStudentNo'");
    target.ivStudentNo = Utils.findRequiredViewAsType(source, R.id.iv_student_no, "field 'ivStudentNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_student_no, "field 'rlStudentNo' and method 'onViewClicked'");
    target.rlStudentNo = Utils.castView(view, R.id.rl_student_no, "field 'rlStudentNo'", RelativeLayout.class);
    rlStudentNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStayTime = Utils.findRequiredViewAsType(source, R.id.tv_stay_time, "field 'tvStayTime'", TextView.class);
    target.viewStayTime = Utils.findRequiredView(source, R.id.view_stay_time, "field 'viewStayTime'");
    target.ivStayTime = Utils.findRequiredViewAsType(source, R.id.iv_stay_time, "field 'ivStayTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_stay_time, "field 'rlStayTime' and method 'onViewClicked'");
    target.rlStayTime = Utils.castView(view, R.id.rl_stay_time, "field 'rlStayTime'", RelativeLayout.class);
    rlStayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
    target.viewPageCount = Utils.findRequiredView(source, R.id.view_page_count, "field 'viewPageCount'");
    target.ivPageCount = Utils.findRequiredViewAsType(source, R.id.iv_page_count, "field 'ivPageCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_page_count, "field 'rlPageCount' and method 'onViewClicked'");
    target.rlPageCount = Utils.castView(view, R.id.rl_page_count, "field 'rlPageCount'", RelativeLayout.class);
    rlPageCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.viewScroe = Utils.findRequiredView(source, R.id.view_scroe, "field 'viewScroe'");
    target.ivScroe = Utils.findRequiredViewAsType(source, R.id.iv_scroe, "field 'ivScroe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_scroe, "field 'rlScroe' and method 'onViewClicked'");
    target.rlScroe = Utils.castView(view, R.id.rl_scroe, "field 'rlScroe'", RelativeLayout.class);
    rlScroeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this view as EducationLinearVerticalRecyclerView, or the cast
    // throws.
    target.examRankRl = Utils.findRequiredViewAsType(source, R.id.exam_rank_rl, "field 'examRankRl'", EducationLinearVerticalRecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared first, so a second unbind call hits the guard and
    // throws.
    SelfRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views once they are no longer in
    // use.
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
    target.tvStayTime = null;
    target.viewStayTime = null;
    target.ivStayTime = null;
    target.rlStayTime = null;
    target.tvPageCount = null;
    target.viewPageCount = null;
    target.ivPageCount = null;
    target.rlPageCount = null;
    target.tvScore = null;
    target.viewScroe = null;
    target.ivScroe = null;
    target.rlScroe = null;
    target.examRankRl = null;
    target.llTitle = null;

    // Listeners are removed through the saved views because target.btnBack and the other target
    // fields were nulled above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlStudentNoView.setOnClickListener(null);
    rlStudentNoView = null;
    rlStayTimeView.setOnClickListener(null);
    rlStayTimeView = null;
    rlPageCountView.setOnClickListener(null);
    rlPageCountView = null;
    rlScroeView.setOnClickListener(null);
    rlScroeView = null;
  }
}
