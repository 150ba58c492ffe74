/*
 * Binds the views of ReplyMemberInnerDetailPageChatActivity to its fields by id and sends taps on
 * the back button and the slide image to its onViewClicked, passing the tapped view. The
 * constructor needs the activity layout already set; each lookup fails with an exception naming
 * the field if the id is missing or the type differs. unbind clears every field and detaches both
 * listeners, and a second call throws.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

public class ReplyMemberInnerDetailPageChatActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it to detect a repeated call.
   */
  private ReplyMemberInnerDetailPageChatActivity target;

  /**
   * Both click views are kept only so unbind can remove their listeners.
   */
  private View btnBackClickView;

  private View imgPptClickView;

  public ReplyMemberInnerDetailPageChatActivity_ViewBinding(
      ReplyMemberInnerDetailPageChatActivity target) {
    // Uses the decor view as search root, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyMemberInnerDetailPageChatActivity_ViewBinding(
      final ReplyMemberInnerDetailPageChatActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // Drops rapid repeat clicks; the tapped view is passed on so onViewClicked can switch on its
    // id.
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
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    // Looked up as a View first because it becomes both the imgPpt field and a click target.
    view = Utils.findRequiredView(source, R.id.img_ppt, "field 'imgPpt' and method 'onViewClicked'");
    target.imgPpt = Utils.castView(view, R.id.img_ppt, "field 'imgPpt'", SimpleDraweeView.class);
    imgPptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the back button; the view's id selects the dialog branch.
        target.onViewClicked(p0);
      }
    });
    target.courseAskDetailsRv = Utils.findRequiredViewAsType(source, R.id.course_ask_details_rv, "field 'courseAskDetailsRv'", EducationVerticalSmoothScrollRecycleView.class);
  }

  @Override
  public void unbind() {
    ReplyMemberInnerDetailPageChatActivity target = this.target;
    // Guards against unbinding twice.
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
    target.tvQuestionCount = null;
    target.imgPpt = null;
    target.courseAskDetailsRv = null;

    // Each anonymous listener holds target, so detaching them lets the activity be released.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    imgPptClickView.setOnClickListener(null);
    imgPptClickView = null;
  }
}
