/*
 * Runs one timed exam: it reads the server response and question list from the launching Intent,
 * decides from the first question whether the paper is still open, whether it is submitted
 * manually or automatically and whether it was already answered, and builds mAnswerMap, one
 * ExamAnswerBean per question id, from server data or from Realm rows of type ExamAnswerDB keyed
 * by user, test and question. getFirstFragment must run first because it calls initResource and
 * then initLogic, which set every field the back handlers, the countdown and the submit calls
 * read. While the paper is open, Realm holds per-question draft rows and an EducationCountDown
 * counts down the remaining time. Its finish submits through ExamPresenter.saveAnswer, and the
 * title back button and the key-back listener offer a dialog that either submits the same way or
 * leaves. The IExamView callbacks at the end show the result, finish on success or send the user
 * to the login screen.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BackHandledInterface;
import com.norbetro.educationapp.Base.BaseFragmentForExamActivity;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.ExamAnswerBean;
import com.norbetro.educationapp.Model.data.ExamAnswerDB;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Presenter.exam.ExamPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.EducationCountDown;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamBaseActivity extends BaseFragmentForExamActivity implements BackHandledInterface, IExamView {
    /**
     * Fragment most recently registered through setSelectedFragment; onBackPressed asks it first,
     * and the countdown's finish uses its question id and start time to add the time spent on the
     * question being shown.
     */
    private BaseQuestionFragment mBackHandedFragment;
    private ExamQuesitonResp mResp;
    /**
     * Questions from the Intent response, shuffled in place by initLogic when random is "1", so
     * element 0 afterwards is the question whose fields decide the timeout, the submit mode and
     * testId for the whole paper.
     */
    private List<ExamQuesitonResp.DataBean> mExamQuestionList;
    private ExamPresenter mPresenter;
    private String filename, random;//random=1代表随机
    private EducationCountDown countDown;
    private EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg;
    private ExamQuesitonResp.DataBean firstQuestion;
    /**
     * Milliseconds left on the paper when the page loads, computed once in initLogic from the
     * server clock; zero or less marks the first question as timed out.
     */
    private long timeToNow;
    private String testId;
    /**
     * Copied from the first question in initLogic; the timed-out, unanswered branch forces it to 1
     * without changing the first question itself, so the back handlers, which read
     * firstQuestion.getIsAnswer(), still see 0 there.
     */
    private int isanswer;    //是否已经作答
    /**
     * Keyed by question id, so two questions sharing an id leave a single entry, and the
     * completeness count in the back handlers compares against the number of distinct ids. Dialog
     * callbacks and the countdown read this field when they fire, so a map set later through
     * setmAnswerMap is the one they submit.
     */
    private Map<String, ExamAnswerBean> mAnswerMap = new HashMap<>();
    private Realm realm;
    private String classid;
    /**
     * While true, every submit path in this class, dialog buttons and countdown finish alike,
     * skips mPresenter.saveAnswer without any message; only setUploading changes it here.
     */
    private boolean isUploading = false;//是否正在提交文件
    /**
     * When true, the title back button only pops the fragment back stack, and only if it has more
     * than one entry; it never shows a submit dialog or finishes. The key-back listener ignores
     * this flag.
     */
    private boolean isPhoto = false;  //是否是点击图片进入预览页面

    /**
     * Returns the live list, not a copy, so callers see and change the same, possibly shuffled,
     * order that initLogic built.
     */
    public List<ExamQuesitonResp.DataBean> getmExamQuestionList() {
        return mExamQuestionList;
    }

    public void setmExamQuestionList(List<ExamQuesitonResp.DataBean> mExamQuestionList) {
        this.mExamQuestionList = mExamQuestionList;
    }

    /**
     * Returns the live map that the submit calls send, so an entry changed through it is exactly
     * what the next saveAnswer receives.
     */
    public Map<String, ExamAnswerBean> getmAnswerMap() {
        return mAnswerMap;
    }

    public void setmAnswerMap(Map<String, ExamAnswerBean> mAnswerMap) {
        this.mAnswerMap = mAnswerMap;
    }

    /**
     * The Realm opened in initResource; it is null when getDefaultInstance threw, and onDestroy
     * closes it, so callers must not keep it beyond the activity's life.
     */
    public Realm getRealm() {
        return realm;
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    public int getIsanswer() {
        return isanswer;
    }

    public void setIsanswer(int isanswer) {
        this.isanswer = isanswer;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public boolean isPhoto() {
        return isPhoto;
    }

    public void setPhoto(boolean photo) {
        isPhoto = photo;
    }

    /**
     * Runs initResource and then initLogic, and returns a fragment for the first question's type
     * with the argument "index" 0: type 1 single choice, 2 multiple choice, 3
     * ExamInputQuestionFragment, 4 ExamShortAnswerQuestionFragment, 6 ExamEnumQuestionFragment.
     * Any other type, such as 5, returns null, but only after initLogic has already run.
     */
    @Override
    protected BaseQuestionFragment getFirstFragment() {
        initResource();
        if (mResp == null) {
            return null;
        }
        // An empty list returns before initLogic, so no back listener, countdown or Realm rows are
        // set up and firstQuestion stays null.
        if (mExamQuestionList.isEmpty()) {
            return null;
        }
        // Must come after initResource, because it reads mResp, mExamQuestionList, random and
        // realm, which initResource sets.
        initLogic();

        // firstQuestion is set by initLogic after any shuffle, so with random "1" the type of the
        // first page follows whichever question landed first.
        if (firstQuestion.getQuestiontype() == 1) {
            ExamSingleChoiceQuestionFragment exam = new ExamSingleChoiceQuestionFragment();
            Bundle data = new Bundle();
            data.putInt("index", 0);
            exam.setArguments(data);
            return exam;
        } else if (firstQuestion.getQuestiontype() == 2) {
            ExamMultChoiceQuestionFragment exam = new ExamMultChoiceQuestionFragment();
            Bundle data = new Bundle();
            data.putInt("index", 0);
            exam.setArguments(data);
            return exam;
        } else if (firstQuestion.getQuestiontype() == 3) {//填空题
            ExamInputQuestionFragment exam = new ExamInputQuestionFragment();
            Bundle data = new Bundle();
            data.putInt("index", 0);
            exam.setArguments(data);
            return exam;
        } else if (firstQuestion.getQuestiontype() == 4) {//简答题
            ExamShortAnswerQuestionFragment exam = new ExamShortAnswerQuestionFragment();
            Bundle data = new Bundle();
            data.putInt("index", 0);
            exam.setArguments(data);
            return exam;
        } else if (firstQuestion.getQuestiontype() == 6) {
            ExamEnumQuestionFragment exam = new ExamEnumQuestionFragment();
            Bundle data = new Bundle();
            data.putInt("index", 0);
            exam.setArguments(data);
            return exam;
        }
        // The key-back listener and any countdown started by initLogic remain in place even though
        // no fragment is returned for an unmatched type.
        return null;
    }

    /**
     * Sets up the whole paper in a fixed order: key-back listener, optional shuffle,
     * first-question fields, remaining time and timeout flag, then one of six branches chosen by
     * timeout, answerflag and isanswer. Three of them start the countdown (both manual branches
     * and the unsubmitted automatic one); the two timed-out branches and the submitted automatic
     * one do not. Every branch fills mAnswerMap with one bean per question.
     */
    private void initLogic() {
        setOnKeyDownListener(new OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                // With more than one back-stack entry the key simply returns to the previous page;
                // only on the first page does it decide whether to leave.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    // A timed-out paper finishes at once and an already submitted one finishes
                    // too; otherwise the user chooses between submitting and leaving.
                    if (firstQuestion.getIstimeout() == 0) {
                        if (firstQuestion.getAnswerflag() == 1) {//手动提交
                            if (firstQuestion.getIsAnswer() == 1) {//已交卷，直接退出
                                finish();
                            } else {//是否提交所有数据
                                // Counts entries whose ifAnswer is 1. Beans created as drafts
                                // start at 2, so with 10 questions of which 7 are marked 1, num is
                                // 7, not 10, and the dialog about unfinished questions is shown
                                // instead of the plain submit prompt.
                                int num = 0;
                                for (Map.Entry<String, ExamAnswerBean> entry : mAnswerMap.entrySet()) {
                                    if (entry.getValue().getIfAnswer() == 1) {
                                        num++;
                                    }
                                }
                                if (num == mAnswerMap.size()) {
                                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(ExamBaseActivity.this,
                                            ExamBaseActivity.this, "您还没有交卷，是否提交当前答案？", "确认交卷", "取消");
                                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                        @Override
                                        public void okClick() {
                                            UMService.functionStats(ExamBaseActivity.this, "exam_commit_answer");
                                            // Submission sends the answerflag as a decimal string,
                                            // so 1 becomes "1", together with testId, classid and
                                            // the whole map; closing the page is left to
                                            // commitSuccess.
                                            if (!isUploading) {
                                                mPresenter.saveAnswer(testId, "" + firstQuestion.getAnswerflag(), classid, mAnswerMap, ExamBaseActivity.this);
                                            }
                                        }

                                        @Override
                                        public void cancelClick() {
                                            // Cancelling leaves without submitting; rows already
                                            // in Realm stay, so reopening the paper reads them
                                            // back in initLogic's non-empty branch.
                                            finish();
                                        }
                                    });
                                    checkWithoutTitleDiaolg.show();
                                } else {
                                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(ExamBaseActivity.this,
                                            ExamBaseActivity.this, "检测到您当前还有题目未完成，\n是否确认交卷？", "确认交卷", "取消");
                                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                        @Override
                                        public void okClick() {
                                            UMService.functionStats(ExamBaseActivity.this, "exam_commit_answer");
                                            if (!isUploading) {
                                                mPresenter.saveAnswer(testId, "" + firstQuestion.getAnswerflag(), classid, mAnswerMap, ExamBaseActivity.this);
                                            }
                                        }

                                        @Override
                                        public void cancelClick() {
                                            finish();
                                        }
                                    });
                                    checkWithoutTitleDiaolg.show();
                                }

                            }
                        } else {
                            // In automatic-submit mode this key-back path skips the completeness
                            // count that the title back button performs and always shows the plain
                            // submit prompt.
                            if (firstQuestion.getIsAnswer() == 1) {
                                finish();
                            } else {
                                checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(ExamBaseActivity.this,
                                        ExamBaseActivity.this, "您还没有交卷，是否提交当前答案？", "确认交卷", "取消");
                                checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                    @Override
                                    public void okClick() {
                                        UMService.functionStats(ExamBaseActivity.this, "exam_commit_answer");
                                        if (!isUploading) {
                                            mPresenter.saveAnswer(testId, "" + firstQuestion.getAnswerflag(), classid, mAnswerMap, ExamBaseActivity.this);
                                        }
                                    }

                                    @Override
                                    public void cancelClick() {
                                        finish();
                                    }
                                });
                                checkWithoutTitleDiaolg.show();
                            }
                        }

                    } else {
                        // A timed-out paper cannot be submitted from here, so the key only closes
                        // the page.
                        finish();
                    }
                }
            }
        });

        // Shuffling happens before element 0 is read, so firstQuestion is whichever question lands
        // first.
        if (random.equals("1")) {
            Collections.shuffle(mExamQuestionList);//乱序排列试题
        }
        firstQuestion = mExamQuestionList.get(0);//获取第一道题的所需数据
        testId = firstQuestion.getTestid();
        isanswer = firstQuestion.getIsAnswer();//0是未作答，1是已作答
        // Remaining ms is the limit in minutes times 60000 minus the time elapsed since the start
        // date on the server clock. Example: limit 30, start 10:00:00, server time 10:20:00 gives
        // 1,800,000 − 1,200,000 = 600,000 ms, ten minutes left; at 10:31:00 the result is −60,000
        // and the paper counts as timed out.
        timeToNow = (Long.valueOf(firstQuestion.getTimelimit())) * 60 * 1000 - (mResp.getServertime() - TimeUtils.string2Millis(firstQuestion.getStartdate()));
        // Exactly zero counts as timed out as well; the flag sent by the server for this question
        // is overwritten either way.
        if (timeToNow > 0) {
            firstQuestion.setIstimeout(0);
        } else {
            firstQuestion.setIstimeout(1);
        }
        if (firstQuestion.getIstimeout() == 0) {//判断是否超时，超时不允许提交
            if (firstQuestion.getAnswerflag() == 1) {//手动提交
                if (isanswer == 1) {//已经提交了数据
                    // The countdown runs even for an already submitted manual paper, and its
                    // finish calls saveAnswer just as in the other branches.
                    startCountDown(timeToNow);
                    // Looks up all rows for this user and test; a single row for any question is
                    // enough for the non-empty branch.
                    RealmResults<ExamAnswerDB> dbs = realm.where(ExamAnswerDB.class)
                            .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                            .equalTo("TestId", firstQuestion.getTestid())
                            .findAll();
                    if (dbs.isEmpty()) {//数据库中无记录，先写入
                        for (int i = 0; i < mExamQuestionList.size(); i++) {
                            // Each question is written in its own transaction, holding the
                            // server's submitted answer with ifAnswer 1, so a later visit takes
                            // the non-empty branch.
                            realm.beginTransaction();
                            ExamAnswerDB db = realm.createObject(ExamAnswerDB.class);
                            db.setAnswerContent(mExamQuestionList.get(i).getAnswercontent());
                            db.setPath(mExamQuestionList.get(i).getHavePic());
                            db.setIfAnswer(1);
                            db.setExamScores(Double.valueOf(mExamQuestionList.get(i).getExamscores()));
                            db.setQuestionId(mExamQuestionList.get(i).getQuestionid());
                            db.setUserId(EducationApplication.getUserInfo().getUSER_ID());
                            db.setTestId(mExamQuestionList.get(i).getTestid());
                            db.setQuestionType(mExamQuestionList.get(i).getQuestiontype());
                            // The file list is kept in Realm as JSON text and turned back into a
                            // List with Convert.fromJson when the draft branches read it.
                            db.setPathList(Convert.toJson(mExamQuestionList.get(i).getFileurls()).toString());
                            db.setLastTime(mExamQuestionList.get(i).getLasttime());
                            db.setWronganswer(mExamQuestionList.get(i).getWronganswer());
                            realm.commitTransaction();

                            // The bean mirrors the row just written but keeps getFileurls as a
                            // list instead of JSON.
                            ExamAnswerBean bean = new ExamAnswerBean();
                            bean.setAnswerContent(mExamQuestionList.get(i).getAnswercontent());
                            bean.setLastTime(mExamQuestionList.get(i).getLasttime());
                            bean.setExamScores(Double.valueOf(mExamQuestionList.get(i).getExamscores()));
                            bean.setIfAnswer(1);
                            bean.setPath(mExamQuestionList.get(i).getHavePic());
                            bean.setQuestionId(mExamQuestionList.get(i).getQuestionid());
                            bean.setQuestionType(mExamQuestionList.get(i).getQuestiontype());
                            bean.setPathList(mExamQuestionList.get(i).getFileurls());
                            bean.setWronganswer(mExamQuestionList.get(i).getWronganswer());
                            mAnswerMap.put(mExamQuestionList.get(i).getQuestionid(), bean);
                        }
                    } else {    //已经有数据，读取该次数据
                        // Content, picture path and file list always come from the server here;
                        // only the time, the score and ifAnswer may come from the stored row.
                        for (int i = 0; i < mExamQuestionList.size(); i++) {
                            ExamAnswerDB db = realm.where(ExamAnswerDB.class)
                                    .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                    .equalTo("TestId", mExamQuestionList.get(i).getTestid())
                                    .equalTo("QuestionId", mExamQuestionList.get(i).getQuestionid())
                                    .findFirst();

                            ExamAnswerBean bean = new ExamAnswerBean();
                            bean.setAnswerContent(mExamQuestionList.get(i).getAnswercontent());
                            // Without its own row the question is shown from the server data.
                            bean.setLastTime(db != null ? db.getLastTime() : mExamQuestionList.get(i).getLasttime());   //学生的答题时间
                            bean.setPath(mExamQuestionList.get(i).getHavePic());   //展示图片
                            bean.setPathList(mExamQuestionList.get(i).getFileurls());//学生提交的答案文件列表
                            bean.setExamScores(db != null ? db.getExamScores() : Double.valueOf(mExamQuestionList.get(i).getExamscores()));
                            // A missing row counts as answered (1), matching the rows the empty
                            // branch above writes.
                            bean.setIfAnswer(db != null ? db.getIfAnswer() : 1);
                            bean.setQuestionType(mExamQuestionList.get(i).getQuestiontype());
                            bean.setQuestionId(mExamQuestionList.get(i).getQuestionid());
                            bean.setWronganswer(mExamQuestionList.get(i).getWronganswer());
                            mAnswerMap.put(mExamQuestionList.get(i).getQuestionid(), bean);
                        }
                    }
                } else {
                    startCountDown(timeToNow);
                    //先查数据库是否有作答记录
                    RealmResults<ExamAnswerDB> dbs = realm.where(ExamAnswerDB.class)
                            .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                            .equalTo("TestId", firstQuestion.getTestid())
                            .findAll();
                    // Every question gets a placeholder row and a matching bean with empty
                    // content, score 0.0 and ifAnswer 2, so the completeness count starts at 0.
                    if (dbs.isEmpty()) {//数据库中无记录，先写入
                        for (int i = 0; i < mExamQuestionList.size(); i++) {
                            createDraftRow(i);

                            ExamAnswerBean bean = new ExamAnswerBean();
                            bean.setAnswerContent("");
                            bean.setLastTime(mExamQuestionList.get(i).getLasttime());
                            bean.setPath("");
                            bean.setExamScores(0.0);
                            bean.setIfAnswer(2);
                            bean.setQuestionId(mExamQuestionList.get(i).getQuestionid());
                            bean.setQuestionType(mExamQuestionList.get(i).getQuestiontype());
                            bean.setPathList(mExamQuestionList.get(i).getFileurls());
                            bean.setWronganswer(mExamQuestionList.get(i).getWronganswer());
                            mAnswerMap.put(mExamQuestionList.get(i).getQuestionid(), bean);
                        }
                    } else {    //已经有数据，读取该次数据
                        for (int i = 0; i < mExamQuestionList.size(); i++) {
                            ExamAnswerDB db = realm.where(ExamAnswerDB.class)
                                    .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                    .equalTo("TestId", mExamQuestionList.get(i).getTestid())
                                    .equalTo("QuestionId", mExamQuestionList.get(i).getQuestionid())
                                    .findFirst();
                            // A question without its own row gets the same placeholder row as a
                            // fresh draft.
                            if (db == null) {
                                db = createDraftRow(i);
                            }

                            // Beans here are built only from the stored row, so answers saved in
                            // Realm take the place of server data; the map is still keyed by the
                            // question id from the server list.
                            ExamAnswerBean bean = new ExamAnswerBean();
                            bean.setAnswerContent(db.getAnswerContent());
                            bean.setLastTime(db.getLastTime());
                            bean.setPath(db.getPath());
                            // Reads back the JSON written by createDraftRow or an earlier session
                            // as a raw List.
                            bean.setPathList(Convert.fromJson(db.getPathList(), List.class));
                            bean.setExamScores(db.getExamScores());
                            bean.setIfAnswer(db.getIfAnswer());
                            bean.setQuestionType(db.getQuestionType());
                            bean.setQuestionId(db.getQuestionId());
                            bean.setWronganswer(db.getWronganswer());
                            mAnswerMap.put(mExamQuestionList.get(i).getQuestionid(), bean);
                        }
                    }
                }

            } else {//自动提交
                if (isanswer == 1) {//已经提交了数据
                    // Automatic mode with a finished paper clears the local rows first, then shows
                    // completion and hides the submit button; no countdown is started, so
                    // countDown stays null.
                    deleteDB();
                    getTvCountDown().setText("已完成");
                    getBtnTitleAnyEvent().setVisibility(View.GONE);
                    for (int i = 0; i < mExamQuestionList.size(); i++) {
                        // Beans show the server's answer but carry score 0.0 and ifAnswer 2.
                        ExamAnswerBean bean = new ExamAnswerBean();
                        bean.setAnswerContent(mExamQuestionList.get(i).getAnswercontent());
                        bean.setLastTime(mExamQuestionList.get(i).getLasttime());   //学生的答题时间
                        bean.setPath(mExamQuestionList.get(i).getHavePic());   //展示图片
                        bean.setPathList(mExamQuestionList.get(i).getFileurls());//学生提交的答案文件列表
                        bean.setExamScores(0.0);
                        bean.setQuestionId(mExamQuestionList.get(i).getQuestionid());
                        bean.setQuestionType(mExamQuestionList.get(i).getQuestiontype());
                        bean.setIfAnswer(2);
                        bean.setWronganswer(mExamQuestionList.get(i).getWronganswer());
                        mAnswerMap.put(mExamQuestionList.get(i).getQuestionid(), bean);
                    }
                } else {
                    // Same setup as the manual unsubmitted branch: countdown first, then
                    // placeholder rows for a new paper or stored rows for a resumed one.
                    startCountDown(timeToNow);
                    //先查数据库是否有作答记录
                    RealmResults<ExamAnswerDB> dbs = realm.where(ExamAnswerDB.class)
                            .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                            .equalTo("TestId", firstQuestion.getTestid())
                            .findAll();
                    if (dbs.isEmpty()) {//数据库中无记录，先写入
                        for (int i = 0; i < mExamQuestionList.size(); i++) {
                            createDraftRow(i);

                            ExamAnswerBean bean = new ExamAnswerBean();
                            bean.setAnswerContent("");
                            bean.setLastTime(mExamQuestionList.get(i).getLasttime());
                            bean.setPath("");
                            bean.setExamScores(0.0);
                            bean.setIfAnswer(2);
                            bean.setQuestionId(mExamQuestionList.get(i).getQuestionid());
                            bean.setQuestionType(mExamQuestionList.get(i).getQuestiontype());
                            bean.setPathList(mExamQuestionList.get(i).getFileurls());
                            bean.setWronganswer(mExamQuestionList.get(i).getWronganswer());
                            mAnswerMap.put(mExamQuestionList.get(i).getQuestionid(), bean);
                        }
                    } else {    //已经有数据，读取该次数据
                        for (int i = 0; i < mExamQuestionList.size(); i++) {
                            ExamAnswerDB db = realm.where(ExamAnswerDB.class)
                                    .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                    .equalTo("TestId", mExamQuestionList.get(i).getTestid())
                                    .equalTo("QuestionId", mExamQuestionList.get(i).getQuestionid())
                                    .findFirst();
                            // A question without its own row gets the same placeholder row as a
                            // fresh draft.
                            if (db == null) {
                                db = createDraftRow(i);
                            }
                            ExamAnswerBean bean = new ExamAnswerBean();
                            bean.setAnswerContent(db.getAnswerContent());
                            bean.setLastTime(db.getLastTime());
                            bean.setPath(db.getPath());
                            bean.setExamScores(db.getExamScores());
                            bean.setIfAnswer(db.getIfAnswer());
                            bean.setQuestionType(db.getQuestionType());
                            bean.setQuestionId(db.getQuestionId());
                            bean.setPathList(Convert.fromJson(db.getPathList(), List.class));
                            bean.setWronganswer(db.getWronganswer());
                            mAnswerMap.put(mExamQuestionList.get(i).getQuestionid(), bean);
                        }
                    }
                }
            }
        } else {//时间超出，不允许提交
            // No countdown runs in the timed-out case; the label and the hidden submit button stay
            // as set here, and countDown stays null for onDestroy.
            getTvCountDown().setText("作答时间已经结束");
            getBtnTitleAnyEvent().setVisibility(View.GONE);
            if (isanswer == 1) {//已经提交了数据
                // Server answers are shown with score 0.0 and ifAnswer 2, and then every local row
                // for this test is removed.
                for (int i = 0; i < mExamQuestionList.size(); i++) {
                    ExamAnswerBean bean = new ExamAnswerBean();
                    bean.setAnswerContent(mExamQuestionList.get(i).getAnswercontent());
                    bean.setLastTime(mExamQuestionList.get(i).getLasttime());   //学生的答题时间
                    bean.setPath(mExamQuestionList.get(i).getHavePic());   //展示图片
                    bean.setExamScores(0.0);
                    bean.setQuestionId(mExamQuestionList.get(i).getQuestionid());
                    bean.setQuestionType(mExamQuestionList.get(i).getQuestiontype());
                    bean.setIfAnswer(2);
                    bean.setWronganswer(mExamQuestionList.get(i).getWronganswer());
                    bean.setPathList(mExamQuestionList.get(i).getFileurls());
                    mAnswerMap.put(mExamQuestionList.get(i).getQuestionid(), bean);
                }
                deleteDB();
            } else {
                // Only empty beans are built; Realm rows left by an earlier session are neither
                // read nor deleted in this branch.
                isanswer = 1;
                for (int i = 0; i < mExamQuestionList.size(); i++) {
                    ExamAnswerBean bean = new ExamAnswerBean();
                    bean.setAnswerContent("");
                    bean.setLastTime(mExamQuestionList.get(i).getLasttime());
                    bean.setPath("");
                    bean.setExamScores(0.0);
                    bean.setQuestionId(mExamQuestionList.get(i).getQuestionid());
                    bean.setQuestionType(mExamQuestionList.get(i).getQuestiontype());
                    bean.setIfAnswer(2);
                    bean.setWronganswer(mExamQuestionList.get(i).getWronganswer());
                    bean.setPathList(mExamQuestionList.get(i).getFileurls());
                    mAnswerMap.put(mExamQuestionList.get(i).getQuestionid(), bean);
                }
            }
        }
    }

    /**
     * Reads the Intent extras and opens Realm; it must run before initLogic. It also installs the
     * title back-button handler, which repeats the key-back decisions apart from the isPhoto check
     * and the completeness count in automatic mode.
     */
    private void initResource() {
        mPresenter = new ExamPresenter(this);
        // "FILE_NAME" becomes the title, "Random" decides shuffling and "classid" is passed to
        // every saveAnswer call.
        filename = getIntent().getStringExtra("FILE_NAME");
        random = getIntent().getStringExtra("Random");
        classid = getIntent().getStringExtra("classid");

        getTvTitleMain().setText(filename);
        getBtnTitleAnyEvent().setText("交卷");
        getBtnTitleAnyEvent().setTextColor(getResources().getColor(R.color.color_green_deep));
        getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPhoto) {//点击的是试卷图片进入到图片显示页面
                    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        getSupportFragmentManager().popBackStack();
                    }
                } else {
                    if (firstQuestion.getIstimeout() == 0) {
                        if (firstQuestion.getAnswerflag() == 1) {//手动提交
                            if (firstQuestion.getIsAnswer() == 1) {//已交卷，直接退出
                                finish();
                            } else {//是否提交所有数据
                                int num = 0;
                                for (Map.Entry<String, ExamAnswerBean> entry : mAnswerMap.entrySet()) {
                                    if (entry.getValue().getIfAnswer() == 1) {
                                        num++;
                                    }
                                }
                                if (num == mAnswerMap.size()) {
                                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(ExamBaseActivity.this,
                                            ExamBaseActivity.this, "您还没有交卷，是否提交当前答案？", "确认交卷", "取消");
                                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                        @Override
                                        public void okClick() {
                                            UMService.functionStats(ExamBaseActivity.this, "exam_commit_answer");
                                            if (!isUploading) {
                                                mPresenter.saveAnswer(testId, "" + firstQuestion.getAnswerflag(), classid, mAnswerMap, ExamBaseActivity.this);
                                            }
                                        }

                                        @Override
                                        public void cancelClick() {
                                            finish();
                                        }
                                    });
                                    checkWithoutTitleDiaolg.show();
                                } else {
                                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(ExamBaseActivity.this,
                                            ExamBaseActivity.this, "检测到您当前还有题目未完成，\n是否确认交卷？", "确认交卷", "取消");
                                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                        @Override
                                        public void okClick() {
                                            UMService.functionStats(ExamBaseActivity.this, "exam_commit_answer");
                                            if (!isUploading) {
                                                mPresenter.saveAnswer(testId, "" + firstQuestion.getAnswerflag(), classid, mAnswerMap, ExamBaseActivity.this);
                                            }
                                        }

                                        @Override
                                        public void cancelClick() {
                                            finish();
                                        }
                                    });
                                    checkWithoutTitleDiaolg.show();
                                }

                            }
                        } else {
                            if (firstQuestion.getIsAnswer() == 1) {
                                finish();
                            } else {
                                // Unlike the key-back listener, automatic mode also counts
                                // answered entries here to choose between the two dialogs.
                                int num = 0;
                                for (Map.Entry<String, ExamAnswerBean> entry : mAnswerMap.entrySet()) {
                                    if (entry.getValue().getIfAnswer() == 1) {
                                        num++;
                                    }
                                }
                                if (num == mAnswerMap.size()) {
                                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(ExamBaseActivity.this,
                                            ExamBaseActivity.this, "您还没有交卷，是否提交当前答案？", "确认交卷", "取消");
                                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                        @Override
                                        public void okClick() {
                                            UMService.functionStats(ExamBaseActivity.this, "exam_commit_answer");
                                            if (!isUploading) {
                                                mPresenter.saveAnswer(testId, "" + firstQuestion.getAnswerflag(), classid, mAnswerMap, ExamBaseActivity.this);
                                            }
                                        }

                                        @Override
                                        public void cancelClick() {
                                            finish();
                                        }
                                    });
                                    checkWithoutTitleDiaolg.show();
                                } else {
                                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(ExamBaseActivity.this,
                                            ExamBaseActivity.this, "检测到您当前还有题目未完成，\n是否确认交卷？", "确认交卷", "取消");
                                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                        @Override
                                        public void okClick() {
                                            UMService.functionStats(ExamBaseActivity.this, "exam_commit_answer");
                                            if (!isUploading) {
                                                mPresenter.saveAnswer(testId, "" + firstQuestion.getAnswerflag(), classid, mAnswerMap, ExamBaseActivity.this);
                                            }
                                        }

                                        @Override
                                        public void cancelClick() {
                                            finish();
                                        }
                                    });
                                    checkWithoutTitleDiaolg.show();
                                }

                            }
                        }
                    } else {
                        finish();
                    }
                }
            }
        });
        // The question response arrives as a Serializable extra under "EXAM_QUESITON", and its
        // data list becomes the list that initLogic may shuffle.
        mResp = (ExamQuesitonResp) getIntent().getSerializableExtra("EXAM_QUESITON");
        mExamQuestionList = mResp.getData();
        // An exception from Realm.getDefaultInstance is swallowed and leaves realm null; of the
        // initLogic branches only the timed-out, unsubmitted one makes no Realm call.
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
        }
    }


    /**
     * Stores the fragment that onBackPressed asks first and the countdown's finish reads; it is
     * never cleared, so it refers to the last one registered.
     */
    @Override
    public void setSelectedFragment(BaseQuestionFragment fragment) {
        this.mBackHandedFragment = fragment;
    }

    /**
     * Gives the current fragment the first chance to handle back; super.onBackPressed is never
     * called, so this method never closes the activity by itself.
     */
    @Override
    public void onBackPressed() {
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            getSupportFragmentManager().getBackStackEntryCount();
        }
    }


    /**
     * Starts an EducationCountDown over the given milliseconds; each tick writes the formatted
     * time into the title countdown, and the finish submits on its own.
     */
    private void startCountDown(long timeToNow) {
        countDown = new EducationCountDown(timeToNow);
        countDown.setListener(new EducationCountDown.CountDownListener() {
            @Override
            public void onTick(String time) {
                getTvCountDown().setText(time);
            }

            // At the end the submit button is hidden, the time spent on the shown question is
            // added to its bean and its Realm row, and the map is submitted unless an upload is
            // running.
            @Override
            public void onFinish() {
                getTvCountDown().setText("已结束");
                getBtnTitleAnyEvent().setVisibility(View.GONE);
                //设置自动提交
                if (mBackHandedFragment instanceof ExamInputQuestionFragment) {
                    // Time spent is the stored lastTime plus now minus the fragment's start time.
                    // Example: lastTime 60,000 ms and a page opened 45,000 ms ago give 105,000 ms.
                    // The four branches differ only in the fragment cast; ExamEnumQuestionFragment
                    // and any other fragment get no update.
                    long millis = mAnswerMap.get(((ExamInputQuestionFragment) mBackHandedFragment).getQuestionId()).getLastTime();
                    long currentMills = TimeUtils.getNowTimeMills();
                    long startMills = ((ExamInputQuestionFragment) mBackHandedFragment).getStartTime();
                    mAnswerMap.get(((ExamInputQuestionFragment) mBackHandedFragment).getQuestionId()).setLastTime(millis + currentMills - startMills);

                    // The row is looked up inside the transaction by user, testId and question id;
                    // a missing or deleted row is skipped, leaving only the bean in memory
                    // updated.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ExamAnswerDB db = realm.where(ExamAnswerDB.class)
                                    .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                    .equalTo("TestId", testId)
                                    .equalTo("QuestionId", ((ExamInputQuestionFragment) mBackHandedFragment).getQuestionId())
                                    .findFirst();
                            if (db != null && db.isValid()) {
                                db.setLastTime(mAnswerMap.get(((ExamInputQuestionFragment) mBackHandedFragment).getQuestionId()).getLastTime());
                            }
                        }
                    });
                } else if (mBackHandedFragment instanceof ExamSingleChoiceQuestionFragment) {
                    long millis = mAnswerMap.get(((ExamSingleChoiceQuestionFragment) mBackHandedFragment).getQuestionId()).getLastTime();
                    long currentMills = TimeUtils.getNowTimeMills();
                    long startMills = ((ExamSingleChoiceQuestionFragment) mBackHandedFragment).getStartTime();
                    mAnswerMap.get(((ExamSingleChoiceQuestionFragment) mBackHandedFragment).getQuestionId()).setLastTime(millis + currentMills - startMills);

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ExamAnswerDB db = realm.where(ExamAnswerDB.class)
                                    .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                    .equalTo("TestId", testId)
                                    .equalTo("QuestionId", ((ExamSingleChoiceQuestionFragment) mBackHandedFragment).getQuestionId())
                                    .findFirst();
                            if (db != null && db.isValid()) {
                                db.setLastTime(mAnswerMap.get(((ExamSingleChoiceQuestionFragment) mBackHandedFragment).getQuestionId()).getLastTime());
                            }
                        }
                    });
                } else if (mBackHandedFragment instanceof ExamMultChoiceQuestionFragment) {
                    long millis = mAnswerMap.get(((ExamMultChoiceQuestionFragment) mBackHandedFragment).getQuestionId()).getLastTime();
                    long currentMills = TimeUtils.getNowTimeMills();
                    long startMills = ((ExamMultChoiceQuestionFragment) mBackHandedFragment).getStartTime();
                    mAnswerMap.get(((ExamMultChoiceQuestionFragment) mBackHandedFragment).getQuestionId()).setLastTime(millis + currentMills - startMills);

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ExamAnswerDB db = realm.where(ExamAnswerDB.class)
                                    .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                    .equalTo("TestId", testId)
                                    .equalTo("QuestionId", ((ExamMultChoiceQuestionFragment) mBackHandedFragment).getQuestionId())
                                    .findFirst();
                            if (db != null && db.isValid()) {
                                db.setLastTime(mAnswerMap.get(((ExamMultChoiceQuestionFragment) mBackHandedFragment).getQuestionId()).getLastTime());
                            }
                        }
                    });
                } else if (mBackHandedFragment instanceof ExamShortAnswerQuestionFragment) {
                    long millis = mAnswerMap.get(((ExamShortAnswerQuestionFragment) mBackHandedFragment).getQuestionId()).getLastTime();
                    long currentMills = TimeUtils.getNowTimeMills();
                    long startMills = ((ExamShortAnswerQuestionFragment) mBackHandedFragment).getStartTime();
                    mAnswerMap.get(((ExamShortAnswerQuestionFragment) mBackHandedFragment).getQuestionId()).setLastTime(millis + currentMills - startMills);

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ExamAnswerDB db = realm.where(ExamAnswerDB.class)
                                    .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                    .equalTo("TestId", testId)
                                    .equalTo("QuestionId", ((ExamShortAnswerQuestionFragment) mBackHandedFragment).getQuestionId())
                                    .findFirst();
                            if (db != null && db.isValid()) {
                                db.setLastTime(mAnswerMap.get(((ExamShortAnswerQuestionFragment) mBackHandedFragment).getQuestionId()).getLastTime());
                            }
                        }
                    });
                }
                // Runs after the time update, so the submitted map holds the final time of the
                // current question.
                if (!isUploading) {
                    mPresenter.saveAnswer(testId, "" + firstQuestion.getAnswerflag(), classid, mAnswerMap, ExamBaseActivity.this);
                }
            }
        });
        countDown.start();
    }

    /**
     * Stores and returns the placeholder row of a fresh draft (no content, score 0.0, ifAnswer 2)
     * for question i.
     */
    private ExamAnswerDB createDraftRow(int i) {
        // Opens and commits its own transaction, so no caller may already be inside one; Realm
        // refuses nested transactions.
        realm.beginTransaction();
        ExamAnswerDB db = realm.createObject(ExamAnswerDB.class);
        db.setAnswerContent("");
        db.setPath("");
        db.setIfAnswer(2);
        db.setExamScores(0.0);
        db.setQuestionId(mExamQuestionList.get(i).getQuestionid());
        db.setUserId(EducationApplication.getUserInfo().getUSER_ID());
        db.setTestId(mExamQuestionList.get(i).getTestid());
        db.setQuestionType(mExamQuestionList.get(i).getQuestiontype());
        db.setLastTime(mExamQuestionList.get(i).getLasttime());
        db.setPathList(Convert.toJson(mExamQuestionList.get(i).getFileurls()).toString());
        db.setWronganswer(mExamQuestionList.get(i).getWronganswer());
        realm.commitTransaction();
        // The returned object is managed by realm, and the resume branches read its fields right
        // away.
        return db;
    }

    /**
     * Cancels the countdown, which is null in the branches that never start one, and closes the
     * Realm from initResource, which is null if opening it failed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Deletes every stored row of this user for the first question's test id in one transaction;
     * nothing happens when there are none.
     */
    private void deleteDB() {
        final RealmResults<ExamAnswerDB> pptExamAnswerDbs = realm.where(ExamAnswerDB.class)
                .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                .equalTo("TestId", firstQuestion.getTestid())
                .findAll();
        if (!pptExamAnswerDbs.isEmpty()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    pptExamAnswerDbs.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * No progress indicator is shown for presenter calls; both progress callbacks are empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * After a successful submit the page closes here; the ok buttons of the submit dialogs do not
     * finish by themselves.
     */
    @Override
    public void commitSuccess() {
        showToast("提交成功");
        finish();
    }

    /**
     * The page stays open after a failed submit, so another submit can come from a back dialog or
     * the countdown.
     */
    @Override
    public void commitFailed(String msg) {
        showToast("提交失败，" + msg);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void deleteSuccess(int position) {

    }

    /**
     * Clears the stored user, then starts LoginActivity with CLEAR_TASK and NEW_TASK, which clears
     * the existing task so back cannot return to the exam; any exception is swallowed.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }


    /**
     * Paired with onPause, so the statistics service sees one start and one end for each visible
     * period.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UMService.statsStartInFragmentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEndInFragmentActivity(this);
    }
}
