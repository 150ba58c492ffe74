/*
 * Base screen for a self-test: it unpacks the question list from the Intent, marks each question
 * complete or not, and picks the fragment for the first question. getFirstFragment runs
 * initResource before anything else, so the list, ids, timeMap and first question are filled
 * before the type check. The chosen fragment gets index 0 in its arguments. The getters and
 * setters give other code the list, the ids, the file name and the per-question time map. The back
 * button and the back key both just close the screen.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norbetro.educationapp.Base.BackHandledInterface;
import com.norbetro.educationapp.Base.BaseFragmentForExamActivity;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuestionsResp;
import com.norbetro.educationapp.UMService;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName SelfBaseActivity
 * @Description 自测答题页面基类，根据第一题的题型创建首个fragment
 */
public class SelfBaseActivity extends BaseFragmentForExamActivity implements BackHandledInterface {
    /**
     * Holds whichever question fragment last passed itself to setSelectedFragment.
     */
    private BaseQuestionFragment mBackHandedFragment;
    // 自测题目的几种类型
    public static final int TYPE_SINGLE_CHOICE = 1; // 单选题
    public static final int TYPE_MULTI_CHOICE = 2;  // 多选题
    public static final int TYPE_INPUT = 3;         // 填空题
    public static final int TYPE_SHORT_ANSWER = 4;  // 简答
    /**
     * Type 6 has no branch in getFirstFragment, so a list that starts with it ends at the error
     * toast.
     */
    public static final int TYPE_ENUM = 6;          // 枚举

    /**
     * 存储题号对应的时间
     */
    private HashMap<Integer, Long> timeMap = new HashMap<>();

    /**
     * 通过Intent传递过来的题目信息
     */
    private List<SelfQuestionsResp.DataBean> mDataList;

    private int selftaughtid;

    private int classid;

    private String filename;

    private SelfQuestionsResp.DataBean firstQueistonBean;

    public HashMap<Integer, Long> getTimeMap() {
        return timeMap;
    }

    public void setTimeMap(HashMap<Integer, Long> timeMap) {
        this.timeMap = timeMap;
    }

    public List<SelfQuestionsResp.DataBean> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<SelfQuestionsResp.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    public int getSelftaughtid() {
        return selftaughtid;
    }

    public void setSelftaughtid(int selftaughtid) {
        this.selftaughtid = selftaughtid;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    @Override
    public void setSelectedFragment(BaseQuestionFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    @Override
    protected BaseQuestionFragment getFirstFragment() {
        // 初始化的时候，先对传递过来的list进行处理，确定每题的完成情况
        initResource();
        // An empty list returns null without choosing a fragment.
        if (mDataList.isEmpty()) {
            return null;
        }
        if (firstQueistonBean == null){
            return null;
        }
        // 根据题目的类型，进行一一对应的选择
        if (firstQueistonBean.getQuestiontype() == TYPE_SINGLE_CHOICE) {
            // Each branch builds the fragment for its type and passes index 0, the position of the
            // first question in mDataList.
            SelfSingleChoiceQuestionFragment fragment = new SelfSingleChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            fragment.setArguments(bundle);
            return fragment;
        } else if (firstQueistonBean.getQuestiontype() == TYPE_MULTI_CHOICE) {
            SelfMultChoiceQuestionFragment fragment = new SelfMultChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            fragment.setArguments(bundle);
            return fragment;
        } else if (firstQueistonBean.getQuestiontype() == TYPE_INPUT) {
            SelfInputQuestionFragment fragment = new SelfInputQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            fragment.setArguments(bundle);
            return fragment;
        } else if (firstQueistonBean.getQuestiontype() == TYPE_SHORT_ANSWER) {
            SelfShortAnswerFragment fragment = new SelfShortAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            // Any other type, such as TYPE_ENUM (6), shows an error toast, closes the screen and
            // falls through to return null.
            showToast("题型错误");
            finish();
        }
        return null;
    }

    /**
     * @Description 对传递过来的list进行处理，以确定每题的完成情况
     */
    private void initResource() {
        // Unchecked cast: the caller must put a serializable List of DataBean under
        // "questioninfo".
        mDataList = (List<SelfQuestionsResp.DataBean>) getIntent().getSerializableExtra("questioninfo");
        selftaughtid = getIntent().getIntExtra("selftaughtid", 0);
        classid = getIntent().getIntExtra("classid", 0);
        filename = getIntent().getStringExtra("filename");
        getTvTitleMain().setText(filename);

        // 点击返回按钮时直接关闭页面
        getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 按下返回键时直接关闭页面
        setOnKeyDownListener(new OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                finish();
            }

        });
        // Taken after the list is loaded, so firstQueistonBean is null only for an empty list. The
        // loop below then gives every question id a starting time of 0 in timeMap, and repeated
        // ids share one entry.
        firstQueistonBean = mDataList.isEmpty() ? null : mDataList.get(0);
        // 对list进行遍历，确定每个题目是否已经完成，设置一个Map<QuestionId,time>用来保存时间信息
        for (int i = 0; i < mDataList.size(); i++) {
            // 1.设置时间信息
            timeMap.put(mDataList.get(i).getQuestionid(), 0L);

            // 2.确定完成状态
            if (mDataList.get(i).getQuestiontype() == TYPE_SHORT_ANSWER) {
                // A short answer counts as complete if it has answer text or a non-empty havepic.
                // With empty text and a non-empty havepic it is true; with both empty it is false.
                // Every other type needs answer text alone.
                if (TextUtils.isEmpty(mDataList.get(i).getAnswercontent()) && TextUtils.isEmpty(mDataList.get(i).getHavepic())) {
                    mDataList.get(i).setIscomplete(false);
                } else {
                    mDataList.get(i).setIscomplete(true);
                }
            } else {
                if (TextUtils.isEmpty(mDataList.get(i).getAnswercontent())) {
                    mDataList.get(i).setIscomplete(false);
                } else {
                    mDataList.get(i).setIscomplete(true);
                }
            }
        }

        // The countdown is hidden, and the fixed title set last replaces the file name shown
        // earlier.
        getTvCountDown().setVisibility(View.GONE);
        getTvTitleMain().setText("思考题");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts fragment-activity stats here; onPause ends them, keeping each visible period
        // paired.
        UMService.statsStartInFragmentActivity(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEndInFragmentActivity(this);
    }
}
