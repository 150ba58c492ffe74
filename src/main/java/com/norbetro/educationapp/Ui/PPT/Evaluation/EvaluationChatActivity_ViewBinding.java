/*
 * Connects EvaluationChatActivity's view fields to the views with matching ids under a root view,
 * and sends clicks on the back button, the send text and the file icon to onViewClicked. The
 * constructor looks up each view with ButterKnife's required lookups, which throw if an id is
 * missing or has the wrong type. Click listeners are ButterKnife's debouncing listeners, so a
 * quick double tap does not fire onViewClicked twice. unbind undoes everything and may run only
 * once per binding.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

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
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

public class EvaluationChatActivity_ViewBinding implements Unbinder {
  private EvaluationChatActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View btnBackView;

  private View tvSendView;

  private View ivFileView;

  /**
   * Uses the window's decor view as the root, so ids are found anywhere in the activity's layout.
   */
  public EvaluationChatActivity_ViewBinding(EvaluationChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationChatActivity_ViewBinding(final EvaluationChatActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_file, "field 'ivFile' and method 'onViewClicked'");
    target.ivFile = Utils.castView(view, R.id.iv_file, "field 'ivFile'", ImageView.class);
    ivFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", EducationVerticalSmoothScrollRecycleView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationChatActivity target = this.target;
    // A second unbind throws rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.etNotes = null;
    target.tvSend = null;
    target.ivFile = null;
    target.rv = null;
    target.llSend = null;

    // Removing the listeners stops the views from holding the activity through the listener
    // objects after unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivFileView.setOnClickListener(null);
    ivFileView = null;
  }
}
