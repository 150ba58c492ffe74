/*
 * Lets the user type a school name that is not in the lists and returns it as the activity result.
 * A watcher keeps a counter beside the field that shows the trimmed length out of 20. The save
 * button in the title bar rejects blank input with a toast. A non-blank name is put in the result
 * intent under both SCHOOL_CODE and SCHOOL_NAME, and then the holding activity finishes with
 * RESULT_OK, which ends the whole selection flow.
 */
package com.norbetro.educationapp.Ui.Select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;

public class SelectSchoolInputFragment extends BaseFragment
{
	
	@BindView(R.id.iv_back)
	ImageView    ivBack;
	@BindView(R.id.btn_back)
	Button       btnBack;
	@BindView(R.id.tv_title_main)
	TextView     tvTitleMain;
	@BindView(R.id.iv_right_scan)
	ImageView    ivRightScan;
	@BindView(R.id.btn_title_any_event)
	Button       btnTitleAnyEvent;
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;
	@BindView(R.id.input_et)
	EditText       inputEt;
	@BindView(R.id.input_school_tv_length)
	TextView       inputSchoolTvLength;
	Unbinder unbinder;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		
		initResource();
		return view;
	}
	
	private void initResource()
	{
		// 初始化ActionBar
		tvTitleMain.setText("自定义学校");
		// The shared title button serves as the save action on this screen only.
		btnTitleAnyEvent.setText("保存");
		btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
		
		inputEt.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				// Counts the trimmed text, so "  abc " shows 3/20. The 20 is only displayed text,
				// and this code does not enforce it.
				inputSchoolTvLength.setText(inputEt.getText().toString().trim().length() + "/20");
			}
		});
		
		
	}
	
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.select_school_input_fragment;
	}
	
	@Override
	protected void initView(View view, Bundle savedInstanceState)
	{
	
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		unbinder.unbind();
	}
	
	@OnClick({R.id.btn_back, R.id.btn_title_any_event})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_back:
				removeFragment();
				break;
			case R.id.btn_title_any_event:
				// The text is trimmed only for this check: a name made of spaces counts as empty,
				// but the text sent below keeps its spaces.
				if (TextUtils.isEmpty(inputEt.getText().toString().trim()))
				{
					showToast(R.string.school_name_null);
				}
				else
				{
					Intent intent = new Intent();
					intent.putExtra(SelectSchoolActivity.SCHOOL_CODE, inputEt.getText().toString());
					intent.putExtra(SelectSchoolActivity.SCHOOL_NAME, inputEt.getText().toString());
					// The result must be set before finish() for the caller to receive it.
					getHoldingActivity().setResult(Activity.RESULT_OK, intent);
					getHoldingActivity().finish();
				}
				break;
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// The simple class name labels the page in analytics, and the start and end calls pair up
		// between onResume and onPause.
		String className = getClass().getSimpleName();
		UMService.statsStartInFragment(className);

	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		
		String className = getClass().getSimpleName();
		UMService.statsEndInFragment(className);

	}
}
