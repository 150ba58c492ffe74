/*
 * Runs the search screen's list requests for courses, exams, exam questions, self-training plans
 * and evaluations, plus a course sign-in. Each list method shows progress, calls requestGet with a
 * URL built from its String arguments and an EducationResp callback, and hides progress in both
 * onResp and onError. Replies are parsed with Convert.fromJson and routed by code: 200 goes to the
 * matching ISearchView success callback, 401 goes to goLogin, and in most methods any other code
 * goes to showMsg with the server message. The view is passed as requestGet's third argument.
 */
package com.norbetro.educationapp.Presenter;

import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Http.Api.ExamApi;
import com.norbetro.educationapp.Http.Api.SelfApi;
import com.norbetro.educationapp.Model.resp.studyResp.CourseResp;
import com.norbetro.educationapp.Model.resp.studyResp.EvaluationListResp;
import com.norbetro.educationapp.Model.resp.studyResp.ExamResp;
import com.norbetro.educationapp.Model.resp.studyResp.SelfResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Ui.StudyFragment.ISearchView;
import com.norbetro.educationapp.Utils.Convert;

public class SearchPresenter extends BasePresenter{
   private ISearchView mView;

    public SearchPresenter(ISearchView mView) {
        this.mView = mView;
    }
    /**
     * Arguments reach CourseApi unchanged as Strings, so paging values such as page "1" and
     * pageSize "10" must already be text when passed in.
     */
    public void getCourseList(String keyword, String page, String pageSize, String classId) {
        mView.showProgress();
      requestGet(CourseApi.getCourseListUrl(keyword, page, pageSize, classId), new EducationResp() {
          @Override
          public void onResp(String result) {
              // Progress is hidden before parsing, so it ends even when the reply cannot be parsed
              // or routes to an error branch.
              mView.hideProgress();
              CourseResp courseResp = Convert.fromJson(result, CourseResp.class);
              if (courseResp != null) {
                  int code = courseResp.getCode();
                  // For example, code 401 calls goLogin and shows no message, while code 500 falls
                  // to default and shows getMsg().
                  switch (code) {
                      case 200:
                          mView.getCourseListSuccess(courseResp);
                          break;
                      case 401:
                          mView.goLogin();
                          break;
                      default:
                          mView.showMsg(courseResp.getMsg());
                          break;
                  }
              } else {
                  // fromJson returned null, so a generic internal-server-error text is shown
                  // instead of a server message.
                  mView.showMsg("服务器内部错误");
              }
          }

          @Override
          public void onError(Throwable ex) {
              // onError only hides progress. No onError in this class shows a message for a
              // network failure.
              mView.hideProgress();
          }
      },mView);
    }

    /**
     * Unlike the other list calls, the default branch and a null parse show nothing here, so a
     * failed exam list leaves the view unchanged apart from the hidden progress.
     */
    public void getExamList(String classId,String currentPage,String pageSize,String testName){
        mView.showProgress();
        requestGet(ExamApi.getExamList(classId, currentPage, pageSize, testName), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                ExamResp examResp = Convert.fromJson(result, ExamResp.class);
                if (examResp != null) {
                    int code = examResp.getCode();
                    switch (code) {
                        case 200:
                            mView.getExamListSuccess(examResp);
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
            public void onError(Throwable ex) {
                mView.hideProgress();
            }
        },mView);
    }


    /**
     * Location and class time are sent along with the question request. A null parse shows no
     * message here.
     */
    public void getExamQuestion(String testId,String latitude,String longitude,String address,String classTime){
        mView.showProgress();
        requestGet(ExamApi.getExamQuesiton(testId,latitude,longitude,address,classTime), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                ExamQuesitonResp examQuesitonResp = Convert.fromJson(result, ExamQuesitonResp.class);
                if (examQuesitonResp != null) {
                    int code = examQuesitonResp.getCode();
                    switch (code) {
                        case 200:
                            mView.getExamQuestionSuccess(examQuesitonResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(examQuesitonResp.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * selfTaughtName is the search term, and results arrive through getSelfListSuccess.
     */
    public void getSelfList(String classId, String currentPage, String pageSize, String selfTaughtName) {
        mView.showProgress();
        requestGet(SelfApi.getSelfListUrl(classId, currentPage, pageSize,selfTaughtName), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                SelfResp selfResp = Convert.fromJson(result, SelfResp.class);
                if (selfResp != null) {
                    int code = selfResp.getCode();
                    switch (code) {
                        case 200:
                            mView.getSelfListSuccess(selfResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(selfResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * No progress is shown, and both the reply and any error are ignored, so the view never learns
     * whether sign-in succeeded.
     */
    public void courseSign(String teachingId,String latitude,String longitude,String address){
        requestGet(CourseApi.courseSign(teachingId,latitude,longitude,address), new EducationResp() {
            @Override
            public void onResp(String result) {

            }

            @Override
            public void onError(Throwable ex) {

            }
        },mView);
    }

    /**
     * Parameter order differs from getSelfList and getExamList: page and page size come before
     * classId.
     */
    public void getEvaluationListData(String currentPage,String pageSize,String classId,String activityName){
        mView.showProgress();
        requestGet(EvaluationApi.getEvaluationListUrl(currentPage,pageSize,classId,activityName),new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                EvaluationListResp evaluationListResp = Convert.fromJson(result, EvaluationListResp.class);
                if (evaluationListResp != null) {
                    int code = evaluationListResp.getCode();
                    switch (code) {
                        case 200:
                            mView.getEvaluationListSuccess(evaluationListResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(evaluationListResp.getMsg());
                            break;
                    }
                }else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.hideProgress();
            }
        },mView);
    }
}
