/*
 * Binds the notice screen's title bar, class spinner, list and swipe layout into fields of
 * UserNoticeActivity, and sends clicks on the back button and the spinner text to its
 * onViewClicked method. Lookups run once in the constructor against the decor view or a given
 * root, and any missing required view throws there. unbind nulls every bound field, removes both
 * click listeners and throws if it is called twice.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class UserNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private UserNoticeActivity target;

  /**
   * Held only so unbind can remove the click listeners attached to these views.
   */
  private View btnBackView;
  private View studyTvSpinnerView;

  public UserNoticeActivity_ViewBinding(UserNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserNoticeActivity_ViewBinding(final UserNoticeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener ignores further clicks until the next frame, so a fast double tap
    // runs the back action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The spinner text is both stored as a field and made clickable; the activity opens its class
    // picker from that click.
    view = Utils.findRequiredView(source, R.id.study_tv_spinner, "field 'studyTvSpinner' and method 'onViewClicked'");
    target.studyTvSpinner = Utils.castView(view, R.id.study_tv_spinner, "field 'studyTvSpinner'", TextView.class);
    studyTvSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.studyLlSpinner = Utils.findRequiredViewAsType(source, R.id.study_ll_spinner, "field 'studyLlSpinner'", LinearLayout.class);
    target.noticeRv = Utils.findRequiredViewAsType(source, R.id.notice_rv, "field 'noticeRv'", EducationLinearVerticalRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", EducationSwipeLayout.class);
  }

  @Override
  public void unbind() {
    UserNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.studyTvSpinner = null;
    target.studyLlSpinner = null;
    target.noticeRv = null;
    target.swipe = null;

    // Listeners are removed after the fields are nulled, using the view references kept here
    // because the activity's fields are already cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    studyTvSpinnerView.setOnClickListener(null);
    studyTvSpinnerView = null;
  }
}
