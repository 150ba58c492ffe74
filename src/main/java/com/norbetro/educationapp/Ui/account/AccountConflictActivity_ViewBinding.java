/*
 * Wires AccountConflictActivity's annotated fields to views found by id under a source view, and
 * routes clicks on three of them to its onViewClicked. The one-argument constructor uses the
 * window's decor view as the source; ButterKnife.bind(this) in the activity's onCreate leads here.
 * Every lookup is required: a missing id, or a view of another type, makes Utils throw an
 * exception naming the field description given. unbind reverses the work by nulling the fields and
 * detaching the three listeners, and it may run only once.
 */
package com.norbetro.educationapp.Ui.account;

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

public class AccountConflictActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fields. It is set to null on the first unbind, which marks the
     * bindings as gone.
     */
    private AccountConflictActivity target;

    /**
     * The three clickable views are kept here so unbind can still detach their listeners after the
     * target's fields are nulled.
     */
    private View view7f090090;
    private View view7f090046;
    private View view7f090045;

    public AccountConflictActivity_ViewBinding(AccountConflictActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountConflictActivity_ViewBinding(final AccountConflictActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Looked up as a plain View first because the same instance is both cast into the field
        // and given a listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f090090 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        target.accountConflictSchoolName = Utils.findRequiredViewAsType(source, R.id.account_conflict_school_name, "field 'accountConflictSchoolName'", TextView.class);
        target.accountConflictStudentNo = Utils.findRequiredViewAsType(source, R.id.account_conflict_student_no, "field 'accountConflictStudentNo'", TextView.class);
        // The reset and appeal labels follow the same pattern, and both route to the one
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.account_conflict_tv_reset, "field 'accountConflictTvReset' and method 'onViewClicked'");
        target.accountConflictTvReset = Utils.castView(view, R.id.account_conflict_tv_reset, "field 'accountConflictTvReset'", TextView.class);
        view7f090046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_conflict_tv_appeal, "field 'accountConflictTvAppeal' and method 'onViewClicked'");
        target.accountConflictTvAppeal = Utils.castView(view, R.id.account_conflict_tv_appeal, "field 'accountConflictTvAppeal'", TextView.class);
        view7f090045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AccountConflictActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.accountConflictSchoolName = null;
        target.accountConflictStudentNo = null;
        target.accountConflictTvReset = null;
        target.accountConflictTvAppeal = null;
        target.rlTitle = null;
        target.llTitle = null;

        // The stored views are used because target.btnBack and the other fields were just nulled.
        // Removing the listeners drops their references to the activity.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090046.setOnClickListener(null);
        view7f090046 = null;
        view7f090045.setOnClickListener(null);
        view7f090045 = null;
    }
}
