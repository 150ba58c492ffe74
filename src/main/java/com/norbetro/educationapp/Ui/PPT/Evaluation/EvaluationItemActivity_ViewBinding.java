/*
 * Binds EvaluationItemActivity's eight annotated view fields and its back-button click handler.
 * The one-argument constructor searches from the window's decor view; the two-argument one looks
 * up each id and throws if a view is missing or of the wrong type. The back button gets a
 * DebouncingOnClickListener that calls onViewClicked, and the view is kept in btnBackView so
 * unbind can detach it. unbind nulls every field, removes that listener, and throws
 * IllegalStateException if called a second time.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class EvaluationItemActivity_ViewBinding implements Unbinder {
  private EvaluationItemActivity target;

  private View btnBackView;

  public EvaluationItemActivity_ViewBinding(EvaluationItemActivity target) {
    // The decor view is the root of the whole window, so every bound id is searched from there.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationItemActivity_ViewBinding(final EvaluationItemActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // Kept separately because unbind nulls target.btnBack but must still remove this listener.
    btnBackView = view;
    // DebouncingOnClickListener drops a click arriving right after another, so a double tap calls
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
    target.studyEvaluationItemRv = Utils.findRequiredViewAsType(source, R.id.study_evaluation_item_rv, "field 'studyEvaluationItemRv'", EducationLinearVerticalRecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationItemActivity target = this.target;
    // target is cleared before the fields, so any repeat call fails here rather than touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.studyEvaluationItemRv = null;
    target.llTitle = null;

    // Removing the listener drops its reference to the activity held through the button.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
