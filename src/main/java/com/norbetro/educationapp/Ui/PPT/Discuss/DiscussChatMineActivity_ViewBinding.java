/*
 * Looks up the views of a DiscussChatMineActivity layout by id and stores them in 16 fields on the
 * activity. These cover the title bar, two custom recycler lists with their containers, a refresh
 * layout and a progress overlay. Only the back button gets a listener, which calls the activity's
 * onViewClicked with no arguments. unbind nulls all 16 fields and detaches that listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

public class DiscussChatMineActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private DiscussChatMineActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View btnBackView;

  public DiscussChatMineActivity_ViewBinding(DiscussChatMineActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DiscussChatMineActivity_ViewBinding(final DiscussChatMineActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // Fetched as a plain View so the same reference can be cast into the field and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops a click that comes before an earlier debounced click has been
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the analysis screen, no view is passed on, because the back button is the only
        // click source here.
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The cast checks against the custom recycler class, so the layout must use that exact type
    // for rv_zan and rv_all or binding throws.
    target.rvZan = Utils.findRequiredViewAsType(source, R.id.rv_zan, "field 'rvZan'", EducationNoScorllLinearVerticalRecyclerView.class);
    target.llMineZanPart = Utils.findRequiredViewAsType(source, R.id.ll_mine_zan_part, "field 'llMineZanPart'", LinearLayout.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", EducationNoScorllLinearVerticalRecyclerView.class);
    target.llChatAll = Utils.findRequiredViewAsType(source, R.id.ll_chat_all, "field 'llChatAll'", LinearLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", EducationRefreshLayout.class);
    // The progress spinner comes from the SpinKit library; its container ll_progress is bound as a
    // RelativeLayout.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpinKitView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", RelativeLayout.class);
    target.rlZan = Utils.findRequiredViewAsType(source, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscussChatMineActivity target = this.target;
    // A repeated unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.rvZan = null;
    target.llMineZanPart = null;
    target.rvAll = null;
    target.llChatAll = null;
    target.smartLayout = null;
    target.progress = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.rlZan = null;
    target.rlAll = null;

    // Detaching the listener removes the view's reference to the activity that the anonymous
    // listener captured.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
