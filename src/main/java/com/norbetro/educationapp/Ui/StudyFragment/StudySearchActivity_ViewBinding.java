/*
 * Connects StudySearchActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each id in the source view. A required lookup fails immediately if the
 * id is missing or has the wrong type. unbind later undoes every binding.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class StudySearchActivity_ViewBinding implements Unbinder {
  private StudySearchActivity target;

  /**
   * Kept so that unbind can remove the two click listeners it attached.
   */
  private View btnBackView;
  private View tvGoSearchView;

  public StudySearchActivity_ViewBinding(StudySearchActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public StudySearchActivity_ViewBinding(final StudySearchActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Back and search both forward to onViewClicked. DebouncingOnClickListener drops repeat clicks
    // that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.seacherEt = Utils.findRequiredViewAsType(source, R.id.seacher_et, "field 'seacherEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_search, "field 'tvGoSearch' and method 'onViewClicked'");
    target.tvGoSearch = Utils.castView(view, R.id.tv_go_search, "field 'tvGoSearch'", TextView.class);
    tvGoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchRbCourse = Utils.findRequiredViewAsType(source, R.id.search_rb_course, "field 'searchRbCourse'", RadioButton.class);
    target.searchRbExam = Utils.findRequiredViewAsType(source, R.id.search_rb_exam, "field 'searchRbExam'", RadioButton.class);
    target.searchRbSelf = Utils.findRequiredViewAsType(source, R.id.search_rb_self, "field 'searchRbSelf'", RadioButton.class);
    target.searchRg = Utils.findRequiredViewAsType(source, R.id.search_rg, "field 'searchRg'", RadioGroup.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", EducationLinearVerticalRecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.searchRbEvaluation = Utils.findRequiredViewAsType(source, R.id.search_rb_evaluation, "field 'searchRbEvaluation'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StudySearchActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field and removes both click listeners, so neither the activity nor these
    // views keep references to each other after unbinding.
    target.ivBack = null;
    target.btnBack = null;
    target.seacherEt = null;
    target.tvGoSearch = null;
    target.searchRbCourse = null;
    target.searchRbExam = null;
    target.searchRbSelf = null;
    target.searchRg = null;
    target.searchRv = null;
    target.llSearch = null;
    target.searchRbEvaluation = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvGoSearchView.setOnClickListener(null);
    tvGoSearchView = null;
  }
}
