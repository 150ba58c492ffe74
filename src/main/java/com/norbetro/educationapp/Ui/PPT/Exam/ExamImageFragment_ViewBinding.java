/*
 * Binds the fragment's vp pager field to the R.id.vp view under the given root and nulls it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.MyViewPager;

public class ExamImageFragment_ViewBinding implements Unbinder {
  private ExamImageFragment target;

  public ExamImageFragment_ViewBinding(ExamImageFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    ExamImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
