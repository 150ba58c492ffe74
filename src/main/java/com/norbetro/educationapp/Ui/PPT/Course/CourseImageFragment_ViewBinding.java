/*
 * Binds the fragment's required view with id vp into its vp field as a MyViewPager when
 * constructed; unbind clears that field, and a second unbind throws IllegalStateException.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.MyViewPager;

public class CourseImageFragment_ViewBinding implements Unbinder {
  private CourseImageFragment target;

  public CourseImageFragment_ViewBinding(CourseImageFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    CourseImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
