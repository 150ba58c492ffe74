/*
 * Wires the views of a user-message screen into fields of UserMessageActivity and sends clicks on
 * the back button and the push-permission row to its onViewClicked method. The one-argument
 * constructor looks views up in the activity's window decor view, and the two-argument one accepts
 * any root. unbind reverses the work: it clears the activity's fields and removes both click
 * listeners, and it may run only once per binding.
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
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class UserMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private UserMessageActivity target;

  /**
   * These views are kept only so unbind can detach the click listeners set on them.
   */
  private View btnBackView;
  private View llPermissionPushView;

  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // A missing view throws at bind time, naming the field and method in the message, instead of
    // failing later through a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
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
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", EducationLinearVerticalRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", EducationSwipeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // This row gets a click handler but no field on the activity, so only the view reference kept
    // here can reach it later.
    view = Utils.findRequiredView(source, R.id.ll_permission_push, "method 'onViewClicked'");
    llPermissionPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserMessageActivity target = this.target;
    // A second call fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.messageRv = null;
    target.swipe = null;
    target.rlNoData = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llPermissionPushView.setOnClickListener(null);
    llPermissionPushView = null;
  }
}
