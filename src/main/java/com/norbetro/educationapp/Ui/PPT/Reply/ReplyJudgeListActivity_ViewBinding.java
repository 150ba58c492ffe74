/*
 * Looks up each required view by id under the decor view or a given root, casts it and stores it
 * in the activity's package-visible fields. The three clickable views also get a debouncing
 * listener that calls the activity's onViewClicked, and are kept in this object so unbind can
 * detach them after nulling every field.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

/**
 * Binds the activity's views into its fields and sends clicks on the back button, title action
 * button and progress overlay to onViewClicked. unbind reverses this exactly once.
 */
public class ReplyJudgeListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null as the sign it already ran.
   */
  private ReplyJudgeListActivity target;

  /**
   * Held only so unbind can remove the listeners set on them.
   */
  private View viewBtnBack;

  private View viewBtnTitleAnyEvent;

  private View viewLlProgress;

  /**
   * Binds against the window's decor view, so the content view must be set before this runs or the
   * required lookups fail.
   */
  public ReplyJudgeListActivity_ViewBinding(ReplyJudgeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyJudgeListActivity_ViewBinding(final ReplyJudgeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // Drops clicks arriving before the listener's posted reset runs, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast to the field's type.
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    viewBtnTitleAnyEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvJudgeList = Utils.findRequiredViewAsType(source, R.id.rv_judge_list, "field 'rvJudgeList'", EducationLinearVerticalRecyclerView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.ll_progress, "field 'llProgress' and method 'onViewClicked'");
    target.llProgress = Utils.castView(view, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    viewLlProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyJudgeListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitleMain = null;
    target.btnTitleAnyEvent = null;
    target.ivBack = null;
    target.ivRightScan = null;
    target.tvTime = null;
    target.rlTitle = null;
    target.rvJudgeList = null;
    target.rlTime = null;
    target.tvProgress = null;
    target.progress = null;
    target.llProgress = null;

    // Listeners are removed because each holds the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnTitleAnyEvent.setOnClickListener(null);
    viewBtnTitleAnyEvent = null;
    viewLlProgress.setOnClickListener(null);
    viewLlProgress = null;
  }
}
