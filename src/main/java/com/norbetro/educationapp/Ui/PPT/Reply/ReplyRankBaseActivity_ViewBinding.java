/*
 * Connects the ranking activity's fields to views looked up by id in a root view, and routes
 * clicks on the back button and the title-bar button to onViewClicked. Each lookup is required and
 * throws an exception when a view is missing or has another type. The two clickable views are
 * stored so that unbind can detach their listeners. unbind nulls every field and throws
 * IllegalStateException if it is called a second time.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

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
import com.norbetro.educationapp.View.EducationNoScorllViewPager;

public class ReplyRankBaseActivity_ViewBinding implements Unbinder {
    private ReplyRankBaseActivity target;

    /**
     * Back button and title-bar button, held only so unbind can clear their listeners.
     */
    private View view2131296400;
    private View view2131296409;

    public ReplyRankBaseActivity_ViewBinding(ReplyRankBaseActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyRankBaseActivity_ViewBinding(final ReplyRankBaseActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view2131296400 = view;
        // Debounced so a click that comes right after another handled click is dropped; the view
        // is passed on for the id switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
        target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        view2131296409 = view;
        // A click here toggles between the two ranking pages through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.vpRank = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'vpRank'", EducationNoScorllViewPager.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReplyRankBaseActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.vpRank = null;
        target.llParent = null;

        // The listeners are detached first so these views stop calling into the finished activity.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
    }
}
