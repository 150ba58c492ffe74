/*
 * Binds DiscussRankActivity's annotated fields to views found by id under a root view and wires
 * three clickable views (the back button, the student row and the group row) to its single
 * onViewClicked(View). Because all three share one method, the clicked view is passed through so
 * the activity can tell them apart by id. A missing id fails with the quoted field description.
 * unbind clears all fields and listeners once and throws on a repeat call.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class DiscussRankActivity_ViewBinding implements Unbinder {
    private DiscussRankActivity target;

    /**
     * The three click targets are kept so unbind can detach each listener it set.
     */
    private View btnBackClickView;
    private View rlStudentClickView;
    private View rlGroupClickView;

    public DiscussRankActivity_ViewBinding(DiscussRankActivity activity) {
        // When given only the activity, the window's decor view is used as the root for every
        // lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    public DiscussRankActivity_ViewBinding(final DiscussRankActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        // Each clickable view is looked up once, cast into its field and then given a listener,
        // reusing the local view variable.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackClickView = view;
        // The debouncing listener ignores repeat taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed, so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.viewStudent = Utils.findRequiredView(source, R.id.view_student, "field 'viewStudent'");
        // The student row's listener calls the same onViewClicked as the back button.
        view = Utils.findRequiredView(source, R.id.rl_student, "field 'rlStudent' and method 'onViewClicked'");
        target.rlStudent = Utils.castView(view, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
        rlStudentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.viewGroup = Utils.findRequiredView(source, R.id.view_group, "field 'viewGroup'");
        // The group row follows the same pattern as the student row.
        view = Utils.findRequiredView(source, R.id.rl_group, "field 'rlGroup' and method 'onViewClicked'");
        target.rlGroup = Utils.castView(view, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
        rlGroupClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The spinner and its enclosing layout are bound only as fields; no listener is set here.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.courseLlSpinner = Utils.findRequiredViewAsType(source, R.id.course_ll_spinner, "field 'courseLlSpinner'", RelativeLayout.class);
        target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", EducationLinearVerticalRecyclerView.class);
    }

    @Override
    public void unbind() {
        DiscussRankActivity target = this.target;
        // Clearing target first makes any second unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a new binding must update both
        // lists together.
        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.tvStudent = null;
        target.viewStudent = null;
        target.rlStudent = null;
        target.tvGroup = null;
        target.viewGroup = null;
        target.rlGroup = null;
        target.spinner = null;
        target.courseLlSpinner = null;
        target.rvRank = null;

        // Detaches all three click listeners so none can call back into the released activity.
        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;
        rlStudentClickView.setOnClickListener(null);
        rlStudentClickView = null;
        rlGroupClickView.setOnClickListener(null);
        rlGroupClickView = null;
    }
}
