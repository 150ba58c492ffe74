/*
 * Finds the short-answer question's views by id under a caller-supplied root and assigns them to
 * fields on an ExamShortAnswerQuestionFragment. These are the type, score, content and tip texts,
 * the answer input, and a file grid with its container. No listeners are set, and unbind nulls the
 * same fields and may be called once.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class ExamShortAnswerQuestionFragment_ViewBinding implements Unbinder {
  private ExamShortAnswerQuestionFragment target;

  /**
   * There is no single-argument form, so the caller must pass the fragment's inflated root. A
   * missing id or a view of the wrong class throws, naming the quoted field.
   */
  public ExamShortAnswerQuestionFragment_ViewBinding(ExamShortAnswerQuestionFragment target,
      View source) {
    this.target = target;

    target.examAnswerTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.exam_answer_tv_type_desc, "field 'examAnswerTvTypeDesc'", TextView.class);
    target.examAnswerTvScore = Utils.findRequiredViewAsType(source, R.id.exam_answer_tv_score, "field 'examAnswerTvScore'", TextView.class);
    target.examAnswerTvContent = Utils.findRequiredViewAsType(source, R.id.exam_answer_tv_content, "field 'examAnswerTvContent'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.answerEt = Utils.findRequiredViewAsType(source, R.id.answer_et, "field 'answerEt'", EditText.class);
    target.fileGrid = Utils.findRequiredViewAsType(source, R.id.file_grid, "field 'fileGrid'", RecyclerView.class);
    target.rlGrid = Utils.findRequiredViewAsType(source, R.id.rl_grid, "field 'rlGrid'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamShortAnswerQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so every later unbind call throws at the check above.
    this.target = null;

    target.examAnswerTvTypeDesc = null;
    target.examAnswerTvScore = null;
    target.examAnswerTvContent = null;
    target.tvTips = null;
    target.answerEt = null;
    target.fileGrid = null;
    target.rlGrid = null;
  }
}
