/*
 * Connects each view of the user info screen to its field on UserInfoActivity. It also routes
 * clicks on the back button, the avatar, each "change" entry, the signature row and the name row
 * to the activity's click handlers. The constructor looks up every view by id under a root view,
 * casts it to the field's type and assigns it. Clickable views also get a debouncing listener and
 * are kept in a private field so unbind can detach it. unbind is the teardown step: it nulls the
 * activity's fields, removes each stored listener and can run only once per binding.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private UserInfoActivity target;

    /**
     * Each of these View fields keeps one clickable view that received a listener in the
     * constructor, so unbind can clear that listener without looking the view up again.
     */
    private View view7f090090;

    private View view7f090549;

    private View view7f09054c;

    private View view7f09054e;

    private View view7f09054d;

    private View view7f09054f;

    private View view7f090551;

    private View view7f090550;

    private View view7f09054b;

    private View view7f09054a;

    private View view7f090545;

    private View view7f090326;

    /**
     * Uses the activity window's decor view as the search root, so the layout must already be set
     * (for example after setContentView), or every required lookup fails.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root. Any id missing under source, or a view of the wrong class,
     * throws at once with a message naming the field, so the activity's layout and these ids must
     * stay in step.
     */
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Views that only need a field are found and cast in one call; the quoted text appears
        // only in the error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Clickable views take two steps: the plain View is looked up first so the same object can
        // be cast into the field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view7f090090 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, across all such listeners, until the main thread re-enables clicks. Each
        // handler here forwards the clicked view to target.onViewClicked(View), so that one method
        // receives clicks from all these views and tells them apart only by the view it gets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title bar's text, scan icon, action button and container are bound as fields only
        // and get no listener from this class.
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
        target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.userInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", TextView.class);
        target.userInfoSchoolName = Utils.findRequiredViewAsType(source, R.id.user_info_school_name, "field 'userInfoSchoolName'", TextView.class);
        target.userInfoUserNo = Utils.findRequiredViewAsType(source, R.id.user_info_user_no, "field 'userInfoUserNo'", TextView.class);
        // The avatar is a Fresco SimpleDraweeView; the cast throws if the layout declares that id
        // as another class.
        view = Utils.findRequiredView(source, R.id.user_info_sdv_header, "field 'userInfoSdvHeader' and method 'onViewClicked'");
        target.userInfoSdvHeader = Utils.castView(view, R.id.user_info_sdv_header, "field 'userInfoSdvHeader'", SimpleDraweeView.class);
        view7f090549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
        target.userInfoTvName = Utils.findRequiredViewAsType(source, R.id.user_info_tv_name, "field 'userInfoTvName'", TextView.class);
        // The "change" text views for name, school, number, sex, year, specility, degree and
        // constellation follow this same pattern, and all share the single onViewClicked(View)
        // handler.
        view = Utils.findRequiredView(source, R.id.user_info_tv_change_name, "field 'userInfoTvChangeName' and method 'onViewClicked'");
        target.userInfoTvChangeName = Utils.castView(view, R.id.user_info_tv_change_name, "field 'userInfoTvChangeName'", TextView.class);
        view7f09054c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
        target.userInfoTvSchool = Utils.findRequiredViewAsType(source, R.id.user_info_tv_school, "field 'userInfoTvSchool'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_tv_change_school, "field 'userInfoTvChangeSchool' and method 'onViewClicked'");
        target.userInfoTvChangeSchool = Utils.castView(view, R.id.user_info_tv_change_school, "field 'userInfoTvChangeSchool'", TextView.class);
        view7f09054e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
        target.userInfoTvNo = Utils.findRequiredViewAsType(source, R.id.user_info_tv_no, "field 'userInfoTvNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_tv_change_no, "field 'userInfoTvChangeNo' and method 'onViewClicked'");
        target.userInfoTvChangeNo = Utils.castView(view, R.id.user_info_tv_change_no, "field 'userInfoTvChangeNo'", TextView.class);
        view7f09054d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.userInfoTvSex = Utils.findRequiredViewAsType(source, R.id.user_info_tv_sex, "field 'userInfoTvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_tv_change_sex, "field 'userInfoTvChangeSex' and method 'onViewClicked'");
        target.userInfoTvChangeSex = Utils.castView(view, R.id.user_info_tv_change_sex, "field 'userInfoTvChangeSex'", TextView.class);
        view7f09054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivYear = Utils.findRequiredViewAsType(source, R.id.iv_year, "field 'ivYear'", ImageView.class);
        target.userInfoTvYear = Utils.findRequiredViewAsType(source, R.id.user_info_tv_year, "field 'userInfoTvYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_tv_change_year, "field 'userInfoTvChangeYear' and method 'onViewClicked'");
        target.userInfoTvChangeYear = Utils.castView(view, R.id.user_info_tv_change_year, "field 'userInfoTvChangeYear'", TextView.class);
        view7f090551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSpecility = Utils.findRequiredViewAsType(source, R.id.iv_specility, "field 'ivSpecility'", ImageView.class);
        target.userInfoTvSpecility = Utils.findRequiredViewAsType(source, R.id.user_info_tv_specility, "field 'userInfoTvSpecility'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_tv_change_specility, "field 'userInfoTvChangeSpecility' and method 'onViewClicked'");
        target.userInfoTvChangeSpecility = Utils.castView(view, R.id.user_info_tv_change_specility, "field 'userInfoTvChangeSpecility'", TextView.class);
        view7f090550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivDegree = Utils.findRequiredViewAsType(source, R.id.iv_degree, "field 'ivDegree'", ImageView.class);
        target.userInfoTvDegree = Utils.findRequiredViewAsType(source, R.id.user_info_tv_degree, "field 'userInfoTvDegree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_tv_change_degree, "field 'userInfoTvChangeDegree' and method 'onViewClicked'");
        target.userInfoTvChangeDegree = Utils.castView(view, R.id.user_info_tv_change_degree, "field 'userInfoTvChangeDegree'", TextView.class);
        view7f09054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivConstellation = Utils.findRequiredViewAsType(source, R.id.iv_constellation, "field 'ivConstellation'", ImageView.class);
        target.userInfoTvConstellation = Utils.findRequiredViewAsType(source, R.id.user_info_tv_constellation, "field 'userInfoTvConstellation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_tv_change_constellation, "field 'userInfoTvChangeConstellation' and method 'onViewClicked'");
        target.userInfoTvChangeConstellation = Utils.castView(view, R.id.user_info_tv_change_constellation, "field 'userInfoTvChangeConstellation'", TextView.class);
        view7f09054a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.userInfoTvSignature = Utils.findRequiredViewAsType(source, R.id.user_info_tv_signature, "field 'userInfoTvSignature'", TextView.class);
        // The signature change target is a LinearLayout rather than a TextView, so its field type
        // and cast differ from the other change entries.
        view = Utils.findRequiredView(source, R.id.user_info_ll_change_signature, "field 'userInfoLlChangeSignature' and method 'onViewClicked'");
        target.userInfoLlChangeSignature = Utils.castView(view, R.id.user_info_ll_change_signature, "field 'userInfoLlChangeSignature'", LinearLayout.class);
        view7f090545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
        target.userInfoNameNew = Utils.findRequiredViewAsType(source, R.id.user_info_name_new, "field 'userInfoNameNew'", TextView.class);
        // rlChangeName is wired to two handlers, which is why the description names the method
        // twice.
        view = Utils.findRequiredView(source, R.id.rl_change_name, "field 'rlChangeName', method 'onViewClicked', and method 'onViewClicked'");
        target.rlChangeName = Utils.castView(view, R.id.rl_change_name, "field 'rlChangeName'", LinearLayout.class);
        view7f090326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A click here runs both overloads in order: first onViewClicked(View) with this
                // view, then the no-argument onViewClicked(). Both must tolerate being called for
                // the same click.
                target.onViewClicked(v);
                target.onViewClicked();
            }
        });
    }

    /**
     * Must be called once, after which the activity must not use any bound field; a second call
     * throws because target is already null.
     */
    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other steps marks the binding as spent even if a later step
        // throws.
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so any use of them
        // after unbind raises a NullPointerException.
        target.ivBack = null;
        target.btnBack = null;
        target.tvTitleMain = null;
        target.ivRightScan = null;
        target.btnTitleAnyEvent = null;
        target.rlTitle = null;
        target.userInfoName = null;
        target.userInfoSchoolName = null;
        target.userInfoUserNo = null;
        target.userInfoSdvHeader = null;
        target.ivName = null;
        target.userInfoTvName = null;
        target.userInfoTvChangeName = null;
        target.ivSchool = null;
        target.userInfoTvSchool = null;
        target.userInfoTvChangeSchool = null;
        target.ivNo = null;
        target.userInfoTvNo = null;
        target.userInfoTvChangeNo = null;
        target.ivSex = null;
        target.userInfoTvSex = null;
        target.userInfoTvChangeSex = null;
        target.ivYear = null;
        target.userInfoTvYear = null;
        target.userInfoTvChangeYear = null;
        target.ivSpecility = null;
        target.userInfoTvSpecility = null;
        target.userInfoTvChangeSpecility = null;
        target.ivDegree = null;
        target.userInfoTvDegree = null;
        target.userInfoTvChangeDegree = null;
        target.ivConstellation = null;
        target.userInfoTvConstellation = null;
        target.userInfoTvChangeConstellation = null;
        target.tvSignature = null;
        target.userInfoTvSignature = null;
        target.userInfoLlChangeSignature = null;
        target.ivSignature = null;
        target.userInfoNameNew = null;
        target.rlChangeName = null;

        // Each stored clickable view has its listener removed, which releases the anonymous
        // listener and the activity it captures, and then the field is cleared.
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090549.setOnClickListener(null);
        view7f090549 = null;
        view7f09054c.setOnClickListener(null);
        view7f09054c = null;
        view7f09054e.setOnClickListener(null);
        view7f09054e = null;
        view7f09054d.setOnClickListener(null);
        view7f09054d = null;
        view7f09054f.setOnClickListener(null);
        view7f09054f = null;
        view7f090551.setOnClickListener(null);
        view7f090551 = null;
        view7f090550.setOnClickListener(null);
        view7f090550 = null;
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
        view7f09054a.setOnClickListener(null);
        view7f09054a = null;
        view7f090545.setOnClickListener(null);
        view7f090545 = null;
        view7f090326.setOnClickListener(null);
        view7f090326 = null;
    }
}
