/*
 * Holds the view bindings for ExamSingleChoiceQuestionFragment: the constructor looks up its four
 * views by id in the given root and assigns them to the fragment's fields, failing if any view is
 * missing or has the wrong type. unbind nulls those fields and drops the target, so a second
 * unbind throws IllegalStateException. The fragment stores the returned Unbinder and calls it in
 * onDestroyView.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class ExamSingleChoiceQuestionFragment_ViewBinding implements Unbinder {
  private ExamSingleChoiceQuestionFragment target;

  public ExamSingleChoiceQuestionFragment_ViewBinding(ExamSingleChoiceQuestionFragment target,
      View source) {
    this.target = target;

    target.examSingleChoiceTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.exam_single_choice_tv_type_desc, "field 'examSingleChoiceTvTypeDesc'", TextView.class);
    target.examSingleChoiceTvScore = Utils.findRequiredViewAsType(source, R.id.exam_single_choice_tv_score, "field 'examSingleChoiceTvScore'", TextView.class);
    target.examSingleChoiceTvContent = Utils.findRequiredViewAsType(source, R.id.exam_single_choice_tv_content, "field 'examSingleChoiceTvContent'", TextView.class);
    target.examInputRv = Utils.findRequiredViewAsType(source, R.id.exam_input_rv, "field 'examInputRv'", EducationNoScorllLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamSingleChoiceQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examSingleChoiceTvTypeDesc = null;
    target.examSingleChoiceTvScore = null;
    target.examSingleChoiceTvContent = null;
    target.examInputRv = null;
  }
}
