/*
 * Looks up the views of a DiscussAnalysisActivity layout by id and stores them in 31 fields on the
 * activity. It also wires five clickable views to the activity's onViewClicked, passing the
 * clicked view: the back button and the replay, expression, rank and discuss rows. The
 * two-argument constructor does every lookup against one root view, and the one-argument form uses
 * the window's decor view as that root. unbind is meant to run once afterwards; it nulls every
 * bound field and detaches the five listeners, and a second call throws IllegalStateException.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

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

public class DiscussAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private DiscussAnalysisActivity target;

  /**
   * The five clickable views are also held here because unbind must remove their listeners after
   * the activity's own references are already nulled.
   */
  private View btnBackView;

  private View llReplayMainView;

  private View llExpressionMainView;

  private View llRankMainView;

  private View llDiscussMainView;

  public DiscussAnalysisActivity_ViewBinding(DiscussAnalysisActivity target) {
    // Using the decor view means the lookups search the whole window, so the activity's content
    // view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DiscussAnalysisActivity_ViewBinding(final DiscussAnalysisActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // Clickable views are fetched as a plain View first so the one reference can be cast into the
    // field and also kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
    // click has been released, which guards against double taps opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed through so the one onViewClicked method can tell the five click
        // sources apart by their ids.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOnornot = Utils.findRequiredViewAsType(source, R.id.tv_onornot, "field 'tvOnornot'", TextView.class);
    target.discussTvStartTime = Utils.findRequiredViewAsType(source, R.id.discuss_tv_start_time, "field 'discussTvStartTime'", TextView.class);
    target.discussTvEndTime = Utils.findRequiredViewAsType(source, R.id.discuss_tv_end_time, "field 'discussTvEndTime'", TextView.class);
    target.discussMemberCount = Utils.findRequiredViewAsType(source, R.id.discuss_member_count, "field 'discussMemberCount'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivDiscussMainTips = Utils.findRequiredViewAsType(source, R.id.iv_discuss_main_tips, "field 'ivDiscussMainTips'", ImageView.class);
    target.tvDiscussMainMore = Utils.findRequiredViewAsType(source, R.id.tv_discuss_main_more, "field 'tvDiscussMainMore'", TextView.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tvChatCount'", TextView.class);
    target.tvAllZanCount = Utils.findRequiredViewAsType(source, R.id.tv_all_zan_count, "field 'tvAllZanCount'", TextView.class);
    target.ivReplayTips = Utils.findRequiredViewAsType(source, R.id.iv_replay_tips, "field 'ivReplayTips'", ImageView.class);
    target.tvReplayMore = Utils.findRequiredViewAsType(source, R.id.tv_replay_more, "field 'tvReplayMore'", TextView.class);
    target.tvReplayCount = Utils.findRequiredViewAsType(source, R.id.tv_replay_count, "field 'tvReplayCount'", TextView.class);
    target.tvReplayNoDealCount = Utils.findRequiredViewAsType(source, R.id.tv_replay_no_deal_count, "field 'tvReplayNoDealCount'", TextView.class);
    // The replay row gets the same lookup, cast, store and listener steps as the back button.
    view = Utils.findRequiredView(source, R.id.ll_replay_main, "field 'llReplayMain' and method 'onViewClicked'");
    target.llReplayMain = Utils.castView(view, R.id.ll_replay_main, "field 'llReplayMain'", LinearLayout.class);
    llReplayMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivExpressionTips = Utils.findRequiredViewAsType(source, R.id.iv_expression_tips, "field 'ivExpressionTips'", ImageView.class);
    target.tvExpressionMore = Utils.findRequiredViewAsType(source, R.id.tv_expression_more, "field 'tvExpressionMore'", TextView.class);
    target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tvSendCount'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.tvLongTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_long_time_count, "field 'tvLongTimeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expression_main, "field 'llExpressionMain' and method 'onViewClicked'");
    target.llExpressionMain = Utils.castView(view, R.id.ll_expression_main, "field 'llExpressionMain'", LinearLayout.class);
    llExpressionMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRankMore = Utils.findRequiredViewAsType(source, R.id.tv_rank_more, "field 'tvRankMore'", TextView.class);
    target.tvAttentCount = Utils.findRequiredViewAsType(source, R.id.tv_attent_count, "field 'tvAttentCount'", TextView.class);
    target.tvNotAttendCount = Utils.findRequiredViewAsType(source, R.id.tv_not_attend_count, "field 'tvNotAttendCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rank_main, "field 'llRankMain' and method 'onViewClicked'");
    target.llRankMain = Utils.castView(view, R.id.ll_rank_main, "field 'llRankMain'", LinearLayout.class);
    llRankMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The discuss row is the last of the five clickable views, and its field is set straight after
    // the lookup with no plain views in between.
    view = Utils.findRequiredView(source, R.id.ll_discuss_main, "field 'llDiscussMain' and method 'onViewClicked'");
    target.llDiscussMain = Utils.castView(view, R.id.ll_discuss_main, "field 'llDiscussMain'", LinearLayout.class);
    llDiscussMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's references are nulled.
    DiscussAnalysisActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvOnornot = null;
    target.discussTvStartTime = null;
    target.discussTvEndTime = null;
    target.discussMemberCount = null;
    target.llTitle = null;
    target.ivDiscussMainTips = null;
    target.tvDiscussMainMore = null;
    target.tvChatCount = null;
    target.tvAllZanCount = null;
    target.ivReplayTips = null;
    target.tvReplayMore = null;
    target.tvReplayCount = null;
    target.tvReplayNoDealCount = null;
    target.llReplayMain = null;
    target.ivExpressionTips = null;
    target.tvExpressionMore = null;
    target.tvSendCount = null;
    target.tvZanCount = null;
    target.tvLongTimeCount = null;
    target.llExpressionMain = null;
    target.tvRankMore = null;
    target.tvAttentCount = null;
    target.tvNotAttendCount = null;
    target.llRankMain = null;
    target.llDiscussMain = null;

    // Removing the listeners matters because each anonymous listener captures the activity, so a
    // view that outlived the binding would otherwise keep it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llReplayMainView.setOnClickListener(null);
    llReplayMainView = null;
    llExpressionMainView.setOnClickListener(null);
    llExpressionMainView = null;
    llRankMainView.setOnClickListener(null);
    llRankMainView = null;
    llDiscussMainView.setOnClickListener(null);
    llDiscussMainView = null;
  }
}
