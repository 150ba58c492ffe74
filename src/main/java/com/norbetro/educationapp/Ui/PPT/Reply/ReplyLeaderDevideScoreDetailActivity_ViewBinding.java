/*
 * Binds the views of a ReplyLeaderDevideScoreDetailActivity layout into that activity's fields and
 * sends clicks on the back button, the tips icon and the save text to the activity's single
 * onViewClicked method. The constructor looks up each view by resource id and assigns it to the
 * matching field. It also keeps the three clickable views in this object so that unbind can detach
 * their listeners later. unbind clears every bound field and listener, and it can succeed only
 * once per binding because it nulls the target on its first call.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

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

public class ReplyLeaderDevideScoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private ReplyLeaderDevideScoreDetailActivity target;

  /**
   * The three click views are held here, apart from the activity's fields, so their listeners can
   * still be removed after those fields are nulled.
   */
  private View btnBackClickView;

  private View ivTipsClickView;

  private View tvSaveClickView;

  public ReplyLeaderDevideScoreDetailActivity_ViewBinding(
      ReplyLeaderDevideScoreDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyLeaderDevideScoreDetailActivity_ViewBinding(
      final ReplyLeaderDevideScoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the source tree or the view is not of the
    // given type; the quoted text names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The untyped view is kept for the listener and the field cleanup, while castView checks and
    // assigns the typed Button field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // All three listeners forward to the same onViewClicked, so the activity has to tell the
    // clicks apart by view id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
    target.btnTitleAnyEvent = Utils.findRequiredViewAsType(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.tvBalanceScore = Utils.findRequiredViewAsType(source, R.id.tv_balance_score, "field 'tvBalanceScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tips_gantanhao, "field 'ivTipsGantanhao' and method 'onViewClicked'");
    target.ivTipsGantanhao = Utils.castView(view, R.id.iv_tips_gantanhao, "field 'ivTipsGantanhao'", ImageView.class);
    ivTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTotalscore = Utils.findRequiredViewAsType(source, R.id.ll_totalscore, "field 'llTotalscore'", LinearLayout.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyLeaderDevideScoreDetailActivity target = this.target;
    // Fails fast on a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer refers to the view hierarchy through these fields, so any
    // activity code using them must run only while bound.
    target.ivBack = null;
    target.btnBack = null;
    target.tvTitleMain = null;
    target.ivRightScan = null;
    target.btnTitleAnyEvent = null;
    target.rlTitle = null;
    target.etScore = null;
    target.tvBalanceScore = null;
    target.ivTipsGantanhao = null;
    target.llTotalscore = null;
    target.etText = null;
    target.tvTextCount = null;
    target.tvSave = null;

    // Each anonymous listener captures target, so clearing the listeners removes the views' last
    // reference to the activity through this binding.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    ivTipsClickView.setOnClickListener(null);
    ivTipsClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
