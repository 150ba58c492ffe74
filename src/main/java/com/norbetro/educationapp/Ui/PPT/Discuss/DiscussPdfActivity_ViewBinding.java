/*
 * Connects DiscussPdfActivity's annotated fields to views under a root view and routes clicks on
 * the back button, previous, next and page label to the activity's one onViewClicked handler. Each
 * clickable view is also kept in a field so unbind can remove its listener. unbind then clears the
 * activity's fields and may run only once.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.norbetro.educationapp.R;

public class DiscussPdfActivity_ViewBinding implements Unbinder {
    private DiscussPdfActivity target;

    /**
     * One field per clickable view, in binding order: back button, previous, next and page label;
     * unbind detaches them in the same order.
     */
    private View view7f090090;
    private View view7f0904d1;
    private View view7f0904bc;
    private View view7f0904ca;

    /**
     * Searches from the window's decor view, so it works only once the content view is set, as
     * onCreate does before binding.
     */
    public DiscussPdfActivity_ViewBinding(DiscussPdfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscussPdfActivity_ViewBinding(final DiscussPdfActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Clickable views are first looked up untyped so the same reference can be cast into the
        // field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // A plain required lookup; the viewer gets its document later, in the activity's preview.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
        target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
        view7f0904d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f0904bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_page, "field 'tvPage' and method 'onViewClicked'");
        target.tvPage = Utils.castView(view, R.id.tv_page, "field 'tvPage'", TextView.class);
        view7f0904ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DiscussPdfActivity target = this.target;
        // A null target means the bindings were already cleared, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.pdfView = null;
        target.tvPrevious = null;
        target.tvNext = null;
        target.tvPage = null;
        target.rlBottom = null;

        // Detaching the listeners releases the anonymous handlers, each of which holds the
        // activity through the captured target.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
        view7f0904ca.setOnClickListener(null);
        view7f0904ca = null;
    }
}
