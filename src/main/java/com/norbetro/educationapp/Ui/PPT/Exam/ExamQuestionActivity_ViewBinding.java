/*
 * Binds the activity's layout views to its fields and wires three click targets to onViewClicked,
 * then undoes all of it in unbind. The one-argument constructor searches the whole window's decor
 * view, while the two-argument one searches any given root. Each lookup is required, so a missing
 * or wrongly typed view throws during construction rather than leaving a null field. The three
 * clickable views are kept in their own fields so unbind can detach their listeners.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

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

public class ExamQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private ExamQuestionActivity target;

  /**
   * Kept so unbind can remove the click listener from each view after the activity's fields are
   * nulled.
   */
  private View btnBackView;
  private View rlFilterIndexView;
  private View rlFilterScorePrecentView;

  public ExamQuestionActivity_ViewBinding(ExamQuestionActivity target) {
    // Uses the decor view so any view in the activity's window can be found; the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamQuestionActivity_ViewBinding(final ExamQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The message names both the field and the click method, so a lookup failure says what needs
    // the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debounced listener drops repeat taps that arrive too quickly, then forwards the view to
    // onViewClicked, which switches on its id.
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
    target.examTvScoreAll = Utils.findRequiredViewAsType(source, R.id.exam_tv_score_all, "field 'examTvScoreAll'", TextView.class);
    target.examTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.exam_tv_answer_count, "field 'examTvAnswerCount'", TextView.class);
    target.examTvCurrentScore = Utils.findRequiredViewAsType(source, R.id.exam_tv_current_score, "field 'examTvCurrentScore'", TextView.class);
    target.examTvCheck = Utils.findRequiredViewAsType(source, R.id.exam_tv_check, "field 'examTvCheck'", TextView.class);
    target.tvQuestintCountFilter = Utils.findRequiredViewAsType(source, R.id.tv_questint_count_filter, "field 'tvQuestintCountFilter'", TextView.class);
    // Bound as a plain View, so no cast to a narrower type is needed.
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
    target.examQuesitonLv = Utils.findRequiredViewAsType(source, R.id.exam_quesiton_lv, "field 'examQuesitonLv'", ListView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamQuestionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.examTvScoreAll = null;
    target.examTvAnswerCount = null;
    target.examTvCurrentScore = null;
    target.examTvCheck = null;
    target.tvQuestintCountFilter = null;
    target.viewIndex = null;
    target.ivIndex = null;
    target.rlFilterIndex = null;
    target.tvScorePrecentFilter = null;
    target.viewScore = null;
    target.ivScore = null;
    target.rlFilterScorePrecent = null;
    target.examQuesitonLv = null;
    target.llTitle = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlFilterIndexView.setOnClickListener(null);
    rlFilterIndexView = null;
    rlFilterScorePrecentView.setOnClickListener(null);
    rlFilterScorePrecentView = null;
  }
}
