/*
 * Loads a self-study ranking for an ISelfRankView and records click events. getRank shows progress
 * before its GET and hides it on any reply or network error. It then passes the whole SelfRankResp
 * to the view on 200, calls goLogin on 401 and shows the server message otherwise. saveClick does
 * not report back: both of its callbacks are empty, so its outcome never reaches the view.
 */
package com.norbetro.educationapp.Presenter.Self;

import com.norbetro.educationapp.Http.Api.SelfApi;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfRankResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Self.ISelfRankView;
import com.norbetro.educationapp.Utils.Convert;

public class SelfRankPresenter extends BasePresenter {

    private ISelfRankView mView;

    public SelfRankPresenter(ISelfRankView mView){
        this.mView = mView;
    }

    public void getRank(String objectId,String code) {
        // hideProgress runs before parsing, so the indicator closes even when the reply cannot be
        // converted; a network error only hides it and shows no message.
        mView.showProgress();
        requestGet(SelfApi.selfRankUrl(objectId,code), new EducationResp() {

            @Override
            public void onResp(String result) {
                mView.hideProgress();
                SelfRankResp response = Convert.fromJson(result,SelfRankResp.class);
                if(response != null){
                    switch (response.getCode()){
                        case 200:
                            mView.getSelfRankList(response);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(response.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * The arguments go to SelfApi.saveClick with moduleid before classid, the reverse of this
     * method's own parameter order; keep the mapping in step when changing either signature.
     */
    public void saveClick(String type,String userid,String classid,String moduleid,String remark) {
        requestGet(SelfApi.saveClick(type,userid,moduleid,classid,remark), new EducationResp() {
            @Override
            public void onResp(String result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        },mView);
    }
}
