/*
 * Hosts the screens where the user judges one student's answers, question by question. In
 * getFirstFragment it reads the student name, ids, status and serialized question list from the
 * intent. It then gives each question id a zeroed timer in timeMap and returns an
 * EvaluationMeJudgeFragment at index 0. This state is exposed through public getters and setters.
 * The back key and the title back button both simply finish, and onResume and onPause report
 * stats.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.os.Bundle;
import android.view.View;

import com.norbetro.educationapp.Base.BackHandledInterface;
import com.norbetro.educationapp.Base.BaseFragmentForExamActivity;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.EvaluationJudgeTimeData;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMeJudgeQuestionResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationMeJudgeBaseActivity extends BaseFragmentForExamActivity implements BackHandledInterface {
    private List<EvaluationMeJudgeQuestionResp.DataBean> mQuestionList = new ArrayList<>();
    private String studentname;
    private String subactivityid;
    private String studentid;
    private String evalutorid;
    /**
     * Defaults to 1 when the caller supplies no "status" extra.
     */
    private int status;
    /**
     * Keyed by question id; questions sharing an id share one entry, and the last put wins.
     */
    private Map<String, EvaluationJudgeTimeData> timeMap = new HashMap<>();
    
    public List<EvaluationMeJudgeQuestionResp.DataBean> getmQuestionList() {
        return mQuestionList;
    }
    
    public void setmQuestionList(List<EvaluationMeJudgeQuestionResp.DataBean> mQuestionList) {
        this.mQuestionList = mQuestionList;
    }
    
    public String getStudentname() {
        return studentname;
    }
    
    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }
    
    public String getSubactivityid() {
        return subactivityid;
    }
    
    public void setSubactivityid(String subactivityid) {
        this.subactivityid = subactivityid;
    }
    
    public String getStudentid() {
        return studentid;
    }
    
    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }
    
    public String getEvalutorid() {
        return evalutorid;
    }
    
    public void setEvalutorid(String evalutorid) {
        this.evalutorid = evalutorid;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public Map<String, EvaluationJudgeTimeData> getTimeMap() {
        return timeMap;
    }
    
    public void setTimeMap(Map<String, EvaluationJudgeTimeData> timeMap) {
        this.timeMap = timeMap;
    }
    
    @Override
    protected BaseQuestionFragment getFirstFragment() {
        studentname = getIntent().getStringExtra("studentname");
        subactivityid = getIntent().getStringExtra("subactivityid");
        studentid = getIntent().getStringExtra("studentid");
        evalutorid = getIntent().getStringExtra("evalutorid");
        status = getIntent().getIntExtra("status", 1);
        // Unchecked cast: the caller must put a serializable List of DataBean under
        // "ME_JUDGE_LIST".
        mQuestionList = (List<EvaluationMeJudgeQuestionResp.DataBean>) getIntent().getSerializableExtra("ME_JUDGE_LIST");
        getTvTitleMain().setText(studentname);
        // Hardware back and the title back button behave the same way: close without saving or
        // asking.
        setOnKeyDownListener(new OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                EvaluationMeJudgeBaseActivity.this.finish();
            }
        });
        getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvaluationMeJudgeBaseActivity.this.finish();
            }
        });
        // Both navigation labels are set to gray when the screen opens.
        getTvPrevious().setTextColor(getResources().getColor(R.color.text_color_gray));
        getTvNext().setTextColor(getResources().getColor(R.color.text_color_gray));
        // Must run after mQuestionList is assigned, since it iterates that list.
        initData();
        EvaluationMeJudgeFragment evaluationMeJudgeFragment = new EvaluationMeJudgeFragment();
        Bundle bundle = new Bundle();
        // Index 0 tells the fragment to show the first question in mQuestionList.
        bundle.putInt("index", 0);
        evaluationMeJudgeFragment.setArguments(bundle);
        return evaluationMeJudgeFragment;
    }
    
    private void initData() {
        for (EvaluationMeJudgeQuestionResp.DataBean dataBean : mQuestionList) {
            EvaluationJudgeTimeData timeData = new EvaluationJudgeTimeData();
            // Chat, page and PDF timers all start at 0L for every question.
            timeData.setChatTime(0L);
            timeData.setPageTime(0L);
            timeData.setPdfTime(0L);
            timeMap.put(dataBean.getQuestionid(), timeData);
        }
    }
    
    @Override
    public void setSelectedFragment(BaseQuestionFragment selectedFragment) {
    
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Paired with statsEndInFragmentActivity in onPause to bracket each visible period.
        UMService.statsStartInFragmentActivity(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        UMService.statsEndInFragmentActivity(this);
    }
}
