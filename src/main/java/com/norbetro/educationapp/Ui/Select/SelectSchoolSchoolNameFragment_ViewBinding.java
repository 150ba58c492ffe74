/*
 * Binds a SelectSchoolSchoolNameFragment to its layout. The constructor finds each view by id in
 * the source view and assigns it to the fragment's fields. The back and title-event buttons get
 * debounced listeners that call the fragment's onViewClicked(View). Both clicked views are held
 * here so unbind() can remove their listeners. unbind() must follow construction once: it nulls
 * the fragment's views and the held views, and a repeated call throws.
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

public class SelectSchoolSchoolNameFragment_ViewBinding implements Unbinder {
  /**
   * Set for as long as the binding is active; a null value tells unbind() the bindings are already
   * cleared.
   */
  private SelectSchoolSchoolNameFragment target;

  /**
   * Holds the back button only so its listener can be removed in unbind().
   */
  private View view2131296400;

  /**
   * Holds the title-event button for the same reason.
   */
  private View view2131296409;

  public SelectSchoolSchoolNameFragment_ViewBinding(final SelectSchoolSchoolNameFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetches the view uncast first so that one reference serves both the btnBack field and the
    // listener below. A missing id makes ButterKnife's Utils throw.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296400 = view;
    // The debounced listener drops repeat clicks that arrive before the first is dispatched, which
    // guards against double taps reaching onViewClicked.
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
    // Both buttons share the one handler, which tells them apart by the id of the clicked view.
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
    SelectSchoolSchoolNameFragment target = this.target;
    // A second unbind finds target already cleared here and throws instead of nulling fields
    // twice.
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

    // Clearing the listeners breaks the views' link to the fragment after unbind.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
