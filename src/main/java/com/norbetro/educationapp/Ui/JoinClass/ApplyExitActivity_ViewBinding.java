/*
 * Binds ApplyExitActivity's back and commit buttons and its reason text box, and sends clicks on
 * both buttons to the activity's onViewClicked. unbind nulls those fields and removes both
 * listeners, and calling it twice throws.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class ApplyExitActivity_ViewBinding implements Unbinder {
  private ApplyExitActivity target;

  private View viewBack;
  private View viewCommit;

  public ApplyExitActivity_ViewBinding(ApplyExitActivity target) {
    // When only the activity is given, lookups start from its window's decor view, so the whole
    // content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyExitActivity_ViewBinding(final ApplyExitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text box has no click handler, so no private reference is kept for it.
    target.applyExitEt = Utils.findRequiredViewAsType(source, R.id.apply_exit_et, "field 'applyExitEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyExitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnCommit = null;
    target.applyExitEt = null;

    // viewBack and viewCommit are the same objects as btnBack and btnCommit. Keeping them here
    // lets the listeners be removed after the activity's fields have been nulled.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
