/*
 * Binds UserSettingActivity's annotated fields to views found under a source view, and sends
 * clicks on five of them to onViewClicked. Each clickable view is kept in its own field so that
 * unbind can later remove its listener. unbind clears the target reference first, so it can run
 * once; a second call throws IllegalStateException.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and a null value marks the bindings as already cleared.
   */
  private UserSettingActivity target;

  /**
   * The view fields with numeric names hold the clickable views, so their listeners can be removed
   * in unbind.
   */
  private View view2131296400;

  private View view2131297196;

  private View view2131297195;

  private View view2131297198;

  private View view2131297197;

  /**
   * Uses the activity window's decor view as the root, so every id must be in the content view set
   * before binding.
   */
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails when the source lacks the id. The description string names the
   * field, and the method where one applies, for that error.
   */
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // The found view is checked against the field's type before it is assigned, so a layout change
    // to a different widget class fails here rather than later.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296400 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked, so a
    // double tap on a row does not run its action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler and are only looked up and type-checked.
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_change_pwd, "field 'settingChangePwd' and method 'onViewClicked'");
    target.settingChangePwd = Utils.castView(view, R.id.setting_change_pwd, "field 'settingChangePwd'", RelativeLayout.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_change_phone, "field 'settingChangePhone' and method 'onViewClicked'");
    target.settingChangePhone = Utils.castView(view, R.id.setting_change_phone, "field 'settingChangePhone'", RelativeLayout.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tvFeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_feed_back, "field 'settingFeedBack' and method 'onViewClicked'");
    target.settingFeedBack = Utils.castView(view, R.id.setting_feed_back, "field 'settingFeedBack'", RelativeLayout.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "field 'settingClearCache' and method 'onViewClicked'");
    target.settingClearCache = Utils.castView(view, R.id.setting_clear_cache, "field 'settingClearCache'", RelativeLayout.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    // Reading the field into a local and checking it makes a repeated unbind fail clearly instead
    // of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to the views after unbinding.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.settingChangePwd = null;
    target.tvNotice = null;
    target.settingChangePhone = null;
    target.tvFeed = null;
    target.settingFeedBack = null;
    target.tvClear = null;
    target.tvCacheSize = null;
    target.settingClearCache = null;
    target.tvVersion = null;

    // Each anonymous listener captures the activity, so removing it ensures the views no longer
    // refer back to the activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
  }
}
