/*
 * Connects a RegisterSendSmsActivity to its layout: each bound field of the activity gets the view
 * with the matching id, and four of those views get click listeners that all call the activity's
 * onViewClicked. The binder keeps the activity and the clickable views so that unbind can later
 * null the fields and remove the listeners. It can be unbound only once.
 */
package com.norbetro.educationapp.Ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class RegisterSendSmsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private RegisterSendSmsActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View registerTvSendCodeView;

  private View registerTvOkView;

  private View btnBackView;

  private View btnCloseView;

  /**
   * Binds against the activity's whole window, so setContentView must already have run.
   */
  public RegisterSendSmsActivity_ViewBinding(RegisterSendSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSendSmsActivity_ViewBinding(final RegisterSendSmsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from source or the view has another type, so a layout that
    // drops one of these views fails here at bind time rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.registerSendSmsTvTitle = Utils.findRequiredViewAsType(source, R.id.register_send_sms_tv_title, "field 'registerSendSmsTvTitle'", TextView.class);
    target.registerSendEtSmsCode = Utils.findRequiredViewAsType(source, R.id.register_send_et_sms_code, "field 'registerSendEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_send_code, "field 'registerTvSendCode' and method 'onViewClicked'");
    target.registerTvSendCode = Utils.castView(view, R.id.register_tv_send_code, "field 'registerTvSendCode'", TextView.class);
    registerTvSendCodeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerSendEtInviteCode = Utils.findRequiredViewAsType(source, R.id.register_send_et_invite_code, "field 'registerSendEtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_ok, "field 'registerTvOk' and method 'onViewClicked'");
    target.registerTvOk = Utils.castView(view, R.id.register_tv_ok, "field 'registerTvOk'", TextView.class);
    registerTvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSendSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.registerSendSmsTvTitle = null;
    target.registerSendEtSmsCode = null;
    target.registerTvSendCode = null;
    target.registerSendEtInviteCode = null;
    target.registerTvOk = null;
    target.btnBack = null;
    target.btnClose = null;

    // The listeners are removed because each one holds the activity; left in place, they would
    // keep it reachable through the views.
    registerTvSendCodeView.setOnClickListener(null);
    registerTvSendCodeView = null;
    registerTvOkView.setOnClickListener(null);
    registerTvOkView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
