/*
 * Binds ChangeNewPwdActivity's layout into its fields and wires five clickable views: the two eye
 * icons, the back and close buttons, and the done text. Every listener forwards the clicked view
 * to the single onViewClicked(View), which switches on its id, so passing p0 along is what keeps
 * the five actions apart. Each lookup runs from one root view and fails at bind time on a missing
 * id or wrong class. Each clicked view is saved in its own field so unbind can detach its
 * listener, and a second unbind throws.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class ChangeNewPwdActivity_ViewBinding implements Unbinder {
  private ChangeNewPwdActivity target;

  /**
   * The five click-view fields exist only so unbind can remove each listener. Each anonymous
   * listener captures target.
   */
  private View eye1ClickView;

  private View eye2ClickView;

  private View btnBackClickView;

  private View btnCloseClickView;

  private View checkTvGoDoneClickView;

  /**
   * Roots the lookups at the decor view, so the activity must call setContentView before binding,
   * as its onCreate does.
   */
  public ChangeNewPwdActivity_ViewBinding(ChangeNewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNewPwdActivity_ViewBinding(final ChangeNewPwdActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // Fetched as a plain View because it is both cast into ivPwdEye1 and given a listener. The
    // same pattern repeats for every clickable view below.
    view = Utils.findRequiredView(source, R.id.iv_pwd_eye1, "field 'ivPwdEye1' and method 'onViewClicked'");
    target.ivPwdEye1 = Utils.castView(view, R.id.iv_pwd_eye1, "field 'ivPwdEye1'", ImageView.class);
    eye1ClickView = view;
    // The debouncing listener ignores a second click while the first is still pending in the same
    // frame. This keeps a double tap on an eye from toggling twice, or on done from submitting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_eye2, "field 'ivPwdEye2' and method 'onViewClicked'");
    target.ivPwdEye2 = Utils.castView(view, R.id.iv_pwd_eye2, "field 'ivPwdEye2'", ImageView.class);
    eye2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two password fields get no listeners. The activity reads their text directly when the
    // eyes or the done button are tapped.
    target.checkEtPwd = Utils.findRequiredViewAsType(source, R.id.check_et_pwd, "field 'checkEtPwd'", EditText.class);
    target.checkEtPwdTwice = Utils.findRequiredViewAsType(source, R.id.check_et_pwd_twice, "field 'checkEtPwdTwice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_tv_go_done, "field 'checkTvGoDone' and method 'onViewClicked'");
    target.checkTvGoDone = Utils.castView(view, R.id.check_tv_go_done, "field 'checkTvGoDone'", TextView.class);
    checkTvGoDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNewPwdActivity target = this.target;
    // Because this.target is read and cleared before anything else, a repeat call throws here
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivPwdEye1 = null;
    target.ivPwdEye2 = null;
    target.btnBack = null;
    target.btnClose = null;
    target.checkEtPwd = null;
    target.checkEtPwdTwice = null;
    target.checkTvGoDone = null;

    // Removing every listener breaks each view's captured reference to the activity; after this
    // the stored views are dropped too.
    eye1ClickView.setOnClickListener(null);
    eye1ClickView = null;
    eye2ClickView.setOnClickListener(null);
    eye2ClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnCloseClickView.setOnClickListener(null);
    btnCloseClickView = null;
    checkTvGoDoneClickView.setOnClickListener(null);
    checkTvGoDoneClickView = null;
  }
}
