/*
 * Binds AppealUploadActivity's views to its fields and sends clicks on btn_back,
 * appeal_upload_tv_change_pic and appeal_upload_tv_commit to onViewClicked. Every lookup happens
 * in the constructor and fails with an exception naming the field if a view is missing or of
 * another class. unbind clears the fields and listeners and may run only once.
 */
package com.norbetro.educationapp.Ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;

public class AppealUploadActivity_ViewBinding implements Unbinder {
  private AppealUploadActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f090090;

  private View view7f09007a;

  private View view7f09007b;

  public AppealUploadActivity_ViewBinding(AppealUploadActivity target) {
    // The window's decor view is the search root, so the title bar and content views are found
    // alike.
    this(target, target.getWindow().getDecorView());
  }

  public AppealUploadActivity_ViewBinding(final AppealUploadActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Lookup and cast are split for clickable views so the same View can receive the listener and
    // be stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f090090 = view;
    // Debouncing drops clicks that arrive in quick succession, so a fast double tap on commit
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.appealUploadSdv = Utils.findRequiredViewAsType(source, R.id.appeal_upload_sdv, "field 'appealUploadSdv'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.appeal_upload_tv_change_pic, "field 'appealUploadTvChangePic' and method 'onViewClicked'");
    target.appealUploadTvChangePic = Utils.castView(view, R.id.appeal_upload_tv_change_pic, "field 'appealUploadTvChangePic'", TextView.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appeal_upload_tv_commit, "field 'appealUploadTvCommit' and method 'onViewClicked'");
    target.appealUploadTvCommit = Utils.castView(view, R.id.appeal_upload_tv_commit, "field 'appealUploadTvCommit'", TextView.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppealUploadActivity target = this.target;
    // The null check runs before target is cleared, so a second unbind throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.appealUploadSdv = null;
    target.appealUploadTvChangePic = null;
    target.appealUploadTvCommit = null;
    target.rlTitle = null;
    target.llTitle = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // at this point.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
