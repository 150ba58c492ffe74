/*
 * Binds ChangeNameActivity's layout into its fields and wires two clickable views: the back button
 * and the title bar's action button. Both listeners call the same onViewClicked(View) and pass the
 * clicked view, so the activity tells them apart by id. Lookups run from one root view and fail at
 * bind time on a missing id or wrong class. Each clicked view is stored so unbind can detach its
 * listener, and a second unbind throws.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View btnBackClickView;

  /**
   * Second stored click view; unbind clears its listener alongside btnBackClickView.
   */
  private View btnTitleAnyEventClickView;

  /**
   * The decor view is the lookup root, so this must follow setContentView, as
   * ChangeNameActivity.onCreate does.
   */
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // Fetched as a plain View because it is both cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through matters because onViewClicked switches on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    // Reuses the local view variable. The earlier value is already saved in btnBackClickView, so
    // overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    btnTitleAnyEventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeNameActivity target = this.target;
    // Clearing this.target before the field resets makes the binding single-use: a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.inputEt = null;

    // Each listener captured target. Removing both ensures neither view keeps the activity
    // reachable after unbind.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnTitleAnyEventClickView.setOnClickListener(null);
    btnTitleAnyEventClickView = null;
  }
}
