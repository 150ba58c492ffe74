/*
 * Binds a DiscussOthersMainFragment's views under a root view and wires the send row to the
 * fragment's onViewClicked; unbind undoes both. Every lookup is required, so the constructor must
 * run on an already inflated layout, and unbind may run only once.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

public class DiscussOthersMainFragment_ViewBinding implements Unbinder {
    private DiscussOthersMainFragment target;

    /**
     * Holds the send row so unbind can detach its click listener after the fragment's own field
     * has been cleared.
     */
    private View view7f090342;

    public DiscussOthersMainFragment_ViewBinding(final DiscussOthersMainFragment target, View source) {
        this.target = target;

        View view;
        target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", EducationNoScorllLinearVerticalRecyclerView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // everything that depends on this id.
        view = Utils.findRequiredView(source, R.id.rl_send, "field 'rlSend' and method 'onViewClicked'");
        target.rlSend = Utils.castView(view, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
        view7f090342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DiscussOthersMainFragment target = this.target;
        // Clearing target first makes a second unbind fail here instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAll = null;
        target.rlSend = null;
        target.progress = null;
        target.tvProgress = null;
        target.llProgress = null;
        target.rlTitle = null;

        view7f090342.setOnClickListener(null);
        view7f090342 = null;
    }
}
