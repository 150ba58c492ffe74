/*
 * Binds the views of a ChangeCoreActivity into its fields. It attaches debounced listeners to the
 * back button, the school name view and the next view, and all three call onViewClicked(View) with
 * the clicked view. The three clickable views are kept in fields so unbind can detach their
 * listeners after nulling every bound field. The constructor must run after the content view is
 * set, and unbind may run only once.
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

public class ChangeCoreActivity_ViewBinding implements Unbinder {
  private ChangeCoreActivity target;

  /**
   * Back button, kept for listener removal in unbind.
   */
  private View view7f090090;

  /**
   * School name view, which acts as a button that opens the school picker.
   */
  private View view7f0900b3;

  /**
   * Next view, which starts the confirmation step.
   */
  private View view7f090307;

  public ChangeCoreActivity_ViewBinding(ChangeCoreActivity target) {
    // The decor view is the search root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCoreActivity_ViewBinding(final ChangeCoreActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f090090 = view;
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
    // A plain TextView made clickable; findRequiredView throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.change_school_name, "field 'changeSchoolName' and method 'onViewClicked'");
    target.changeSchoolName = Utils.castView(view, R.id.change_school_name, "field 'changeSchoolName'", TextView.class);
    view7f0900b3 = view;
    // Each listener passes the clicked view through, letting the activity's switch on getId choose
    // the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.changeEtStudentNo = Utils.findRequiredViewAsType(source, R.id.change_et_student_no, "field 'changeEtStudentNo'", EditText.class);
    // Bound as a field only; the activity disables it and never gives it a click listener.
    target.changeEtStudentname = Utils.findRequiredViewAsType(source, R.id.change_et_studentname, "field 'changeEtStudentname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_go_next, "field 'registerTvGoNext' and method 'onViewClicked'");
    target.registerTvGoNext = Utils.castView(view, R.id.register_tv_go_next, "field 'registerTvGoNext'", TextView.class);
    view7f090307 = view;
    // Last of the three listeners; all share the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeCoreActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.changeSchoolName = null;
    target.changeEtStudentNo = null;
    target.changeEtStudentname = null;
    target.registerTvGoNext = null;

    // Removing each listener releases the anonymous classes that captured the activity.
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
