/*
 * Wires an EvaluationShowGifActivity's fields to its layout. Clicks on the back button and the
 * image view go to the activity's onViewClicked(View), which switches on the view id. The
 * constructor finds each required view under the source root and throws if one is missing or of
 * the wrong class. The one-argument form uses the decor view, so the content view must already be
 * set. unbind clears the activity's fields and the two listeners, and a second call throws.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class EvaluationShowGifActivity_ViewBinding implements Unbinder {
  private EvaluationShowGifActivity target;

  private View btnBackClickView;

  /**
   * Kept so unbind can remove the image's listener, since the image is both a bound field and a
   * click source.
   */
  private View sdvImageClickView;

  public EvaluationShowGifActivity_ViewBinding(EvaluationShowGifActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationShowGifActivity_ViewBinding(final EvaluationShowGifActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The image is found once and used twice: it is cast into sdvImage and given the debounced
    // click listener.
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    sdvImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click binding here. Row taps are handled by the item listener the activity
    // adds itself.
    target.rvGif = Utils.findRequiredViewAsType(source, R.id.rv_gif, "field 'rvGif'", EducationLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluationShowGifActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast with the exception above.
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.sdvImage = null;
    target.rvGif = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    sdvImageClickView.setOnClickListener(null);
    sdvImageClickView = null;
  }
}
