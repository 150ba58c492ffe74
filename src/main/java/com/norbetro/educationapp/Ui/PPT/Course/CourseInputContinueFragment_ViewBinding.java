/*
 * Binds the fragment's thirteen view fields by finding each required view by id in the source view
 * and casting it to the field's type. Clicks on the slide image and the commit button are routed
 * to onViewClicked through debouncing listeners. unbind nulls every field and detaches both
 * listeners; calling it a second time throws IllegalStateException.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearHorizontalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class CourseInputContinueFragment_ViewBinding implements Unbinder {
  private CourseInputContinueFragment target;

  /**
   * These views are kept so unbind can remove the click listeners it set.
   */
  private View sdvImageClickView;

  private View tvCommitClickView;

  public CourseInputContinueFragment_ViewBinding(final CourseInputContinueFragment target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and then cast, because the same view also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    sdvImageClickView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread re-enables it,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSlideIndex = Utils.findRequiredViewAsType(source, R.id.tv_slide_index, "field 'tvSlideIndex'", TextView.class);
    target.courseQuestionItemRv = Utils.findRequiredViewAsType(source, R.id.course_question_item_rv, "field 'courseQuestionItemRv'", EducationLinearHorizontalRecyclerView.class);
    target.courseInputTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.course_input_tv_type_desc, "field 'courseInputTvTypeDesc'", TextView.class);
    target.courseInputTvScore = Utils.findRequiredViewAsType(source, R.id.course_input_tv_score, "field 'courseInputTvScore'", TextView.class);
    target.courseInputTvContent = Utils.findRequiredViewAsType(source, R.id.course_input_tv_content, "field 'courseInputTvContent'", TextView.class);
    target.courseInputRv = Utils.findRequiredViewAsType(source, R.id.course_input_rv, "field 'courseInputRv'", EducationNoScorllLinearVerticalRecyclerView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.layoutAnalysis = Utils.findRequiredViewAsType(source, R.id.layout_analysis, "field 'layoutAnalysis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseInputContinueFragment target = this.target;
    // Guards against a second unbind, since target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.tvSlideIndex = null;
    target.courseQuestionItemRv = null;
    target.courseInputTvTypeDesc = null;
    target.courseInputTvScore = null;
    target.courseInputTvContent = null;
    target.courseInputRv = null;
    target.tvRightAnswer = null;
    target.llRight = null;
    target.tvAnalysis = null;
    target.layoutAnalysis = null;
    target.tvCommit = null;
    target.llCommit = null;

    // The anonymous listeners capture target, so they are cleared to stop the views from keeping
    // the fragment reachable.
    sdvImageClickView.setOnClickListener(null);
    sdvImageClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
