/*
 * Connects a ScheduleActivity to the views of its layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the activity. It also wires three
 * views (the back button, tvLast and tvNext) to the activity's onViewClicked. unbind reverses all
 * of this: it nulls every bound field and detaches the three listeners, and it may run only once
 * per binding, because a second call throws.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllGridRecyclerView;

/**
 * target doubles as the bound/unbound flag: it is non-null from construction until unbind clears
 * it.
 */
public class ScheduleActivity_ViewBinding implements Unbinder {
    private ScheduleActivity target;

    /**
     * These fields keep the three views that got click listeners, so unbind can detach them later;
     * they are set during construction and read only by unbind.
     */
    private View view7f090090;
    private View view7f0904a2;
    private View view7f0904bc;

    /**
     * The window's decor view is the search root, so the activity's content layout must already be
     * set; otherwise the required lookups find nothing and throw IllegalStateException.
     */
    public ScheduleActivity_ViewBinding(ScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException when the id is absent from source or the
     * view has another type, with the quoted field name in the message. Binding stops at the first
     * such view, and fields assigned before it stay set.
     */
    public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view is found untyped first so that one instance can be cast into the field and also
        // kept for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f090090 = view;
        // The debouncing listener ignores a click that arrives before the main thread has run the
        // re-enable step it posts, so a quick double tap reaches onViewClicked once. The anonymous
        // class captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked receives the clicked view, so one handler serves all three
                // clickable views and can tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        // The seven day labels and their containers are bound as pairs, one pair per weekday slot,
        // in order from one to seven.
        target.tvDayOne = Utils.findRequiredViewAsType(source, R.id.tv_day_one, "field 'tvDayOne'", TextView.class);
        target.rlWeekOne = Utils.findRequiredViewAsType(source, R.id.rl_week_one, "field 'rlWeekOne'", RelativeLayout.class);
        target.tvDayTwo = Utils.findRequiredViewAsType(source, R.id.tv_day_two, "field 'tvDayTwo'", TextView.class);
        target.rlWeekTwo = Utils.findRequiredViewAsType(source, R.id.rl_week_two, "field 'rlWeekTwo'", RelativeLayout.class);
        target.tvDayThree = Utils.findRequiredViewAsType(source, R.id.tv_day_three, "field 'tvDayThree'", TextView.class);
        target.rlWeekThree = Utils.findRequiredViewAsType(source, R.id.rl_week_three, "field 'rlWeekThree'", RelativeLayout.class);
        target.tvDayFour = Utils.findRequiredViewAsType(source, R.id.tv_day_four, "field 'tvDayFour'", TextView.class);
        target.rlWeekFour = Utils.findRequiredViewAsType(source, R.id.rl_week_four, "field 'rlWeekFour'", RelativeLayout.class);
        target.tvDayFive = Utils.findRequiredViewAsType(source, R.id.tv_day_five, "field 'tvDayFive'", TextView.class);
        target.rlWeekFive = Utils.findRequiredViewAsType(source, R.id.rl_week_five, "field 'rlWeekFive'", RelativeLayout.class);
        target.tvDaySix = Utils.findRequiredViewAsType(source, R.id.tv_day_six, "field 'tvDaySix'", TextView.class);
        target.rlWeekSix = Utils.findRequiredViewAsType(source, R.id.rl_week_six, "field 'rlWeekSix'", RelativeLayout.class);
        target.tvDaySeven = Utils.findRequiredViewAsType(source, R.id.tv_day_seven, "field 'tvDaySeven'", TextView.class);
        target.rlWeekSeven = Utils.findRequiredViewAsType(source, R.id.rl_week_seven, "field 'rlWeekSeven'", RelativeLayout.class);
        target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
        target.tvInterim = Utils.findRequiredViewAsType(source, R.id.tv_interim, "field 'tvInterim'", TextView.class);
        // Both grids must be EducationNoScorllGridRecyclerView in the layout; any other class
        // under these ids fails the cast at bind time.
        target.interimGridView = Utils.findRequiredViewAsType(source, R.id.interim_grid_view, "field 'interimGridView'", EducationNoScorllGridRecyclerView.class);
        target.llInterim = Utils.findRequiredViewAsType(source, R.id.ll_interim, "field 'llInterim'", LinearLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", EducationNoScorllGridRecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // tvLast and tvNext go through the same steps as the back button: find, cast, keep the
        // view and attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
        target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
        view7f0904a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f0904bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llChangeWeek = Utils.findRequiredViewAsType(source, R.id.ll_change_week, "field 'llChangeWeek'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied into a local before the field is cleared, so the nulling steps below
        // can still reach the activity.
        ScheduleActivity target = this.target;
        // A second unbind finds target already null and throws instead of reaching the view
        // fields, which are null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field means the activity no longer holds these views, even if the
        // activity object outlives its window. Any later access to them sees null.
        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.tvMonth = null;
        target.tvDayOne = null;
        target.rlWeekOne = null;
        target.tvDayTwo = null;
        target.rlWeekTwo = null;
        target.tvDayThree = null;
        target.rlWeekThree = null;
        target.tvDayFour = null;
        target.rlWeekFour = null;
        target.tvDayFive = null;
        target.rlWeekFive = null;
        target.tvDaySix = null;
        target.rlWeekSix = null;
        target.tvDaySeven = null;
        target.rlWeekSeven = null;
        target.llWeek = null;
        target.tvInterim = null;
        target.interimGridView = null;
        target.llInterim = null;
        target.gridView = null;
        target.scrollView = null;
        target.tvLast = null;
        target.tvNext = null;
        target.llChangeWeek = null;

        // Removing each listener drops the anonymous class that captured target; after this,
        // clicks on these views do nothing.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f0904a2.setOnClickListener(null);
        view7f0904a2 = null;
        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
    }
}
