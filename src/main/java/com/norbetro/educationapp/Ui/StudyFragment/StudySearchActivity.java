/*
 * Runs a keyword search over four result lists (courses, exams, self-study items, evaluations) and
 * opens whichever item is tapped. The field searchTab holds the current list, from 1 to 4. It
 * starts from the searchType extra and changes when the radio group changes. It decides which
 * adapter the RecyclerView shows, which presenter query the search button sends, and how a tapped
 * row is handled. SearchPresenter reports back through the ISearchView callbacks, and each
 * callback replaces one adapter's data. For exams, details of the tapped row are kept in fields
 * until getExamQuestionSuccess opens the exam screen.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.studyAdapter.CourseAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.EvaluationAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.ExamAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.SelfAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.CourseResp;
import com.norbetro.educationapp.Model.resp.studyResp.EvaluationListResp;
import com.norbetro.educationapp.Model.resp.studyResp.ExamResp;
import com.norbetro.educationapp.Model.resp.studyResp.SelfResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Presenter.SearchPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.PPT.Course.CourseAnalysisActivity;
import com.norbetro.educationapp.Ui.PPT.Evaluation.EvaluationItemActivity;
import com.norbetro.educationapp.Ui.PPT.Exam.ExamAnalysisActivity;
import com.norbetro.educationapp.Ui.PPT.Exam.ExamBaseActivity;
import com.norbetro.educationapp.Ui.PPT.OnCourseActivity;
import com.norbetro.educationapp.Ui.PPT.Self.SelfAnalysisActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StudySearchActivity extends BaseActivity implements ISearchView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.seacher_et)
    EditText seacherEt;
    @BindView(R.id.tv_go_search)
    TextView tvGoSearch;
    @BindView(R.id.search_rb_course)
    RadioButton searchRbCourse;
    @BindView(R.id.search_rb_exam)
    RadioButton searchRbExam;
    @BindView(R.id.search_rb_self)
    RadioButton searchRbSelf;
    @BindView(R.id.search_rg)
    RadioGroup searchRg;
    @BindView(R.id.search_rv)
    EducationLinearVerticalRecyclerView searchRv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.search_rb_evaluation)
    RadioButton searchRbEvaluation;

    /**
     * Created in initResource. Its results come back through the ISearchView methods further down.
     */
    private SearchPresenter mPresenter;

    /**
     * Each list and adapter pair is built once in initResource. Only its own success callback
     * replaces the list, so the results of one tab survive switching to another.
     */
    private List<CourseResp.DataBean> mCourseData = new ArrayList<>();
    private CourseAdapter mCourseAdapter;
    private List<ExamResp.DataBean> mExamData = new ArrayList<>();
    private ExamAdapter mExamAdapter;

    private List<SelfResp.DataBean.ListBean> mSelfData = new ArrayList<>();
    private SelfAdapter mSelfAdapter;

    private List<EvaluationListResp.DataBean> mEvaluationData = new ArrayList<>();
    private EvaluationAdapter mEvaluationAdapter;


    /**
     * 1 is course, 2 is exam, 3 is self-study and 4 is evaluation. Any other value matches no case
     * in the three switches, so no tab is checked, taps do nothing and the search button sends
     * nothing.
     */
    private int searchTab;
    /**
     * These three are written when an exam row is tapped and read later in getExamQuestionSuccess.
     * They only hold meaningful values after such a tap.
     */
    private String fileName;
    private String random;
    private String classid;
    /**
     * Taken from the launching intent. They are sent as text with the course sign-in and
     * exam-question requests.
     */
    private String address;
    private double latitude;
    private double logitude;
    private SoftKeyBoardListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_search);
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        mPresenter = new SearchPresenter(this);
        // A missing searchType extra falls back to 1, the course tab.
        searchTab = getIntent().getIntExtra("searchType", 1);
        address = getIntent().getStringExtra("address");
        // A missing coordinate becomes 0, which is sent as the string "0.0".
        latitude = getIntent().getDoubleExtra("latitude", 0);
        logitude = getIntent().getDoubleExtra("logitude", 0);

        // The adapters start with empty lists. Tab switches reuse these same instances and never
        // create new ones.
        mExamAdapter = new ExamAdapter(mExamData);
        mSelfAdapter = new SelfAdapter(mSelfData);
        mCourseAdapter = new CourseAdapter(mCourseData, getApplicationContext());
        mEvaluationAdapter = new EvaluationAdapter(mEvaluationData);
        // Both callbacks are empty, so keyboard show and hide events change nothing.
        SoftKeyBoardListener.setListener(StudySearchActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
        // Checks the radio button and attaches the adapter for the starting tab. Calling
        // setChecked here may also run the group listener, but only if that listener is attached
        // before this point.
        switch (searchTab) {
            case 1:
                searchRbCourse.setChecked(true);
                searchRv.setAdapter(mCourseAdapter);
                mCourseAdapter.notifyDataSetChanged();
                break;
            case 2:
                searchRbExam.setChecked(true);
                searchRv.setAdapter(mExamAdapter);
                mExamAdapter.notifyDataSetChanged();
                break;
            case 3:
                searchRbSelf.setChecked(true);
                searchRv.setAdapter(mSelfAdapter);
                mSelfAdapter.notifyDataSetChanged();
                break;
            case 4:
                searchRbEvaluation.setChecked(true);
                searchRv.setAdapter(mEvaluationAdapter);
                mEvaluationAdapter.notifyDataSetChanged();

                break;
        }
        // Switching tabs only swaps the adapter and updates searchTab. It starts no new search, so
        // the list shows whatever that tab last received.
        searchRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.search_rb_course:
                        searchTab = 1;
                        searchRv.setAdapter(mCourseAdapter);
                        mCourseAdapter.notifyDataSetChanged();
                        break;
                    case R.id.search_rb_exam:
                        searchTab = 2;
                        searchRv.setAdapter(mExamAdapter);
                        mExamAdapter.notifyDataSetChanged();
                        break;
                    case R.id.search_rb_self:
                        searchTab = 3;
                        searchRv.setAdapter(mSelfAdapter);
                        mSelfAdapter.notifyDataSetChanged();
                        break;
                    case R.id.search_rb_evaluation:
                        searchTab = 4;
                        searchRv.setAdapter(mEvaluationAdapter);
                        mEvaluationAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Taps are routed by searchTab. Because every tab change also swaps the adapter, position
        // indexes the list currently on screen.
        searchRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (searchTab) {
                    case 1:
                        // Status 2 sends the sign-in request and opens the course screen at the
                        // same moment. The screen does not wait for the sign-in result.
                        if (mCourseAdapter.getData().get(position).getStatus() == 2) {
                            mPresenter.courseSign(mCourseAdapter.getData().get(position).getTeachingid() + "", latitude + "", logitude + "", address);
                            Intent intent = new Intent(StudySearchActivity.this, OnCourseActivity.class);
                            intent.putExtra("fileName", mCourseAdapter.getData().get(position).getTeachingname());
                            // This branch sends teachingId as a String, while the other branch
                            // sends getTeachingid() unconverted. Each receiving screen has to read
                            // the matching type.
                            intent.putExtra("teachingId", mCourseAdapter.getData().get(position).getTeachingid() + "");
                            // The ratio extra is a fixed literal.
                            intent.putExtra("ratio", "四比三");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(StudySearchActivity.this, CourseAnalysisActivity.class);
                            intent.putExtra("fileName", mCourseAdapter.getData().get(position).getTeachingname());
                            intent.putExtra("teachingId", mCourseAdapter.getData().get(position).getTeachingid());
                            intent.putExtra("classid", mCourseAdapter.getData().get(position).getClassid());
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        // Saved before the request because getExamQuestionSuccess builds its
                        // intent from these fields once the questions arrive.
                        random = mExamAdapter.getData().get(position).getRandomflag();
                        fileName = mExamAdapter.getData().get(position).getTestname();
                        classid = mExamAdapter.getData().get(position).getClassid();
                        if (mExamAdapter.getData().get(position).getStatus() == 2) {
                            // A timeflag of 1 sends an empty time string. Any other value sends
                            // the current time formatted by TimeUtils.millis2String.
                            if (mExamAdapter.getData().get(position).getTimeflag() == 1) {
                                mPresenter.getExamQuestion(mExamAdapter.getData().get(position).getTestid(), latitude + "", logitude + "", address, "");
                            } else {
                                mPresenter.getExamQuestion(mExamAdapter.getData().get(position).getTestid(), latitude + "", logitude + "", address, TimeUtils.millis2String(System.currentTimeMillis()));
                            }
                        } else {
                            // Any status other than 2 opens the analysis screen. No request is
                            // made for that row.
                            Intent intent = new Intent(StudySearchActivity.this, ExamAnalysisActivity.class);
                            intent.putExtra("testid", mExamAdapter.getData().get(position).getTestid());
                            intent.putExtra("FILE_NAME", mExamAdapter.getData().get(position).getTestname());
                            startActivity(intent);
                        }
                        break;
                    case 3:

                        Intent intent = new Intent(StudySearchActivity.this, SelfAnalysisActivity.class);
                        intent.putExtra("classid", mSelfAdapter.getData().get(position).getClassid());
                        intent.putExtra("classname", mSelfAdapter.getData().get(position).getClassname());
                        intent.putExtra("teachername", mSelfAdapter.getData().get(position).getTeachername());
                        intent.putExtra("istemp", mSelfAdapter.getData().get(position).getIstemp());
                        intent.putExtra("fileName", mSelfAdapter.getData().get(position).getSelftaughtname());
                        intent.putExtra("canbeprint", mSelfAdapter.getData().get(position).getCanbeprint());
                        intent.putExtra("selftaughtid", mSelfAdapter.getData().get(position).getSelftaughtid());
                        startActivity(intent);
                        break;
                    case 4:
                        // Reads mEvaluationData rather than the adapter. getEvaluationListSuccess
                        // passes that same list to setNewData.
                        EvaluationListResp.DataBean dataBean = mEvaluationData.get(position);
                        Intent intentEvaluation = new Intent(StudySearchActivity.this, EvaluationItemActivity.class);
                        intentEvaluation.putExtra("evaluationname", dataBean.getActivityname());
                        intentEvaluation.putExtra("evaluationid", dataBean.getActivityid());
                        intentEvaluation.putExtra("classid", dataBean.getClassid());
                        startActivity(intentEvaluation);
                        break;
                }
            }
        });

    }

    @OnClick({R.id.btn_back, R.id.tv_go_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_go_search:
                // Making the container focusable gives the focus a place to land, so clearing it
                // from the text field does not hand it straight back.
                llSearch.setFocusable(true);
                llSearch.setFocusableInTouchMode(true);
                seacherEt.clearFocus();

                // Every tab checks the trimmed text. An input of only spaces counts as empty and
                // shows a toast, and no request is sent.
                switch (searchTab) {
                    case 1:
                        //课程
                        if (TextUtils.isEmpty(seacherEt.getText().toString().trim())) {
                            showToast("请输入搜索关键字");
                        } else {
                            // The course query takes the keyword as its first argument. The exam,
                            // self-study and evaluation queries take it as their last. All four
                            // pass "1" and "2147483647", the value of Integer.MAX_VALUE, as
                            // strings.
                            mPresenter.getCourseList(seacherEt.getText().toString().trim(), "1", "2147483647","");
                        }
                        break;
                    case 2:
                        //考试
                        if (TextUtils.isEmpty(seacherEt.getText().toString().trim())) {
                            showToast("请输入搜索关键字");
                        } else {
                            mPresenter.getExamList("", "1", "2147483647", seacherEt.getText().toString().trim());
                        }
                        break;
                    case 3:
                        //自主学习
                        if (TextUtils.isEmpty(seacherEt.getText().toString().trim())) {
                            showToast("请输入搜索关键字");
                        } else {
                            mPresenter.getSelfList("", "1", "2147483647", seacherEt.getText().toString().trim());
                        }
                        break;
                    // This case has no break, but it is the last case in the switch, so control
                    // simply leaves it.
                    case 4:
                        if (TextUtils.isEmpty(seacherEt.getText().toString().trim())) {
                            showToast("请输入搜索关键字");
                        } else {
                            mPresenter.getEvaluationListData("1", "2147483647", "", seacherEt.getText().toString().trim());
                        }
                }
                break;
        }
    }

    @Override
    public void getCourseListSuccess(CourseResp resp) {
        // Any exception is caught and ignored. For example, a null resp throws at resp.getData()
        // before anything is assigned, so the screen stays as it was and no error appears.
        try {
            mCourseData = resp.getData();
            // The adapter is re-attached only while the course tab is still selected, so searchRv
            // and searchTab stay in step.
            if (searchTab == 1) {
                searchRv.setAdapter(mCourseAdapter);
            }
            mCourseAdapter.setNewData(mCourseData);
            // The no-data layout is only attached after a response arrives. Before the first
            // search the list therefore shows nothing rather than an empty-state message. It is
            // skipped while the activity is finishing.
            if (!isFinishing()) {
                mCourseAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) searchRv.getParent());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getSelfListSuccess(SelfResp resp) {
        try {
            // If getData() returns null, the call throws here, before mSelfData is assigned.
            mSelfData = resp.getData().getList();
            if (searchTab == 3) {
                searchRv.setAdapter(mSelfAdapter);
            }
            mSelfAdapter.setNewData(mSelfData);
            if (!isFinishing()) {
                mSelfAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) searchRv.getParent());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getExamListSuccess(ExamResp resp) {
        try {
            mExamData = resp.getData();
            // Same rule as the course callback: the adapter is only re-attached if the exam tab is
            // still selected. The data is stored either way.
            if (searchTab == 2) {
                searchRv.setAdapter(mExamAdapter);
            }
            mExamAdapter.setNewData(mExamData);
            if (!isFinishing()) {
                mExamAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) searchRv.getParent());
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void getExamQuestionSuccess(ExamQuesitonResp resp) {
        try {
            // Combines the fetched questions with fileName, random and classid saved from the most
            // recent exam tap. A second tap before this response arrives would overwrite those
            // fields.
            Intent intent = new Intent(this, ExamBaseActivity.class);
            intent.putExtra("EXAM_QUESITON", resp);
            intent.putExtra("FILE_NAME", fileName);
            intent.putExtra("Random", random);
            intent.putExtra("classid", classid);
            startActivity(intent);
        } catch (Exception e) {
        }

    }

    @Override
    public void getEvaluationListSuccess(EvaluationListResp resp) {
        try {
            mEvaluationData = resp.getData();
            if (searchTab == 4) {
                searchRv.setAdapter(mEvaluationAdapter);
            }
            mEvaluationAdapter.setNewData(mEvaluationData);
            if (!isFinishing()) {
                mEvaluationAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) searchRv.getParent());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showProgress() {
        // Both dialog calls are skipped once the activity is finishing, so a late presenter
        // callback does not touch a window that is closing.
        if (!isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        try {
            // Stored user data is cleared before the login screen opens. CLEAR_TASK together with
            // NEW_TASK removes the current task, so Back cannot return here.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(StudySearchActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // statsStart here pairs with statsEnd in onPause. Both are keyed by this class name.
        UMService.statsStart(this,getClass().getName());
    }
    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this,getClass().getName());

    }
}
