/*
 * Connects StudySelfFragment's list and refresh-layout fields to their views in the given root,
 * and clears both fields again on unbind.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

public class StudySelfFragment_ViewBinding implements Unbinder {
  private StudySelfFragment target;

  public StudySelfFragment_ViewBinding(StudySelfFragment target, View source) {
    this.target = target;

    target.studySelfRv = Utils.findRequiredViewAsType(source, R.id.study_self_rv, "field 'studySelfRv'", EducationLinearVerticalRecyclerView.class);
    target.studyelfRefreshLayout = Utils.findRequiredViewAsType(source, R.id.study_self_refresh_layout, "field 'studyelfRefreshLayout'", EducationRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudySelfFragment target = this.target;
    // unbind may run only once. A second call throws, because the target reference is dropped on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studySelfRv = null;
    target.studyelfRefreshLayout = null;
  }
}
