/*
 * Binds the views of a single-choice course question layout into the fragment's fields and routes
 * taps on two of them to the fragment's onViewClicked. The constructor does every lookup with
 * Butterknife's required-view helpers, so a missing id or a wrong view type fails at bind time,
 * with the quoted field name in the error message. unbind undoes this: it nulls each bound field,
 * detaches both click listeners and drops its own references. unbind must come after construction
 * and may run only once.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearHorizontalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class CourseSingleChoiceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; a second call then finds it null and throws.
     */
    private CourseSingleChoiceFragment target;
    /**
     * Kept apart from the fragment's fields because unbind nulls those fields first and still
     * needs these views to detach their listeners.
     */
    private View tvCommitView;
    private View sdvImageView;

    public CourseSingleChoiceFragment_ViewBinding(final CourseSingleChoiceFragment target, View source) {
        this.target = target;

        target.tvSlideIndex = Utils.findRequiredViewAsType(source, R.id.tv_slide_index, "field 'tvSlideIndex'", TextView.class);
        target.courseSingleChoiceTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.course_single_choice_tv_type_desc, "field 'courseSingleChoiceTvTypeDesc'", TextView.class);
        target.courseSingleChoiceTvScore = Utils.findRequiredViewAsType(source, R.id.course_single_choice_tv_score, "field 'courseSingleChoiceTvScore'", TextView.class);
        target.courseSingleChoiceTvContent = Utils.findRequiredViewAsType(source, R.id.course_single_choice_tv_content, "field 'courseSingleChoiceTvContent'", TextView.class);
        target.courseInputRv = Utils.findRequiredViewAsType(source, R.id.course_input_rv, "field 'courseInputRv'", EducationNoScorllLinearVerticalRecyclerView.class);
        // The view is looked up once and then cast, because the same view serves both as a bound
        // field and as a click source.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener ignores rapid repeat taps, and every tap is forwarded to the
        // fragment's single click handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.courseQuestionItemRv = Utils.findRequiredViewAsType(source, R.id.course_question_item_rv, "field 'courseQuestionItemRv'", EducationLinearHorizontalRecyclerView.class);
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.layoutAnalysis = Utils.findRequiredViewAsType(source, R.id.layout_analysis, "field 'layoutAnalysis'", LinearLayout.class);
        target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
        target.sdvImage = Utils.castView(view2, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        sdvImageView = view2;
        // The image uses the same handler as the commit button, so onViewClicked must tell the two
        // apart by the clicked view's id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CourseSingleChoiceFragment target = this.target;
        // Guards against a second unbind, which would otherwise find the listener views already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSlideIndex = null;
        target.courseSingleChoiceTvTypeDesc = null;
        target.courseSingleChoiceTvScore = null;
        target.courseSingleChoiceTvContent = null;
        target.courseInputRv = null;
        target.tvCommit = null;
        target.courseQuestionItemRv = null;
        target.tvRightAnswer = null;
        target.llRight = null;
        target.tvAnalysis = null;
        target.layoutAnalysis = null;
        target.llCommit = null;
        target.sdvImage = null;

        // The anonymous listeners hold the fragment, so they are removed to stop the views keeping
        // it alive after unbinding.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        sdvImageView.setOnClickListener(null);
        sdvImageView = null;

    }
}
