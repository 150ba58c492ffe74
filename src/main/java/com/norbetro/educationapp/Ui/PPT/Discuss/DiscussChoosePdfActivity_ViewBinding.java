/*
 * Connects the activity's fields to the views in its layout, wires both title buttons to
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor looks the views up
 * in the window's decor view, while the other accepts any root view. Each lookup is required, so a
 * missing id or a wrong view type fails at bind time with the quoted field name in the message.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class DiscussChoosePdfActivity_ViewBinding implements Unbinder {
    private DiscussChoosePdfActivity target;

    /**
     * Held so that unbind can clear the back button's click listener.
     */
    private View view7f090090;
    /**
     * Held so that unbind can clear the title action button's click listener.
     */
    private View view7f090099;

    public DiscussChoosePdfActivity_ViewBinding(DiscussChoosePdfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscussChoosePdfActivity_ViewBinding(final DiscussChoosePdfActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f090090 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
        target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        view7f090099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rvPdf = Utils.findRequiredViewAsType(source, R.id.rv_pdf, "field 'rvPdf'", EducationLinearVerticalRecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", EducationSwipeLayout.class);
    }

    @Override
    public void unbind() {
        DiscussChoosePdfActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.rvPdf = null;
        target.swipe = null;

        // Detaching the listeners drops the references the anonymous listeners hold to the
        // activity.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
    }
}
