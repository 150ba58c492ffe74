/*
 * Binds the annotated fields of EducationShowEvalutionDescDialog to views in the given root and
 * clears them on unbind. The constructor looks up tv_dialog_message and pv as required views of
 * the expected types, so a missing or mistyped view fails at once. unbind nulls both fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.norbetro.educationapp.View.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationPhotoView;

public class EducationShowEvalutionDescDialog_ViewBinding implements Unbinder {
  private EducationShowEvalutionDescDialog target;

  @UiThread
  public EducationShowEvalutionDescDialog_ViewBinding(EducationShowEvalutionDescDialog target, View source) {
    this.target = target;

    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
    target.pv = Utils.findRequiredViewAsType(source, R.id.pv, "field 'pv'", EducationPhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationShowEvalutionDescDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogMessage = null;
    target.pv = null;
  }
}
