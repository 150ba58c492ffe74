/*
 * Binds the type-description, score and content text views and the recycler view of an
 * ExamInputQuestionFragment layout to the fragment's fields. unbind nulls them and throws
 * IllegalStateException if called a second time.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class ExamInputQuestionFragment_ViewBinding implements Unbinder {
  private ExamInputQuestionFragment target;

  /**
   * Uses the same ids and field names as the enum-question binding. A missing id or a wrong view
   * class makes Utils throw here, before the fragment can touch its fields.
   */
  public ExamInputQuestionFragment_ViewBinding(ExamInputQuestionFragment target, View source) {
    this.target = target;

    target.examInputTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.exam_input_tv_type_desc, "field 'examInputTvTypeDesc'", TextView.class);
    target.examInputTvScore = Utils.findRequiredViewAsType(source, R.id.exam_input_tv_score, "field 'examInputTvScore'", TextView.class);
    target.examInputTvContent = Utils.findRequiredViewAsType(source, R.id.exam_input_tv_content, "field 'examInputTvContent'", TextView.class);
    target.examInputRv = Utils.findRequiredViewAsType(source, R.id.exam_input_rv, "field 'examInputRv'", EducationNoScorllLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamInputQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examInputTvTypeDesc = null;
    target.examInputTvScore = null;
    target.examInputTvContent = null;
    target.examInputRv = null;
  }
}
