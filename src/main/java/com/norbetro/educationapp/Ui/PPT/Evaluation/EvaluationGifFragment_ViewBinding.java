/*
 * Connects EvaluationGifFragment's three annotated view fields to views in its inflated layout,
 * looking each up by id and type and throwing if one is missing or of another type. unbind nulls
 * those fields and may run once.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class EvaluationGifFragment_ViewBinding implements Unbinder {
  private EvaluationGifFragment target;

  public EvaluationGifFragment_ViewBinding(EvaluationGifFragment target, View source) {
    this.target = target;

    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.rvGif = Utils.findRequiredViewAsType(source, R.id.rv_gif, "field 'rvGif'", EducationLinearVerticalRecyclerView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationGifFragment target = this.target;
    // Clearing target before nulling fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.rvGif = null;
    target.tvIndex = null;
  }
}
