/*
 * Connects each annotated field of the evaluation detail activity to its view in the layout and
 * routes back-button clicks to onViewClicked. The one-argument constructor searches from the
 * window's decor view; the two-argument constructor does the lookups, and each lookup fails with
 * the quoted field description if the id is missing or the view has another type. unbind sets
 * every bound field to null, removes the click listener and may only be called once.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class ReplyMemberJudgeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ReplyMemberJudgeDetailActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view7f090090;

  public ReplyMemberJudgeDetailActivity_ViewBinding(ReplyMemberJudgeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyMemberJudgeDetailActivity_ViewBinding(final ReplyMemberJudgeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is looked up and then cast in two steps because the same object is also kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f090090 = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.tvLongtime = Utils.findRequiredViewAsType(source, R.id.tv_longtime, "field 'tvLongtime'", TextView.class);
    target.tvReadPercent = Utils.findRequiredViewAsType(source, R.id.tv_read_percent, "field 'tvReadPercent'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", EducationLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyMemberJudgeDetailActivity target = this.target;
    // A second unbind throws instead of passing silently over already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.tvTitleSub = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.switchButton = null;
    target.rlSwitch = null;
    target.tvLongtime = null;
    target.tvReadPercent = null;
    target.tvQuestionCount = null;
    target.llInfo = null;
    target.rvList = null;

    // Removing the listener drops the back button's reference to the activity through the click
    // callback.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
