/*
 * Fetches one page of the self-study list for a catalog and hands the parsed SelfResp to the
 * ISelfListView in mView.
 */
package com.norbetro.educationapp.Presenter.Self;

import com.norbetro.educationapp.Http.Api.SelfApi;
import com.norbetro.educationapp.Model.resp.studyResp.SelfResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.StudyFragment.ISelfListView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 描述   :自学列表
 */
public class SelfListPresenter extends BasePresenter {

    private ISelfListView mView;

    public SelfListPresenter(ISelfListView view){this.mView=view;}

    /**
     * userId and token come in as arguments here rather than from EducationApplication. Progress
     * is shown first and hidden in either callback.
     */
    public void getSelfList(String userId,String token,String catalogId,String pageIndex){
       mView.showProgress();
       requestGet(SelfApi.getSelfListUrl(userId, token, catalogId, pageIndex), new EducationResp() {
           @Override
           public void onResp(String jsonData) {
               mView.hideProgress();
               SelfResp selfResp = Convert.fromJson(jsonData,SelfResp.class);
               if(selfResp!=null){
                   switch (selfResp.getCode()){
                       case 200:
                           mView.getSelfListSuccess(selfResp);
                           break;
                           case 401:
                               mView.goLogin();
                               break;
                               // Codes other than 200 and 401 show the server's msg, and a null
                               // parse shows a fixed server-error message.
                               default:
                                   mView.showMsg(selfResp.getMsg());
                                   break;
                   }
               }else {
                   mView.showMsg("服务器内部错误");
               }
           }

           @Override
           public void onError(Throwable e) {
                 // A network failure only hides progress and shows no message.
                 mView.hideProgress();
           }
       },mView);
    }
}
