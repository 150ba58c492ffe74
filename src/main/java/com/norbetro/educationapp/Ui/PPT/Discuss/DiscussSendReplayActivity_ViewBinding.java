/*
 * Binds DiscussSendReplayActivity's annotated view fields and click handler through ButterKnife.
 * The constructor finds each id under a root view and assigns it to the activity's package-private
 * fields. It wires both title buttons to onViewClicked through debouncing listeners. unbind nulls
 * those fields and detaches the listeners, and it may run only once.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class DiscussSendReplayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private DiscussSendReplayActivity target;

  /**
   * These button views are kept only so unbind can detach their click listeners.
   */
  private View btnBackView;
  private View btnTitleAnyEventView;

  public DiscussSendReplayActivity_ViewBinding(DiscussSendReplayActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public DiscussSendReplayActivity_ViewBinding(final DiscussSendReplayActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw IllegalStateException if the id is absent or the view has
    // the wrong type; the quoted text names the field in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from firing
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    btnTitleAnyEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.inputTvLength = Utils.findRequiredViewAsType(source, R.id.input_tv_length, "field 'inputTvLength'", TextView.class);
    target.fileGrid = Utils.findRequiredViewAsType(source, R.id.file_grid, "field 'fileGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscussSendReplayActivity target = this.target;
    // A second unbind fails here instead of hitting the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.inputEt = null;
    target.inputTvLength = null;
    target.fileGrid = null;

    // Detaches the listeners so the buttons no longer reference the activity through this binding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTitleAnyEventView.setOnClickListener(null);
    btnTitleAnyEventView = null;
  }
}
