/*
 * Hosts the screen where a user answers evaluation questions, using the exam base activity.
 * getFirstFragment reads the question list, the end time and the subactivity id from the launching
 * Intent. It compares the end time with the server time, or with the device clock when the server
 * time is null, and either shows the remaining days as fixed text or starts a ticking countdown
 * that closes the screen when it ends. It then builds one answer record per question id in
 * answerMap, and returns the first question fragment at index 0. Getters and setters expose this
 * shared state to other code holding the activity.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BackHandledInterface;
import com.norbetro.educationapp.Base.BaseFragmentForExamActivity;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.EvaluationAnswerData;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationCountDown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开始评定里面的题目activity
 */

public class EvaluationAnswerQuestionBaseActivity extends BaseFragmentForExamActivity implements BackHandledInterface {

  //存放所有题目的答案
  private Map<String,EvaluationAnswerData> answerMap=new HashMap<>();
  /**
   * Starts empty but is replaced by the Intent extra in getFirstFragment.
   */
  private List<EvaluationAnswerQuestionResp.DataBean> mQuestionList = new ArrayList<>();
  private String subactivityid;
  private EducationCountDown mCountDown;
  /**
   * 结束时间
   */
  private String time;
  /**
   * Rewritten for each question in getFirstFragment's loop, so afterwards it holds the state of
   * the last question in the list; it stays false for an empty list.
   */
  private boolean isAnswered;

  public Map<String, EvaluationAnswerData> getAnswerMap() {
    return answerMap;
  }

  public void setAnswerMap(Map<String, EvaluationAnswerData> answerMap) {
    this.answerMap = answerMap;
  }

  public List<EvaluationAnswerQuestionResp.DataBean> getmQuestionList() {
    return mQuestionList;
  }

  public void setmQuestionList(List<EvaluationAnswerQuestionResp.DataBean> mQuestionList) {
    this.mQuestionList = mQuestionList;
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public String getSubactivityid() {
    return subactivityid;
  }

  public void setSubactivityid(String subactivityid) {
    this.subactivityid = subactivityid;
  }

  public EducationCountDown getmCountDown() {
    return mCountDown;
  }

  public void setmCountDown(EducationCountDown mCountDown) {
    this.mCountDown = mCountDown;
  }

  public boolean isAnswered() {
    return isAnswered;
  }

  public void setAnswered(boolean answered) {
    isAnswered = answered;
  }

  @Override
  protected BaseQuestionFragment getFirstFragment() {
    // Unchecked cast: the "question_list" extra must be present and hold DataBean items, because
    // the loop below iterates it without a null check.
    mQuestionList = (List<EvaluationAnswerQuestionResp.DataBean>) getIntent().getSerializableExtra("question_list");
    time = getIntent().getStringExtra("time");
    subactivityid = getIntent().getStringExtra("subactivityid");

    getTvTitleMain().setText("题目查看");
    getBtnTitleAnyEvent().setVisibility(View.GONE);

    getTvPrevious().setTextColor(getResources().getColor(R.color.text_color_gray));
    getTvNext().setTextColor(getResources().getColor(R.color.text_color_gray));
    getBtnTitleAnyEvent().setTextColor(getResources().getColor(R.color.color_green_deep));
    /**
     * 需要用到服务器时间
     */
    String timeBalance;
    // Server time is preferred when known, so the remaining time does not depend on the device
    // clock.
    if(EducationApplication.getServertime()==null) {
      timeBalance = TimeUtils.timeBalance(TimeUtils.string2Millis(time), System.currentTimeMillis());
    }else{
      timeBalance = TimeUtils.timeBalance(TimeUtils.string2Millis(time), EducationApplication.getServertime());
    }
    // An empty balance hides the countdown, and no timer is started.
    if(TextUtils.isEmpty(timeBalance)){
      getTvCountDown().setVisibility(View.GONE);
    }else{

      // When the balance contains a day count (天), it is shown once as fixed text and no timer
      // runs, so this text does not change while the screen is open.
      if(timeBalance.contains("天")){
        getTvCountDown().setText("剩余答题时间：" + timeBalance);
      }else{
        // The null check keeps a second timer from starting if this method runs again while one
        // already exists.
        if(mCountDown==null){
          // The countdown is seeded by parsing the balance text back into milliseconds with
          // TimeUtils.string2Millis.
          mCountDown = new EducationCountDown(TimeUtils.string2Millis(timeBalance));
          mCountDown.setListener(new EducationCountDown.CountDownListener() {
            @Override
            public void onTick(String time) {
              getTvCountDown().setText("剩余答题时间：" + time);
            }

            @Override
            public void onFinish() {
              // When time runs out the screen closes whatever the answer state is.
              showToast("答题时间已经结束。");
              EvaluationAnswerQuestionBaseActivity.this.finish();
            }
          });
          mCountDown.start();
        }
      }
    }

    /**
     * 答案这里需要填充一份
     */

    for(EvaluationAnswerQuestionResp.DataBean data:mQuestionList){
      EvaluationAnswerData aData = new EvaluationAnswerData();
      aData.setAnswercomment(data.getAnswercomment());
      aData.setFilepath(data.getPdf());
      // A question without a pdf is marked unanswered (isanswer 1, isAnswered 0); one with a pdf
      // is marked answered (2, 1).
      if(TextUtils.isEmpty(data.getPdf())){
        aData.setIsanswer(1);
        data.setIsAnswered(0);
        isAnswered = false;
      } else {
        isAnswered = true;
        aData.setIsanswer(2);
        data.setIsAnswered(1);
      }
      aData.setFilename("");
      aData.setAnswerlasttime(0L);
      aData.setQuestionid(data.getQuestionid());
      // Keyed by question id, so a duplicate id overwrites the earlier record and the later
      // question's data wins.
      answerMap.put(data.getQuestionid(),aData);
    }
    EvaluationAnswerQuesitionItemFragment mFragment =new EvaluationAnswerQuesitionItemFragment();
    Bundle bundle =new Bundle();
    // The first fragment always opens on the question at index 0.
    bundle.putInt("index",0);
    mFragment.setArguments(bundle);
    return mFragment;
  }

  @Override
  public void setSelectedFragment(BaseQuestionFragment selectedFragment) {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with the end call in onPause, so the UMService statistics cover only the time the
    // activity is in the foreground.
    UMService.statsStartInFragmentActivity(this);
  }
  @Override
  protected void onPause() {
    super.onPause();
    UMService.statsEndInFragmentActivity(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Leaving before the time is up stops the timer, so it no longer finishes a closed screen.
    if (mCountDown != null) {
      mCountDown.cancel();
    }
  }
}
