/*
 * Looks up the fragment's recycler view and refresh layout by id from the inflated view and
 * assigns them to its fields; unbind nulls them. findRequiredViewAsType fails if either view is
 * missing or has another type.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

public class StudyReplyFragment_ViewBinding implements Unbinder {
  private StudyReplyFragment target;

  public StudyReplyFragment_ViewBinding(StudyReplyFragment target, View source) {
    this.target = target;

    target.studyReplyRv = Utils.findRequiredViewAsType(source, R.id.study_reply_rv, "field 'studyReplyRv'", EducationLinearVerticalRecyclerView.class);
    target.studyReplyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.study_reply_refresh_layout, "field 'studyReplyRefreshLayout'", EducationRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyReplyFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyReplyRv = null;
    target.studyReplyRefreshLayout = null;
  }
}
