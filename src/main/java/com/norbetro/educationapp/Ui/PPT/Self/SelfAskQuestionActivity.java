/*
 * Shows the user's self-study questions for one selftaughtid and classid in a swipe-refreshable
 * list. A spinner switches between all, solved and unsolved subsets, and a search box rebuilds the
 * shown list from the current subset. Each onResume and each pull-to-refresh asks SelfAskPresenter
 * for the list, and the presenter answers through the ISelfAskAnalysisView callbacks.
 * getSelfAskSuccess splits the result by dealstatus, updates the spinner counts and gives the
 * adapter the subset named by whichStatus. whichStatus is written by the spinner and read by the
 * search watcher, the clear button and the success callback, while startdate links onResume to the
 * visit-time report in onPause.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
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
import com.norbetro.educationapp.Adapter.studyAdapter.self.SelfAskQuesitonAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAskQuesitonResp;
import com.norbetro.educationapp.Presenter.Self.SelfAskPresenter;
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

public class SelfAskQuestionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ISelfAskAnalysisView {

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
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ll_discuss_spinner)
    RelativeLayout llDiscussSpinner;
    @BindView(R.id.rv)
    EducationLinearVerticalRecyclerView rv;
    @BindView(R.id.swipe)
    EducationSwipeLayout swipe;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    private SelfAskPresenter mPresenter;
    private SelfAskQuesitonAdapter mAdapter;
    private CommonSpinnerAdapter spinnerAdapter;
    private int classid;
    private int selftaughtid;
    /**
     * Read from the intent with a default of 1; only when it equals 1 does onPause send the time
     * spent on this screen.
     */
    private int istemp;
    /**
     * Set on every onResume and read in onPause, which relies on onResume having run first so that
     * it is not null.
     */
    private String startdate;
    /**
     * Names the subset on screen: "0" is all questions, "1" is dealstatus 1 and "2" is every other
     * dealstatus. It is compared with equals in four places, so a new value must be handled in
     * each of them.
     */
    private String whichStatus = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_ask_question);
        ButterKnife.bind(this);
        initResource();
        Log.e("devtag.example activity",SelfAskQuestionActivity.class.getSimpleName());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The timer restarts on every return to the screen, so each onResume/onPause pair is
        // reported as its own visit.
        startdate = TimeUtils.date2String(new Date());
        // Reloading on every resume brings back changes made in the detail screen opened from a
        // row click.
        mPresenter.getSelfAskList(selftaughtid+"", classid+"");
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
        if (istemp == 1) {
            String enddate = TimeUtils.date2String(new Date());
            // Both ends are parsed back from their formatted strings, so the millisecond
            // difference is only as fine as the format TimeUtils uses.
            long miss = TimeUtils.string2Millis(enddate) - TimeUtils.string2Millis(startdate);
            mPresenter.saveClick(startdate, enddate, selftaughtid + "", String.valueOf(miss), "2");
        }
    }

    /**
     * Full list from the last response; the two lists below are its split by dealstatus.
     */
    private List<SelfAskQuesitonResp.DataBean> mDataList = new ArrayList<>();
    private List<SelfAskQuesitonResp.DataBean> mDataListSolved = new ArrayList<>();
    private List<SelfAskQuesitonResp.DataBean> mDataListUnsolved = new ArrayList<>();
    /**
     * Replaced on every non-empty search with the trimmed, lowercased query passed to its
     * constructor, then filled from the current subset and shown instead of it.
     */
    private EducationLinkedList<SelfAskQuesitonResp.DataBean> mSortList = new EducationLinkedList<SelfAskQuesitonResp.DataBean>("");

    private void initResource() {
        tvTitleMain.setText("我的疑问");
        selftaughtid = getIntent().getIntExtra("selftaughtid",0);
        classid = getIntent().getIntExtra("classid",0);
        // selftaughtid and classid default to 0 when the caller leaves them out, and are passed on
        // unchanged to the presenter and the detail screen.
        istemp = getIntent().getIntExtra("istemp", 1);
        swipe.setOnRefreshListener(this);
        mPresenter = new SelfAskPresenter(this);
        // The adapter starts on this list object, but getSelfAskSuccess later points mDataList at
        // the response's list, so updates reach the screen through setNewData rather than through
        // this reference.
        mAdapter = new SelfAskQuesitonAdapter(mDataList);

        rv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        SoftKeyBoardListener.setListener(SelfAskQuestionActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard also removes focus from the search box.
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

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text only hides the clear icon here; the unfiltered
                // subset is put back by the ivc click in onViewClicked.
                if (TextUtils.isEmpty(seacherEt.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    // Each branch copies the current subset into a new EducationLinkedList built
                    // with the query and scrolls to the top. An empty subset returns early, so the
                    // adapter keeps what it already shows.
                    if ("0".equals(whichStatus)) {
                        if (mDataList == null || mDataList.isEmpty()) {
                            return;
                        }
                        mSortList = new EducationLinkedList<SelfAskQuesitonResp.DataBean>(seacherEt.getText()
                                .toString()
                                .trim().toLowerCase());
                        for (int m = 0; m < mDataList.size(); m++) {
                            mSortList.add(mDataList.get(m));
                        }
                        mAdapter.setNewData(mSortList);
                        rv.scrollToPosition(0);
                    } else if ("1".equals(whichStatus)) {
                        if (mDataListSolved == null || mDataListSolved.isEmpty()) {
                            return;
                        }
                        mSortList = new EducationLinkedList<SelfAskQuesitonResp.DataBean>(seacherEt.getText()
                                .toString()
                                .trim().toLowerCase());
                        for (int m = 0; m < mDataListSolved.size(); m++) {
                            mSortList.add(mDataListSolved.get(m));
                        }
                        mAdapter.setNewData(mSortList);
                        rv.scrollToPosition(0);
                    } else if ("2".equals(whichStatus)) {
                        if (mDataListUnsolved == null || mDataListUnsolved.isEmpty()) {
                            return;
                        }
                        mSortList = new EducationLinkedList<SelfAskQuesitonResp.DataBean>(seacherEt.getText()
                                .toString()
                                .trim().toLowerCase());
                        for (int m = 0; m < mDataListUnsolved.size(); m++) {
                            mSortList.add(mDataListUnsolved.get(m));
                        }
                        mAdapter.setNewData(mSortList);
                        rv.scrollToPosition(0);
                    }

                }

            }
        });
        // Zero counts stand until the first response replaces these labels through setNewData.
        String[] discuss = new String[]{"全部问题(0)" ,"已处理数量(0)", "未处理数量(0)"};
        spinnerAdapter = new CommonSpinnerAdapter(discuss, SelfAskQuestionActivity.this, 16, false);
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, 1 or 2 picks the subset and the matching whichStatus. setmPosition
                // tells the spinner adapter which item is selected. Any search text still in the
                // box is not reapplied to the newly chosen subset.
                switch (position) {
                    case 0:
                        mAdapter.setNewData(mDataList);
                        whichStatus = "0";
                        spinnerAdapter.setmPosition(0);
                        break;
                    case 1:
                        mAdapter.setNewData(mDataListSolved);
                        whichStatus = "1";
                        spinnerAdapter.setmPosition(1);
                        break;
                    case 2:
                        mAdapter.setNewData(mDataListUnsolved);
                        whichStatus = "2";
                        spinnerAdapter.setmPosition(2);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SelfAskQuestionActivity.this, SelfAskQuestionDetialsActivity.class);
                intent.putExtra("selftaughtid",selftaughtid);
                intent.putExtra("classid",classid);
                // The row is read from adapter.getData(), so the position matches whatever list is
                // on screen: the full list, a subset or a search result.
                intent.putExtra("chatid",mAdapter.getData().get(position).getChatid());
                intent.putExtra("slideid",mAdapter.getData().get(position).getSlideid());
                startActivity(intent);
            }
        });
        initAnimation();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same request as onResume.
        mPresenter.getSelfAskList(selftaughtid+"",classid+"");
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                // Emptying the text makes afterTextChanged fire and hide ivc as well; the subset
                // for whichStatus is then shown again.
                seacherEt.setText("");
                seacherEt.clearFocus();
                ivc.setVisibility(View.GONE);
                if ("0".equals(whichStatus)) {
                    mAdapter.setNewData(mDataList);
                } else if ("1".equals(whichStatus)) {
                    mAdapter.setNewData(mDataListSolved);
                } else if ("2".equals(whichStatus)) {
                    mAdapter.setNewData(mDataListUnsolved);
                }
                break;
        }
    }

    @Override
    public void getSelfAskSuccess(SelfAskQuesitonResp resp) {
        try {
            // The old lists are emptied before mDataList is pointed at the response's list.
            // Because the adapter may still hold the old list, the new one is handed to it further
            // down.
            mDataList.clear();
            mDataListUnsolved.clear();
            mDataListSolved.clear();
            mDataList = resp.getData();

            // Only dealstatus 1 counts as solved and every other value as unsolved, so the two
            // counts always add up to the total. For example, statuses [1, 0, 2] give solved 1,
            // unsolved 2 and all 3.
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getDealstatus() == 1){
                    mDataListSolved.add(mDataList.get(i));
                }else{
                    mDataListUnsolved.add(mDataList.get(i));
                }
            }

            // Labels are rebuilt from the list sizes in the same order as the spinner positions 0,
            // 1 and 2.
            String[] data = new String[]{"全部问题(" + mDataList.size() + ")", "已处理数量(" + mDataListSolved.size() + ")", "未处理数量(" + mDataListUnsolved.size() + ")"};
            spinnerAdapter.setNewData(data);

            // Reselecting by whichStatus keeps the user's spinner choice across refreshes, but any
            // search text is not applied to the new data.
            if ("0".equals(whichStatus)) {
                mAdapter.setNewData(mDataList);
            } else if ("1".equals(whichStatus)) {
                mAdapter.setNewData(mDataListSolved);
            } else if ("2".equals(whichStatus)) {
                mAdapter.setNewData(mDataListUnsolved);
            }

            if (rv != null) {
                // The empty view is attached to the recycler view's parent and appears whenever
                // the list given to the adapter has no rows.
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rv.getParent());
            }
        } catch (Exception ex) {
            // Any exception in the processing above, such as a null data list failing at size(),
            // leaves empty lists, zero counts and the empty subset for the current whichStatus.
            Log.e("SelfAskQuestionActivity", "getSelfAskSuccess failed", ex);
            mDataList = new ArrayList<>();
            mDataListSolved.clear();
            mDataListUnsolved.clear();
            spinnerAdapter.setNewData(new String[]{"全部问题(0)" ,"已处理数量(0)", "未处理数量(0)"});
            mAdapter.setNewData("1".equals(whichStatus) ? mDataListSolved : "2".equals(whichStatus) ? mDataListUnsolved : mDataList);
        }
    }

    @Override
    public void showProgress() {
        // The null check covers callbacks that arrive after the bound views have been cleared.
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
            // The stored user is cleared before LoginActivity starts, so the app does not return
            // to a signed-in state. CLEAR_TASK with NEW_TASK removes the current back stack. Any
            // exception here is swallowed.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {

        }

    }

    private AlphaAnimation mShowBottomAction, mHiddenBottomAction;

    /**
     * Two one-second fades, one in and one out, used by onNetChange for the llTitle banner.
     */
    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0.0f, 1.0f);
        mShowBottomAction.setDuration(1000);

        mHiddenBottomAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean isNetConnect) {
        super.onNetChange(isNetConnect);
        // Only a lost connection shows the banner; it fades out 5000 ms later. Each disconnect
        // posts its own hide, and nothing is done when the connection returns.
        if (!isNetConnect) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }
}
