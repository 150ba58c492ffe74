/*
 * Butter Knife binding for `SelectSpecility3Fragment`: the constructor looks up each required view
 * by id and stores it in the fragment's fields. It gives `btn_back` and `btn_title_any_event` each
 * a debouncing click listener that calls `onViewClicked` with the clicked view, so the fragment
 * can switch on its id. `unbind` nulls every field and removes both listeners. A second call
 * throws.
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

public class SelectSpecility3Fragment_ViewBinding implements Unbinder {
    /**
     * Nulled by `unbind`; a null value means the binding was already released.
     */
    private SelectSpecility3Fragment target;

    /**
     * Back button, kept so its listener can be removed on unbind.
     */
    private View view2131296400;
    /**
     * Title action button, kept for the same reason as the back button.
     */
    private View view2131296409;

    public SelectSpecility3Fragment_ViewBinding(final SelectSpecility3Fragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an `ImageView`; the string labels the
        // field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view2131296400 = view;
        // Debouncing drops a click that closely follows a handled one; the clicked view is passed
        // on so `onViewClicked` can tell the buttons apart.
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
        // Same listener shape as the back button, so both clicks end in the single `switch` in the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.selectSpecilityRv = Utils.findRequiredViewAsType(source, R.id.select_specility_rv, "field 'selectSpecilityRv'", EducationLinearVerticalRecyclerView.class);
        target.selectSpecilitySwipe = Utils.findRequiredViewAsType(source, R.id.select_specility_swipe, "field 'selectSpecilitySwipe'", EducationSwipeLayout.class);
    }

    @Override
    public void unbind() {
        SelectSpecility3Fragment target = this.target;
        // Prevents a double unbind from passing unnoticed.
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

        // Removing both listeners drops their references to the fragment.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
    }

}
