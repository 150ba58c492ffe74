/*
 * Binds a ReplyThesisPdfActivity's view fields to views found under a root view, and sends clicks
 * on five of them (back, title action, previous, next, page) to the activity's
 * onViewClicked(View). The constructor looks up each view by id and fails if one is missing or has
 * the wrong type. It keeps each clickable view in a view7f… field so that unbind can detach its
 * listener later. unbind may run only once: it clears the activity's fields and these listeners,
 * and a second call throws.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.norbetro.educationapp.R;

public class ReplyThesisPdfActivity_ViewBinding implements Unbinder {
  private ReplyThesisPdfActivity target;

  private View view7f090090;

  private View view7f090099;

  private View view7f0904d1;

  private View view7f0904bc;

  private View view7f0904ca;

  public ReplyThesisPdfActivity_ViewBinding(ReplyThesisPdfActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyThesisPdfActivity_ViewBinding(final ReplyThesisPdfActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description names both the field and the handler method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // The raw view is kept here only so unbind can remove the listener installed just below.
    view7f090090 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the single handler can tell from its id which of
        // the five controls fired.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The PDF view and the two layouts are only looked up and typed; they get no listener.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    view7f0904d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The page label is clickable too, and it reaches the same handler as previous and next.
    view = Utils.findRequiredView(source, R.id.tv_page, "field 'tvPage' and method 'onViewClicked'");
    target.tvPage = Utils.castView(view, R.id.tv_page, "field 'tvPage'", TextView.class);
    view7f0904ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReplyThesisPdfActivity target = this.target;
    // Clearing target is what guards against a second unbind: the next call sees null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.pdfView = null;
    target.tvPrevious = null;
    target.tvNext = null;
    target.tvPage = null;
    target.rlBottom = null;

    // Listeners are removed so the views no longer hold callbacks that reach the released
    // activity.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f0904ca.setOnClickListener(null);
    view7f0904ca = null;
  }
}
