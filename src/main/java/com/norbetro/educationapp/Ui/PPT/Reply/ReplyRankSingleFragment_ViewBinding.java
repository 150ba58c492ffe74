/*
 * Connects the fragment's annotated view fields to views in the inflated layout and releases them
 * again. The constructor fills each field by id and fails if a view is missing or has the wrong
 * type; unbind sets the fields back to null.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class ReplyRankSingleFragment_ViewBinding implements Unbinder {
  private ReplyRankSingleFragment target;

  public ReplyRankSingleFragment_ViewBinding(ReplyRankSingleFragment target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.courseLlSpinner = Utils.findRequiredViewAsType(source, R.id.course_ll_spinner, "field 'courseLlSpinner'", RelativeLayout.class);
    target.rvSingle = Utils.findRequiredViewAsType(source, R.id.rv_single, "field 'rvSingle'", EducationLinearVerticalRecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", EducationSwipeLayout.class);
  }

  @Override
  public void unbind() {
    ReplyRankSingleFragment target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.courseLlSpinner = null;
    target.rvSingle = null;
    target.llParent = null;
  }
}
