/*
 * Connects the chat-detail activity's fields to views found under a root view, and sends clicks on
 * the back button and on the slide image to the activity's onViewClicked(View). That method gets
 * the clicked view, so it can tell the two sources apart. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set. unbind() reverses all
 * of this by clearing every bound field and both click listeners; it may run only once.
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

public class ReplyMemberJudgeDetailChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null and uses that null to detect a second call.
   */
  private ReplyMemberJudgeDetailChatActivity target;

  /**
   * Kept only so unbind() can remove the listener from the back button after the activity's own
   * field has been cleared.
   */
  private View btnBackView;

  private View imgPptView;

  public ReplyMemberJudgeDetailChatActivity_ViewBinding(
      ReplyMemberJudgeDetailChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyMemberJudgeDetailChatActivity_ViewBinding(ReplyMemberJudgeDetailChatActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // The lookup throws if the id is missing from the layout, and its message names the field and
    // the method. A layout that drops this view therefore fails when binding, not later with a
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs the handler once.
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
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    // The slide image follows the same pattern as the back button: it is both a bound field and a
    // click source, and it reaches the same handler.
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
  }

  @Override
  public void unbind() {
    ReplyMemberJudgeDetailChatActivity target = this.target;
    // A second unbind() throws here, before any field is touched.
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
    target.tvGroupName = null;
    target.imgPpt = null;
    target.courseAskDetailsRv = null;

    // Listeners are detached through the saved view references, so the anonymous listeners stop
    // holding the activity through these views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgPptView.setOnClickListener(null);
    imgPptView = null;
  }
}
