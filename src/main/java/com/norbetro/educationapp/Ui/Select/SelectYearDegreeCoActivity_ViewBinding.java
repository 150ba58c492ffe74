/*
 * Binds the year/degree/constellation screen's title-bar views and list into the activity's fields
 * and sends back-button clicks to the activity's no-argument onViewClicked(). The one-argument
 * constructor uses the window's decor view as the root for all lookups. unbind() clears the fields
 * and the single listener and may run only once.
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

public class SelectYearDegreeCoActivity_ViewBinding implements Unbinder {
  private SelectYearDegreeCoActivity target;

  private View btnBackView;

  /**
   * The decor view holds the activity's whole content, so every bound id is looked up inside the
   * layout set by setContentView.
   */
  public SelectYearDegreeCoActivity_ViewBinding(SelectYearDegreeCoActivity target) {
    // The activity's content view must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectYearDegreeCoActivity_ViewBinding(final SelectYearDegreeCoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    // This button is bound as a field only and gets no listener here, which is why unbind()
    // detaches just the back button's listener.
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.selectCommonRv = Utils.findRequiredViewAsType(source, R.id.select_common_rv, "field 'selectCommonRv'", EducationLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectYearDegreeCoActivity target = this.target;
    // A repeated unbind() fails here before touching the already-cleared listener reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.selectCommonRv = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
