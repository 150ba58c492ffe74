/*
 * Binds an OnCourseActivity to its layout. The constructor resolves each required view id, casts
 * the view to the field's declared type and stores it on the activity. For ten of these views it
 * also installs a debouncing click listener that forwards to the activity's one onViewClicked
 * method. unbind undoes the binding once: it clears the stored target, nulls every bound field and
 * detaches each listener, and a second call throws. Binding must follow layout inflation, because
 * any missing or mistyped view stops it with IllegalStateException.
 */
package com.norbetro.educationapp.Ui.PPT;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducaitonImageAutoLoadScrollRecyclerView;
import com.norbetro.educationapp.View.EducationGridRecyclerView;
import com.norbetro.educationapp.View.EducationVerticalViewPager;

/**
 * target also marks whether the binding is active. The ten view fields keep the clickable views so
 * that unbind can remove their listeners; every one of them is assigned in the constructor before
 * unbind can use it.
 */
public class OnCourseActivity_ViewBinding implements Unbinder {
    private OnCourseActivity target;

    private View view7f090090;
    private View view7f090099;
    private View view7f0902d5;
    private View view7f090473;
    private View view7f0902cd;
    private View view7f090333;
    private View view7f0902d2;
    private View view7f09023b;
    private View view7f0902d4;
    private View view7f090254;

    /**
     * The activity window's decor view is the search root, so setContentView must already have
     * run; otherwise every required lookup fails.
     */
    public OnCourseActivity_ViewBinding(OnCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it. Those listeners keep the
     * activity reachable from its views until unbind detaches them.
     */
    public OnCourseActivity_ViewBinding(final OnCourseActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Clickable views are found untyped and then cast, so one instance serves both the field
        // and the listener bookkeeping. The quoted description appears in the exception if either
        // the lookup or the cast fails.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f090090 = view;
        // The debouncing listener ignores a click that comes before the main-thread re-enable it
        // posts has run, so rapid taps on these views produce a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        // The title's action button is clickable on this screen as well, so onViewClicked receives
        // the views of both title buttons.
        view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
        target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        view7f090099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The grid, the cover list and the pager use the project's own view classes. A layout that
        // declares another class under these ids fails the cast during binding rather than later.
        target.onCourseRecyclerGrid = Utils.findRequiredViewAsType(source, R.id.on_course_recycler_grid, "field 'onCourseRecyclerGrid'", EducationGridRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.on_course_tv_list_change, "field 'onCourseTvListChange' and method 'onViewClicked'");
        target.onCourseTvListChange = Utils.castView(view, R.id.on_course_tv_list_change, "field 'onCourseTvListChange'", TextView.class);
        view7f0902d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.onCourseRlGrid = Utils.findRequiredViewAsType(source, R.id.on_course_rl_grid, "field 'onCourseRlGrid'", RelativeLayout.class);
        target.onCourseRlNoData = Utils.findRequiredViewAsType(source, R.id.on_course_rl_no_data, "field 'onCourseRlNoData'", RelativeLayout.class);
        target.onCourseViewPager = Utils.findRequiredViewAsType(source, R.id.on_course_view_pager, "field 'onCourseViewPager'", EducationVerticalViewPager.class);
        target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onViewClicked'");
        target.tvFeedBack = Utils.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the views bound through findRequiredView plus a listener are clickable here; icons
        // such as this tips image are bound for display only.
        target.ivDataTips = Utils.findRequiredViewAsType(source, R.id.iv_data_tips, "field 'ivDataTips'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.on_course_btn_current_student_data, "field 'onCourseBtnCurrentStudentData' and method 'onViewClicked'");
        target.onCourseBtnCurrentStudentData = Utils.castView(view, R.id.on_course_btn_current_student_data, "field 'onCourseBtnCurrentStudentData'", Button.class);
        view7f0902cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlOnCourseData = Utils.findRequiredViewAsType(source, R.id.rl_on_course_data, "field 'rlOnCourseData'", RelativeLayout.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        target.ivAnswerQuestionTips = Utils.findRequiredViewAsType(source, R.id.iv_answer_question_tips, "field 'ivAnswerQuestionTips'", ImageView.class);
        target.tvAnswerTips = Utils.findRequiredViewAsType(source, R.id.tv_answer_tips, "field 'tvAnswerTips'", TextView.class);
        // Containers such as this RelativeLayout, onCourseRlOutside and ll_current_data also get
        // listeners, so a tap anywhere inside them reaches onViewClicked with the container as the
        // view.
        view = Utils.findRequiredView(source, R.id.rl_has_question_tips, "field 'rlHasQuestionTips' and method 'onViewClicked'");
        target.rlHasQuestionTips = Utils.castView(view, R.id.rl_has_question_tips, "field 'rlHasQuestionTips'", RelativeLayout.class);
        view7f090333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.on_course_rl_outside, "field 'onCourseRlOutside' and method 'onViewClicked'");
        target.onCourseRlOutside = Utils.castView(view, R.id.on_course_rl_outside, "field 'onCourseRlOutside'", RelativeLayout.class);
        view7f0902d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvAskQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_ask_question_count, "field 'tvAskQuestionCount'", TextView.class);
        target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
        target.tvFollowPrecent = Utils.findRequiredViewAsType(source, R.id.tv_follow_precent, "field 'tvFollowPrecent'", TextView.class);
        // llCurrentData and onCourseBtnCurrentStudentData are two separate click targets. Each one
        // forwards its own view, so the handler sees different ids for them.
        view = Utils.findRequiredView(source, R.id.ll_current_data, "field 'llCurrentData' and method 'onViewClicked'");
        target.llCurrentData = Utils.castView(view, R.id.ll_current_data, "field 'llCurrentData'", LinearLayout.class);
        view7f09023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.on_course_tv_change_grid, "field 'onCourseTvChangeGrid' and method 'onViewClicked'");
        target.onCourseTvChangeGrid = Utils.castView(view, R.id.on_course_tv_change_grid, "field 'onCourseTvChangeGrid'", TextView.class);
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.onCourseRvCover = Utils.findRequiredViewAsType(source, R.id.on_course_rv_cover, "field 'onCourseRvCover'", EducaitonImageAutoLoadScrollRecyclerView.class);
        target.onCourseLlSlide = Utils.findRequiredViewAsType(source, R.id.on_course_ll_slide, "field 'onCourseLlSlide'", LinearLayout.class);
        target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", FrameLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llBubble = Utils.findRequiredViewAsType(source, R.id.ll_bubble, "field 'llBubble'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // The layout id is ll_new_ppt while the field is llNewSlide. Error messages quote the
        // field name, so a missing view reports llNewSlide and not the id.
        view = Utils.findRequiredView(source, R.id.ll_new_ppt, "field 'llNewSlide' and method 'onViewClicked'");
        target.llNewSlide = Utils.castView(view, R.id.ll_new_ppt, "field 'llNewSlide'", LinearLayout.class);
        view7f090254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and the field is nulled before anything else. A repeated
        // call therefore fails at the check below, even if an earlier call threw partway through
        // the nulling.
        OnCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were bound. After unbind the activity must not use
        // these views, because each field is now null.
        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.onCourseRecyclerGrid = null;
        target.onCourseTvListChange = null;
        target.onCourseRlGrid = null;
        target.onCourseRlNoData = null;
        target.onCourseViewPager = null;
        target.ivFeedback = null;
        target.tvFeedBack = null;
        target.ivDataTips = null;
        target.onCourseBtnCurrentStudentData = null;
        target.rlOnCourseData = null;
        target.tvPage = null;
        target.ivAnswerQuestionTips = null;
        target.tvAnswerTips = null;
        target.rlHasQuestionTips = null;
        target.onCourseRlOutside = null;
        target.tvStudentName = null;
        target.tvAskQuestionCount = null;
        target.tvAnswerCount = null;
        target.tvFollowPrecent = null;
        target.llCurrentData = null;
        target.onCourseTvChangeGrid = null;
        target.onCourseRvCover = null;
        target.onCourseLlSlide = null;
        target.flList = null;
        target.rlTitle = null;
        target.llBubble = null;
        target.rlBottom = null;
        target.llNewSlide = null;

        // Every kept clickable view has its listener removed before its reference is dropped,
        // which releases the captured activity. The pairs do not depend on each other, so their
        // order is free, but all ten must be present or this throws NullPointerException.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f0902d5.setOnClickListener(null);
        view7f0902d5 = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
        view7f090333.setOnClickListener(null);
        view7f090333 = null;
        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
        view7f09023b.setOnClickListener(null);
        view7f09023b = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f090254.setOnClickListener(null);
        view7f090254 = null;
    }
}
