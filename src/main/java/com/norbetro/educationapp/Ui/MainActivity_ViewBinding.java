/*
 * Fills MainActivity's six view fields from a root view by resource id and clears them again in
 * unbind; each lookup throws if its view is missing or of the wrong type.
 */
package com.norbetro.educationapp.Ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // The one-argument form searches the activity window's decor view, so the content view
        // must already be set when it is called.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vpTab'", EducationNoScorllViewPager.class);
        target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
        target.rbStudy = Utils.findRequiredViewAsType(source, R.id.rb_study, "field 'rbStudy'", RadioButton.class);
        target.rbUser = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'rbUser'", RadioButton.class);
        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // The first unbind leaves target null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpTab = null;
        target.rbHome = null;
        target.rbStudy = null;
        target.rbUser = null;
        target.rgTab = null;
        target.llTitle = null;
    }
}
