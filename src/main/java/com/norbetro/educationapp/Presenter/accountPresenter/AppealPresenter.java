/*
 * Submits an account appeal as a multipart POST: form fields describe the user and the complaint,
 * and one file path is attached. The reply becomes appealSuccess on code 200 or the server message
 * otherwise; there is no separate 401 branch. A network error shows the exception's own message,
 * and an unparsable reply shows a fixed one.
 */
package com.norbetro.educationapp.Presenter.accountPresenter;

import android.app.Activity;

import com.norbetro.educationapp.Http.Api.AccountApi;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.account.accountView.IAppealView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppealPresenter extends BasePresenter{


    private IAppealView mView;

    public AppealPresenter(IAppealView mView){
        this.mView = mView;
    }

    /**
     * Exactly one ExamFileBean is built every time, tagged "appeal" in place of a question id,
     * whatever filepath holds. userid is not a form field. It is passed to requestPostWithFile in
     * the argument position where SelfQuestionPresenter passes the part name "file".
     */
    public void appealUpload(String phone,String username,String schoolid,String userno,String code,String reginvitcode,String complaincontent,String filepath,String userid,Activity context){
        List<ExamFileBean> list = new ArrayList<>();
        ExamFileBean exam = new ExamFileBean();
        exam.setQuestionId("appeal");
        exam.setPath(filepath);
        list.add(exam);

        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("username",username);
        map.put("schoolid",schoolid);
        map.put("userno",userno);
        map.put("code",code);
        map.put("reginvitcode",reginvitcode);
        map.put("complaincontent",complaincontent);

        requestPostWithFile(AccountApi.appealComplainUrl(), new EducationResp() {
            @Override
            public void onResp(String result) {
                CommonResp response = Convert.fromJson(result,CommonResp.class);
                if(response != null){
                    if(response.getCode() == 200){
                        mView.appealSuccess();
                    }else{
                        mView.showMsg(response.getMsg());
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showMsg(e.getMessage());
            }
        },mView,map,list,userid,context,".png");
    }
}
