/*
 * Assigns sixteen package-visible fields of the activity from required views under the decor view
 * or a given root, each cast to the field's type. Three of those views, btn_back,
 * btn_title_any_event and tv_save, also get a debouncing listener and are held here. Binding fails
 * at once if any id is missing or of another class, and unbind nulls the sixteen fields before
 * detaching the three listeners.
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
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

/**
 * Binds the activity's views into its fields and sends clicks on the back button, the
 * "clear" title button and tv_save to onViewClicked. unbind reverses this exactly once.
 */
public class ReplyUserJudgeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which unbind checks first.
   */
  private ReplyUserJudgeActivity target;

  private View viewBtnBack;

  private View viewBtnTitleAnyEvent;

  private View viewTvSave;

  /**
   * Uses the decor view, so the layout must already be set.
   */
  public ReplyUserJudgeActivity_ViewBinding(ReplyUserJudgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view class throws during binding, before the screen is used.
   */
  public ReplyUserJudgeActivity_ViewBinding(final ReplyUserJudgeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // Clicks arriving before the listener's posted reset are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    viewBtnTitleAnyEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.tvMaxcount = Utils.findRequiredViewAsType(source, R.id.tv_maxcount, "field 'tvMaxcount'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvRuleDesc = Utils.findRequiredViewAsType(source, R.id.tv_rule_desc, "field 'tvRuleDesc'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // rv_chapters must be an EducationNoScorllLinearVerticalRecyclerView in the layout or the cast
    // fails.
    target.rvChapters = Utils.findRequiredViewAsType(source, R.id.rv_chapters, "field 'rvChapters'", EducationNoScorllLinearVerticalRecyclerView.class);
    target.llChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'llChapter'", LinearLayout.class);
    target.tvJudgeDesc = Utils.findRequiredViewAsType(source, R.id.tv_judge_desc, "field 'tvJudgeDesc'", TextView.class);
    // tv_save is a TextView, yet it forwards clicks like the buttons do.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyUserJudgeActivity target = this.target;
    // A second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivBack = null;
    target.ivRightScan = null;
    target.rlTitle = null;
    target.btnTitleAnyEvent = null;
    target.tvTitleMain = null;
    target.tvMaxcount = null;
    target.tvPart = null;
    target.tvDetail = null;
    target.tvRule = null;
    target.tvRuleDesc = null;
    target.llTop = null;
    target.rvChapters = null;
    target.llChapter = null;
    target.tvJudgeDesc = null;
    target.tvSave = null;

    // Listeners are removed so the views no longer refer to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnTitleAnyEvent.setOnClickListener(null);
    viewBtnTitleAnyEvent = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
