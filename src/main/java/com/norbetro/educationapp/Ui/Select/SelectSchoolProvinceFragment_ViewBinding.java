/*
 * Binds a SelectSchoolProvinceFragment to its inflated layout. The constructor looks up each view
 * by id in the source view and stores it in the fragment's fields. It also attaches debounced
 * click listeners to the back and title-event buttons, and both forward to the fragment's
 * onViewClicked(View). The two clicked views are kept in this binding so that unbind() can detach
 * their listeners later. unbind() clears the fragment's view fields and the held views, and a
 * second call throws.
 */
package com.norbetro.educationapp.Ui.Select;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class SelectSchoolProvinceFragment_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; unbind() sets it to null, which marks them as
   * cleared.
   */
  private SelectSchoolProvinceFragment target;

  /**
   * Keeps the back button so that unbind() can remove its click listener without looking the view
   * up again.
   */
  private View view2131296400;

  /**
   * Keeps the title-event button for the same reason, because it also gets a listener below.
   */
  private View view2131296409;

  public SelectSchoolProvinceFragment_ViewBinding(final SelectSchoolProvinceFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Looks up btn_back as a plain View first, so the same reference can be cast into btnBack and
    // also given the click listener. ButterKnife's Utils throws if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296400 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectSchoolTvTitleSub = Utils.findRequiredViewAsType(source, R.id.select_school_tv_title_sub, "field 'selectSchoolTvTitleSub'", TextView.class);
    target.selectSchoolRv = Utils.findRequiredViewAsType(source, R.id.select_school_rv, "field 'selectSchoolRv'", EducationLinearVerticalRecyclerView.class);
    target.selectSchoolSl = Utils.findRequiredViewAsType(source, R.id.select_school_sl, "field 'selectSchoolSl'", EducationSwipeLayout.class);
  }

  @Override
  public void unbind() {
    SelectSchoolProvinceFragment target = this.target;
    // Only one unbind is allowed per binding: the first call clears target, so a second call fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.selectSchoolTvTitleSub = null;
    target.selectSchoolRv = null;
    target.selectSchoolSl = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer call
    // into it after unbind.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
