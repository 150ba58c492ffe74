/*
 * Binds the annotated fields of SelectSchoolInputFragment, including the text field and its length
 * counter, to views in the inflated layout. It sends clicks on the back and save buttons to
 * onViewClicked. A missing id or a view of the wrong type throws an exception that names the
 * field. unbind nulls every field, detaches both click listeners and throws IllegalStateException
 * if it is called twice.
 */
package com.norbetro.educationapp.Ui.Select;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;

public class SelectSchoolInputFragment_ViewBinding implements Unbinder
{
	private SelectSchoolInputFragment target;
	
	private View view7f090090;
	private View view7f090099;
	
	public SelectSchoolInputFragment_ViewBinding(final SelectSchoolInputFragment target, View source)
	{
		this.target = target;
		
		View view;
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
		target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
		view7f090090 = view;
		// The debouncing listener ignores further clicks until the current one is handled, so a
		// double tap on save finishes the activity once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
		target.ivRightScan = Utils.findRequiredViewAsType(source, R.id.iv_right_scan, "field 'ivRightScan'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_title_any_event, "field 'btnTitleAnyEvent' and method 'onViewClicked'");
		target.btnTitleAnyEvent = Utils.castView(view, R.id.btn_title_any_event, "field 'btnTitleAnyEvent'", Button.class);
		view7f090099 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
		target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
		target.inputSchoolTvLength = Utils.findRequiredViewAsType(source, R.id.input_school_tv_length, "field 'inputSchoolTvLength'", TextView.class);
	}
	
	@Override
	public void unbind()
	{
		SelectSchoolInputFragment target = this.target;
		// Clearing target first marks the binding as spent, so any later unbind call fails fast.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.ivBack = null;
		target.btnBack = null;
		target.tvTitleMain = null;
		target.ivRightScan = null;
		target.btnTitleAnyEvent = null;
		target.rlTitle = null;
		target.inputEt = null;
		target.inputSchoolTvLength = null;
		
		// Removing the listeners drops their hold on the fragment, which the anonymous classes
		// capture through target.
		view7f090090.setOnClickListener(null);
		view7f090090 = null;
		view7f090099.setOnClickListener(null);
		view7f090099 = null;
	}
}
