/*
 * Connects DiscussFeedActivity's annotated fields to the views in its layout and wires the back
 * button, the send button and the quote text to onViewClicked. The constructor looks each view up
 * by id under the given root and fails at once if a view is missing or has the wrong type. It
 * keeps the three clickable views so that unbind can detach their listeners and then null every
 * field.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class DiscussFeedActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private DiscussFeedActivity target;

  private View btnBackView;

  private View btnTitleAnyEventView;

  private View tvQuoteContextView;

  /**
   * Uses the window's decor view as the root to search for the views.
   */
  @UiThread
  public DiscussFeedActivity_ViewBinding(DiscussFeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussFeedActivity_ViewBinding(final DiscussFeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so, for example, a
    // quick double tap on send reaches onViewClicked once.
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
    target.tvQuoteName = Utils.findRequiredViewAsType(source, R.id.tv_quote_name, "field 'tvQuoteName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quote_context, "field 'tvQuoteContext' and method 'onViewClicked'");
    target.tvQuoteContext = Utils.castView(view, R.id.tv_quote_context, "field 'tvQuoteContext'", TextView.class);
    tvQuoteContextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.inputTvLength = Utils.findRequiredViewAsType(source, R.id.input_tv_length, "field 'inputTvLength'", TextView.class);
    target.fileGrid = Utils.findRequiredViewAsType(source, R.id.file_grid, "field 'fileGrid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussFeedActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvQuoteName = null;
    target.tvQuoteContext = null;
    target.inputEt = null;
    target.inputTvLength = null;
    target.fileGrid = null;

    // Listeners are removed so the views no longer call back into the unbound activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTitleAnyEventView.setOnClickListener(null);
    btnTitleAnyEventView = null;
    tvQuoteContextView.setOnClickListener(null);
    tvQuoteContextView = null;
  }
}
