/*
 * Binds the views of an evaluation question-analysis screen to fields of
 * EvaluationAnalysisMyQuestionActivity, in the way ButterKnife does. The constructor looks up each
 * required view by id under a root view, casts it to its declared type and stores it on the
 * activity. Four clickable views (the back button, the title action button and the two filter
 * rows) get debounced listeners that all call the activity's onViewClicked(View). unbind() undoes
 * this: it nulls every bound field, detaches the four listeners and marks the binding as spent, so
 * it may be called only once.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

public class EvaluationAnalysisMyQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then serves as the marker that the bindings are already
   * cleared.
   */
  private EvaluationAnalysisMyQuestionActivity target;

  /**
   * The raw views of the four click targets are kept so unbind() can remove their listeners after
   * the activity's typed fields have been nulled.
   */
  private View btnBackView;
  private View btnTitleAnyEventView;
  private View rlFilterIndexView;
  private View rlFilterScorePrecentView;

  public EvaluationAnalysisMyQuestionActivity_ViewBinding(
      EvaluationAnalysisMyQuestionActivity target) {
    // Uses the activity window's decor view as the root, so every id lookup searches the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationAnalysisMyQuestionActivity_ViewBinding(
      final EvaluationAnalysisMyQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted text names the field in that error, so the layout must contain every id
    // bound here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Click targets take two steps: findRequiredView returns the plain View used for the listener,
    // and castView then checks and stores the typed copy on the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
    // handled click, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four click targets go to the same handler, so the activity must tell them apart by
        // the clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
    target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    btnTitleAnyEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.evaluationLevel = Utils.findRequiredViewAsType(source, R.id.evaluation_level, "field 'evaluationLevel'", TextView.class);
    target.tvQuestintCountFilter = Utils.findRequiredViewAsType(source, R.id.tv_questint_count_filter, "field 'tvQuestintCountFilter'", TextView.class);
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter_index, "field 'rlFilterIndex' and method 'onViewClicked'");
    target.rlFilterIndex = Utils.castView(view, R.id.rl_filter_index, "field 'rlFilterIndex'", RelativeLayout.class);
    rlFilterIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvScorePrecentFilter = Utils.findRequiredViewAsType(source, R.id.tv_score_precent_filter, "field 'tvScorePrecentFilter'", TextView.class);
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter_score_precent, "field 'rlFilterScorePrecent' and method 'onViewClicked'");
    target.rlFilterScorePrecent = Utils.castView(view, R.id.rl_filter_score_precent, "field 'rlFilterScorePrecent'", RelativeLayout.class);
    rlFilterScorePrecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.evaluationQuesitonLv = Utils.findRequiredViewAsType(source, R.id.evaluation_quesiton_lv, "field 'evaluationQuesitonLv'", EducationVerticalSmoothScrollRecycleView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationAnalysisMyQuestionActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.evaluationLevel = null;
    target.tvQuestintCountFilter = null;
    target.ivIndex = null;
    target.rlFilterIndex = null;
    target.tvScorePrecentFilter = null;
    target.ivScore = null;
    target.rlFilterScorePrecent = null;
    target.evaluationQuesitonLv = null;
    target.llTitle = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;

    // The anonymous listeners capture the activity, so clearing them through the saved views
    // releases that reference along with the field nulling above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTitleAnyEventView.setOnClickListener(null);
    btnTitleAnyEventView = null;
    rlFilterIndexView.setOnClickListener(null);
    rlFilterIndexView = null;
    rlFilterScorePrecentView.setOnClickListener(null);
    rlFilterScorePrecentView = null;
  }
}
