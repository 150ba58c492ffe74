/*
 * Uses the ButterKnife library to connect MineClassListActivity to its layout. On construction it
 * finds each required view under the given root, casts it and assigns it to the matching field of
 * the activity. It sends clicks on the back button and on the title action button to the
 * activity's onViewClicked. unbind reverses this: it nulls every field and removes both click
 * listeners, and it may be called only once.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class MineClassListActivity_ViewBinding implements Unbinder {
  private MineClassListActivity target;

  private View btnBackView;

  private View btnTitleAnyEventView;

  public MineClassListActivity_ViewBinding(MineClassListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineClassListActivity_ViewBinding(final MineClassListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // Kept so that unbind can detach this listener later; the field on the target is nulled before
    // that happens.
    btnBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    // Both buttons share onViewClicked, so that method must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    btnTitleAnyEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.classListRv = Utils.findRequiredViewAsType(source, R.id.class_list_rv, "field 'classListRv'", EducationLinearVerticalRecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineClassListActivity target = this.target;
    // A second call fails here, because this.target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.classListRv = null;
    target.rlTitle = null;
    target.llTitle = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, so the views
    // stop keeping it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTitleAnyEventView.setOnClickListener(null);
    btnTitleAnyEventView = null;
  }
}
