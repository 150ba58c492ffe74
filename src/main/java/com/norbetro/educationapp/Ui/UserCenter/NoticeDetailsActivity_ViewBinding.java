/*
 * Binds the notice detail screen's views to NoticeDetailsActivity's fields and makes the back
 * button call its no-argument onViewClicked(), then clears all of it in unbind(). The constructor
 * resolves each id under a root view. It keeps the back button in its own field so the listener
 * can still be removed after the activity's references are nulled.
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

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind(). A null value means the binding was
   * already released.
   */
  private NoticeDetailsActivity target;

  private View btnBackView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must be set first.
   */
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws IllegalStateException during this constructor,
   * naming the field involved.
   */
  public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debounced listener ignores rapid repeat taps. Only the back button is wired, and its
    // handler takes no view, so no id check is needed.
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
    target.noticeDetailsTitle = Utils.findRequiredViewAsType(source, R.id.notice_details_title, "field 'noticeDetailsTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvIsTopTips = Utils.findRequiredViewAsType(source, R.id.tv_is_top_tips, "field 'tvIsTopTips'", TextView.class);
    target.noticeDetailsContent = Utils.findRequiredViewAsType(source, R.id.notice_details_content, "field 'noticeDetailsContent'", TextView.class);
  }

  /**
   * A second call throws, because target is nulled before any field is cleared.
   */
  @Override
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.noticeDetailsTitle = null;
    target.tvStartDate = null;
    target.tvIsTopTips = null;
    target.noticeDetailsContent = null;

    // The anonymous listener refers to target, so it is removed here to stop the button from
    // keeping the activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
