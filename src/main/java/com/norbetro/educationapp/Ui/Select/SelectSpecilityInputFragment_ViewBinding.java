/*
 * Binds the fragment's title bar, text field and length label from a given root view into the
 * fragment's fields, and routes clicks on the back button and the title-bar action button to the
 * fragment's onViewClicked(View). All lookups happen in the constructor, so every id must exist in
 * the source layout or construction fails. unbind() undoes the work by nulling the fields and
 * detaching both listeners, and it may run only once per binding.
 */
package com.norbetro.educationapp.Ui.Select;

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

public class SelectSpecilityInputFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); the null left afterwards is how a second unbind() is
   * detected.
   */
  private SelectSpecilityInputFragment target;

  /**
   * Kept as a plain View only so its click listener can be removed in unbind().
   */
  private View btnBackView;

  private View btnTitleAnyEventView;

  public SelectSpecilityInputFragment_ViewBinding(final SelectSpecilityInputFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the first one
    // has been handled. Passing the clicked view lets the fragment's single handler tell the two
    // buttons apart by id.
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
    btnTitleAnyEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.inputSchoolTvLength = Utils.findRequiredViewAsType(source, R.id.input_school_tv_length, "field 'inputSchoolTvLength'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSpecilityInputFragment target = this.target;
    // A second unbind() fails here instead of dereferencing the nulled fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.inputEt = null;
    target.inputSchoolTvLength = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTitleAnyEventView.setOnClickListener(null);
    btnTitleAnyEventView = null;
  }
}
