/*
 * Finds the title bar and detail views of AppealExitMessageActivity in a root view and assigns
 * them to its fields. It routes taps on the back button and the re-appeal text to onViewClicked.
 * unbind undoes both: it clears every field and detaches the two click listeners.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class AppealExitMessageActivity_ViewBinding implements Unbinder {
  private AppealExitMessageActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View btnBackView;

  /**
   * Kept only so unbind can remove the click listener from the re-appeal text.
   */
  private View reappealView;

  public AppealExitMessageActivity_ViewBinding(AppealExitMessageActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AppealExitMessageActivity_ViewBinding(final AppealExitMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at binding time rather than on first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are found as plain Views first so the same reference can be cast to the
    // field type and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener is ButterKnife's guard against a second click arriving right after
    // the first across bound views. Both buttons call the same onViewClicked, which switches on
    // the view id.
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
    target.appealExitMineTime = Utils.findRequiredViewAsType(source, R.id.appeal_exit_mine_time, "field 'appealExitMineTime'", TextView.class);
    target.appealExitTvMineReason = Utils.findRequiredViewAsType(source, R.id.appeal_exit_tv_mine_reason, "field 'appealExitTvMineReason'", TextView.class);
    target.appealExitTvPassTips = Utils.findRequiredViewAsType(source, R.id.appeal_exit_tv_pass_tips, "field 'appealExitTvPassTips'", TextView.class);
    target.appealExitTeacherTime = Utils.findRequiredViewAsType(source, R.id.appeal_exit_teacher_time, "field 'appealExitTeacherTime'", TextView.class);
    target.appealExitTvTeacherReason = Utils.findRequiredViewAsType(source, R.id.appeal_exit_tv_teacher_reason, "field 'appealExitTvTeacherReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appeal_exit_tv_reappeal, "field 'appealExitTvReappeal' and method 'onViewClicked'");
    target.appealExitTvReappeal = Utils.castView(view, R.id.appeal_exit_tv_reappeal, "field 'appealExitTvReappeal'", TextView.class);
    reappealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppealExitMessageActivity target = this.target;
    // Calling unbind twice throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.appealExitMineTime = null;
    target.appealExitTvMineReason = null;
    target.appealExitTvPassTips = null;
    target.appealExitTeacherTime = null;
    target.appealExitTvTeacherReason = null;
    target.appealExitTvReappeal = null;

    // Listeners are removed as well as fields nulled, so the views no longer hold a reference back
    // to the activity through the click callbacks.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    reappealView.setOnClickListener(null);
    reappealView = null;
  }
}
