/*
 * Connects the activity's annotated fields to the views in its layout by id. Five of the views
 * (back, title action, previous, next, page) route their clicks to the activity's onViewClicked
 * through a debouncing listener. Each of those views is also kept here so that unbind can remove
 * its listener. Unbind nulls every bound field on the activity and may be called only once.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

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

public class EvaluationPdfShowActivity_ViewBinding implements Unbinder {
  private EvaluationPdfShowActivity target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View btnBackView;
  private View btnTitleAnyEventView;
  private View previousView;
  private View nextView;
  private View pageView;

  /**
   * Binding from an activity uses its window's decor view as the root to search.
   */
  public EvaluationPdfShowActivity_ViewBinding(EvaluationPdfShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationPdfShowActivity_ViewBinding(final EvaluationPdfShowActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view is of another type; the quoted
    // string names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing wrapper suppresses rapid repeated clicks before they reach onViewClicked,
    // where previous and next change the page index.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    btnTitleAnyEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_page, "field 'tvPage' and method 'onViewClicked'");
    target.tvPage = Utils.castView(view, R.id.tv_page, "field 'tvPage'", TextView.class);
    pageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  /**
   * Clears the target first, so a second call throws instead of running again.
   */
  @Override
  public void unbind() {
    EvaluationPdfShowActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTitleAnyEventView.setOnClickListener(null);
    btnTitleAnyEventView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    pageView.setOnClickListener(null);
    pageView = null;
  }
}
