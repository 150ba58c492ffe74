/*
 * Connects the fragment's fields to their views by id and sends clicks on the commit button to
 * onViewClicked. unbind clears those references and the click listener, and it can succeed only
 * once.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class SelfInputQuestionFragment_ViewBinding implements Unbinder {
  private SelfInputQuestionFragment target;

  private View view2131297357;

  public SelfInputQuestionFragment_ViewBinding(final SelfInputQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.selfInputTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.self_input_tv_type_desc, "field 'selfInputTvTypeDesc'", TextView.class);
    target.selfInputTvScore = Utils.findRequiredViewAsType(source, R.id.self_input_tv_score, "field 'selfInputTvScore'", TextView.class);
    target.selfInputTvContent = Utils.findRequiredViewAsType(source, R.id.self_input_tv_content, "field 'selfInputTvContent'", TextView.class);
    target.examInputRv = Utils.findRequiredViewAsType(source, R.id.exam_input_rv, "field 'examInputRv'", EducationNoScorllLinearVerticalRecyclerView.class);
    // The commit view is both assigned to tvCommit and kept in a field, so unbind can later remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297357 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a rapid double tap triggers a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelfInputQuestionFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selfInputTvTypeDesc = null;
    target.selfInputTvScore = null;
    target.selfInputTvContent = null;
    target.examInputRv = null;
    target.tvCommit = null;

    // Removing the listener drops the reference from the view back to the fragment.
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
  }
}
