/*
 * Binds the download screen's views into the activity's fields and routes five of them to
 * onViewClicked. The constructor looks up each view by id in the source view and fails with the
 * given description if one is missing or of the wrong type. It keeps the five clickable views in
 * its own fields. unbind reverses this by clearing the activity's fields and detaching the
 * listeners, and it can run only once.
 */
package com.norbetro.educationapp.Ui.UserCenter;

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
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class UserDownloadActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private UserDownloadActivity target;

    /**
     * Kept only so unbind can remove each view's click listener.
     */
    private View view7f090090;
    private View view7f090099;
    private View view7f09012c;
    private View view7f09012d;
    private View view7f090214;

    public UserDownloadActivity_ViewBinding(UserDownloadActivity target) {
        // Without a given source, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public UserDownloadActivity_ViewBinding(final UserDownloadActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Reused for each clickable view: it is found, cast into the activity's field, kept in
        // this class, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f090090 = view;
        // The debouncing listener drops further clicks until a posted reset runs on the main
        // thread, so a quick double tap calls onViewClicked once. Every button here forwards to
        // that same method, which tells them apart by id.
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
        target.seacherEt = Utils.findRequiredViewAsType(source, R.id.seacher_et, "field 'seacherEt'", EditText.class);
        target.downloadRv = Utils.findRequiredViewAsType(source, R.id.download_rv, "field 'downloadRv'", EducationLinearVerticalRecyclerView.class);
        target.downloadTv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'downloadTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.download_tv_all, "field 'downloadTvAll' and method 'onViewClicked'");
        target.downloadTvAll = Utils.castView(view, R.id.download_tv_all, "field 'downloadTvAll'", TextView.class);
        view7f09012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.download_tv_delete, "field 'downloadTvDelete' and method 'onViewClicked'");
        target.downloadTvDelete = Utils.castView(view, R.id.download_tv_delete, "field 'downloadTvDelete'", TextView.class);
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
        target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserDownloadActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.seacherEt = null;
        target.downloadRv = null;
        target.downloadTv = null;
        target.downloadTvAll = null;
        target.downloadTvDelete = null;
        target.llSearch = null;
        target.rlBottom = null;
        target.ivc = null;

        // Listeners are removed so these views stop calling into the activity after unbind.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
    }
}
