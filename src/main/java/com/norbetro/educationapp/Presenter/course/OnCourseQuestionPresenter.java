/*
 * Handles the answer side of an in-class question: submitting an answer with attached image files,
 * deleting an uploaded file, and querying the question, its images, its analysis and its start
 * time. Each method builds a URL with CourseApi and calls an inherited request helper. It then
 * parses the JSON reply into CommonResp or a course response type before calling the
 * IOnCourseQuesitonView in mView. The submit and delete calls show the server message for
 * unexpected codes. The four query calls drop such codes, unparsable replies and transport errors
 * without a message, acting only on 200 and, for three of them, 401. No state is kept between
 * calls besides the view.
 */
package com.norbetro.educationapp.Presenter.course;

import android.app.Activity;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseAnalysisResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCommitResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Course.IOnCourseQuesitonView;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PrintUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnCourseQuestionPresenter extends BasePresenter {
    private IOnCourseQuesitonView mView;

    public OnCourseQuestionPresenter(IOnCourseQuesitonView view) {
        mView = view;
    }

    /**
     * Posts an answer as form fields plus the files listed in fileList. Every field except the
     * user ID and token comes from the caller; those two are read from the signed-in user at call
     * time. fileList must be non-null, since isEmpty is called on it, but it may be empty, in
     * which case beanList stays empty.
     */
    public void courseCommitAnswer(String questionId, String answercontent, String isright, String examscores, List<String> fileList, String lasttime, String startdate, String enddate, Activity activity,String classid,String wronganswer) {
        String url = CourseApi.saveAnswer2();
        Map<String, String> map = new HashMap<>();
        map.put("questionid", questionId);
        map.put("answercontent", answercontent);
        map.put("isright", isright);
        map.put("examscores", examscores);
        map.put("lasttime", lasttime);
        map.put("startdate", startdate);
        map.put("enddate", enddate);
        map.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        map.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());
        map.put("classid",classid);
        map.put("wronganswer",wronganswer);

        // Each path becomes an ExamFileBean tagged with the same questionId and is logged as it is
        // added. For example, two paths give two beans in list order, both carrying the same
        // question ID.
        List<ExamFileBean> beanList = new ArrayList<>();
        if (!fileList.isEmpty()) {
            for (int i = 0; i < fileList.size(); i++) {
                ExamFileBean bean = new ExamFileBean();
                bean.setQuestionId(questionId);
                bean.setPath(fileList.get(i));
                PrintUtils.E(fileList.get(i));
                beanList.add(bean);
            }
        }

        // The bean list is sent along with the form map, the activity, the literal "answerimage"
        // and the ".png" suffix; requestPostWithFile decides how these are used.
        requestPostWithFile(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                OnCourseCommitResp onCourseCommitResp = Convert.fromJson(resp, OnCourseCommitResp.class);
                if (onCourseCommitResp != null) {
                    // 200 hands the full commit response to the view, 401 asks for login, and any
                    // other code shows the server message.
                    if (onCourseCommitResp.getCode() == 200) {
                        mView.commitAnswer(onCourseCommitResp);
                    } else if (onCourseCommitResp.getCode() == 401) {
                        mView.goLogin();
                    } else {
                        mView.showMsg(onCourseCommitResp.getMsg());
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            // A request error is reported as a failed submit.
            @Override
            public void onError(Throwable throwable) {
                mView.showMsg("提交失败");
            }
        }, mView, map, beanList, "answerimage", activity, ".png");

    }

    /**
     * Deletes an uploaded file by ID. position is not sent to the server; it is only echoed back
     * to deleteSuccess so the view can remove the matching item.
     */
    public void deleteFile(String fileid, int position) {
        String url = CourseApi.deleteFile(fileid);
        mView.showProgress();
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                mView.hideProgress();
                CommonResp commonResp = Convert.fromJson(resp, CommonResp.class);
                if (commonResp != null) {
                    switch (commonResp.getCode()) {
                        case 200:
                            mView.deleteSuccess(position);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(commonResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            // A transport error only clears the progress indicator. The user sees no message, and
            // deleteSuccess is not called.
            @Override
            public void onError(Throwable throwable) {
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * Same flow as deleteFile, but the URL also carries ansertext. The view gets the same
     * deleteSuccess(position) callback on 200.
     */
    public void deleteFileNew(String fileid,String ansertext, int position) {
        String url = CourseApi.deleteFile2(fileid,ansertext);
        mView.showProgress();
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                mView.hideProgress();
                CommonResp commonResp = Convert.fromJson(resp, CommonResp.class);
                if (commonResp != null) {
                    switch (commonResp.getCode()) {
                        case 200:
                            mView.deleteSuccess(position);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(commonResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.hideProgress();
            }
        }, mView);
    }



    /**
     * Requests the analysis of a question. Only 200 (pollingAnalysisSuccess) and 401 (goLogin)
     * reach the view; other codes, a null parse and errors are dropped, so failed rounds stay
     * silent.
     */
    public void pollingAnalysis(String questionId) {
        String url = CourseApi.pollingAnalysis(questionId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                OnCourseAnalysisResp onCourseAnalysisResp = Convert.fromJson(resp, OnCourseAnalysisResp.class);
                if (onCourseAnalysisResp != null) {
                    switch (onCourseAnalysisResp.getCode()) {
                        case 200:
                            mView.pollingAnalysisSuccess(onCourseAnalysisResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, mView);
    }


    /**
     * Requests the question state for a teaching session. On 200 the whole OnCourseResp goes to
     * pollingQuestionsSuccess, with the same silent handling of other outcomes as pollingAnalysis.
     */
    public void pollingQuestion(String teachingId, String quesitonId) {
        String url = CourseApi.pollingQuestion(teachingId, quesitonId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                OnCourseResp onCourseResp = Convert.fromJson(resp, OnCourseResp.class);
                if (onCourseResp != null) {
                    switch (onCourseResp.getCode()) {
                        case 200:
                            mView.pollingQuestionsSuccess(onCourseResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, mView);
    }

    public void pollingImage(String teachingId, String questionId) {
        String url = CourseApi.pollingImage(teachingId, questionId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                CommonResp commonResp = Convert.fromJson(resp, CommonResp.class);
                if (commonResp != null) {
                    switch (commonResp.getCode()) {
                        case 200:
                            // Only the data field of the CommonResp is passed on, not its code or
                            // message.
                            mView.pollingQuestionImageSuccess(commonResp.getData());
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, mView);
    }

    /**
     * Saves the start time for a question. Only a parsed reply with code 200 reaches the view,
     * with its data field; 401 is not routed to goLogin here, and every other outcome is ignored.
     */
    public void saveStartTime(String teachingId, String questionId) {
        String url = CourseApi.saveQuestiontime(teachingId, questionId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                CommonResp commonResp = Convert.fromJson(resp, CommonResp.class);
                if (commonResp != null && commonResp.getCode() == 200) {
                    mView.saveStartTime(commonResp.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, mView);
    }
}
