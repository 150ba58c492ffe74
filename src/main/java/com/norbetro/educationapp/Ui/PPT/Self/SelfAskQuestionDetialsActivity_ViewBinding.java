/*
 * Connects the layout's views to the fields of SelfAskQuestionDetialsActivity and routes its two
 * clickable views to onViewClicked. The constructor looks up each view by id and fails if a
 * required one is missing or has the wrong type. It keeps the back button and the send view in
 * fields so that unbind can detach their listeners. unbind nulls every bound field and may run
 * only once.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

public class SelfAskQuestionDetialsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null target means the bindings were already released.
     */
    private SelfAskQuestionDetialsActivity target;

    private View view7f090090;
    private View view7f090503;

    public SelfAskQuestionDetialsActivity_ViewBinding(SelfAskQuestionDetialsActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run or
        // every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public SelfAskQuestionDetialsActivity_ViewBinding(final SelfAskQuestionDetialsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not the given class;
        // the quoted text names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f090090 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
        // or send reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", EducationVerticalSmoothScrollRecycleView.class);
        target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view7f090503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelfAskQuestionDetialsActivity target = this.target;
        // A second call throws here instead of silently nulling an already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.rv = null;
        target.etNotes = null;
        target.tvSend = null;
        target.llParent = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // listeners hold.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090503.setOnClickListener(null);
        view7f090503 = null;
    }
}
