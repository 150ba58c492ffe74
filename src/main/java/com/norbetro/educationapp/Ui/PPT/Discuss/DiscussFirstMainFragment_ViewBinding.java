/*
 * Looks up each view the discussion fragment needs in its layout and stores it in the matching
 * fragment field, failing with a message that names the field when a view is missing or has the
 * wrong type. It also routes clicks on the send view to the fragment's onViewClicked. The
 * constructor must run before the fragment touches these fields. unbind reverses the work, and a
 * second call throws because the stored target has already been cleared.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class DiscussFirstMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private DiscussFirstMainFragment target;

  /**
   * Keeps the send view itself so unbind can detach its click listener even after the fragment's
   * rlSend field has been nulled.
   */
  private View rlSendView;

  /**
   * The source is the root view that is searched by ID; every lookup here is required, so a layout
   * lacking any one of these IDs fails at bind time rather than later with a null field.
   */
  public DiscussFirstMainFragment_ViewBinding(final DiscussFirstMainFragment target, View source) {
    this.target = target;

    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", SimpleDraweeView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
    target.rvTeacherFile = Utils.findRequiredViewAsType(source, R.id.rv_teacher_file, "field 'rvTeacherFile'", EducationNoScorllLinearVerticalRecyclerView.class);
    target.rvZan = Utils.findRequiredViewAsType(source, R.id.rv_zan, "field 'rvZan'", EducationNoScorllLinearVerticalRecyclerView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", EducationNoScorllLinearVerticalRecyclerView.class);
    // Fetched as a plain View first because the same object serves both as the rlSend field and as
    // the click source; the message names both uses so a failure points at either.
    View view = Utils.findRequiredView(source, R.id.rl_send, "field 'rlSend' and method 'onViewClicked'");
    target.rlSend = Utils.castView(view, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
    rlSendView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlZan = Utils.findRequiredViewAsType(source, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscussFirstMainFragment target = this.target;
    // Guards against unbinding twice; the local copy lets the fields be cleared after this.target
    // is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.tvTeacherName = null;
    target.tvStartDate = null;
    target.tvUserContent = null;
    target.rvTeacherFile = null;
    target.rvZan = null;
    target.llZan = null;
    target.llChat = null;
    target.rvAll = null;
    target.rlSend = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.tvNoData = null;
    target.tvTips = null;
    target.rlZan = null;
    target.rlAll = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    rlSendView.setOnClickListener(null);
    rlSendView = null;
  }
}
