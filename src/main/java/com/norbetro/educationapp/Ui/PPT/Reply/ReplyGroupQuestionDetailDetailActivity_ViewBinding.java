/*
 * Binds ReplyGroupQuestionDetailDetailActivity's annotated fields to views under a root view.
 * Clicks on four of them (the back button, the title button, the slide image and the send text) go
 * to the activity's single onViewClicked(View), which branches on the view id. The constructor
 * fills the fields in layout order. unbind nulls the fields, removes the four click listeners, and
 * marks the binding as used, so a second unbind throws.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

public class ReplyGroupQuestionDetailDetailActivity_ViewBinding implements Unbinder {
  private ReplyGroupQuestionDetailDetailActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can detach the listener it set,
   * because the activity's fields are nulled before the listeners are removed.
   */
  private View btnBackView;

  private View btnTitleAnyEventView;

  private View imgPptView;

  private View tvSendView;

  public ReplyGroupQuestionDetailDetailActivity_ViewBinding(
      ReplyGroupQuestionDetailDetailActivity target) {
    // The default root is the window's decor view, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyGroupQuestionDetailDetailActivity_ViewBinding(
      final ReplyGroupQuestionDetailDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // findRequiredView fails if the id is missing, and castView then checks that the view is a
    // Button. The message names both the field and the click method for either error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Passes the clicked view through so that onViewClicked can switch on its id. The debouncing
    // wrapper ignores a repeat click that arrives before the first one is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    // The title button is bound the same way; whether a click does anything is decided by the
    // activity's status check.
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    btnTitleAnyEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    // The slide image is clickable too, which is how the activity opens its large-picture dialog.
    view = Utils.findRequiredView(source, R.id.img_ppt, "field 'imgPpt' and method 'onViewClicked'");
    target.imgPpt = Utils.castView(view, R.id.img_ppt, "field 'imgPpt'", SimpleDraweeView.class);
    imgPptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseAskDetailsRv = Utils.findRequiredViewAsType(source, R.id.course_ask_details_rv, "field 'courseAskDetailsRv'", EducationVerticalSmoothScrollRecycleView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    // The send text routes to the same handler, where the trimmed input is checked before anything
    // is sent.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyGroupQuestionDetailDetailActivity target = this.target;
    // After the first unbind target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvFileName = null;
    target.tvIndex = null;
    target.imgPpt = null;
    target.courseAskDetailsRv = null;
    target.etNotes = null;
    target.tvSend = null;

    // Listeners are removed through the saved view references. Without this, the views would keep
    // listeners that call into the activity after its fields were cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTitleAnyEventView.setOnClickListener(null);
    btnTitleAnyEventView = null;
    imgPptView.setOnClickListener(null);
    imgPptView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
