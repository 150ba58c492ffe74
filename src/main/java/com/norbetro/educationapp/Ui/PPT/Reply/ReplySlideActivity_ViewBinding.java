/*
 * Connects a ReplySlideActivity's view fields to the views of its layout and sends clicks on six
 * of those views to the activity's single onViewClicked(View) handler. The constructor looks up
 * each id under a root view and casts it to the field's type. For clickable views, it also keeps
 * the view in a private field and attaches a debouncing listener. unbind() may run only once; it
 * nulls the activity's fields and detaches every listener added here.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.norbetro.educationapp.R;

public class ReplySlideActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already released.
   */
  private ReplySlideActivity target;

  /**
   * Each of these six fields keeps a clicked view so unbind() can still remove its listener after
   * the activity's own field has been cleared.
   */
  private View btnBackView;

  private View llFeedBackView;

  private View tvGoJudgeView;

  private View tvPreviousView;

  private View rlChangePageView;

  private View tvNextView;

  public ReplySlideActivity_ViewBinding(ReplySlideActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReplySlideActivity_ViewBinding(final ReplySlideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // ImageView; the quoted text names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is looked up once and used both for the field and for click wiring, which is why
    // the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread runs its re-enable
    // step, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click targets share this handler, which must switch on the view id to tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'llFeedBack' and method 'onViewClicked'");
    target.llFeedBack = Utils.castView(view, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
    llFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_judge, "field 'tvGoJudge' and method 'onViewClicked'");
    target.tvGoJudge = Utils.castView(view, R.id.tv_go_judge, "field 'tvGoJudge'", TextView.class);
    tvGoJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    tvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangePage = Utils.findRequiredViewAsType(source, R.id.tv_change_page, "field 'tvChangePage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_page, "field 'rlChangePage' and method 'onViewClicked'");
    target.rlChangePage = Utils.castView(view, R.id.rl_change_page, "field 'rlChangePage'", RelativeLayout.class);
    rlChangePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReplySlideActivity target = this.target;
    // A second call throws instead of silently doing nothing, so double unbinding is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the null check above fails on any later call.
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.pdfView = null;
    target.ivFeedback = null;
    target.llFeedBack = null;
    target.tvGoJudge = null;
    target.tvPrevious = null;
    target.tvChangePage = null;
    target.rlChangePage = null;
    target.tvNext = null;
    target.llBottom = null;
    target.rlChange = null;

    // Listeners are removed through the stored views rather than the activity fields, which are
    // already null at this point.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llFeedBackView.setOnClickListener(null);
    llFeedBackView = null;
    tvGoJudgeView.setOnClickListener(null);
    tvGoJudgeView = null;
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    rlChangePageView.setOnClickListener(null);
    rlChangePageView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
