/*
 * Binds SelfAskQuestionActivity's view fields by id from a root view, wires clicks on btn_back and
 * ivc to onViewClicked, and unbind undoes all of it. The one-argument constructor uses the
 * window's decor view as the root. findRequiredView and findRequiredViewAsType throw if an id is
 * missing from the layout, so every id here must exist there. unbind may run only once, because a
 * second call throws IllegalStateException.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class SelfAskQuestionActivity_ViewBinding implements Unbinder {
  private SelfAskQuestionActivity target;

  /**
   * These two views are kept so that unbind can remove their click listeners after the activity's
   * fields have been nulled.
   */
  private View btnBackView;
  private View ivcView;

  public SelfAskQuestionActivity_ViewBinding(SelfAskQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfAskQuestionActivity_ViewBinding(final SelfAskQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // This view is both a field and a click source, so it is looked up once and then cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely and passes the rest
    // to doClick, which gives the clicked view to onViewClicked so it can switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.seacherEt = Utils.findRequiredViewAsType(source, R.id.seacher_et, "field 'seacherEt'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.llDiscussSpinner = Utils.findRequiredViewAsType(source, R.id.ll_discuss_spinner, "field 'llDiscussSpinner'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", EducationLinearVerticalRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", EducationSwipeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivc, "field 'ivc' and method 'onViewClicked'");
    target.ivc = Utils.castView(view, R.id.ivc, "field 'ivc'", ImageView.class);
    ivcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelfAskQuestionActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.seacherEt = null;
    target.spinner = null;
    target.llDiscussSpinner = null;
    target.rv = null;
    target.swipe = null;
    target.ivc = null;
    target.llTitle = null;

    // Removing the listeners stops the retained views from calling back into the activity after
    // unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivcView.setOnClickListener(null);
    ivcView = null;
  }
}
