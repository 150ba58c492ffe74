/*
 * Connects ChangePhoneActivity's annotated fields to the views in its layout and sends clicks on
 * the back button, the send-code text and the done text to onViewClicked. The constructor finds
 * each id under the source view and casts it to the field's type. The three clickable views are
 * also kept in fields of this class, so unbind can remove their listeners after it has nulled the
 * activity's fields. unbind can run only once.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View btnBackView;
  private View bindTvSendCodeView;
  private View bindTvGoDoneView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The window's decor view is used as the search root, so the activity must already have called
    // setContentView; onCreate does this before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong type, and the given text
    // naming the field appears in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores a second click that comes straight after the first, so a
    // quick double tap does not call onViewClicked twice.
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
    target.bindEtPhone = Utils.findRequiredViewAsType(source, R.id.bind_et_phone, "field 'bindEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_tv_send_code, "field 'bindTvSendCode' and method 'onViewClicked'");
    target.bindTvSendCode = Utils.castView(view, R.id.bind_tv_send_code, "field 'bindTvSendCode'", TextView.class);
    bindTvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindEtCheckCode = Utils.findRequiredViewAsType(source, R.id.bind_et_check_code, "field 'bindEtCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_tv_go_done, "field 'bindTvGoDone' and method 'onViewClicked'");
    target.bindTvGoDone = Utils.castView(view, R.id.bind_tv_go_done, "field 'bindTvGoDone'", TextView.class);
    bindTvGoDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second call finds target already null and throws, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.bindEtPhone = null;
    target.bindTvSendCode = null;
    target.bindEtCheckCode = null;
    target.bindTvGoDone = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    bindTvSendCodeView.setOnClickListener(null);
    bindTvSendCodeView = null;
    bindTvGoDoneView.setOnClickListener(null);
    bindTvGoDoneView = null;
  }
}
