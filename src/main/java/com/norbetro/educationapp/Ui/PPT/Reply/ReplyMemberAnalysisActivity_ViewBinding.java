/*
 * Binds the views of ReplyMemberAnalysisActivity to its @BindView fields and sends clicks on the
 * back button, the two detail rows and the leader and teacher blocks to its onViewClicked. The
 * constructor stores each of the five clickable views in a field here so unbind can remove its
 * listener. The score and rank text views are only looked up and cast. unbind nulls all of the
 * activity's bound fields and listeners, and it works once per binding.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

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

public class ReplyMemberAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks this binding as already
   * cleared.
   */
  private ReplyMemberAnalysisActivity target;

  /**
   * These five click views are stored apart from the activity's fields so their listeners can
   * still be removed after those fields are cleared.
   */
  private View btnBackClickView;

  private View rlEachClickView;

  private View rlInnerClickView;

  private View llLeaderClickView;

  private View llTeacherClickView;

  public ReplyMemberAnalysisActivity_ViewBinding(ReplyMemberAnalysisActivity target) {
    // Uses the decor view, which works because the activity calls setContentView before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyMemberAnalysisActivity_ViewBinding(final ReplyMemberAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or the wrong view type throws, and the quoted
    // text names the field in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // Every click listener calls the same onViewClicked, so these ids must match the cases that
    // method switches on: btn_back, rl_each, rl_inner, ll_leader and ll_teacher.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_each, "field 'rlEach' and method 'onViewClicked'");
    target.rlEach = Utils.castView(view, R.id.rl_each, "field 'rlEach'", RelativeLayout.class);
    rlEachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inner, "field 'rlInner' and method 'onViewClicked'");
    target.rlInner = Utils.castView(view, R.id.rl_inner, "field 'rlInner'", RelativeLayout.class);
    rlInnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views that getReplyMemberSuccess fills in; they get no listeners.
    target.tvLeaderScore = Utils.findRequiredViewAsType(source, R.id.tv_leader_score, "field 'tvLeaderScore'", TextView.class);
    target.tvGroupLeader = Utils.findRequiredViewAsType(source, R.id.tv_group_leader, "field 'tvGroupLeader'", TextView.class);
    target.tvClassLeader = Utils.findRequiredViewAsType(source, R.id.tv_class_leader, "field 'tvClassLeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_leader, "field 'llLeader' and method 'onViewClicked'");
    target.llLeader = Utils.castView(view, R.id.ll_leader, "field 'llLeader'", LinearLayout.class);
    llLeaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacherScore = Utils.findRequiredViewAsType(source, R.id.tv_teacher_score, "field 'tvTeacherScore'", TextView.class);
    target.tvGroupTeacher = Utils.findRequiredViewAsType(source, R.id.tv_group_teacher, "field 'tvGroupTeacher'", TextView.class);
    target.tvClassTeacher = Utils.findRequiredViewAsType(source, R.id.tv_class_teacher, "field 'tvClassTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onViewClicked'");
    target.llTeacher = Utils.castView(view, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    llTeacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reading, question, completion and activity rows are display-only and are bound by type
    // alone.
    target.tvLongtime = Utils.findRequiredViewAsType(source, R.id.tv_longtime, "field 'tvLongtime'", TextView.class);
    target.tvGroupLongtime = Utils.findRequiredViewAsType(source, R.id.tv_group_longtime, "field 'tvGroupLongtime'", TextView.class);
    target.tvClassLongtime = Utils.findRequiredViewAsType(source, R.id.tv_class_longtime, "field 'tvClassLongtime'", TextView.class);
    target.tvAskQuestion = Utils.findRequiredViewAsType(source, R.id.tv_ask_question, "field 'tvAskQuestion'", TextView.class);
    target.tvGroupQuestion = Utils.findRequiredViewAsType(source, R.id.tv_group_question, "field 'tvGroupQuestion'", TextView.class);
    target.tvClassQuestion = Utils.findRequiredViewAsType(source, R.id.tv_class_question, "field 'tvClassQuestion'", TextView.class);
    target.tvReadPercent = Utils.findRequiredViewAsType(source, R.id.tv_read_percent, "field 'tvReadPercent'", TextView.class);
    target.tvGroupReadPercent = Utils.findRequiredViewAsType(source, R.id.tv_group_read_percent, "field 'tvGroupReadPercent'", TextView.class);
    target.tvClassReadPercent = Utils.findRequiredViewAsType(source, R.id.tv_class_read_percent, "field 'tvClassReadPercent'", TextView.class);
    target.tvGroupPrecent = Utils.findRequiredViewAsType(source, R.id.tv_group_precent, "field 'tvGroupPrecent'", TextView.class);
    target.tvGroupGroupPrecent = Utils.findRequiredViewAsType(source, R.id.tv_group_group_precent, "field 'tvGroupGroupPrecent'", TextView.class);
    target.tvClassGroupPrecent = Utils.findRequiredViewAsType(source, R.id.tv_class_group_precent, "field 'tvClassGroupPrecent'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyMemberAnalysisActivity target = this.target;
    // A second unbind throws instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, activity code that sets text, such as a late load result, must
    // not run, so unbinding belongs at the end of the activity's life.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.rlEach = null;
    target.rlInner = null;
    target.tvLeaderScore = null;
    target.tvGroupLeader = null;
    target.tvClassLeader = null;
    target.llLeader = null;
    target.tvTeacherScore = null;
    target.tvGroupTeacher = null;
    target.tvClassTeacher = null;
    target.llTeacher = null;
    target.tvLongtime = null;
    target.tvGroupLongtime = null;
    target.tvClassLongtime = null;
    target.tvAskQuestion = null;
    target.tvGroupQuestion = null;
    target.tvClassQuestion = null;
    target.tvReadPercent = null;
    target.tvGroupReadPercent = null;
    target.tvClassReadPercent = null;
    target.tvGroupPrecent = null;
    target.tvGroupGroupPrecent = null;
    target.tvClassGroupPrecent = null;

    // Removing each listener drops the views' references to the activity that the anonymous
    // listeners captured.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    rlEachClickView.setOnClickListener(null);
    rlEachClickView = null;
    rlInnerClickView.setOnClickListener(null);
    rlInnerClickView = null;
    llLeaderClickView.setOnClickListener(null);
    llLeaderClickView = null;
    llTeacherClickView.setOnClickListener(null);
    llTeacherClickView = null;
  }
}
