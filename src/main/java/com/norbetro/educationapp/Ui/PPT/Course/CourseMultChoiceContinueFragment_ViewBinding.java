/*
 * Connects a CourseMultChoiceContinueFragment to the views of an inflated layout. The constructor
 * finds each of thirteen ids under the given root, casts each view to its field's type and stores
 * it in the fragment. It also gives the image view and the commit view a click listener that calls
 * the fragment's onViewClicked. unbind reverses all of this: it clears every field and both
 * listeners and marks the binding as spent, so it must be called only once, after the constructor.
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

public class CourseMultChoiceContinueFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CourseMultChoiceContinueFragment target;

  /**
   * Held apart from the fragment's field so unbind can still reach this view to remove its
   * listener.
   */
  private View sdvImageClickView;

  private View tvCommitClickView;

  /**
   * Each lookup throws if the id is absent under source or the view has a different class, so
   * binding fails at once instead of leaving a field null.
   */
  public CourseMultChoiceContinueFragment_ViewBinding(final CourseMultChoiceContinueFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup fails; it names
    // the click method too because this view serves both purposes.
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    sdvImageClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. Both clickable views call the same onViewClicked, which must tell them apart by the
    // view it receives.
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
    CourseMultChoiceContinueFragment target = this.target;
    // target is nulled just below, so a second call lands here and throws instead of touching
    // views that were already released.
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

    // Each listener captures the fragment, so clearing it stops a view that lives on from calling
    // into a fragment whose fields are already null.
    sdvImageClickView.setOnClickListener(null);
    sdvImageClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
