/*
 * Runs a timed, case-choice evaluation screen on top of the fragment-based exam base activity.
 * getFirstFragment reads the deadline, ids, folder name and question list from the launching
 * Intent and styles the title bar. It then either hides the timer button, shows a fixed
 * remaining-time label, or starts a countdown that closes the screen at zero. Finally it returns a
 * question fragment opened at index 0. The public accessors hand the shared question list and ids
 * to other code, and onDestroy stops any running countdown.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BackHandledInterface;
import com.norbetro.educationapp.Base.BaseFragmentForExamActivity;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChooseQuestionResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationCountDown;

import java.util.ArrayList;
import java.util.List;

public class EvaluationChooseBaseActivity extends BaseFragmentForExamActivity
        implements BackHandledInterface {
    /**
     * Starts empty but is replaced by the Intent's question_list in getFirstFragment.
     */
    private List<EvaluationChooseQuestionResp.DataBean> mQuesitonList = new ArrayList<>();
    /**
     * Holds the fragment last reported through setSelectedFragment.
     */
    private BaseQuestionFragment mBackHandedFragment;

    /**
     * Deadline string from the "time" extra, parsed with TimeUtils.string2Millis.
     */
    private String time;

    /**
     * Created at most once and started only when the remaining time is shorter than a day-length
     * label.
     */
    private EducationCountDown mCountDown;

    /**
     * Returns the live list reference, so changes made through it affect this activity's list.
     */
    public List<EvaluationChooseQuestionResp.DataBean> getmQuesitonList() {
        return mQuesitonList;
    }

    /**
     * Replaces the reference outright; later getFirstFragment runs overwrite it again from the
     * Intent.
     */
    public void setmQuesitonList(List<EvaluationChooseQuestionResp.DataBean> mQuesitonList) {
        this.mQuesitonList = mQuesitonList;
    }

    private String subactivityid;

    public String getSubactivityid() {
        return subactivityid;
    }

    public void setSubactivityid(String subactivityid) {
        this.subactivityid = subactivityid;
    }

    /**
     * Defaults to 0 when the launching Intent has no "isselected" extra.
     */
    private int isselected;

    public int getIsselected() {
        return isselected;
    }

    public void setIsselected(int isselected) {
        this.isselected = isselected;
    }

    private String foldername;

    public String getFoldername() {
        return foldername;
    }

    public void setFoldername(String foldername) {
        this.foldername = foldername;
    }

    @Override
    protected BaseQuestionFragment getFirstFragment() {

        // The title-bar back button closes the screen directly, without a confirmation step.
        getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Previous and next both start grey.
        getTvPrevious().setTextColor(getResources().getColor(R.color.text_color_gray));
        getTvNext().setTextColor(getResources().getColor(R.color.text_color_gray));

        // The hardware back key closes the screen the same way as the title-bar button.
        setOnKeyDownListener(new OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                finish();
            }
        });

        time = getIntent().getStringExtra("time");

        subactivityid = getIntent().getStringExtra("subactivityid");
        isselected = getIntent().getIntExtra("isselected",0);
        foldername = getIntent().getStringExtra("foldername");

        // 截止时间戳-服务器下载试卷时的时间戳
        String timeString = null;
        // The server clock is used when the application holds one; otherwise the device clock is
        // compared with the deadline.
        if ( EducationApplication.getServertime() == null) {
            timeString = TimeUtils.timeBalance(TimeUtils.string2Millis(time),TimeUtils.getNowTimeMills());
        } else {
            timeString = TimeUtils.timeBalance(TimeUtils.string2Millis(time), EducationApplication.getServertime());
        }

        PrintUtils.E(timeString);

        // Three cases: an empty balance hides the timer button, a balance containing the day
        // character is shown as static smaller text, and anything shorter drives a live countdown.
        if (TextUtils.isEmpty(timeString)) {
            getBtnTitleAnyEvent().setVisibility(View.GONE);
        } else if (timeString.contains("天")) {
            getBtnTitleAnyEvent().setTextSize(10);
            getBtnTitleAnyEvent().setText("剩余时间：" + timeString);
        } else {
            getBtnTitleAnyEvent().setTextSize(12);
            // The null check keeps a repeated call from starting a second timer on the same
            // button.
            if (mCountDown == null) {
                // The shown balance string is parsed back to milliseconds to give the countdown
                // length.
                mCountDown = new EducationCountDown(TimeUtils.string2Millis(timeString));
                mCountDown.setListener(new EducationCountDown.CountDownListener() {
                    @Override
                    public void onTick(String time) {
                        getBtnTitleAnyEvent().setText(time);
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out, the user is told and the screen closes.
                        showToast("答题时间已经结束。");
                        finish();
                    }
                });
                mCountDown.start();
            }
        }

        // 获取数据
        mQuesitonList = (List<EvaluationChooseQuestionResp.DataBean>) getIntent().getSerializableExtra("question_list");
        // The Intent must carry a non-empty "question_list"; otherwise get(0) below throws.
        getTvTitleMain().setText("案例选择");

        firstBean = mQuesitonList.get(0);
        EvaluationChooseQuesitonFragment fragment = new EvaluationChooseQuesitonFragment();
        Bundle bundle = new Bundle();
        // The fragment reads "index" from its arguments, so the first screen shows question 0.
        bundle.putInt("index", 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setSelectedFragment(BaseQuestionFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    private EvaluationChooseQuestionResp.DataBean firstBean;

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the end call in onPause so statistics cover only the time the screen is in
        // the foreground.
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
