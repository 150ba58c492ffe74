/*
 * Binds the discussion fragment's recycler view and refresh layout by id, and unbind sets them
 * back to null.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

public class StudyDiscussFragment_ViewBinding implements Unbinder {
  private StudyDiscussFragment target;

  public StudyDiscussFragment_ViewBinding(StudyDiscussFragment target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or has another type.
    target.studyDiscussRv = Utils.findRequiredViewAsType(source, R.id.study_discuss_rv, "field 'studyDiscussRv'", EducationLinearVerticalRecyclerView.class);
    target.studyDiscussRefreshLayout = Utils.findRequiredViewAsType(source, R.id.study_discuss_refresh_layout, "field 'studyDiscussRefreshLayout'", EducationRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyDiscussFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyDiscussRv = null;
    target.studyDiscussRefreshLayout = null;
  }
}
