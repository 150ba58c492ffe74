/*
 * Finds the evaluation list's RecyclerView and refresh layout by id in the inflated view and
 * assigns them to the fragment's @BindView fields. It throws if either is missing or has the wrong
 * type. unbind nulls those fields again and may run only once per binding.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

public class StudyEvaluationFragment_ViewBinding implements Unbinder {
  private StudyEvaluationFragment target;

  public StudyEvaluationFragment_ViewBinding(StudyEvaluationFragment target, View source) {
    this.target = target;

    target.studyEvaluationRv = Utils.findRequiredViewAsType(source, R.id.study_evaluation_rv, "field 'studyEvaluationRv'", EducationLinearVerticalRecyclerView.class);
    target.studyCourseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.study_course_refresh_layout, "field 'studyCourseRefreshLayout'", EducationRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyEvaluationFragment target = this.target;
    // A second unbind throws, so onDestroyView must call it exactly once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyEvaluationRv = null;
    target.studyCourseRefreshLayout = null;
  }
}
