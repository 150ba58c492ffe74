/*
 * Binds the activity's views for ButterKnife. The constructor finds each view by id under a root
 * view, which is the window's decor view by default, and writes it into the activity's fields. It
 * wires five clickable views to onViewClicked and keeps those views so that unbind can detach
 * their listeners. unbind may run once; after that, target is null and a second call throws.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

public class DiscussGroupShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private DiscussGroupShowActivity target;

  /**
   * The views that have click listeners are kept so that unbind can remove those listeners later.
   */
  private View viewBtnBack;

  private View viewImgPpt;

  private View viewTvSend;

  private View viewTvHaveQuestion;

  private View viewTvCloseChat;

  public DiscussGroupShowActivity_ViewBinding(DiscussGroupShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscussGroupShowActivity_ViewBinding(final DiscussGroupShowActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description string names the field and method for the error thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // The debouncing listener drops rapid repeat taps and hands each accepted click to the
    // activity's single switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_ppt, "field 'imgPpt' and method 'onViewClicked'");
    target.imgPpt = Utils.castView(view, R.id.img_ppt, "field 'imgPpt'", SimpleDraweeView.class);
    viewImgPpt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the layout id, so renaming either one needs both sides changed.
    target.dicussAskDetailsRv = Utils.findRequiredViewAsType(source, R.id.course_ask_details_rv, "field 'dicussAskDetailsRv'", EducationVerticalSmoothScrollRecycleView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_have_question, "field 'tvHaveQuestion' and method 'onViewClicked'");
    target.tvHaveQuestion = Utils.castView(view, R.id.tv_have_question, "field 'tvHaveQuestion'", TextView.class);
    viewTvHaveQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInputText = Utils.findRequiredViewAsType(source, R.id.ll_input_text, "field 'llInputText'", LinearLayout.class);
    target.llContentTitle = Utils.findRequiredViewAsType(source, R.id.ll_content_title, "field 'llContentTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_chat, "field 'tvCloseChat' and method 'onViewClicked'");
    target.tvCloseChat = Utils.castView(view, R.id.tv_close_chat, "field 'tvCloseChat'", TextView.class);
    viewTvCloseChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiscussGroupShowActivity target = this.target;
    // A second call fails here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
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

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // listeners.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewImgPpt.setOnClickListener(null);
    viewImgPpt = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvHaveQuestion.setOnClickListener(null);
    viewTvHaveQuestion = null;
    viewTvCloseChat.setOnClickListener(null);
    viewTvCloseChat = null;
  }
}
