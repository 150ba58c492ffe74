/*
 * Finds the views of a ReplySlideExceptTwoActivity layout, stores them in the activity's fields
 * and sends clicks on five of them (back button, go-judge, previous, change-page and next) to the
 * activity's onViewClicked. Every lookup is required, so the constructor must run once the
 * activity's content view holds all these ids. The five clickable views are also kept here so that
 * unbind can detach their listeners. unbind nulls the activity's fields and may be called only
 * once.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.norbetro.educationapp.R;

public class ReplySlideExceptTwoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means the bindings are already
     * cleared.
     */
    private ReplySlideExceptTwoActivity target;

    /**
     * References to the five views given click listeners, held only so unbind can remove those
     * listeners without looking the views up again.
     */
    private View view7f090090;
    private View view7f09047c;
    private View view7f0904d1;
    private View view7f090327;
    private View view7f0904bc;

    public ReplySlideExceptTwoActivity_ViewBinding(ReplySlideExceptTwoActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the activity's
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ReplySlideExceptTwoActivity_ViewBinding(final ReplySlideExceptTwoActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message if the id is missing or the
        // view has the wrong type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Found once as a plain View because the same view must both fill the field and receive
        // the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f090090 = view;
        // The debouncing listener ignores a second click that arrives before the first has
        // finished being handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method with the clicked view, so the activity
                // must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_judge, "field 'tvGoJudge' and method 'onViewClicked'");
        target.tvGoJudge = Utils.castView(view, R.id.tv_go_judge, "field 'tvGoJudge'", TextView.class);
        view7f09047c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
        target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
        view7f0904d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvChangePage = Utils.findRequiredViewAsType(source, R.id.tv_change_page, "field 'tvChangePage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_change_page, "field 'rlChangePage' and method 'onViewClicked'");
        target.rlChangePage = Utils.castView(view, R.id.rl_change_page, "field 'rlChangePage'", RelativeLayout.class);
        view7f090327 = view;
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
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReplySlideExceptTwoActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind call hit the check above.
        this.target = null;

        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.pdfView = null;
        target.tvGoJudge = null;
        target.tvPrevious = null;
        target.tvChangePage = null;
        target.rlChangePage = null;
        target.tvNext = null;
        target.llBottom = null;
        target.rlChange = null;

        // Removing each listener drops the anonymous listener, which captures the activity, so the
        // views no longer keep the activity reachable.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f09047c.setOnClickListener(null);
        view7f09047c = null;
        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
    }
}
