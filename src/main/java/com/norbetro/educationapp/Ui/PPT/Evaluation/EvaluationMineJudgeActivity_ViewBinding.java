/*
 * Connects EvaluationMineJudgeActivity's bound fields: the title bar, two labelled lists and their
 * header layout. Clicks on btn_back and btn_title_any_event are both sent to onViewClicked(View),
 * which receives the tapped view to tell them apart. unbind nulls every field and detaches both
 * listeners.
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

public class EvaluationMineJudgeActivity_ViewBinding implements Unbinder {
  private EvaluationMineJudgeActivity target;

  private View btnBackClick;
  /**
   * Kept alongside btnBackClick so unbind can remove the second listener.
   */
  private View btnTitleAnyEventClick;

  public EvaluationMineJudgeActivity_ViewBinding(EvaluationMineJudgeActivity target) {
    // With only the activity given, ids are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationMineJudgeActivity_ViewBinding(final EvaluationMineJudgeActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    // This view is both a field and a click source, so it is found first and then cast with
    // castView.
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    btnTitleAnyEventClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvMineJudge = Utils.findRequiredViewAsType(source, R.id.tv_mine_judge, "field 'tvMineJudge'", TextView.class);
    // The two lists are bound by type as EducationLinearVerticalRecyclerView; a layout using
    // another class for these ids throws here.
    target.rvMineJudge = Utils.findRequiredViewAsType(source, R.id.rv_mine_judge, "field 'rvMineJudge'", EducationLinearVerticalRecyclerView.class);
    target.tvJudgedMe = Utils.findRequiredViewAsType(source, R.id.tv_judged_me, "field 'tvJudgedMe'", TextView.class);
    target.rvJudgedMe = Utils.findRequiredViewAsType(source, R.id.rv_judged_me, "field 'rvJudgedMe'", EducationLinearVerticalRecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationMineJudgeActivity target = this.target;
    // A repeated unbind throws instead of failing later on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvMineJudge = null;
    target.rvMineJudge = null;
    target.tvJudgedMe = null;
    target.rvJudgedMe = null;
    target.llTitle = null;

    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    // Both listeners are removed before their references are dropped, so neither button keeps the
    // activity reachable.
    btnTitleAnyEventClick.setOnClickListener(null);
    btnTitleAnyEventClick = null;
  }
}
