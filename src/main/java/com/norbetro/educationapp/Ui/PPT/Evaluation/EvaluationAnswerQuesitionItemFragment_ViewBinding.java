/*
 * Binds the views of the answer-question fragment, EvaluationAnswerQuesitionItemFragment, to its
 * fields from a given root view, in the ButterKnife pattern. Each required id is looked up and
 * cast to its type; a missing id or wrong type throws with the field name. Four views (the image,
 * the GIF label, the upload label and the re-choose label) get debounced click listeners. Three of
 * them pass the clicked view to onViewClicked(View); the re-choose label calls a no-argument
 * onViewClicked(). unbind() nulls the fields, removes those listeners and may run only once.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;

public class EvaluationAnswerQuesitionItemFragment_ViewBinding implements Unbinder {
  private EvaluationAnswerQuesitionItemFragment target;

  /**
   * Plain views of the four click targets, kept only so unbind() can detach their listeners.
   */
  private View sdvImageView;
  private View tvShowGifView;
  private View tvUploadFileView;
  private View tvRechooseView;

  /**
   * The only constructor takes an explicit root, such as the fragment's inflated layout, because a
   * fragment has no window of its own to search.
   */
  public EvaluationAnswerQuesitionItemFragment_ViewBinding(
      final EvaluationAnswerQuesitionItemFragment target, View source) {
    this.target = target;

    View view;
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    sdvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the image, this label forwards the clicked view, so the fragment's onViewClicked(View)
    // must tell these three apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_show_gif, "field 'tvShowGif' and method 'onViewClicked'");
    target.tvShowGif = Utils.castView(view, R.id.tv_show_gif, "field 'tvShowGif'", TextView.class);
    tvShowGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    tvUploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    target.rlGif = Utils.findRequiredViewAsType(source, R.id.rl_gif, "field 'rlGif'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rechoose, "field 'tvRechoose' and method 'onViewClicked'");
    target.tvRechoose = Utils.castView(view, R.id.tv_rechoose, "field 'tvRechoose'", TextView.class);
    tvRechooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The re-choose label calls the no-argument onViewClicked(), so the fragment needs both
        // overloads, and this handler never learns which view was clicked.
        target.onViewClicked();
      }
    });
    target.tvCommont = Utils.findRequiredViewAsType(source, R.id.tv_commont, "field 'tvCommont'", TextView.class);
    target.tvSubmitPaper = Utils.findRequiredViewAsType(source, R.id.tv_submit_paper, "field 'tvSubmitPaper'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationAnswerQuesitionItemFragment target = this.target;
    // Throws on a repeated unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.sdvImage = null;
    target.tvShowGif = null;
    target.tvUploadFile = null;
    target.inputEt = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.rlGif = null;
    target.tvRechoose = null;
    target.tvCommont = null;
    target.tvSubmitPaper = null;

    // Listener removal happens after the fields are nulled and uses the saved views, since the
    // fragment's own references are already gone.
    sdvImageView.setOnClickListener(null);
    sdvImageView = null;
    tvShowGifView.setOnClickListener(null);
    tvShowGifView = null;
    tvUploadFileView.setOnClickListener(null);
    tvUploadFileView = null;
    tvRechooseView.setOnClickListener(null);
    tvRechooseView = null;
  }
}
