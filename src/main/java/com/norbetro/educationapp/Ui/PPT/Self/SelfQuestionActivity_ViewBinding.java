/*
 * Connects SelfQuestionActivity to its layout. The constructor looks up each annotated view by id
 * under a root view, casts it and stores it in the matching field of the activity. The three
 * clickable views get debounced click listeners that all route to onViewClicked, whose switch
 * tells them apart by view id. unbind reverses this by clearing every field and detaching those
 * listeners, after which the binding cannot be used again.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class SelfQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SelfQuestionActivity target;

  /**
   * The three clickable views are kept so unbind can remove the listeners from exactly the views
   * they were set on.
   */
  private View btnBackView;
  private View rlFilterIndexView;
  private View rlFilterScorePrecentView;

  public SelfQuestionActivity_ViewBinding(SelfQuestionActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SelfQuestionActivity_ViewBinding(final SelfQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, naming the field
    // in the message, so a layout mismatch fails at bind time instead of later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops a tap that follows too quickly, so a rapid double tap does not
    // run onViewClicked twice.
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
    target.selfTvScoreAll = Utils.findRequiredViewAsType(source, R.id.self_tv_score_all, "field 'selfTvScoreAll'", TextView.class);
    target.selfTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.self_tv_answer_count, "field 'selfTvAnswerCount'", TextView.class);
    target.selfTvCurrentScore = Utils.findRequiredViewAsType(source, R.id.self_tv_current_score, "field 'selfTvCurrentScore'", TextView.class);
    target.selfTvCheck = Utils.findRequiredViewAsType(source, R.id.self_tv_check, "field 'selfTvCheck'", TextView.class);
    target.tvQuestintCountFilter = Utils.findRequiredViewAsType(source, R.id.tv_questint_count_filter, "field 'tvQuestintCountFilter'", TextView.class);
    // viewIndex and viewScore are looked up without a cast because the activity declares them as
    // plain View.
    target.viewIndex = Utils.findRequiredView(source, R.id.view_index, "field 'viewIndex'");
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter_index, "field 'rlFilterIndex' and method 'onViewClicked'");
    target.rlFilterIndex = Utils.castView(view, R.id.rl_filter_index, "field 'rlFilterIndex'", RelativeLayout.class);
    rlFilterIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScorePrecentFilter = Utils.findRequiredViewAsType(source, R.id.tv_score_precent_filter, "field 'tvScorePrecentFilter'", TextView.class);
    target.viewScore = Utils.findRequiredView(source, R.id.view_score, "field 'viewScore'");
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter_score_precent, "field 'rlFilterScorePrecent' and method 'onViewClicked'");
    target.rlFilterScorePrecent = Utils.castView(view, R.id.rl_filter_score_precent, "field 'rlFilterScorePrecent'", RelativeLayout.class);
    rlFilterScorePrecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selfQuesitonLv = Utils.findRequiredViewAsType(source, R.id.self_quesiton_lv, "field 'selfQuesitonLv'", ListView.class);
    // llTitle is the banner that onNetChange fades in and out.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelfQuestionActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked spent before the fields are reset.
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.selfTvScoreAll = null;
    target.selfTvAnswerCount = null;
    target.selfTvCurrentScore = null;
    target.selfTvCheck = null;
    target.tvQuestintCountFilter = null;
    target.viewIndex = null;
    target.ivIndex = null;
    target.rlFilterIndex = null;
    target.tvScorePrecentFilter = null;
    target.viewScore = null;
    target.ivScore = null;
    target.rlFilterScorePrecent = null;
    target.selfQuesitonLv = null;
    target.llTitle = null;

    // Detaching the listeners stops taps on these views from reaching the activity after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlFilterIndexView.setOnClickListener(null);
    rlFilterIndexView = null;
    rlFilterScorePrecentView.setOnClickListener(null);
    rlFilterScorePrecentView = null;
  }
}
