/*
 * Binds a SelectSpecility1Fragment to its layout. The constructor finds each view by id in the
 * source view and stores it in the fragment's fields. Only the back button gets a debounced click
 * listener, which calls the fragment's no-argument onViewClicked(). That button is kept here so
 * unbind() can detach the listener. unbind() nulls the view fields once, and a later call throws.
 */
package com.norbetro.educationapp.Ui.Select;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class SelectSpecility1Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() clears it to mark the bindings as released.
   */
  private SelectSpecility1Fragment target;

  /**
   * The only view with a listener, kept so unbind() can remove it.
   */
  private View view2131296400;

  public SelectSpecility1Fragment_ViewBinding(final SelectSpecility1Fragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Finds the view uncast so one reference fills btnBack and takes the listener; ButterKnife's
    // Utils throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131296400 = view;
    // Repeat clicks arriving before the first is dispatched are ignored, so one tap removes the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    // btn_title_any_event gets a field but no listener, since the fragment's click handler lists
    // only btn_back.
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.selectSpecilityRv = Utils.findRequiredViewAsType(source, R.id.select_specility_rv, "field 'selectSpecilityRv'", EducationLinearVerticalRecyclerView.class);
    target.selectSpecilitySwipe = Utils.findRequiredViewAsType(source, R.id.select_specility_swipe, "field 'selectSpecilitySwipe'", EducationSwipeLayout.class);
  }

  @Override
  public void unbind() {
    SelectSpecility1Fragment target = this.target;
    // The first unbind nulls target, so any further call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.selectSpecilityRv = null;
    target.selectSpecilitySwipe = null;

    // Removing the listener stops the button from calling into the fragment after unbind.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
