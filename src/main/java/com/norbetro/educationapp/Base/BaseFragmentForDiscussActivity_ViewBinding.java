/*
 * Binds the twelve annotated view fields of BaseFragmentForDiscussActivity by id lookup under a
 * root view, and nulls them again on unbind. Construction performs the binding, and unbind works
 * once.
 */
package com.norbetro.educationapp.Base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class BaseFragmentForDiscussActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as released.
     */
    private BaseFragmentForDiscussActivity target;

    @UiThread
    public BaseFragmentForDiscussActivity_ViewBinding(BaseFragmentForDiscussActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseFragmentForDiscussActivity_ViewBinding(BaseFragmentForDiscussActivity target, View source) {
        this.target = target;

        // Throws if an id is missing or the view has the wrong type. The quoted text names the
        // field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        target.examFragmentContainer = Utils.findRequiredViewAsType(source, R.id.exam_fragment_container, "field 'examFragmentContainer'", RelativeLayout.class);
        target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
        target.tvChangePage = Utils.findRequiredViewAsType(source, R.id.tv_change_page, "field 'tvChangePage'", TextView.class);
        target.rlChangePage = Utils.findRequiredViewAsType(source, R.id.rl_change_page, "field 'rlChangePage'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseFragmentForDiscussActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivMember = null;
        target.ivRefresh = null;
        target.examFragmentContainer = null;
        target.tvPrevious = null;
        target.tvChangePage = null;
        target.rlChangePage = null;
        target.tvNext = null;
        target.llBottom = null;
        target.llTitle = null;
    }
}
