/*
 * Shows the questions asked for one teaching item. A spinner splits them into all, handled and
 * unhandled tabs, and a search box works over the current tab. onResume and pull-to-refresh ask
 * CourseAskPresenter for the list, and the presenter answers through getCourseAskList, which
 * rebuilds the three lists and the spinner counts. whichStatus ("0", "1" or "2") is the shared
 * state that the spinner, the search watcher, the clear icon and that callback all read to pick
 * which list the adapter shows. Tapping a row opens CourseAskDetailsActivity, and onPause reports
 * the viewing time span to the presenter.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.CommonSpinnerAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseAskAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseAskQuestionResp;
import com.norbetro.educationapp.Presenter.course.CourseAskPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationLinkedList;
import com.norbetro.educationapp.View.EducationSwipeLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseAskActivity extends BaseActivity implements ICourseAskView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.seacher_et)
    EditText seacherEt;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.course_ll_spinner)
    RelativeLayout courseLlSpinner;
    @BindView(R.id.course_ask_rv)
    EducationLinearVerticalRecyclerView courseAskRv;
    @BindView(R.id.swipe)
    EducationSwipeLayout swipe;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    private CourseAskAdapter mAdapter;
    private CourseAskPresenter mPresenter;
    /**
     * Fade-in and fade-out for the llTitle bar while the network is lost; both are built in
     * initAnimation before any network callback can use them.
     */
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    /**
     * Comes from the "teachingid" extra and is passed to every presenter call and to the details
     * screen.
     */
    private String teachingId;
    /**
     * Set on each onResume so that onPause can report the span from that moment to the pause.
     */
    private String startdate;
    private int istemp;

    private CommonSpinnerAdapter spinnerAdapter;

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * The selected tab: "0" is all, "1" is handled and "2" is unhandled, matching spinner
     * positions 0 to 2. It starts on all.
     */
    private String whichStatus = "0";

    /**
     * Holds every question from the last response. getCourseAskList replaces this reference with
     * the response's own list, so the adapter and the filters always read the field, never a saved
     * copy.
     */
    private List<CourseAskQuestionResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Holds the questions whose status is not 1. Those with status 1 go to mDataUnsolved, so the
     * two lists together always equal mDataList.
     */
    private List<CourseAskQuestionResp.DataBean> mDataSolved = new ArrayList<>();
    private List<CourseAskQuestionResp.DataBean> mDataUnsolved = new ArrayList<>();

    /**
     * Holds the last search result. It is rebuilt on each non-empty edit, with the trimmed,
     * lower-cased query as its constructor argument.
     */
    private EducationLinkedList<CourseAskQuestionResp.DataBean> mSortList = new EducationLinkedList<>("");

    /**
     * Clears the search focus when hideInput sends message 123. Any other message code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    seacherEt.clearFocus();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_ask);
        ButterKnife.bind(this);
        initResource();
        initAnimation();
        Log.e("dev.example activity","CourseAskActivity");
    }

    /**
     * Wires the presenter, adapter, spinner and listeners. The spinner labels start with zero
     * counts until the first response replaces them.
     */
    private void initResource() {
        mPresenter = new CourseAskPresenter(this);
        tvTitleMain.setText("我的疑问");
        teachingId = getIntent().getStringExtra("teachingid");
        // Defaults to 1 when the extra is absent, so onPause saves the record unless the caller
        // passes another value.
        istemp = getIntent().getIntExtra("istemp", 1);
        mAdapter = new CourseAskAdapter(mDataList);
        courseAskRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipe.setOnRefreshListener(this);
        String[] spinnerStatus = {"全部问题(0)","已处理数量(0)","未处理数量(0)"};
        spinnerAdapter = new CommonSpinnerAdapter(spinnerStatus, this, 16, false);
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();

        // Showing the keyboard is ignored; when it hides, the search box drops focus.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }
            @Override
            public void keyBoardHide(int height) {
                seacherEt.clearFocus();
            }
        });

        seacherEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // When the trimmed query is empty, the clear icon is hidden and the shown list is left
            // as it is. Otherwise the icon appears, and every item of the current tab's list is
            // added to a new EducationLinkedList keyed by the query, which the adapter shows from
            // the top. If the tab list is empty, the adapter keeps its data. Example: typing " Abc
            // " on tab "1" builds the list with key "abc" from mDataSolved.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(seacherEt.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    if ("0".equals(whichStatus)) {
                        if(mDataList!=null&&!mDataList.isEmpty()){
                            mSortList = new EducationLinkedList<>(seacherEt.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < mDataList.size(); i++) {
                                mSortList.add(mDataList.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            courseAskRv.scrollToPosition(0);
                        }
                    } else if ("1".equals(whichStatus)) {
                        if(mDataSolved!=null&&!mDataSolved.isEmpty()){
                            mSortList = new EducationLinkedList<>(seacherEt.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < mDataSolved.size(); i++) {
                                mSortList.add(mDataSolved.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            courseAskRv.scrollToPosition(0);
                        }
                    } else if ("2".equals(whichStatus)) {
                        if(mDataUnsolved!=null&&!mDataUnsolved.isEmpty()){
                            mSortList = new EducationLinkedList<>(seacherEt.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < mDataUnsolved.size(); i++) {
                                mSortList.add(mDataUnsolved.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            courseAskRv.scrollToPosition(0);
                        }
                    }
                }
            }
        });

        seacherEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 当点击完成按钮时关闭软键盘
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideInput();
                }
                // Returning false lets the default Done handling still run after the keyboard is
                // hidden.
                return false;
            }
        });

        // Switching tabs shows that tab's full list, not a search result. It also stores the tab
        // in whichStatus, so later searches and refreshes use it, and passes the position to
        // spinnerAdapter.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        // 全部问题
                        mAdapter.setNewData(mDataList);
                        whichStatus = "0";
                        spinnerAdapter.setmPosition(0);
                        break;
                    case 1:
                        // 已处理数量
                        mAdapter.setNewData(mDataSolved);
                        whichStatus = "1";
                        spinnerAdapter.setmPosition(1);
                        break;
                    case 2:
                        // 未处理数量
                        mAdapter.setNewData(mDataUnsolved);
                        whichStatus = "2";
                        spinnerAdapter.setmPosition(2);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reads from the adapter's current data, so position indexes whatever is shown, whether a
        // tab list or a search result.
        courseAskRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CourseAskActivity.this,CourseAskDetailsActivity.class);
                intent.putExtra("chatid",mAdapter.getData().get(position).getChatid());
                intent.putExtra("slideimage",mAdapter.getData().get(position).getHavepic());
                intent.putExtra("teachingid",mAdapter.getData().get(position).getTeachingid());
                startActivity(intent);
            }
        });

    }

    /**
     * The back button closes the screen. The clear icon empties the query, hides itself and puts
     * the current tab's full list back in place of the search result.
     */
    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                seacherEt.setText("");
                seacherEt.clearFocus();
                ivc.setVisibility(View.GONE);

                if ("0".equals(whichStatus)) {
                    mAdapter.setNewData(mDataList);
                } else if ("1".equals(whichStatus)) {
                    mAdapter.setNewData(mDataSolved);
                } else if ("2".equals(whichStatus)) {
                    mAdapter.setNewData(mDataUnsolved);
                }
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the details screen. startdate marks the
        // start of the span that onPause reports.
        mPresenter.getCourseList(teachingId);
        startdate = TimeUtils.date2String(new Date());
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        String enddate = TimeUtils.date2String(new Date());
        // The span runs from the last onResume to now and is sent with type "2", but only when
        // istemp is 1.
        if (istemp == 1) {
            mPresenter.saveRecord(teachingId, startdate, enddate, "2");
        }
        UMService.statsEnd(this, this.getClass().getName());
    }

    @Override
    public void getCourseAskList(CourseAskQuestionResp resp) {
        try{
            // Empties the old list objects, which the adapter may still hold, before the new data
            // is split.
            mDataList.clear();
            mDataSolved.clear();
            mDataUnsolved.clear();
                    // The response list itself becomes the all-questions list. If the data field
                    // is null, an empty list is used so the counts and the tab list are refreshed.
                    mDataList = resp.getData() != null ? resp.getData() : new ArrayList<CourseAskQuestionResp.DataBean>();
                    for (int i = 0; i < mDataList.size(); i++) {
                        // Status 1 counts as unhandled; every other value, including 0, counts as
                        // handled.
                        if (mDataList.get(i).getStatus() == 1) {
                            mDataUnsolved.add(mDataList.get(i));
                        } else {
                            mDataSolved.add(mDataList.get(i));
                        }
                    }
                    String[] spinnerStatus = {"全部问题("+mDataList.size()+")","已处理数量("+mDataSolved.size()+")","未处理数量("+mDataUnsolved.size()+")"};
                    spinnerAdapter.setNewData(spinnerStatus);
                    // Shows the tab the user left selected, so a refresh keeps the tab but drops
                    // any search result.
                    if ("0".equals(whichStatus)) {
                        mAdapter.setNewData(mDataList);
                    } else if ("1".equals(whichStatus)) {
                        mAdapter.setNewData(mDataSolved);
                    } else if ("2".equals(whichStatus)) {
                        mAdapter.setNewData(mDataUnsolved);
                    }

            // The no-data layout is set as the adapter's empty view, inside the list's parent.
            // This step is skipped when the list field is null.
            if(courseAskRv!=null){
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) courseAskRv.getParent());
            }
        }catch (Exception e){
            showMsg("数据加载失败");
        }
    }

    @Override
    public void showProgress() {
        // The null checks let the presenter toggle the spinner even when the swipe field is not
        // bound.
        if (swipe != null) {
            swipe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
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
        }catch (Exception e){}
    }

    @Override
    public void onRefresh() {
        seacherEt.clearFocus();
        seacherEt.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getCourseList(teachingId);
    }

    /**
     * Hides the keyboard for the search box, then clears its focus through handler message 123.
     */
    private void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(seacherEt.getWindowToken(), 0);
        handler.sendEmptyMessage(123);
    }

    /**
     * Both fades last 1000 ms; they are started on llTitle by onNetChange.
     */
    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0f, 1f);
        mShowBottomAction.setDuration(1000);

        mHiddenBottomAction = new AlphaAnimation(1f, 0f);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean netWorkStates) {
        super.onNetChange(netWorkStates);
        if (!netWorkStates){
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            },5000);
        }
    }
}
