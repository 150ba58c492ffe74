/*
 * Binds the views of a ChangeInfoMessageActivity layout into that activity's fields, wires its
 * back button, and undoes all of it in unbind. Every lookup starts from one root view, so the
 * layout must already be inflated under that root. A missing id, or a view of the wrong class,
 * fails at bind time with a message naming the field. The back button's listener calls the
 * activity's no-argument onViewClicked. The button view is kept so unbind can detach that
 * listener, and after one unbind the binding is spent.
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

public class ChangeInfoMessageActivity_ViewBinding implements Unbinder {
  private ChangeInfoMessageActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the anonymous listener captures
   * target.
   */
  private View btnBackClickView;

  /**
   * Uses the window's decor view as the root, so setContentView must run before this constructor
   * or every required lookup fails.
   */
  public ChangeInfoMessageActivity_ViewBinding(ChangeInfoMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeInfoMessageActivity_ViewBinding(final ChangeInfoMessageActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // Fetched as a plain View first because the same object is needed twice: it is cast into
    // btnBack and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending in
    // the same frame, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.changeInfoTitle = Utils.findRequiredViewAsType(source, R.id.change_info_title, "field 'changeInfoTitle'", TextView.class);
    target.changeInfoTvMineTime = Utils.findRequiredViewAsType(source, R.id.change_info_tv_mine_time, "field 'changeInfoTvMineTime'", TextView.class);
    target.changeInfoTvPassTips = Utils.findRequiredViewAsType(source, R.id.change_info_tv_pass_tips, "field 'changeInfoTvPassTips'", TextView.class);
    target.changeInfoTvContent = Utils.findRequiredViewAsType(source, R.id.change_info_tv_content, "field 'changeInfoTvContent'", TextView.class);
    target.changeInfoAppealSchoolName = Utils.findRequiredViewAsType(source, R.id.change_info_appeal_school_name, "field 'changeInfoAppealSchoolName'", TextView.class);
    target.changeInfoAppealStudentNo = Utils.findRequiredViewAsType(source, R.id.change_info_appeal_student_no, "field 'changeInfoAppealStudentNo'", TextView.class);
    target.changeInfoOldSchoolName = Utils.findRequiredViewAsType(source, R.id.change_info_old_school_name, "field 'changeInfoOldSchoolName'", TextView.class);
    target.changeInfoOldStudentNo = Utils.findRequiredViewAsType(source, R.id.change_info_old_student_no, "field 'changeInfoOldStudentNo'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeInfoMessageActivity target = this.target;
    // Reading and clearing this.target first makes a second unbind throw instead of running the
    // nulling steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.changeInfoTitle = null;
    target.changeInfoTvMineTime = null;
    target.changeInfoTvPassTips = null;
    target.changeInfoTvContent = null;
    target.changeInfoAppealSchoolName = null;
    target.changeInfoAppealStudentNo = null;
    target.changeInfoOldSchoolName = null;
    target.changeInfoOldStudentNo = null;

    // Detaching the listener breaks the view-to-activity reference held through the captured
    // target, so a view that outlives the activity does not keep it reachable.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
