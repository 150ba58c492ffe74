/*
 * Connects the views in the inflated layout to RegisterActivity's fields and routes their clicks
 * to its handlers, then undoes all of it in unbind. Each clickable view is looked up as required
 * and cast to its field type. It is then kept in a private field so that its listener can be
 * removed later, and given a DebouncingOnClickListener that forwards to the activity. ivBack,
 * ivClose, the four EditTexts, llTitle and ckAgree are bound with no listener. tv_secret gets a
 * listener but no activity field.
 */
package com.norbetro.educationapp.Ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These hold the clickable views only so unbind can clear their listeners; the activity's own
   * fields are nulled separately.
   */
  private View pwdEyeView;
  private View backView;
  private View closeView;
  private View schoolNameView;
  private View goNextView;
  private View descView;
  private View secretView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit source view, lookups are made from the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_colse, "field 'ivClose'", ImageView.class);
    // findRequiredView fails at bind time if the layout lacks the id; the message string names the
    // field and method it was needed for.
    view = Utils.findRequiredView(source, R.id.iv_pwd_eye, "field 'ivPwdEye' and method 'onViewClicked'");
    target.ivPwdEye = Utils.castView(view, R.id.iv_pwd_eye, "field 'ivPwdEye'", ImageView.class);
    pwdEyeView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into one call of
    // onViewClicked(View), which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_school_name, "field 'registerSchoolName' and method 'onViewClicked'");
    target.registerSchoolName = Utils.castView(view, R.id.register_school_name, "field 'registerSchoolName'", TextView.class);
    schoolNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEtStudentNo = Utils.findRequiredViewAsType(source, R.id.register_et_student_no, "field 'registerEtStudentNo'", EditText.class);
    target.registerEtStudentname = Utils.findRequiredViewAsType(source, R.id.register_et_studentname, "field 'registerEtStudentname'", EditText.class);
    target.registerEtStudentPhone = Utils.findRequiredViewAsType(source, R.id.register_et_student_phone, "field 'registerEtStudentPhone'", EditText.class);
    target.registerEtStudentPwd = Utils.findRequiredViewAsType(source, R.id.register_et_student_pwd, "field 'registerEtStudentPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_go_next, "field 'registerTvGoNext' and method 'onViewClicked'");
    target.registerTvGoNext = Utils.castView(view, R.id.register_tv_go_next, "field 'registerTvGoNext'", TextView.class);
    goNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other views, tv_desc calls the no-argument onViewClicked() overload.
        target.onViewClicked();
      }
    });
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    // Bound only for its click; RegisterActivity has no field for tv_secret, so nothing is cast or
    // assigned.
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onViewClicked'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivClose = null;
    target.ivPwdEye = null;
    target.btnBack = null;
    target.btnClose = null;
    target.registerSchoolName = null;
    target.registerEtStudentNo = null;
    target.registerEtStudentname = null;
    target.registerEtStudentPhone = null;
    target.registerEtStudentPwd = null;
    target.registerTvGoNext = null;
    target.llTitle = null;
    target.tvDesc = null;
    target.ckAgree = null;

    // Listeners are removed after the fields are cleared, using the views kept at bind time,
    // because the activity fields are already null.
    pwdEyeView.setOnClickListener(null);
    pwdEyeView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    schoolNameView.setOnClickListener(null);
    schoolNameView = null;
    goNextView.setOnClickListener(null);
    goNextView = null;
    descView.setOnClickListener(null);
    descView = null;
    secretView.setOnClickListener(null);
    secretView = null;
  }
}
