/*
 * Loads the question list for a self-study slide and logs clicks, reporting to the
 * ISelfAskAnalysisView in mView. getSelfAskList shows progress, hides it in both callbacks, parses
 * the reply with Convert and dispatches on its code. saveClick sends a GET whose outcome is
 * ignored.
 */
package com.norbetro.educationapp.Presenter.Self;

import com.norbetro.educationapp.Http.Api.SelfApi;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAskQuesitonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Self.ISelfAskAnalysisView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 描述   :自学答疑列表
 */
public class SelfAskPresenter extends BasePresenter {

    private ISelfAskAnalysisView mView;

    public SelfAskPresenter(ISelfAskAnalysisView view){this.mView=view;}

    /**
     * On 200 the parsed SelfAskQuesitonResp goes to getSelfAskSuccess, and 401 routes to goLogin.
     * A null parse shows a fixed server-error message, and a network error only hides progress.
     */
    public void getSelfAskList(String selfId,String slideId){
        mView.showProgress();
        requestGet(SelfApi.getAskList(selfId, slideId), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
                SelfAskQuesitonResp selfAskQuesitonResp = Convert.fromJson(jsonData,SelfAskQuesitonResp.class);
                if(selfAskQuesitonResp!=null){
                    switch (selfAskQuesitonResp.getCode()){
                        case 200:
                            mView.getSelfAskSuccess(selfAskQuesitonResp);
                            break;
                            case 401:
                                mView.goLogin();
                                break;
                                default:
                                    // Codes other than 200 and 401 show the server's msg.
                                    mView.showMsg(selfAskQuesitonResp.getMsg());
                                    break;
                    }
                }else {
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
     * Both callbacks are empty and no progress is shown, so the view learns nothing about whether
     * the click was stored.
     */
    public void saveClick(String selfId,String slideId,String userid,String slideindex,String content_type){
        requestGet(SelfApi.saveClick(selfId, slideId, slideindex, userid, content_type), new EducationResp() {
            @Override
            public void onResp(String jsonData) {

            }

            @Override
            public void onError(Throwable e) {

            }
        },mView);
    }
}
