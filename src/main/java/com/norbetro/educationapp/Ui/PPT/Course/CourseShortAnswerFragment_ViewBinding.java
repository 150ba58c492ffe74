/*
 * Connects the short-answer fragment's views (slide index, question texts, answer field, file
 * grid, right-answer and analysis sections, commit controls) to its fields and routes taps on the
 * image and the commit text to its onViewClicked method. The constructor casts each view found by
 * id under the given root and keeps the two clickable views privately. unbind nulls every field,
 * detaches both listeners and may be called only once.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearHorizontalRecyclerView;

public class CourseShortAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  private CourseShortAnswerFragment target;

  /**
   * Held separately so unbind can clear this view's listener after the target's field has been set
   * to null.
   */
  private View sdvImageView;

  private View tvCommitView;

  /**
   * Lookups search only beneath source; an id missing there, or a view of an unexpected class,
   * throws IllegalStateException with the field's name.
   */
  public CourseShortAnswerFragment_ViewBinding(final CourseShortAnswerFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the typed field and the listener registration.
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    sdvImageView = view;
    // Debounced: a click arriving before the prior click's handling resets is dropped, so
    // onViewClicked is not called twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSlideIndex = Utils.findRequiredViewAsType(source, R.id.tv_slide_index, "field 'tvSlideIndex'", TextView.class);
    target.courseQuestionItemRv = Utils.findRequiredViewAsType(source, R.id.course_question_item_rv, "field 'courseQuestionItemRv'", EducationLinearHorizontalRecyclerView.class);
    target.courseShortAnswerTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.course_short_answer_tv_type_desc, "field 'courseShortAnswerTvTypeDesc'", TextView.class);
    target.courseShortAnswerTvScore = Utils.findRequiredViewAsType(source, R.id.course_short_answer_tv_score, "field 'courseShortAnswerTvScore'", TextView.class);
    target.courseShortAnswerTvContent = Utils.findRequiredViewAsType(source, R.id.course_short_answer_tv_content, "field 'courseShortAnswerTvContent'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.answerEt = Utils.findRequiredViewAsType(source, R.id.answer_et, "field 'answerEt'", EditText.class);
    // A plain RecyclerView is enough here, while courseQuestionItemRv must be the custom
    // horizontal class or the cast fails.
    target.fileGrid = Utils.findRequiredViewAsType(source, R.id.file_grid, "field 'fileGrid'", RecyclerView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.layoutAnalysis = Utils.findRequiredViewAsType(source, R.id.layout_analysis, "field 'layoutAnalysis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Shares onViewClicked with the image; the handler tells the two apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    target.rlGrid = Utils.findRequiredViewAsType(source, R.id.rl_grid, "field 'rlGrid'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseShortAnswerFragment target = this.target;
    // Throws on repeat calls because the first call has already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.tvSlideIndex = null;
    target.courseQuestionItemRv = null;
    target.courseShortAnswerTvTypeDesc = null;
    target.courseShortAnswerTvScore = null;
    target.courseShortAnswerTvContent = null;
    target.tvTips = null;
    target.answerEt = null;
    target.fileGrid = null;
    target.tvRightAnswer = null;
    target.llRight = null;
    target.tvAnalysis = null;
    target.layoutAnalysis = null;
    target.tvCommit = null;
    target.llCommit = null;
    target.rlGrid = null;

    // The anonymous listeners reference the fragment, so removing them stops a lingering view from
    // keeping it reachable.
    sdvImageView.setOnClickListener(null);
    sdvImageView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
