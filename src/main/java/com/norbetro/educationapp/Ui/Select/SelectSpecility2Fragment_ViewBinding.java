/*
 * Butter Knife binding for `SelectSpecility2Fragment`: the constructor finds each required view in
 * the inflated layout by id and assigns it to the matching fragment field. It also attaches a
 * debouncing click listener to `btn_back` that calls `onViewClicked`. `unbind` reverses all of
 * this by nulling the fields and detaching the listener. It is created by `ButterKnife.bind` in
 * `onCreateView` and released by `unbinder.unbind()` in `onDestroyView`.
 */
package com.norbetro.educationapp.Ui.Select;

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

public class SelectSpecility2Fragment_ViewBinding implements Unbinder {
    /**
     * Cleared in `unbind`, and a null value marks the binding as already released.
     */
    private SelectSpecility2Fragment target;

    /**
     * Keeps the back button so `unbind` can detach its click listener.
     */
    private View view2131296400;

    public SelectSpecility2Fragment_ViewBinding(final SelectSpecility2Fragment target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view2131296400 = view;
        // `DebouncingOnClickListener` ignores clicks that follow one it has just handled, so a
        // double tap does not call `removeFragment` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.selectSpecilityRv = Utils.findRequiredViewAsType(source, R.id.select_specility_rv, "field 'selectSpecilityRv'", EducationLinearVerticalRecyclerView.class);
        target.selectSpecilitySwipe = Utils.findRequiredViewAsType(source, R.id.select_specility_swipe, "field 'selectSpecilitySwipe'", EducationSwipeLayout.class);
    }

    @Override
    public void unbind() {
        SelectSpecility2Fragment target = this.target;
        // A second `unbind` throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.selectSpecilityRv = null;
        target.selectSpecilitySwipe = null;

        // Detaching the listener stops the button from keeping a reference to the fragment through
        // the anonymous class.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
    }

}
