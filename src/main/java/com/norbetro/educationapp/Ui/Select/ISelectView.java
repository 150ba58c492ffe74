/*
 * Declares the view contract through which region lists reach the province and city screens.
 */
package com.norbetro.educationapp.Ui.Select;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.infoResp.RegionResp;

public interface ISelectView extends IBaseView
{
	
	/**
	 * 获取省,市地区信息
	 *
	 * @param regionResp
	 */
	void getSelectData(RegionResp regionResp);
	
}
