/*
 * Looks up the study screen's views in an inflated layout, stores them on a StudyFragment, and
 * connects two clickable areas to the fragment's onViewClicked. The constructor does all the
 * binding at once. unbind reverses it by setting every view field on the target to null and
 * removing both click listeners. The two views that carry listeners are kept in fields only so
 * that unbind can still reach them. An instance can be unbound once; a second call throws.
 */
package com.norbetro.educationapp.Ui.HomeFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllViewPager;

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields get filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private StudyFragment target;

  /**
   * Spinner row, kept so that unbind can remove its click listener.
   */
  private View view7f0903db;

  /**
   * Search row. It is bound only for its click listener, so no fragment field receives it.
   */
  private View view7f090262;

  /**
   * Each findRequired call fails with the quoted description if the id is missing or the view has
   * the wrong type, so the layout must contain every one of these views.
   */
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    target.studyRbCourse = Utils.findRequiredViewAsType(source, R.id.study_rb_course, "field 'studyRbCourse'", RadioButton.class);
    target.studyRbExam = Utils.findRequiredViewAsType(source, R.id.study_rb_exam, "field 'studyRbExam'", RadioButton.class);
    target.studyRbSelf = Utils.findRequiredViewAsType(source, R.id.study_rb_self, "field 'studyRbSelf'", RadioButton.class);
    target.studyRg = Utils.findRequiredViewAsType(source, R.id.study_rg, "field 'studyRg'", RadioGroup.class);
    target.studyBtnSearch = Utils.findRequiredViewAsType(source, R.id.study_btn_search, "field 'studyBtnSearch'", Button.class);
    target.studyTvSpinner = Utils.findRequiredViewAsType(source, R.id.study_tv_spinner, "field 'studyTvSpinner'", TextView.class);
    // The spinner row is both a field and a click target. It is looked up once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.study_ll_spinner, "field 'studyLlSpinner' and method 'onViewClicked'");
    target.studyLlSpinner = Utils.castView(view, R.id.study_ll_spinner, "field 'studyLlSpinner'", LinearLayout.class);
    view7f0903db = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. Both listeners call the same
    // onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.studyVp = Utils.findRequiredViewAsType(source, R.id.study_vp, "field 'studyVp'", EducationNoScorllViewPager.class);
    target.studyIvCourseTips = Utils.findRequiredViewAsType(source, R.id.study_iv_course_tips, "field 'studyIvCourseTips'", ImageView.class);
    target.studyIvExamTips = Utils.findRequiredViewAsType(source, R.id.study_iv_exam_tips, "field 'studyIvExamTips'", ImageView.class);
    target.studyIvSelfTips = Utils.findRequiredViewAsType(source, R.id.study_iv_self_tips, "field 'studyIvSelfTips'", ImageView.class);
    target.studyIvEvaluationTips = Utils.findRequiredViewAsType(source, R.id.study_iv_evaluation_tips, "field 'studyIvEvaluationTips'", ImageView.class);
    target.studyRbEvaluation = Utils.findRequiredViewAsType(source, R.id.study_rb_evaluation, "field 'studyRbEvaluation'", RadioButton.class);
    target.studyIvDiscussTips = Utils.findRequiredViewAsType(source, R.id.study_iv_discuss_tips, "field 'studyIvDiscussTips'", ImageView.class);
    target.studyRbDiscuss = Utils.findRequiredViewAsType(source, R.id.study_rb_discuss, "field 'studyRbDiscuss'", RadioButton.class);
    target.studyIvReplyTips = Utils.findRequiredViewAsType(source, R.id.study_iv_reply_tips, "field 'studyIvReplyTips'", ImageView.class);
    target.studyRbReply = Utils.findRequiredViewAsType(source, R.id.study_rb_reply, "field 'studyRbReply'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // target is cleared first, so any later call fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyRbCourse = null;
    target.studyRbExam = null;
    target.studyRbSelf = null;
    target.studyRg = null;
    target.studyBtnSearch = null;
    target.studyTvSpinner = null;
    target.studyLlSpinner = null;
    target.studyVp = null;
    target.studyIvCourseTips = null;
    target.studyIvExamTips = null;
    target.studyIvSelfTips = null;
    target.studyIvEvaluationTips = null;
    target.studyRbEvaluation = null;
    target.studyIvDiscussTips = null;
    target.studyRbDiscuss = null;
    target.studyIvReplyTips = null;
    target.studyRbReply = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
    view7f090262.setOnClickListener(null);
    view7f090262 = null;
  }
}
