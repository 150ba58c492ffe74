/*
 * ButterKnife binding that fills the fragment's view fields from the inflated view and routes
 * clicks on the commit button to onViewClicked. Views are looked up by id and type-checked,
 * failing when a required view is missing. unbind clears the same fields and the click listener,
 * and calling it twice throws.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class SelfEnumQuestionFragment_ViewBinding implements Unbinder {
  private SelfEnumQuestionFragment target;

  /**
   * Kept so unbind can detach the click listener from the commit button.
   */
  private View tvCommitView;

  public SelfEnumQuestionFragment_ViewBinding(final SelfEnumQuestionFragment target, View source) {
    this.target = target;

    target.selfInputTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.self_input_tv_type_desc, "field 'selfInputTvTypeDesc'", TextView.class);
    target.selfInputTvScore = Utils.findRequiredViewAsType(source, R.id.self_input_tv_score, "field 'selfInputTvScore'", TextView.class);
    target.selfInputTvContent = Utils.findRequiredViewAsType(source, R.id.self_input_tv_content, "field 'selfInputTvContent'", TextView.class);
    target.examInputRv = Utils.findRequiredViewAsType(source, R.id.exam_input_rv, "field 'examInputRv'", EducationNoScorllLinearVerticalRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap does not trigger several
    // uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelfEnumQuestionFragment target = this.target;
    // A second unbind fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selfInputTvTypeDesc = null;
    target.selfInputTvScore = null;
    target.selfInputTvContent = null;
    target.examInputRv = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
