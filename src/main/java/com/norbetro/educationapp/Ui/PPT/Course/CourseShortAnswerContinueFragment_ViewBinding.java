/*
 * Connects the short-answer fragment's views (image, question texts, answer input, file grid,
 * right-answer and analysis areas, commit controls) to its fields and sends clicks on the image
 * and the commit text to the fragment's onViewClicked. The constructor needs a root view that
 * contains every one of these ids. unbind clears the fields and both listeners, and it throws if
 * called a second time.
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

public class CourseShortAnswerContinueFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private CourseShortAnswerContinueFragment target;

  /**
   * Kept apart from the fragment's typed fields so unbind can remove the listener after those
   * fields are nulled.
   */
  private View sdvImageView;

  private View tvCommitView;

  /**
   * The caller supplies source; every lookup searches only beneath it, and a missing or wrongly
   * typed id throws IllegalStateException naming the field.
   */
  public CourseShortAnswerContinueFragment_ViewBinding(final CourseShortAnswerContinueFragment target,
      View source) {
    this.target = target;

    View view;
    // The image is looked up once and the same instance is used for the typed field and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    sdvImageView = view;
    // The debouncing listener drops a click that comes before the previous one's handling resets,
    // so a rapid double tap on the image does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSlideIndex = Utils.findRequiredViewAsType(source, R.id.tv_slide_index, "field 'tvSlideIndex'", TextView.class);
    // The layout must declare this id with the custom horizontal list class, or the cast throws at
    // bind time.
    target.courseQuestionItemRv = Utils.findRequiredViewAsType(source, R.id.course_question_item_rv, "field 'courseQuestionItemRv'", EducationLinearHorizontalRecyclerView.class);
    target.courseShortAnswerTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.course_short_answer_tv_type_desc, "field 'courseShortAnswerTvTypeDesc'", TextView.class);
    target.courseShortAnswerTvScore = Utils.findRequiredViewAsType(source, R.id.course_short_answer_tv_score, "field 'courseShortAnswerTvScore'", TextView.class);
    target.courseShortAnswerTvContent = Utils.findRequiredViewAsType(source, R.id.course_short_answer_tv_content, "field 'courseShortAnswerTvContent'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.answerEt = Utils.findRequiredViewAsType(source, R.id.answer_et, "field 'answerEt'", EditText.class);
    target.fileGrid = Utils.findRequiredViewAsType(source, R.id.file_grid, "field 'fileGrid'", RecyclerView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.layoutAnalysis = Utils.findRequiredViewAsType(source, R.id.layout_analysis, "field 'layoutAnalysis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Commit clicks go to the same onViewClicked as image clicks; the handler must branch on the
    // clicked view's id.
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
    CourseShortAnswerContinueFragment target = this.target;
    // Guard against double unbinding: the first call nulls this.target, so a repeat call throws.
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

    // Each listener captures the fragment, so detaching it keeps a surviving view from holding the
    // fragment in memory.
    sdvImageView.setOnClickListener(null);
    sdvImageView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
