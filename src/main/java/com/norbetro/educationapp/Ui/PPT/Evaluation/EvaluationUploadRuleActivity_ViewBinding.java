/*
 * Binds an EvaluationUploadRuleActivity's title-bar fields to views under a root view and routes
 * back-button clicks to the activity's no-argument onViewClicked(). Every lookup is required and
 * throws if the id is absent or the class differs. The one-argument constructor searches the
 * window's decor view, so the content view must be set first. unbind clears the fields and the
 * back button's listener, and it throws if called again.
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

import com.norbetro.educationapp.R;

public class EvaluationUploadRuleActivity_ViewBinding implements Unbinder {
  private EvaluationUploadRuleActivity target;

  private View btnBackClickView;

  public EvaluationUploadRuleActivity_ViewBinding(EvaluationUploadRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationUploadRuleActivity_ViewBinding(final EvaluationUploadRuleActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // The back button is looked up once and used for both its field and its click listener. The
    // view is kept so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler with no argument, matching its no-parameter signature in the activity.
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationUploadRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat unbind throws.
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;

    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
