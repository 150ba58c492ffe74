/*
 * Connects CourseAskActivity's view fields to the views in its layout and routes taps on the back
 * button and the clear icon to onViewClicked. The one-argument constructor searches the window's
 * decor view. unbind undoes this wiring and must be called at most once.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class CourseAskActivity_ViewBinding implements Unbinder {
  private CourseAskActivity target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View view2131296400;

  /**
   * Kept so that unbind can detach the clear icon's click listener.
   */
  private View view2131296788;

  public CourseAskActivity_ViewBinding(CourseAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field when the id is missing or the
   * view has another type. The activity therefore needs a layout with all thirteen ids set before
   * binding.
   */
  public CourseAskActivity_ViewBinding(final CourseAskActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296400 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked, so one tap
    // cannot finish the screen or clear the search twice.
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
    target.seacherEt = Utils.findRequiredViewAsType(source, R.id.seacher_et, "field 'seacherEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.courseLlSpinner = Utils.findRequiredViewAsType(source, R.id.course_ll_spinner, "field 'courseLlSpinner'", RelativeLayout.class);
    target.courseAskRv = Utils.findRequiredViewAsType(source, R.id.course_ask_rv, "field 'courseAskRv'", EducationLinearVerticalRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", EducationSwipeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.seacherEt = null;
    target.ivc = null;
    target.spinner = null;
    target.courseLlSpinner = null;
    target.courseAskRv = null;
    target.swipe = null;
    target.llTitle = null;

    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
  }
}
