/*
 * Connects ReplyMemberInnerDetailActivity to its layout. The constructor looks up each bound view
 * by id under a root view, casts it to the field's type, stores it on the activity, and hooks the
 * back button to onViewClicked. unbind reverses this by nulling every field and detaching the
 * click listener, and it may be called only once.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class ReplyMemberInnerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private ReplyMemberInnerDetailActivity target;

  /**
   * Back button kept so that unbind can remove its click listener.
   */
  private View view7f090090;

  public ReplyMemberInnerDetailActivity_ViewBinding(ReplyMemberInnerDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyMemberInnerDetailActivity_ViewBinding(final ReplyMemberInnerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time with an exception naming the field when an id is missing
    // or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f090090 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so one tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.tvLongtime = Utils.findRequiredViewAsType(source, R.id.tv_longtime, "field 'tvLongtime'", TextView.class);
    target.tvReadPercent = Utils.findRequiredViewAsType(source, R.id.tv_read_percent, "field 'tvReadPercent'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", EducationLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyMemberInnerDetailActivity target = this.target;
    // A second call throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.switchButton = null;
    target.rlSwitch = null;
    target.tvLongtime = null;
    target.tvReadPercent = null;
    target.tvQuestionCount = null;
    target.llInfo = null;
    target.rvList = null;

    // Detaching the listener drops the button's reference back to the activity through the
    // anonymous listener.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
