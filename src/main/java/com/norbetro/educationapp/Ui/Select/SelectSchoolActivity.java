/*
 * Hosts the school selection flow. It hides the toolbar and starts on the province list fragment,
 * which gets an empty argument bundle. It brackets its visible time with paired analytics start
 * and end calls. SCHOOL_NAME and SCHOOL_CODE are the extra keys that the input fragment fills when
 * it finishes this activity with a result.
 */
package com.norbetro.educationapp.Ui.Select;

import android.os.Bundle;

import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Base.BaseFragmentActivity;
import com.norbetro.educationapp.UMService;

public class SelectSchoolActivity extends BaseFragmentActivity
{
	public final static int    SELECT_SCHOOL_REQUEST_CODE           = 2001;
	public final static int    SELECT_CITY_REQUEST_CODE             = 2002;
	public static final String SCHOOL_NAME                          = "school_name"; // 学校名
	public static final String SCHOOL_CODE                          = "school_code"; // 学校代码
	
	@Override
	protected BaseFragment getFirstFragment()
	{
		// The fragments draw their own title bars, so the activity toolbar stays hidden.
		setToolBarVisible(false);
		
		SelectSchoolProvinceFragment fragment = new SelectSchoolProvinceFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// This start call must be matched by the end call in onPause.
		UMService.statsStartInFragmentActivity(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		UMService.statsEndInFragmentActivity(this);
	}
	
}
