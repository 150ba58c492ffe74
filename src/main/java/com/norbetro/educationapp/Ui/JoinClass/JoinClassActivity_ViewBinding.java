/*
 * Connects JoinClassActivity's annotated fields to views in a source tree by resource id. It
 * routes clicks on four of them to the activity's onViewClicked through debouncing listeners.
 * Every id is looked up as required, so an id missing from the layout makes the constructor throw.
 * unbind() empties the fields and detaches the listeners, and a second call throws.
 */
package com.norbetro.educationapp.Ui.JoinClass;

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

/**
 * ButterKnife binding for JoinClassActivity. unbind() releases the views and the four click
 * listeners.
 */
public class JoinClassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private JoinClassActivity target;

  /**
   * These four views are held only so unbind() can detach their listeners. join_iv_scan's view
   * lives nowhere else, because the activity has no field for it.
   */
  private View view2131296400;

  private View view2131296402;

  private View view2131296793;

  private View viewJoinIvScan;

  public JoinClassActivity_ViewBinding(JoinClassActivity target) {
    // Without an explicit source, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JoinClassActivity_ViewBinding(final JoinClassActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // btn_back, btn_close, join_tv_join_ok and join_iv_scan all call the same onViewClicked, which switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the found view is really a Button before it is stored in the field.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that have no click handler are found and type-checked in a single call.
    target.joinEtInviteCode = Utils.findRequiredViewAsType(source, R.id.join_et_invite_code, "field 'joinEtInviteCode'", EditText.class);
    target.joinTvCourseName = Utils.findRequiredViewAsType(source, R.id.join_tv_course_name, "field 'joinTvCourseName'", TextView.class);
    target.joinTvClassName = Utils.findRequiredViewAsType(source, R.id.join_tv_class_name, "field 'joinTvClassName'", TextView.class);
    target.joinTvTeacherName = Utils.findRequiredViewAsType(source, R.id.join_tv_teacher_name, "field 'joinTvTeacherName'", TextView.class);
    target.joinLlClassInfo = Utils.findRequiredViewAsType(source, R.id.join_ll_class_info, "field 'joinLlClassInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.join_tv_join_ok, "field 'joinTvJoinOk' and method 'onViewClicked'");
    target.joinTvJoinOk = Utils.castView(view, R.id.join_tv_join_ok, "field 'joinTvJoinOk'", TextView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a listener is attached here. The view goes straight to viewJoinIvScan because no
    // activity field holds it.
    view = Utils.findRequiredView(source, R.id.join_iv_scan, "method 'onViewClicked'");
    viewJoinIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinClassActivity target = this.target;
    // A repeated unbind() fails loudly instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.btnClose = null;
    target.joinEtInviteCode = null;
    target.joinTvCourseName = null;
    target.joinTvClassName = null;
    target.joinTvTeacherName = null;
    target.joinLlClassInfo = null;
    target.joinTvJoinOk = null;
    target.rlTitle = null;
    target.llTitle = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    viewJoinIvScan.setOnClickListener(null);
    viewJoinIvScan = null;
  }
}
