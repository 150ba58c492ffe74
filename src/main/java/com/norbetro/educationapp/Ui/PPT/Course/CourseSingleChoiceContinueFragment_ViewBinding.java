/*
 * Connects CourseSingleChoiceContinueFragment to its layout. The constructor looks up each view by
 * id in source and assigns it to the matching field. For tv_commit and sdv_image it also installs
 * a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by nulling
 * every field and removing both click listeners; it may run only once, since a second call finds
 * target null and throws IllegalStateException.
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

public class CourseSingleChoiceContinueFragment_ViewBinding implements Unbinder {
  private CourseSingleChoiceContinueFragment target;

  /**
   * view7f09044d and view7f09037e keep the two clickable views so unbind can detach their
   * listeners after the fragment's fields are nulled.
   */
  private View view7f09044d;

  private View view7f09037e;

  public CourseSingleChoiceContinueFragment_ViewBinding(
      final CourseSingleChoiceContinueFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is absent from
    // source or the view has another type, so a layout missing one of these ids fails at binding
    // time rather than later.
    target.tvSlideIndex = Utils.findRequiredViewAsType(source, R.id.tv_slide_index, "field 'tvSlideIndex'", TextView.class);
    target.courseSingleChoiceTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.course_single_choice_tv_type_desc, "field 'courseSingleChoiceTvTypeDesc'", TextView.class);
    target.courseSingleChoiceTvScore = Utils.findRequiredViewAsType(source, R.id.course_single_choice_tv_score, "field 'courseSingleChoiceTvScore'", TextView.class);
    target.courseSingleChoiceTvContent = Utils.findRequiredViewAsType(source, R.id.course_single_choice_tv_content, "field 'courseSingleChoiceTvContent'", TextView.class);
    target.courseInputRv = Utils.findRequiredViewAsType(source, R.id.course_input_rv, "field 'courseInputRv'", EducationNoScorllLinearVerticalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f09044d = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which helps
    // keep a fast double tap on commit from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseQuestionItemRv = Utils.findRequiredViewAsType(source, R.id.course_question_item_rv, "field 'courseQuestionItemRv'", EducationLinearHorizontalRecyclerView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.layoutAnalysis = Utils.findRequiredViewAsType(source, R.id.layout_analysis, "field 'layoutAnalysis'", LinearLayout.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    view7f09037e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseSingleChoiceContinueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what lets the guard above detect a second unbind call.
    this.target = null;

    target.tvSlideIndex = null;
    target.courseSingleChoiceTvTypeDesc = null;
    target.courseSingleChoiceTvScore = null;
    target.courseSingleChoiceTvContent = null;
    target.courseInputRv = null;
    target.tvCommit = null;
    target.courseQuestionItemRv = null;
    target.tvRightAnswer = null;
    target.llRight = null;
    target.tvAnalysis = null;
    target.layoutAnalysis = null;
    target.llCommit = null;
    target.sdvImage = null;

    // Listeners are removed from the saved views so these views no longer hold a reference to the
    // fragment through the click handlers.
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f09037e.setOnClickListener(null);
    view7f09037e = null;
  }
}
