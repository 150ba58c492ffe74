/*
 * Attaches a CourseEnumFragment to the views of its inflated layout. The constructor resolves each
 * required id in source into a fragment field and sets click listeners on the image and commit
 * views that forward to onViewClicked. unbind undoes this: it clears every field and both
 * listeners. Calling it a second time throws IllegalStateException.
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

public class CourseEnumFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment. It becomes null after unbind, which marks the bindings as cleared.
     */
    private CourseEnumFragment target;

    /**
     * The two clickable views, stored so their listeners can be detached in unbind.
     */
    private View view7f09037e;
    private View view7f09044d;

    public CourseEnumFragment_ViewBinding(final CourseEnumFragment target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw IllegalStateException that names the field, so
        // layout errors show up when binding.
        view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onViewClicked'");
        target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        view7f09037e = view;
        // Debounced so repeated fast taps on the image produce only one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSlideIndex = Utils.findRequiredViewAsType(source, R.id.tv_slide_index, "field 'tvSlideIndex'", TextView.class);
        target.courseQuestionItemRv = Utils.findRequiredViewAsType(source, R.id.course_question_item_rv, "field 'courseQuestionItemRv'", EducationLinearHorizontalRecyclerView.class);
        target.courseInputTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.course_input_tv_type_desc, "field 'courseInputTvTypeDesc'", TextView.class);
        target.courseInputTvScore = Utils.findRequiredViewAsType(source, R.id.course_input_tv_score, "field 'courseInputTvScore'", TextView.class);
        target.courseInputTvContent = Utils.findRequiredViewAsType(source, R.id.course_input_tv_content, "field 'courseInputTvContent'", TextView.class);
        target.courseInputRv = Utils.findRequiredViewAsType(source, R.id.course_input_rv, "field 'courseInputRv'", EducationNoScorllLinearVerticalRecyclerView.class);
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.layoutAnalysis = Utils.findRequiredViewAsType(source, R.id.layout_analysis, "field 'layoutAnalysis'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f09044d = view;
        // The commit view forwards to the same onViewClicked, passing itself as the argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CourseEnumFragment target = this.target;
        // Guards against unbinding twice, since target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImage = null;
        target.tvSlideIndex = null;
        target.courseQuestionItemRv = null;
        target.courseInputTvTypeDesc = null;
        target.courseInputTvScore = null;
        target.courseInputTvContent = null;
        target.courseInputRv = null;
        target.tvRightAnswer = null;
        target.llRight = null;
        target.tvAnalysis = null;
        target.layoutAnalysis = null;
        target.tvCommit = null;
        target.llCommit = null;

        // Detaching the listeners releases the captured fragment reference held by each anonymous
        // listener.
        view7f09037e.setOnClickListener(null);
        view7f09037e = null;
        view7f09044d.setOnClickListener(null);
        view7f09044d = null;
    }
}
