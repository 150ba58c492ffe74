/*
 * Attaches a CourseMultChoiceFragment to its inflated views, using the same thirteen ids and the
 * same two clickable views, sdv_image and tv_commit, as the binding for
 * CourseMultChoiceContinueFragment. The constructor searches the root for each id, casts the view,
 * assigns it to the fragment's field and installs click listeners that forward to onViewClicked.
 * unbind clears all of this in one pass. The object is single use: unbind may run once, and it
 * assumes the constructor finished.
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

public class CourseMultChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the check at the top of unbind depends on this.
   */
  private CourseMultChoiceFragment target;

  /**
   * Kept so unbind can remove the listener without relying on the fragment's sdvImage field.
   */
  private View sdvImageClickView;

  private View tvCommitClickView;

  public CourseMultChoiceFragment_ViewBinding(final CourseMultChoiceFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing sdv_image under source throws here, with this string in the message; the string
    // also names onViewClicked because the view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    sdvImageClickView = view;
    // Each click goes to onViewClicked with the clicked view. The debounced listener ignores a
    // repeat click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSlideIndex = Utils.findRequiredViewAsType(source, R.id.tv_slide_index, "field 'tvSlideIndex'", TextView.class);
    target.courseQuestionItemRv = Utils.findRequiredViewAsType(source, R.id.course_question_item_rv, "field 'courseQuestionItemRv'", EducationLinearHorizontalRecyclerView.class);
    target.courseSingleChoiceTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.course_single_choice_tv_type_desc, "field 'courseSingleChoiceTvTypeDesc'", TextView.class);
    target.courseSingleChoiceTvScore = Utils.findRequiredViewAsType(source, R.id.course_single_choice_tv_score, "field 'courseSingleChoiceTvScore'", TextView.class);
    target.courseSingleChoiceTvContent = Utils.findRequiredViewAsType(source, R.id.course_single_choice_tv_content, "field 'courseSingleChoiceTvContent'", TextView.class);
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
    CourseMultChoiceFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.tvSlideIndex = null;
    target.courseQuestionItemRv = null;
    target.courseSingleChoiceTvTypeDesc = null;
    target.courseSingleChoiceTvScore = null;
    target.courseSingleChoiceTvContent = null;
    target.courseInputRv = null;
    target.tvRightAnswer = null;
    target.llRight = null;
    target.tvAnalysis = null;
    target.layoutAnalysis = null;
    target.tvCommit = null;
    target.llCommit = null;

    // Removing the listeners breaks the link from these views back to the fragment, which each
    // listener holds through the captured target.
    sdvImageClickView.setOnClickListener(null);
    sdvImageClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
