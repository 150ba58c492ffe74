/*
 * Binds ClassInfoActivity's view fields to views in the given source tree by resource id, and
 * routes clicks on btn_back and tv_leave_class to the activity's onViewClicked through debouncing
 * listeners. The constructor looks up every id with Utils.findRequiredView, which throws if an id
 * is absent, so the layout must already be in place. unbind() nulls the activity's fields and
 * detaches both listeners. It can run only once.
 */
package com.norbetro.educationapp.Ui.JoinClass;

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
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class ClassInfoActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind() sets it to null, and that null is how a second unbind() is detected.
   */
  private ClassInfoActivity target;

  /**
   * Kept only so unbind() can remove the btn_back listener.
   */
  private View view2131296400;

  /**
   * Kept only so unbind() can remove the tv_leave_class listener. The activity has no field for
   * this view.
   */
  private View view2131297447;

  public ClassInfoActivity_ViewBinding(ClassInfoActivity target) {
    // With no source given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClassInfoActivity_ViewBinding(final ClassInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // btn_back is both a field and a click target, so it is found once as a plain View and then
    // cast, rather than found with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296400 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.classInfoTvSpecility = Utils.findRequiredViewAsType(source, R.id.class_info_tv_specility, "field 'classInfoTvSpecility'", TextView.class);
    target.classInfoTvClassName = Utils.findRequiredViewAsType(source, R.id.class_info_tv_class_name, "field 'classInfoTvClassName'", TextView.class);
    target.classInfoTvSchoolName = Utils.findRequiredViewAsType(source, R.id.class_info_tv_school_name, "field 'classInfoTvSchoolName'", TextView.class);
    target.classInfoTvTeacherName = Utils.findRequiredViewAsType(source, R.id.class_info_tv_teacher_name, "field 'classInfoTvTeacherName'", TextView.class);
    target.classInfoTvTeachingDate = Utils.findRequiredViewAsType(source, R.id.class_info_tv_teaching_date, "field 'classInfoTvTeachingDate'", TextView.class);
    target.classInfoStudentCount = Utils.findRequiredViewAsType(source, R.id.class_info_student_count, "field 'classInfoStudentCount'", TextView.class);
    target.classInfoRv = Utils.findRequiredViewAsType(source, R.id.class_info_rv, "field 'classInfoRv'", EducationLinearVerticalRecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Only the click listener is attached here. No activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_leave_class, "method 'onViewClicked'");
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClassInfoActivity target = this.target;
    // A repeated unbind() fails loudly instead of silently working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.classInfoTvSpecility = null;
    target.classInfoTvClassName = null;
    target.classInfoTvSchoolName = null;
    target.classInfoTvTeacherName = null;
    target.classInfoTvTeachingDate = null;
    target.classInfoStudentCount = null;
    target.classInfoRv = null;
    target.rlTitle = null;
    target.llTitle = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
  }
}
