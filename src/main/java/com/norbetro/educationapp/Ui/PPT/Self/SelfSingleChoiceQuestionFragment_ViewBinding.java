/*
 * Binds SelfSingleChoiceQuestionFragment's annotated view fields to views looked up by id under
 * the given root, and sends clicks on the commit button to onViewClicked through a
 * DebouncingOnClickListener. Every lookup is a required one, so a layout missing any of these ids
 * fails at bind time instead of leaving a null field. unbind releases the references and the click
 * listener and may run only once.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class SelfSingleChoiceQuestionFragment_ViewBinding implements Unbinder {
    private SelfSingleChoiceQuestionFragment target;

    /**
     * Commit button kept so unbind can detach its click listener.
     */
    private View view2131297357;

    public SelfSingleChoiceQuestionFragment_ViewBinding(final SelfSingleChoiceQuestionFragment target, View source) {
        this.target = target;

        View view;
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
        target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
        target.tvQuestionScore = Utils.findRequiredViewAsType(source, R.id.tv_question_score, "field 'tvQuestionScore'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131297357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.listQuestion = Utils.findRequiredViewAsType(source, R.id.list_question, "field 'listQuestion'", EducationNoScorllLinearVerticalRecyclerView.class);
    }

    @Override
    public void unbind() {
        SelfSingleChoiceQuestionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind call throw IllegalStateException.
        this.target = null;

        target.tvQuestionType = null;
        target.tvQuestionCount = null;
        target.tvQuestionScore = null;
        target.tvContent = null;
        target.tvCommit = null;
        target.scrollView = null;
        target.listQuestion = null;

        view2131297357.setOnClickListener(null);
        view2131297357 = null;
    }
}
