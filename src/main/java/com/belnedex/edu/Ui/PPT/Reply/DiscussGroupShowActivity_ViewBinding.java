/*
 * Connects each bound field of DiscussGroupShowActivity to its view, found by id under a source
 * view. Clicks on the back button, slide image, send, question and close-chat views are routed to
 * onViewClicked. The five clickable views are kept in fields so unbind can detach their listeners.
 * unbind nulls every bound field on the activity and may run only once.
 */
package com.belnedex.edu.Ui.PPT.Reply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnedex.edu.R;
import com.belnedex.edu.View.EducationVerticalSmoothScrollRecycleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class DiscussGroupShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private DiscussGroupShowActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * four view fields below.
   */
  private View view2131296400;

  private View view2131297539;

  private View view2131296711;

  private View view2131297420;

  private View view2131297357;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set.
   */
  public DiscussGroupShowActivity_ViewBinding(DiscussGroupShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscussGroupShowActivity_ViewBinding(final DiscussGroupShowActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under source or the view has the wrong
    // type, naming the field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Looked up as a plain View first, because the same object gets the click listener and is also
    // cast into the typed field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296400 = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view forwards to the same
    // onViewClicked, which switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.img_ppt, "field 'imgPpt' and method 'onViewClicked'");
    target.imgPpt = Utils.castView(view, R.id.img_ppt, "field 'imgPpt'", SimpleDraweeView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dicussAskDetailsRv = Utils.findRequiredViewAsType(source, R.id.course_ask_details_rv, "field 'dicussAskDetailsRv'", EducationVerticalSmoothScrollRecycleView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_have_question, "field 'tvHaveQuestion' and method 'onViewClicked'");
    target.tvHaveQuestion = Utils.castView(view, R.id.tv_have_question, "field 'tvHaveQuestion'", TextView.class);
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputText = Utils.findRequiredViewAsType(source, R.id.ll_input_text, "field 'llInputText'", LinearLayout.class);
    target.llContentTitle = Utils.findRequiredViewAsType(source, R.id.ll_content_title, "field 'llContentTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_chat, "field 'tvCloseChat' and method 'onViewClicked'");
    target.tvCloseChat = Utils.castView(view, R.id.tv_close_chat, "field 'tvCloseChat'", TextView.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled first, then each stored view's listener is removed so the views no longer
   * hold the activity.
   */
  @Override
  public void unbind() {
    DiscussGroupShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.imgPpt = null;
    target.dicussAskDetailsRv = null;
    target.etNotes = null;
    target.tvSend = null;
    target.tvPageIndex = null;
    target.tvHaveQuestion = null;
    target.llInputText = null;
    target.llContentTitle = null;
    target.tvCloseChat = null;

    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
  }
}
