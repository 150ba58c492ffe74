/*
 * Binds the annotated fields of SelectSchoolCityFragment to views found in the inflated layout,
 * and routes clicks on the back and title buttons to its onViewClicked. Each lookup throws an
 * exception naming the field if the layout lacks that id or holds another type there. The two
 * button views are kept so that unbind can detach their listeners. unbind clears every field and
 * may run only once, because a second call throws IllegalStateException.
 */
package com.norbetro.educationapp.Ui.Select;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

public class SelectSchoolCityFragment_ViewBinding implements Unbinder
{
	private SelectSchoolCityFragment target;
	
	private View view7f090090;
	private View view7f090099;
	
	public SelectSchoolCityFragment_ViewBinding(final SelectSchoolCityFragment target, View source)
	{
		this.target = target;
		
		View view;
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
		target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
		view7f090090 = view;
		// The debouncing listener ignores further clicks until the current one is handled, so a
		// fast double tap runs onViewClicked once.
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
		target.selectSchoolTvTitleSub = Utils.findRequiredViewAsType(source, R.id.select_school_tv_title_sub, "field 'selectSchoolTvTitleSub'", TextView.class);
		target.selectSchoolRv = Utils.findRequiredViewAsType(source, R.id.select_school_rv, "field 'selectSchoolRv'", EducationLinearVerticalRecyclerView.class);
		target.selectSchoolSl = Utils.findRequiredViewAsType(source, R.id.select_school_sl, "field 'selectSchoolSl'", EducationSwipeLayout.class);
	}
	
	@Override
	public void unbind()
	{
		SelectSchoolCityFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first marks the binding as spent, so any later unbind call fails fast.
		this.target = null;
		
		target.ivBack = null;
		target.btnBack = null;
		target.tvTitleMain = null;
		target.ivRightScan = null;
		target.btnTitleAnyEvent = null;
		target.selectSchoolTvTitleSub = null;
		target.selectSchoolRv = null;
		target.selectSchoolSl = null;
		
		// Removing the listeners drops their hold on the fragment, which the anonymous classes
		// capture through target.
		view7f090090.setOnClickListener(null);
		view7f090090 = null;
		view7f090099.setOnClickListener(null);
		view7f090099 = null;
	}
}
