/*
 * Assigns EvaluationChooseQuesitonFragment's bound fields from views looked up by id under the
 * given root view. It also routes clicks on the refresh, image, GIF and choose views to the
 * fragment's onViewClicked. Each required lookup throws if its id is missing, and the quoted field
 * text appears in that error. unbind undoes all of this exactly once: it clears the target's
 * fields and the four listeners, and any later call throws.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;

public class EvaluationChooseQuesitonFragment_ViewBinding implements Unbinder {
  private EvaluationChooseQuesitonFragment target;

  /**
   * References kept apart from the target's fields, so unbind can still remove listeners after
   * those fields are nulled.
   */
  private View tvRefreshCountView;
  private View sdvImageView;
  private View tvShowGifView;
  private View tvChooseView;

  public EvaluationChooseQuesitonFragment_ViewBinding(final EvaluationChooseQuesitonFragment target,
      View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh_count, "field 'tvRefreshCount' and method 'onViewClicked'");
    // The field and the click listener share one view; castView checks that the view is a
    // TextView.
    target.tvRefreshCount = Utils.castView(view, R.id.tv_refresh_count, "field 'tvRefreshCount'", TextView.class);
    tvRefreshCountView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    sdvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseCount = Utils.findRequiredViewAsType(source, R.id.tv_choose_count, "field 'tvChooseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_gif, "field 'tvShowGif' and method 'onViewClicked'");
    target.tvShowGif = Utils.castView(view, R.id.tv_show_gif, "field 'tvShowGif'", TextView.class);
    tvShowGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.rlGif = Utils.findRequiredViewAsType(source, R.id.rl_gif, "field 'rlGif'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationChooseQuesitonFragment target = this.target;
    // The target is set to null before any field is cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvRefreshCount = null;
    target.sdvImage = null;
    target.tvChooseCount = null;
    target.tvShowGif = null;
    target.tvChoose = null;
    target.tvAllCount = null;
    target.rlGif = null;

    // Removing the listeners stops these views from keeping the fragment reachable through their
    // click handlers.
    tvRefreshCountView.setOnClickListener(null);
    tvRefreshCountView = null;
    sdvImageView.setOnClickListener(null);
    sdvImageView = null;
    tvShowGifView.setOnClickListener(null);
    tvShowGifView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
  }
}
