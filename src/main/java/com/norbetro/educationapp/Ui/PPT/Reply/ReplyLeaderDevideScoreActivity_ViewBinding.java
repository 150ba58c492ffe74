/*
 * Binds the views of ReplyLeaderDevideScoreActivity's layout to that activity's fields and sends
 * clicks on four of them to its onViewClicked method. The constructor does every lookup and
 * listener attachment in one pass, and keeps the four clickable views in fields of its own. unbind
 * later clears both the activity's fields and those listeners. The binding must be built before
 * the activity reads any bound field, and unbind may run only once.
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
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class ReplyLeaderDevideScoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private ReplyLeaderDevideScoreActivity target;

  /**
   * The clickable views are held separately so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View btnBackClickView;

  private View llEachScoreClickView;

  private View ivTipsGantanhaoClickView;

  private View tvSaveClickView;

  /**
   * Convenience form that uses the window's decor view as the search root, so every id below must
   * exist somewhere in the activity's content.
   */
  public ReplyLeaderDevideScoreActivity_ViewBinding(ReplyLeaderDevideScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired* call throws an IllegalStateException naming the field if the id is missing
   * or the view has the wrong type. A layout change that drops one of these ids fails here, not
   * later with a NullPointerException.
   */
  public ReplyLeaderDevideScoreActivity_ViewBinding(final ReplyLeaderDevideScoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are looked up once as plain View, then cast for the field. The same instance
    // receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // back or save reaches the activity once. Every clickable view passes itself, so the activity
    // tells them apart by id.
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
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'tvTips1'", TextView.class);
    target.tvWordScore = Utils.findRequiredViewAsType(source, R.id.tv_word_score, "field 'tvWordScore'", TextView.class);
    target.llWordScore = Utils.findRequiredViewAsType(source, R.id.ll_word_score, "field 'llWordScore'", LinearLayout.class);
    target.tvEachScore = Utils.findRequiredViewAsType(source, R.id.tv_each_score, "field 'tvEachScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_each_score, "field 'llEachScore' and method 'onViewClicked'");
    target.llEachScore = Utils.castView(view, R.id.ll_each_score, "field 'llEachScore'", LinearLayout.class);
    llEachScoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentScore = Utils.findRequiredViewAsType(source, R.id.tv_current_score, "field 'tvCurrentScore'", TextView.class);
    target.llWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'llWord'", LinearLayout.class);
    target.tvBalanceScore = Utils.findRequiredViewAsType(source, R.id.tv_balance_score, "field 'tvBalanceScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tips_gantanhao, "field 'ivTipsGantanhao' and method 'onViewClicked'");
    target.ivTipsGantanhao = Utils.castView(view, R.id.iv_tips_gantanhao, "field 'ivTipsGantanhao'", ImageView.class);
    ivTipsGantanhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTotalscore = Utils.findRequiredViewAsType(source, R.id.ll_totalscore, "field 'llTotalscore'", LinearLayout.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", EducationLinearVerticalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_desc, "field 'tvAllDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyLeaderDevideScoreActivity target = this.target;
    // A second unbind on the same binding fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the torn-down layout.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.tvTips1 = null;
    target.tvWordScore = null;
    target.llWordScore = null;
    target.tvEachScore = null;
    target.llEachScore = null;
    target.tvCurrentScore = null;
    target.llWord = null;
    target.tvBalanceScore = null;
    target.ivTipsGantanhao = null;
    target.llTotalscore = null;
    target.rvStudent = null;
    target.tvSave = null;
    target.tvAllDesc = null;

    // Listeners are removed because each anonymous listener holds the activity as target. A view
    // that outlives the binding would otherwise keep the activity reachable.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    llEachScoreClickView.setOnClickListener(null);
    llEachScoreClickView = null;
    ivTipsGantanhaoClickView.setOnClickListener(null);
    ivTipsGantanhaoClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
