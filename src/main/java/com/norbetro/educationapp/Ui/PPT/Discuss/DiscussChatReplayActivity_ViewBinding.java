/*
 * Assigns each annotated view field of the activity from the given root view and sends clicks on
 * the back button to onViewClicked; unbind nulls every field and removes that click listener.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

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
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

public class DiscussChatReplayActivity_ViewBinding implements Unbinder {
  private DiscussChatReplayActivity target;

  private View view7f090090;

  public DiscussChatReplayActivity_ViewBinding(DiscussChatReplayActivity target) {
    // Uses the window's decor view as the root, so it has to run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public DiscussChatReplayActivity_ViewBinding(final DiscussChatReplayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view has another type, naming the quoted field in the
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // The button is kept so that unbind can detach its listener.
    view7f090090 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one burst of taps reaches
    // onViewClicked once.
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
    target.rvReplay = Utils.findRequiredViewAsType(source, R.id.rv_replay, "field 'rvReplay'", EducationNoScorllLinearVerticalRecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", EducationRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscussChatReplayActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.rvReplay = null;
    target.smartLayout = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;

    // Removing the listener drops the button's reference back to the activity.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
