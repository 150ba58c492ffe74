/*
 * Binds four views of an ExamEnumQuestionFragment layout to the fragment's fields and clears them
 * in unbind: the type-description, score and content text views and a recycler view. There are no
 * click bindings, so unbind only nulls the fields, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class ExamEnumQuestionFragment_ViewBinding implements Unbinder {
  private ExamEnumQuestionFragment target;

  /**
   * The ids are the exam_input_* ids also used by the input-question binding, so any layout
   * inflated for this fragment must declare them with these view classes.
   */
  public ExamEnumQuestionFragment_ViewBinding(ExamEnumQuestionFragment target, View source) {
    this.target = target;

    target.examInputTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.exam_input_tv_type_desc, "field 'examInputTvTypeDesc'", TextView.class);
    target.examInputTvScore = Utils.findRequiredViewAsType(source, R.id.exam_input_tv_score, "field 'examInputTvScore'", TextView.class);
    target.examInputTvContent = Utils.findRequiredViewAsType(source, R.id.exam_input_tv_content, "field 'examInputTvContent'", TextView.class);
    target.examInputRv = Utils.findRequiredViewAsType(source, R.id.exam_input_rv, "field 'examInputRv'", EducationNoScorllLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamEnumQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examInputTvTypeDesc = null;
    target.examInputTvScore = null;
    target.examInputTvContent = null;
    target.examInputRv = null;
  }
}
