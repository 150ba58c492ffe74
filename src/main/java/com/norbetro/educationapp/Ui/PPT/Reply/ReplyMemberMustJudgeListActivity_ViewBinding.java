/*
 * Connects the must-review list activity's title-bar views and list to its fields from a root
 * view, and sends back-button clicks to the activity's no-argument onViewClicked. The one-argument
 * constructor uses the window's decor view as the root, so the content view must be set first.
 * unbind() clears those fields, detaches the listener, and throws IllegalStateException if it is
 * called a second time.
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

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class ReplyMemberMustJudgeListActivity_ViewBinding implements Unbinder {
  private ReplyMemberMustJudgeListActivity target;

  private View btnBackView;

  public ReplyMemberMustJudgeListActivity_ViewBinding(ReplyMemberMustJudgeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyMemberMustJudgeListActivity_ViewBinding(ReplyMemberMustJudgeListActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or holds a view of another type, and the
    // message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The clicked view is not forwarded, because this activity's handler takes no argument.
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
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", EducationLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyMemberMustJudgeListActivity target = this.target;
    // target doubles as the "still bound" flag; null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.rvList = null;

    // The raw back-button view is kept so its listener can still be removed after the activity's
    // field is nulled.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
