/*
 * Connects EvaluationOthersPdfActivity's annotated fields to views in its layout and sends clicks
 * on the back button, previous arrow, next arrow and page counter to its onViewClicked. The
 * constructor looks up each id under the given root and assigns the result to the target. unbind
 * reverses this by clearing the fields and removing the four listeners, and it can succeed only
 * once.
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

public class EvaluationOthersPdfActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as already cleared.
   */
  private EvaluationOthersPdfActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View btnBackView;
  private View tvPreviousView;
  private View tvNextView;
  private View tvPageView;

  public EvaluationOthersPdfActivity_ViewBinding(EvaluationOthersPdfActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; the activity
    // binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationOthersPdfActivity_ViewBinding(final EvaluationOthersPdfActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the description string appears
    // in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // The view local is reused for each clickable view, and a field keeps each one for unbind.
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    tvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_page, "field 'tvPage' and method 'onViewClicked'");
    target.tvPage = Utils.castView(view, R.id.tv_page, "field 'tvPage'", TextView.class);
    tvPageView = view;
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
    EvaluationOthersPdfActivity target = this.target;
    // A second call throws instead of clearing the fields again.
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

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvPageView.setOnClickListener(null);
    tvPageView = null;
  }
}
