/*
 * Finds the exam list's RecyclerView and refresh layout by id in the inflated view and assigns
 * them to the fragment's @BindView fields. It throws if either is missing or mistyped. unbind
 * clears them again and is allowed once per binding.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

public class StudyExamFragment_ViewBinding implements Unbinder {
  private StudyExamFragment target;

  public StudyExamFragment_ViewBinding(StudyExamFragment target, View source) {
    this.target = target;

    target.studyExamRv = Utils.findRequiredViewAsType(source, R.id.study_exam_rv, "field 'studyExamRv'", EducationLinearVerticalRecyclerView.class);
    target.studyExamRefreshLayout = Utils.findRequiredViewAsType(source, R.id.study_exam_refresh_layout, "field 'studyExamRefreshLayout'", EducationRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyExamFragment target = this.target;
    // A repeated unbind throws, so onDestroyView must call it once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyExamRv = null;
    target.studyExamRefreshLayout = null;
  }
}
