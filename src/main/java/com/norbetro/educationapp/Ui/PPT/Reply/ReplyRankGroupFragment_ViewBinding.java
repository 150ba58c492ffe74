/*
 * Binds four fields of ReplyRankGroupFragment, namely a spinner, its container, a list and a swipe
 * layout, to views found by id in the given source view, with no click handlers. unbind nulls
 * these fields and throws IllegalStateException on a second call.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class ReplyRankGroupFragment_ViewBinding implements Unbinder {
    private ReplyRankGroupFragment target;

    /**
     * All four lookups are required, so a source view that lacks any of these ids fails here with
     * an exception that names the field.
     */
    public ReplyRankGroupFragment_ViewBinding(ReplyRankGroupFragment target, View source) {
        this.target = target;

        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.courseLlSpinner = Utils.findRequiredViewAsType(source, R.id.course_ll_spinner, "field 'courseLlSpinner'", RelativeLayout.class);
        target.rvSingle = Utils.findRequiredViewAsType(source, R.id.rv_single, "field 'rvSingle'", EducationLinearVerticalRecyclerView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", EducationSwipeLayout.class);
    }

    @Override
    public void unbind() {
        ReplyRankGroupFragment target = this.target;
        // target is set to null after the first unbind, which makes later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.courseLlSpinner = null;
        target.rvSingle = null;
        target.llParent = null;
    }
}
