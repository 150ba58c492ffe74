/*
 * Binds the reply judge-list screen's views from a root view into the activity's fields. It
 * attaches debounced click listeners to btn_back, btn_title_any_event and ll_progress, and each
 * listener forwards to the activity's onViewClicked. The three view7f… fields keep those clicked
 * views so that unbind can detach their listeners later. Construct the binding once and call
 * unbind once; a second unbind throws.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class ReplyJudgeListExceptStatusTwoActivity_ViewBinding implements Unbinder {
  private ReplyJudgeListExceptStatusTwoActivity target;

  /**
   * Holds the btn_back view only so that unbind can remove its click listener.
   */
  private View view7f090090;

  private View view7f090258;

  private View view7f090099;

  public ReplyJudgeListExceptStatusTwoActivity_ViewBinding(
      ReplyJudgeListExceptStatusTwoActivity target) {
    // Searches from the window's decor view, so this constructor only works after the content view
    // has been set. Before that, the required lookups below fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyJudgeListExceptStatusTwoActivity_ViewBinding(
      final ReplyJudgeListExceptStatusTwoActivity target, View source) {
    this.target = target;

    // Temporary that is reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different type.
    // The quoted text only labels that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f090090 = view;
    // The debouncing listener ignores quick repeat taps, so one tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvJudgeList = Utils.findRequiredViewAsType(source, R.id.rv_judge_list, "field 'rvJudgeList'", EducationLinearVerticalRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // ll_progress is bound as a RelativeLayout and is also clickable through the same shared
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_progress, "field 'llProgress' and method 'onViewClicked'");
    target.llProgress = Utils.castView(view, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyJudgeListExceptStatusTwoActivity target = this.target;
    // A null target means unbind already ran. Clearing target first is what makes a repeated call
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.rvJudgeList = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
