/*
 * Binds the PDF screen's views to PdfActivity's fields and sends clicks on four of those views to
 * its onViewClicked(View), then undoes both in unbind(). The constructor looks up each id under a
 * root view and casts it to the field's type. It keeps the four clickable views in its own fields
 * so that unbind() can remove their listeners after it has cleared the activity's references. A
 * binding is meant to be built once and unbound once.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;

/**
 * Binds the PDF study screen's view fields and click handlers, and undoes both in unbind().
 */
public class PdfActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(). A null value here marks the binding as
   * already released.
   */
  private PdfActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, because unbind() nulls
   * those fields before it detaches the listeners.
   */
  private View btnBackView;

  private View rlFeedView;

  private View tvGoQuestionView;

  private View cvPageView;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * when this runs. If it is not, every required lookup fails.
   */
  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops taps that follow one another in quick succession. The clicked
    // view is passed on, so onViewClicked(View) can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // The page box is bound as a RelativeLayout, so the layout element with id cv_page must be a
    // RelativeLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.cv_page, "field 'cvPage' and method 'onViewClicked'");
    target.cvPage = Utils.castView(view, R.id.cv_page, "field 'cvPage'", RelativeLayout.class);
    cvPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.ivTipsss = Utils.findRequiredViewAsType(source, R.id.iv_tipsss, "field 'ivTipsss'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_question, "field 'tvGoQuestion' and method 'onViewClicked'");
    target.tvGoQuestion = Utils.castView(view, R.id.tv_go_question, "field 'tvGoQuestion'", TextView.class);
    tvGoQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed, "field 'rlFeed' and method 'onViewClicked'");
    target.rlFeed = Utils.castView(view, R.id.rl_feed, "field 'rlFeed'", RelativeLayout.class);
    rlFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPdf = Utils.findRequiredViewAsType(source, R.id.ll_pdf, "field 'llPdf'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to the view tree after
    // unbinding.
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivBack = null;
    target.btnTitleAnyEvent = null;
    target.ivRightScan = null;
    target.pdfView = null;
    target.cvPage = null;
    target.tvPage = null;
    target.tvFeedback = null;
    target.ivTipsss = null;
    target.tvGoQuestion = null;
    target.rlFeed = null;
    target.llPdf = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.llTitle = null;
    target.rlTitle = null;

    // Each anonymous listener holds target, so removing the listeners cuts the path from the views
    // back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlFeedView.setOnClickListener(null);
    rlFeedView = null;
    tvGoQuestionView.setOnClickListener(null);
    tvGoQuestionView = null;
    cvPageView.setOnClickListener(null);
    cvPageView = null;
  }
}
