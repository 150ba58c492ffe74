/*
 * Connects ChangePwdActivity's eight annotated fields to the views in its layout and sends clicks
 * on the back button and the next-step text to onViewClicked. The constructor finds each id under
 * the source view and casts it to the field's type. The two clickable views are kept here so that
 * unbind can remove their listeners. unbind clears the fields and can run only once.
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

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View btnBackView;
  private View checkTvGoNextView;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, and the error includes the quoted field description.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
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
    target.checkEtPwd = Utils.findRequiredViewAsType(source, R.id.check_et_pwd, "field 'checkEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_tv_go_next, "field 'checkTvGoNext' and method 'onViewClicked'");
    target.checkTvGoNext = Utils.castView(view, R.id.check_tv_go_next, "field 'checkTvGoNext'", TextView.class);
    checkTvGoNextView = view;
    // The debouncing listener ignores an immediate repeat click, so a double tap cannot start the
    // next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // target is set to null on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.checkEtPwd = null;
    target.checkTvGoNext = null;

    // Clearing the listeners drops the views' references to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    checkTvGoNextView.setOnClickListener(null);
    checkTvGoNextView = null;
  }
}
