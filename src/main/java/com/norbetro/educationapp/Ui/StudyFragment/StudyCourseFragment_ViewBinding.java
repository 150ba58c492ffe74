/*
 * Binds the course fragment's recycler view and refresh layout by id, and unbind sets them back to
 * null.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

public class StudyCourseFragment_ViewBinding implements Unbinder {
  private StudyCourseFragment target;

  public StudyCourseFragment_ViewBinding(StudyCourseFragment target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or has another type.
    target.studyCourseRv = Utils.findRequiredViewAsType(source, R.id.study_course_rv, "field 'studyCourseRv'", EducationLinearVerticalRecyclerView.class);
    target.studyCourseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.study_course_refresh_layout, "field 'studyCourseRefreshLayout'", EducationRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyCourseFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyCourseRv = null;
    target.studyCourseRefreshLayout = null;
  }
}
