/*
 * Binds the activity's view fields to views found by id under a root view, routes btn_back clicks
 * to onViewClicked, and undoes both in unbind. The one-argument constructor uses the window's
 * decor view as the root. Each lookup is required, so a layout without one of these ids fails at
 * bind time. unbind clears the fields and the listener and may run only once.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class ReplyGroupReceiveQuestionActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity being bound; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ReplyGroupReceiveQuestionActivity target;

  /**
   * The back button is kept so that unbind can remove its click listener.
   */
  private View view1438;

  public ReplyGroupReceiveQuestionActivity_ViewBinding(ReplyGroupReceiveQuestionActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyGroupReceiveQuestionActivity_ViewBinding(final ReplyGroupReceiveQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view1438 = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered twice by a
    // double tap.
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
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.rvJudgeList = Utils.findRequiredViewAsType(source, R.id.rv_judge_list, "field 'rvJudgeList'", EducationLinearVerticalRecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", EducationSwipeLayout.class);
  }

  @Override
  public void unbind() {
    ReplyGroupReceiveQuestionActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.switchButton = null;
    target.rlSwitch = null;
    target.rvJudgeList = null;
    target.tvTime = null;
    target.rlTime = null;
    target.swipe = null;

    // Removing the listener drops its reference to the activity.
    view1438.setOnClickListener(null);
    view1438 = null;
  }
}
