/*
 * Connects EvaluationMeJudgeFragment's eleven bound fields to views under the given root. Four of
 * these views, sdv_image, tv_show_gif, tv_upload_file and tv_judge_show, send clicks to the single
 * onViewClicked(View), which receives the tapped view so it can tell them apart. There is no
 * constructor taking only the target, because a fragment has no window; the caller passes the
 * inflated root. unbind nulls every field and detaches all four listeners.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;

public class EvaluationMeJudgeFragment_ViewBinding implements Unbinder {
  private EvaluationMeJudgeFragment target;

  /**
   * One reference per clickable view, kept so unbind can remove each listener.
   */
  private View sdvImageClick;
  private View tvShowGifClick;
  private View tvUploadFileClick;
  private View tvJudgeShowClick;

  public EvaluationMeJudgeFragment_ViewBinding(final EvaluationMeJudgeFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    sdvImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_gif, "field 'tvShowGif' and method 'onViewClicked'");
    target.tvShowGif = Utils.castView(view, R.id.tv_show_gif, "field 'tvShowGif'", TextView.class);
    tvShowGifClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    tvUploadFileClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: found and typed, with no listener attached.
    target.tvStudentNotice = Utils.findRequiredViewAsType(source, R.id.tv_student_notice, "field 'tvStudentNotice'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_judge_show, "field 'tvJudgeShow' and method 'onViewClicked'");
    target.tvJudgeShow = Utils.castView(view, R.id.tv_judge_show, "field 'tvJudgeShow'", TextView.class);
    tvJudgeShowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner, its text and their container are bound together as the progress overlay.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    target.rlGif = Utils.findRequiredViewAsType(source, R.id.rl_gif, "field 'rlGif'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationMeJudgeFragment target = this.target;
    // Throws on a second call, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.sdvImage = null;
    target.tvShowGif = null;
    target.tvUploadFile = null;
    target.tvStudentNotice = null;
    target.tvNotice = null;
    target.tvJudgeShow = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.rlGif = null;

    // Listeners are detached so the views no longer reference the fragment after unbind.
    sdvImageClick.setOnClickListener(null);
    sdvImageClick = null;
    tvShowGifClick.setOnClickListener(null);
    tvShowGifClick = null;
    tvUploadFileClick.setOnClickListener(null);
    tvUploadFileClick = null;
    tvJudgeShowClick.setOnClickListener(null);
    tvJudgeShowClick = null;
  }
}
