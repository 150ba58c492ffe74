/*
 * Binds the views of ReplyMemberInnerDetailPageActivity to its fields by looking each one up by id
 * in a source view tree, and sends back-button clicks to the activity's onViewClicked. The
 * constructor must run once the activity's layout is in place; each lookup fails with an exception
 * naming the field if the id is absent or the view has the wrong type. unbind reverses the work:
 * it clears every field and detaches the click listener, and it may run only once.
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

public class ReplyMemberInnerDetailPageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so it also marks whether bindings are still live.
   */
  private ReplyMemberInnerDetailPageActivity target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View btnBackClickView;

  public ReplyMemberInnerDetailPageActivity_ViewBinding(ReplyMemberInnerDetailPageActivity target) {
    // The window's decor view is used as the search root, so every id is looked up across the
    // whole window; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyMemberInnerDetailPageActivity_ViewBinding(final ReplyMemberInnerDetailPageActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View first because it serves both as the field value and as the host of
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument onViewClicked.
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.tvLongtime = Utils.findRequiredViewAsType(source, R.id.tv_longtime, "field 'tvLongtime'", TextView.class);
    target.tvReadPercent = Utils.findRequiredViewAsType(source, R.id.tv_read_percent, "field 'tvReadPercent'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", EducationLinearVerticalRecyclerView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyMemberInnerDetailPageActivity target = this.target;
    // A second unbind call fails here instead of clearing fields again.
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
    target.tvLongtime = null;
    target.tvReadPercent = null;
    target.llInfo = null;
    target.rvList = null;
    target.tvTitleSub = null;

    // The anonymous listener holds a reference to target, so removing it stops the button from
    // keeping the activity reachable after unbind.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
