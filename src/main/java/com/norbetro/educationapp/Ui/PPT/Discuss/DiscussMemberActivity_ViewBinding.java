/*
 * Binds the member screen's views from its layout into the activity's fields, failing with a
 * message that names the field when a view is missing or has the wrong type, and routes
 * back-button clicks to the activity's onViewClicked. The one-argument constructor binds against
 * the activity's window decor view. unbind nulls every field and detaches the listener, and
 * calling it again throws.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearHorizontalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class DiscussMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; reset to null in unbind to mark the bindings as cleared.
   */
  private DiscussMemberActivity target;

  /**
   * Holds the back button so its listener can be removed in unbind after the btnBack field is
   * cleared.
   */
  private View btnBackView;

  /**
   * Uses the window's decor view as the search root, so it can only run once the activity has a
   * window holding the content view.
   */
  public DiscussMemberActivity_ViewBinding(DiscussMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscussMemberActivity_ViewBinding(final DiscussMemberActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View because it becomes both the btnBack field and the click source; the
    // message names both uses.
    View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so repeated taps call finish through onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", EducationLinearHorizontalRecyclerView.class);
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", EducationLinearHorizontalRecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.courseLlSpinner = Utils.findRequiredViewAsType(source, R.id.course_ll_spinner, "field 'courseLlSpinner'", RelativeLayout.class);
    target.rvStudentRankList = Utils.findRequiredViewAsType(source, R.id.rv_student_rank_list, "field 'rvStudentRankList'", EducationNoScorllLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscussMemberActivity target = this.target;
    // A second unbind throws because the target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.rvStudentList = null;
    target.rvTeacherList = null;
    target.spinner = null;
    target.courseLlSpinner = null;
    target.rvStudentRankList = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
