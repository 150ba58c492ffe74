/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on the back
 * button and the description button to onViewClicked. The constructor looks up each view by id and
 * stores it into the target's fields, and it keeps the two clickable views so their listeners can
 * be removed later. unbind reverses this once, nulling the fields and detaching the listeners.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class EvaluationChooseQuesitonActivity_ViewBinding implements Unbinder {
  private EvaluationChooseQuesitonActivity target;

  private View btnBackClickView;

  private View tvDescDialogClickView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public EvaluationChooseQuesitonActivity_ViewBinding(EvaluationChooseQuesitonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationChooseQuesitonActivity_ViewBinding(final EvaluationChooseQuesitonActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // A required lookup, so the library throws if the layout lacks this id instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // Debouncing ignores a second click delivered in the same frame, so a double tap cannot finish
    // the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.evaluationQuestionRv = Utils.findRequiredViewAsType(source, R.id.evaluation_question_rv, "field 'evaluationQuestionRv'", EducationLinearVerticalRecyclerView.class);
    target.tvBalanceTime = Utils.findRequiredViewAsType(source, R.id.tv_balance_time, "field 'tvBalanceTime'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // This view has no field; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_desc_dialog, "method 'onViewClicked'");
    tvDescDialogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationChooseQuesitonActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvDesc = null;
    target.evaluationQuestionRv = null;
    target.tvBalanceTime = null;
    target.llTitle = null;

    // Removing the listeners drops their references to the activity, which is released once the
    // fields are nulled.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvDescDialogClickView.setOnClickListener(null);
    tvDescDialogClickView = null;
  }
}
