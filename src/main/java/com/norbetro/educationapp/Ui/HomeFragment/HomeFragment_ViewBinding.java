/*
 * Binds a HomeFragment's view fields to the views found under a root view, wires eight of those
 * views' clicks to the fragment's onViewClicked, and undoes all of it in unbind. The constructor
 * looks up each view by resource id and stores it into the matching fragment field, failing at
 * once when a view is absent or of the wrong type. Each clickable view is also kept in one of this
 * object's own fields. unbind may be called once; it clears the fragment's fields and then
 * detaches the click listeners.
 */
package com.norbetro.educationapp.Ui.HomeFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings; unbind sets this to null, which is how a second unbind call
     * is detected.
     */
    private HomeFragment target;

    /**
     * This field and the seven like it below each keep one clickable view, separate from the
     * fragment's field for it, so unbind can still reach the view to detach its listener after the
     * fragment's references are nulled.
     */
    private View view7f0901a0;

    private View view7f0901a4;

    private View view7f0901a6;

    private View view7f0901b1;

    private View view7f0901a5;

    private View view7f0901a3;

    private View view7f0901a1;

    private View view7f0901a2;

    /**
     * source is the root whose subtree is searched. Every lookup below throws from ButterKnife's
     * Utils when its id is missing, so the layout must contain all of these views before the
     * fragment is bound.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup with a checked cast; the quoted string only
        // names the field in the exception message.
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.homeSv = Utils.findRequiredViewAsType(source, R.id.home_sv, "field 'homeSv'", ScrollView.class);
        target.homeSwipe = Utils.findRequiredViewAsType(source, R.id.home_swipe, "field 'homeSwipe'", EducationSwipeLayout.class);
        target.homeTvCourse = Utils.findRequiredViewAsType(source, R.id.home_tv_course, "field 'homeTvCourse'", TextView.class);
        // Clickable views take two steps: a plain lookup into the shared local view, then a cast
        // into the fragment field, so the same reference can also be stored in the
        // listener-holding field and given a listener.
        view = Utils.findRequiredView(source, R.id.home_rl_course, "field 'homeRlCourse' and method 'onViewClicked'");
        target.homeRlCourse = Utils.castView(view, R.id.home_rl_course, "field 'homeRlCourse'", RelativeLayout.class);
        view7f0901a0 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has run the
        // re-enable step posted after an earlier debounced click, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same onViewClicked with the clicked view, so the
                // fragment has to tell them apart by the id of v.
                target.onViewClicked(v);
            }
        });
        target.homeTvExam = Utils.findRequiredViewAsType(source, R.id.home_tv_exam, "field 'homeTvExam'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_rl_exam, "field 'homeRlExam' and method 'onViewClicked'");
        target.homeRlExam = Utils.castView(view, R.id.home_rl_exam, "field 'homeRlExam'", RelativeLayout.class);
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeTvSelf = Utils.findRequiredViewAsType(source, R.id.home_tv_self, "field 'homeTvSelf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_rl_self, "field 'homeRlSelf' and method 'onViewClicked'");
        target.homeRlSelf = Utils.castView(view, R.id.home_rl_self, "field 'homeRlSelf'", RelativeLayout.class);
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeTvMineClass = Utils.findRequiredViewAsType(source, R.id.home_tv_mine_class, "field 'homeTvMineClass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_tv_join_class_tips, "field 'homeTvJoinClassTips' and method 'onViewClicked'");
        target.homeTvJoinClassTips = Utils.castView(view, R.id.home_tv_join_class_tips, "field 'homeTvJoinClassTips'", TextView.class);
        view7f0901b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeRvClass = Utils.findRequiredViewAsType(source, R.id.home_rv_class, "field 'homeRvClass'", EducationLinearVerticalRecyclerView.class);
        target.homeLlClass = Utils.findRequiredViewAsType(source, R.id.home_ll_class, "field 'homeLlClass'", LinearLayout.class);
        target.homeIvJoinClass = Utils.findRequiredViewAsType(source, R.id.home_iv_join_class, "field 'homeIvJoinClass'", ImageView.class);
        target.homeTvJoinClass = Utils.findRequiredViewAsType(source, R.id.home_tv_join_class, "field 'homeTvJoinClass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_rl_join_or_check_classes, "field 'homeRlJoinOrCheckClasses' and method 'onViewClicked'");
        target.homeRlJoinOrCheckClasses = Utils.castView(view, R.id.home_rl_join_or_check_classes, "field 'homeRlJoinOrCheckClasses'", RelativeLayout.class);
        view7f0901a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeTvScheduleOrActivies = Utils.findRequiredViewAsType(source, R.id.home_tv_schedule_or_activies, "field 'homeTvScheduleOrActivies'", TextView.class);
        target.homeRvSchedule = Utils.findRequiredViewAsType(source, R.id.home_rv_schedule, "field 'homeRvSchedule'", EducationNoScorllLinearVerticalRecyclerView.class);
        target.homeLlSchedule = Utils.findRequiredViewAsType(source, R.id.home_ll_schedule, "field 'homeLlSchedule'", LinearLayout.class);
        // line is bound without any cast, so only its presence in the layout is checked.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.homeTvEvaluation = Utils.findRequiredViewAsType(source, R.id.home_tv_evaluation, "field 'homeTvEvaluation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_rl_evaluation, "field 'homeRlEvaluation' and method 'onViewClicked'");
        target.homeRlEvaluation = Utils.castView(view, R.id.home_rl_evaluation, "field 'homeRlEvaluation'", RelativeLayout.class);
        view7f0901a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeTvDabian = Utils.findRequiredViewAsType(source, R.id.home_tv_dabian, "field 'homeTvDabian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_rl_dabian, "field 'homeRlDabian' and method 'onViewClicked'");
        target.homeRlDabian = Utils.castView(view, R.id.home_rl_dabian, "field 'homeRlDabian'", RelativeLayout.class);
        view7f0901a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeTvDiscuss = Utils.findRequiredViewAsType(source, R.id.home_tv_discuss, "field 'homeTvDiscuss'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_rl_discuss, "field 'homeRlDiscuss' and method 'onViewClicked'");
        target.homeRlDiscuss = Utils.castView(view, R.id.home_rl_discuss, "field 'homeRlDiscuss'", RelativeLayout.class);
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // The first unbind leaves target null, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the views be released while the fragment object
        // itself stays alive.
        target.homeBanner = null;
        target.homeSv = null;
        target.homeSwipe = null;
        target.homeTvCourse = null;
        target.homeRlCourse = null;
        target.homeTvExam = null;
        target.homeRlExam = null;
        target.homeTvSelf = null;
        target.homeRlSelf = null;
        target.homeTvMineClass = null;
        target.homeTvJoinClassTips = null;
        target.homeRvClass = null;
        target.homeLlClass = null;
        target.homeIvJoinClass = null;
        target.homeTvJoinClass = null;
        target.homeRlJoinOrCheckClasses = null;
        target.homeTvScheduleOrActivies = null;
        target.homeRvSchedule = null;
        target.homeLlSchedule = null;
        target.line = null;
        target.rlTitle = null;
        target.homeTvEvaluation = null;
        target.homeRlEvaluation = null;
        target.homeTvDabian = null;
        target.homeRlDabian = null;
        target.homeTvDiscuss = null;
        target.homeRlDiscuss = null;

        // Listeners are removed through this object's own references because the fragment's fields
        // were already nulled above; each anonymous listener holds the fragment, so leaving it set
        // would keep the fragment reachable from the views.
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0901b1.setOnClickListener(null);
        view7f0901b1 = null;
        view7f0901a5.setOnClickListener(null);
        view7f0901a5 = null;
        view7f0901a3.setOnClickListener(null);
        view7f0901a3 = null;
        view7f0901a1.setOnClickListener(null);
        view7f0901a1 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
