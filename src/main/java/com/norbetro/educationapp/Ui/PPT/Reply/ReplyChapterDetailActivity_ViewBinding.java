/*
 * Connects ReplyChapterDetailActivity's annotated fields to views in its layout and sends
 * back-button clicks to onViewClicked. The constructor looks up every view by id under a root
 * view, which is the window's decor view by default, and stores each one into the activity's
 * field. unbind reverses this: it clears the fields and detaches the click listener. A binding can
 * be unbound only once.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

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

public class ReplyChapterDetailActivity_ViewBinding implements Unbinder {
  private ReplyChapterDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on, even after
   * the activity's btnBack field has been nulled.
   */
  private View btnBackView;

  public ReplyChapterDetailActivity_ViewBinding(ReplyChapterDetailActivity target) {
    // Using the decor view as the root means each bound id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyChapterDetailActivity_ViewBinding(final ReplyChapterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one is handled,
    // so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvTeammates = Utils.findRequiredViewAsType(source, R.id.rv_teammates, "field 'rvTeammates'", EducationLinearVerticalRecyclerView.class);
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyChapterDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.rvTeammates = null;
    target.tvChapterName = null;

    // Detaching the listener stops the button from calling back into an activity whose bindings
    // are gone.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
