/*
 * Connects EvaluationJudgeOthersListActivity's bound fields to the views in its layout by id. It
 * routes clicks on btn_back to onViewClicked. unbind reverses this: it nulls every field and
 * detaches the one listener.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

public class EvaluationJudgeOthersListActivity_ViewBinding implements Unbinder {
  private EvaluationJudgeOthersListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View btnBackClick;

  public EvaluationJudgeOthersListActivity_ViewBinding(
      EvaluationJudgeOthersListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationJudgeOthersListActivity_ViewBinding(
      final EvaluationJudgeOthersListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClick = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so finish is
    // not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvJudgeLevel = Utils.findRequiredViewAsType(source, R.id.tv_judge_level, "field 'tvJudgeLevel'", TextView.class);
    target.tvJudgeCount = Utils.findRequiredViewAsType(source, R.id.tv_judge_count, "field 'tvJudgeCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", EducationVerticalSmoothScrollRecycleView.class);
  }

  @Override
  public void unbind() {
    EvaluationJudgeOthersListActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvJudgeLevel = null;
    target.tvJudgeCount = null;
    target.rvList = null;

    // Detaching the listener stops the button from holding a reference to the activity.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
  }
}
