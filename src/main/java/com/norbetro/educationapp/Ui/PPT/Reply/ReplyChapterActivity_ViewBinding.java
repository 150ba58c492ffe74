/*
 * Binds ReplyChapterActivity's seven annotated view fields by resource id and wires btn_back's
 * click to the activity's no-argument onViewClicked(). The constructor does required, typed
 * lookups under a root view. unbind() nulls those fields and detaches the one listener, and it can
 * run only once.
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

public class ReplyChapterActivity_ViewBinding implements Unbinder {
  private ReplyChapterActivity target;

  private View btnBackView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or the
   * required lookups throw.
   */
  public ReplyChapterActivity_ViewBinding(ReplyChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyChapterActivity_ViewBinding(final ReplyChapterActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // btn_back is fetched untyped first, so the same view can be stored for unbind() and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the handler without the view, matching the activity's parameterless
        // onViewClicked().
        target.onViewClicked();
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", EducationLinearVerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyChapterActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.rv = null;

    // Detaches the listener, which captures target, before dropping the stored view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
