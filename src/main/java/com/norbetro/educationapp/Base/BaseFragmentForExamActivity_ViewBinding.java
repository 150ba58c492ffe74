/*
 * Binds the exam activity's views by id and clears them again, following ButterKnife's Unbinder
 * contract. The one-argument constructor searches the window's decor view, so it has to run after
 * setContentView. Each lookup is required and fails, naming the quoted field, when an id is
 * missing or its view has another type. unbind drops the target before the fields, so a second
 * call throws.
 */
package com.norbetro.educationapp.Base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class BaseFragmentForExamActivity_ViewBinding implements Unbinder {
  private BaseFragmentForExamActivity target;

  public BaseFragmentForExamActivity_ViewBinding(BaseFragmentForExamActivity target) {
    // The decor view contains the whole content layout, so every id set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public BaseFragmentForExamActivity_ViewBinding(BaseFragmentForExamActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.examFragmentContainer = Utils.findRequiredViewAsType(source, R.id.exam_fragment_container, "field 'examFragmentContainer'", RelativeLayout.class);
    target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragmentForExamActivity target = this.target;
    // Rejects a repeated unbind; target is set to null first, so the check trips on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views while the activity object may still be referenced.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.examFragmentContainer = null;
    target.tvPrevious = null;
    target.tvNext = null;
    target.tvCountDown = null;
    target.rlBottom = null;
    target.llTitle = null;
  }
}
