/*
 * Binds the user page's views to fields of a UserFragment and sends clicks on ten views to its
 * single onViewClicked handler. The constructor looks up each view in the given root and stores
 * typed references in the fragment's fields. It also keeps every clickable view in a private field
 * of its own, so that unbind can later drop the fragment's references and detach the listeners.
 * unbind is meant to run once after construction, and a second call throws.
 */
package com.norbetro.educationapp.Ui.HomeFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.CircleImg;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private UserFragment target;

  /**
   * These ten fields each hold a clickable view only so that unbind can remove its listener. Four
   * of them (setting, edit profile, agreement, privacy policy) have no matching field on the
   * fragment.
   */
  private View viewAvatar;
  private View viewUserDownload;
  private View viewUserNotice;
  private View viewUserMessage;
  private View viewUserExit;
  private View viewUserClass;
  private View viewSetting;
  private View viewEditProfile;
  private View viewAgreement;
  private View viewPrivacyPolicy;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and puts the quoted description in
    // the error. castView then checks the type, so a layout whose avatar is not a CircleImg fails
    // here and not later.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.iv_avatar, "field 'avatar'", CircleImg.class);
    viewAvatar = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice. Every listener passes the clicked view on,
    // and the fragment tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call. They are not kept in a private
    // field because there is no listener to remove.
    target.userTvName = Utils.findRequiredViewAsType(source, R.id.user_tv_name, "field 'userTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_rl_user_download, "field 'userRlUserDownload' and method 'onViewClicked'");
    target.userRlUserDownload = Utils.castView(view, R.id.user_rl_user_download, "field 'userRlUserDownload'", LinearLayout.class);
    viewUserDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userIvNoticeTips = Utils.findRequiredViewAsType(source, R.id.user_iv_notice_tips, "field 'userIvNoticeTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_rl_user_notice, "field 'userRlUserNotice' and method 'onViewClicked'");
    target.userRlUserNotice = Utils.castView(view, R.id.user_rl_user_notice, "field 'userRlUserNotice'", LinearLayout.class);
    viewUserNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userIvMessageTips = Utils.findRequiredViewAsType(source, R.id.user_iv_message_tips, "field 'userIvMessageTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_rl_user_message, "field 'userRlUserMessage' and method 'onViewClicked'");
    target.userRlUserMessage = Utils.castView(view, R.id.user_rl_user_message, "field 'userRlUserMessage'", LinearLayout.class);
    viewUserMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_rl_user_exit, "field 'userRlUserExit' and method 'onViewClicked'");
    target.userRlUserExit = Utils.castView(view, R.id.user_rl_user_exit, "field 'userRlUserExit'", LinearLayout.class);
    viewUserExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_rl_user_class, "field 'userRlUserClass' and method 'onViewClicked'");
    target.userRlUserClass = Utils.castView(view, R.id.user_rl_user_class, "field 'userRlUserClass'", LinearLayout.class);
    viewUserClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here. The fragment has no field for the settings icon, so only this
    // binding keeps a reference to the view.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_profile, "method 'onViewClicked'");
    viewEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacyPolicy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // Guards against a second unbind, because the target reference is the only state that marks
    // the bindings as live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it holds no views after unbind. Any later access to
    // these fields gets null.
    target.avatar = null;
    target.userTvName = null;
    target.userRlUserDownload = null;
    target.userIvNoticeTips = null;
    target.userRlUserNotice = null;
    target.userIvMessageTips = null;
    target.userRlUserMessage = null;
    target.userRlUserExit = null;
    target.userRlUserClass = null;

    // Listeners are detached because each one calls into the fragment. Without this, a view that
    // is still alive could keep calling a fragment whose fields are now null.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewUserDownload.setOnClickListener(null);
    viewUserDownload = null;
    viewUserNotice.setOnClickListener(null);
    viewUserNotice = null;
    viewUserMessage.setOnClickListener(null);
    viewUserMessage = null;
    viewUserExit.setOnClickListener(null);
    viewUserExit = null;
    viewUserClass.setOnClickListener(null);
    viewUserClass = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
