/*
 * Connects LoginActivity's annotated fields and click methods to views under a given root. Each
 * view is found by id and cast to its field's type, and the description string names the field or
 * method in the exception raised when the id is missing. Each clickable view gets a
 * DebouncingOnClickListener that calls onViewClicked(View), except tv_desc, which calls the
 * no-argument overload. unbind undoes this: it nulls the activity's fields and removes all seven
 * listeners, and a second call throws IllegalStateException.
 */
package com.norbetro.educationapp.Ui.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views are held here apart from the activity's fields so unbind can still reach them; tv_secret
   * has no field on the activity, so tvSecretView is its only reference.
   */
  private View loginTvGoView;

  private View loginTvRegView;

  private View loginTvForgetView;

  private View loginLogoView;

  private View tvDescView;

  private View ivPwdEyeView;

  private View tvSecretView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as root, so it must run after setContentView, as LoginActivity
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_go, "field 'loginTvGo' and method 'onViewClicked'");
    target.loginTvGo = Utils.castView(view, R.id.login_tv_go, "field 'loginTvGo'", TextView.class);
    loginTvGoView = view;
    // The debouncing listener drops a further click on any debounced view that arrives before the
    // main thread has moved past the previous one, so a quick double tap on login_tv_go reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_reg, "field 'loginTvReg' and method 'onViewClicked'");
    target.loginTvReg = Utils.castView(view, R.id.login_tv_reg, "field 'loginTvReg'", TextView.class);
    loginTvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forget, "field 'loginTvForget' and method 'onViewClicked'");
    target.loginTvForget = Utils.castView(view, R.id.login_tv_forget, "field 'loginTvForget'", TextView.class);
    loginTvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginTvVersion = Utils.findRequiredViewAsType(source, R.id.login_tv_version, "field 'loginTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_logo, "field 'loginLogo' and method 'onViewClicked'");
    target.loginLogo = Utils.castView(view, R.id.login_logo, "field 'loginLogo'", ImageView.class);
    loginLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // tv_desc is the one view routed to the no-argument handler.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_eye, "field 'ivPwdEye' and method 'onViewClicked'");
    target.ivPwdEye = Utils.castView(view, R.id.iv_pwd_eye, "field 'ivPwdEye'", ImageView.class);
    ivPwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    // tv_secret is bound only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onViewClicked'");
    tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEtPhone = null;
    target.loginEtPwd = null;
    target.loginTvGo = null;
    target.loginTvReg = null;
    target.loginTvForget = null;
    target.loginTvVersion = null;
    target.loginLogo = null;
    target.tvDesc = null;
    target.ivPwdEye = null;
    target.ckAgree = null;

    // Listeners are removed through the saved views because the activity's fields were just set to
    // null.
    loginTvGoView.setOnClickListener(null);
    loginTvGoView = null;
    loginTvRegView.setOnClickListener(null);
    loginTvRegView = null;
    loginTvForgetView.setOnClickListener(null);
    loginTvForgetView = null;
    loginLogoView.setOnClickListener(null);
    loginLogoView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    ivPwdEyeView.setOnClickListener(null);
    ivPwdEyeView = null;
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
  }
}
