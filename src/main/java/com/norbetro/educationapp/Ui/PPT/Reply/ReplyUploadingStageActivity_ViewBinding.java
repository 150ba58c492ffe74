/*
 * Fills sixteen package-visible fields of the activity from required views found under the decor
 * view or a given root, each cast to the field's type. Seven of these views also get a debouncing
 * listener that forwards to the one onViewClicked, and each of those seven is also held in a field
 * here. unbind nulls every field first and then detaches those seven listeners.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;

/**
 * Binds the activity's views into its fields and sends clicks on the back button, the title
 * button, the file rows, the upload note and the progress overlay to onViewClicked. unbind reverses
 * this exactly once.
 */
public class ReplyUploadingStageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are gone.
   */
  private ReplyUploadingStageActivity target;

  /**
   * These seven fields keep the clickable views so unbind can take off their listeners.
   */
  private View viewBtnBack;

  private View viewRlChapterDistribution;

  private View viewRlPdf;

  private View viewRlWord;

  private View viewRlUploadDesc;

  private View viewBtnTitleAnyEvent;

  private View viewLlProgress;

  /**
   * Uses the decor view as root; setContentView must have run first or the required lookups throw.
   */
  public ReplyUploadingStageActivity_ViewBinding(ReplyUploadingStageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyUploadingStageActivity_ViewBinding(final ReplyUploadingStageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text goes into that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // Repeat taps before the listener's posted reset are dropped, so one burst calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    viewBtnTitleAnyEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvChapterStatus = Utils.findRequiredViewAsType(source, R.id.tv_chapter_status, "field 'tvChapterStatus'", TextView.class);
    // The field is rlDistribution while the id is rl_chapter_distribution; the message string
    // names the field, not the id.
    view = Utils.findRequiredView(source, R.id.rl_chapter_distribution, "field 'rlDistribution' and method 'onViewClicked'");
    target.rlDistribution = Utils.castView(view, R.id.rl_chapter_distribution, "field 'rlDistribution'", RelativeLayout.class);
    viewRlChapterDistribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pdf and word rows, the upload description and the progress overlay follow the same
    // pattern: stored in the activity field and in a holder here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_pdf, "field 'rlPdf' and method 'onViewClicked'");
    target.rlPdf = Utils.castView(view, R.id.rl_pdf, "field 'rlPdf'", RelativeLayout.class);
    viewRlPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_word, "field 'rlWord' and method 'onViewClicked'");
    target.rlWord = Utils.castView(view, R.id.rl_word, "field 'rlWord'", RelativeLayout.class);
    viewRlWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.tvPdfName = Utils.findRequiredViewAsType(source, R.id.tv_pdf_name, "field 'tvPdfName'", TextView.class);
    target.tvWordName = Utils.findRequiredViewAsType(source, R.id.tv_word_name, "field 'tvWordName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_desc, "field 'rlUploadDesc' and method 'onViewClicked'");
    target.rlUploadDesc = Utils.castView(view, R.id.rl_upload_desc, "field 'rlUploadDesc'", RelativeLayout.class);
    viewRlUploadDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_progress, "field 'llProgress' and method 'onViewClicked'");
    target.llProgress = Utils.castView(view, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    viewLlProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyUploadingStageActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all sixteen fields assigned in the constructor.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvChapterStatus = null;
    target.rlDistribution = null;
    target.rlPdf = null;
    target.rlWord = null;
    target.ivRightScan = null;
    target.tvPdfName = null;
    target.tvWordName = null;
    target.rlUploadDesc = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;

    // Detaches the seven listeners, whose target reference would otherwise keep the activity
    // reachable from its views.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlChapterDistribution.setOnClickListener(null);
    viewRlChapterDistribution = null;
    viewRlPdf.setOnClickListener(null);
    viewRlPdf = null;
    viewRlWord.setOnClickListener(null);
    viewRlWord = null;
    viewRlUploadDesc.setOnClickListener(null);
    viewRlUploadDesc = null;
    viewBtnTitleAnyEvent.setOnClickListener(null);
    viewBtnTitleAnyEvent = null;
    viewLlProgress.setOnClickListener(null);
    viewLlProgress = null;
  }
}
