/*
 * Finds the views of an AppealJoinClassMessageActivity in a given view tree and stores them in the
 * activity's fields. It also attaches a debounced click listener to the back button that calls the
 * activity's no-argument onViewClicked. unbind reverses all of it: it nulls every field it set and
 * detaches the listener. It may run only once per binding.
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

public class AppealJoinClassMessageActivity_ViewBinding implements Unbinder {
  private AppealJoinClassMessageActivity target;

  /**
   * Keeps the back button so unbind can remove the listener attached in the constructor.
   */
  private View view7f090090;

  public AppealJoinClassMessageActivity_ViewBinding(AppealJoinClassMessageActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AppealJoinClassMessageActivity_ViewBinding(final AppealJoinClassMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f090090 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so one tap
    // triggers at most one onViewClicked.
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
    target.systemMessageTvTitle = Utils.findRequiredViewAsType(source, R.id.system_message_tv_title, "field 'systemMessageTvTitle'", TextView.class);
    target.systemMessageStartDate = Utils.findRequiredViewAsType(source, R.id.system_message_start_date, "field 'systemMessageStartDate'", TextView.class);
    target.systemMessageDetailsContent = Utils.findRequiredViewAsType(source, R.id.system_message_details_content, "field 'systemMessageDetailsContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AppealJoinClassMessageActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.systemMessageTvTitle = null;
    target.systemMessageStartDate = null;
    target.systemMessageDetailsContent = null;

    // Clearing the listener drops the anonymous class, which captured the activity, so the view no
    // longer keeps it reachable.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
