/*
 * Wires AppealActivity's views into its fields and routes clicks on btn_back, aooeal_tv_send_code
 * and appeal_tv_choose_pic to its onViewClicked. The constructor does every lookup at once, and
 * each required lookup fails with an exception naming the field if the view is missing or of
 * another class. unbind then clears every field and detaches the three listeners, so it must run
 * once, after the constructor.
 */
package com.norbetro.educationapp.Ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class AppealActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and uses that null to reject a second call.
   */
  private AppealActivity target;

  private View view7f090090;

  private View view7f09006a;

  private View view7f090078;

  public AppealActivity_ViewBinding(AppealActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found, including the title bar views.
    this(target, target.getWindow().getDecorView());
  }

  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts; the quoted text only feeds the error message
    // when the id is missing or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // For views that also get a click handler the lookup and cast are split, because the same View
    // object must receive the listener and be kept in a field for removal in unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f090090 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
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
    target.appealSchoolName = Utils.findRequiredViewAsType(source, R.id.appeal_school_name, "field 'appealSchoolName'", TextView.class);
    target.appealStudentNo = Utils.findRequiredViewAsType(source, R.id.appeal_student_no, "field 'appealStudentNo'", TextView.class);
    target.appealStudentName = Utils.findRequiredViewAsType(source, R.id.appeal_student_name, "field 'appealStudentName'", TextView.class);
    target.appealStudentEtPhone = Utils.findRequiredViewAsType(source, R.id.appeal_student_et_phone, "field 'appealStudentEtPhone'", EditText.class);
    // Same split lookup as for btn_back; all three clickable views share one handler,
    // onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.aooeal_tv_send_code, "field 'aooealTvSendCode' and method 'onViewClicked'");
    target.aooealTvSendCode = Utils.castView(view, R.id.aooeal_tv_send_code, "field 'aooealTvSendCode'", TextView.class);
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appealSendEtSmsCode = Utils.findRequiredViewAsType(source, R.id.appeal_send_et_sms_code, "field 'appealSendEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.appeal_tv_choose_pic, "field 'appealTvChoosePic' and method 'onViewClicked'");
    target.appealTvChoosePic = Utils.castView(view, R.id.appeal_tv_choose_pic, "field 'appealTvChoosePic'", TextView.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.appealInviteCode = Utils.findRequiredViewAsType(source, R.id.appeal_invite_code, "field 'appealInviteCode'", EditText.class);
    target.appealLlInviteCode = Utils.findRequiredViewAsType(source, R.id.appeal_ll_invite_code, "field 'appealLlInviteCode'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppealActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.appealSchoolName = null;
    target.appealStudentNo = null;
    target.appealStudentName = null;
    target.appealStudentEtPhone = null;
    target.aooealTvSendCode = null;
    target.appealSendEtSmsCode = null;
    target.appealTvChoosePic = null;
    target.rlTitle = null;
    target.appealInviteCode = null;
    target.appealLlInviteCode = null;
    target.llTitle = null;

    // Listeners are detached through the views saved at bind time, because the target's fields are
    // already null at this point; afterwards the anonymous listeners no longer reach the activity.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
