/*
 * Hosts the study screen: a radio-button tab bar kept in step with a six-page pager, a drop-down
 * that picks which class the pages show, a search entry and red-dot badges per tab. The holding
 * MainActivity is the shared store for the class list, the selected class id and the chosen tab;
 * setUserVisibleHint reads them back each time this screen becomes visible. The two presenters
 * answer through the IStudyView and IHomeView callbacks (redTips, getClassListSuccess, goLogin). A
 * device location is either parsed from the string cached in the user info or fetched once through
 * AMap and cached there, then handed to the search screen. Page-view statistics are started and
 * ended through UMService as visibility and resume state change.
 */
package com.norbetro.educationapp.Ui.HomeFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.CommonPopupSpinnerAdapter;
import com.norbetro.educationapp.Adapter.StudyTabPagerAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Model.data.CommonSpinnerData;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleApproachResp;
import com.norbetro.educationapp.Model.resp.courseResp.CourseCommonRedTipsResp;
import com.norbetro.educationapp.Model.resp.homePageResp.HomeRecentActivitiesResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Presenter.accountPresenter.CommonPresenter;
import com.norbetro.educationapp.Presenter.course.CourseCommonPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.StudyFragment.StudyCourseFragment;
import com.norbetro.educationapp.Ui.StudyFragment.StudyDiscussFragment;
import com.norbetro.educationapp.Ui.StudyFragment.StudyEvaluationFragment;
import com.norbetro.educationapp.Ui.StudyFragment.StudyExamFragment;
import com.norbetro.educationapp.Ui.StudyFragment.StudyReplyFragment;
import com.norbetro.educationapp.Ui.StudyFragment.StudySearchActivity;
import com.norbetro.educationapp.Ui.StudyFragment.StudySelfFragment;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.ScreenUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView; the holding
 * activity must be a MainActivity, since initResource casts to it.
 */
public class StudyFragment extends BaseFragment implements IStudyView, IHomeView {

    @BindView(R.id.study_rg)
    RadioGroup studyRg;
    Unbinder unbinder;
    @BindView(R.id.study_vp)
    EducationNoScorllViewPager studyVp;
    @BindView(R.id.study_iv_self_tips)
    ImageView studyIvSelfTips;
    @BindView(R.id.study_iv_course_tips)
    ImageView studyIvCourseTips;
    @BindView(R.id.study_iv_exam_tips)
    ImageView studyIvExamTips;
    @BindView(R.id.study_rb_self)
    RadioButton studyRbSelf;
    @BindView(R.id.study_rb_course)
    RadioButton studyRbCourse;
    @BindView(R.id.study_rb_exam)
    RadioButton studyRbExam;
    @BindView(R.id.study_rb_discuss)
    RadioButton studyRbDiscuss;
    @BindView(R.id.study_iv_discuss_tips)
    ImageView studyIvDiscussTips;
    @BindView(R.id.study_tv_spinner)
    TextView studyTvSpinner;
    @BindView(R.id.study_ll_spinner)
    LinearLayout studyLlSpinner;
    @BindView(R.id.study_btn_search)
    Button studyBtnSearch;
    @BindView(R.id.study_rb_reply)
    RadioButton studyRbReply;
    @BindView(R.id.study_rb_evaluation)
    RadioButton studyRbEvaluation;
    @BindView(R.id.study_iv_reply_tips)
    ImageView studyIvReplyTips;
    @BindView(R.id.study_iv_evaluation_tips)
    ImageView studyIvEvaluationTips;
    /**
     * The code also sets 5 for the reply tab and 6 for the discuss tab; both listeners keep it
     * equal to the pager index plus one, e.g. page 3 gives 4, and it goes to StudySearchActivity
     * as the searchType extra.
     */
    private int searchType = 1;//1在线课程 2考试学习 3自主学习 4教学评估
    private StudyTabPagerAdapter vpAdapter;
    /**
     * Replaced by a new PopupWindow each time the class drop-down opens; the item-click listener
     * reads this field at click time to dismiss it.
     */
    private PopupWindow window;
    /**
     * An empty id stands for "all classes"; it is copied from and written back to MainActivity so
     * other tabs see the same choice.
     */
    private String classId = "";
    private List<CommonSpinnerData> spinnerData = new ArrayList<>();
    /**
     * Index of the selected class, shared by classList and spinnerData, which initData builds in
     * the same order with one entry each.
     */
    private int checkPosition = 0;
    private LinkedList<ClassListResp.DataBean> classList;
    private CommonPresenter mHomePresenter;
    private CourseCommonPresenter mPresenter;
    private MainActivity parentActivity;
    private Fragment selectedFragment;
    private String address = "";
    /**
     * Stays 0.0 (and address stays empty) until either an AMap fix arrives or the cached location
     * string is parsed in initResource.
     */
    private double latitude = 0.00;
    private double logitude = 0.00;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationListener mLocationListener;
    /**
     * Holds the raw class list from the server, before the "all classes" entry is put in front of
     * it.
     */
    private LinkedList<ClassListResp.DataBean> classBeanList = new LinkedList<>();

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLogitude() {
        return logitude;
    }

    public void setLogitude(double logitude) {
        this.logitude = logitude;
    }

    /**
     * Order matters: views must be bound before initResource touches the pager and radio group,
     * and initResource must fill classList and classId before initData reads them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initResource();
        initData();
        return view;
    }

    /**
     * Rebuilds the drop-down rows from classList, which must be non-null. Example: classList =
     * [all, A, B] and classId equal to B's id gives checkPosition 2, the label "B -- teacher" and
     * isChecked flags 1, 1, 0.
     */
    private void initData() {
        spinnerData.clear();
        if (!TextUtils.isEmpty(classId)) {//如果有classid
            // If no entry matches classId, the loop ends without a match and checkPosition and the
            // label keep their previous values.
            for (int i = 0; i < classList.size(); i++) {
                if (classId.equals(classList.get(i).getClassid())) {
                    checkPosition = i;
                    //名称
                    studyTvSpinner.setText(classList.get(i).getClassname() + " -- " + classList.get(i).getTeachername());
                    break;
                }
            }
        } else {//如果没有classid 默认全部班级
            checkPosition = 0;
            studyTvSpinner.setText("全部班级");
        }

        // isChecked uses 0 for the selected row and 1 for every other row; row 0 shows only its
        // class name, and all later rows append the teacher name.
        for (int i = 0; i < classList.size(); i++) {
            CommonSpinnerData data = new CommonSpinnerData();
            if (i == checkPosition) {
                data.setIsChecked(0);
            } else {
                data.setIsChecked(1);
            }
            if (i == 0) {
                data.setName(classList.get(i).getClassname());
            } else {
                data.setName(classList.get(i).getClassname() + " -- " + classList.get(i).getTeachername());
            }

            spinnerData.add(data);
        }
    }

    /**
     * 只保留当前选中位置的选中状态，其余位置均不选中。
     */
    private void clearchecked() {
        // Changes the same CommonSpinnerData objects that were handed to the popup adapter, so the
        // new selection is reflected there without rebuilding the list.
        for (int i = 0; i < spinnerData.size(); i++) {
            if (i == checkPosition) {
                spinnerData.get(i).setIsChecked(0);
            } else {
                spinnerData.get(i).setIsChecked(1);
            }
        }
    }

    /**
     * Runs once per view creation; it sets parentActivity and mPresenter, which setUserVisibleHint
     * checks for null before doing anything that needs them.
     */
    private void initResource() {
        parentActivity = (MainActivity) getHoldingActivity();
        classList = parentActivity.getClassList();
        mPresenter = new CourseCommonPresenter(this);
        mHomePresenter = new CommonPresenter(this);
        classId = parentActivity.getClassid();
        vpAdapter = new StudyTabPagerAdapter(getChildFragmentManager());
        studyVp.setAdapter(vpAdapter);
        //预加载页数
        studyVp.setOffscreenPageLimit(6);
        studyVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page index maps to tab as 0 course, 1 exam, 2 self, 3 evaluation, 4 reply, 5
                // discuss; checking the radio button here lets the radio listener record the tab
                // in MainActivity as well.
                switch (position) {
                    case 0:
                        studyRg.check(R.id.study_rb_course);
                        searchType = 1;
                        break;
                    case 1:
                        studyRg.check(R.id.study_rb_exam);
                        searchType = 2;
                        break;
                    case 2:
                        studyRg.check(R.id.study_rb_self);
                        searchType = 3;
                        break;
                    case 3:
                        studyRg.check(R.id.study_rb_evaluation);
                        searchType = 4;
                        break;
                    case 4:
                        studyRg.check(R.id.study_rb_reply);
                        searchType = 5;
                        break;
                    case 5:
                        studyRg.check(R.id.study_rb_discuss);
                        searchType = 6;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Reverse mapping of onPageSelected: each radio id sets searchType, stores the tab number
        // (1 to 6) in MainActivity and moves the pager to tab number minus one without animation;
        // the reply and discuss tabs send no UMService event.
        studyRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.study_rb_course://在线课程
                    UMService.functionStats(getHoldingActivity(), "study_course_tab");
                    searchType = 1;
                    parentActivity.setWhichTab(1);
                    studyVp.setCurrentItem(0, false);
                    break;
                case R.id.study_rb_exam://考试学习
                    UMService.functionStats(getHoldingActivity(), "study_exam_tab");

                    searchType = 2;
                    parentActivity.setWhichTab(2);
                    studyVp.setCurrentItem(1, false);

                    break;
                case R.id.study_rb_self://自主学习
                    UMService.functionStats(getHoldingActivity(), "study_self_tab");

                    searchType = 3;
                    parentActivity.setWhichTab(3);
                    studyVp.setCurrentItem(2, false);

                    break;
                case R.id.study_rb_evaluation://教学评估
                    UMService.functionStats(getHoldingActivity(), "study_evaluation_tab");

                    searchType = 4;
                    parentActivity.setWhichTab(4);
                    studyVp.setCurrentItem(3, false);

                    break;
                case R.id.study_rb_reply:
                    searchType = 5;
                    parentActivity.setWhichTab(5);
                    studyVp.setCurrentItem(4, false);
                    break;
                case R.id.study_rb_discuss:
                    searchType = 6;
                    parentActivity.setWhichTab(6);
                    studyVp.setCurrentItem(5, false);
                    break;
                default:
                    break;
            }
        });
        // Opened straight on this page (a push message): the sub-tab was asked for before the view existed.
        if (getUserVisibleHint()) {
            // parentActivity is set by now, so this call passes the null check in
            // setUserVisibleHint and restores the sub-tab and class list for a fragment that was
            // already visible.
            setUserVisibleHint(true);
        }
        Log.e("a-location1", EducationApplication.getUserInfo().getUSER_LOCATION());
        //获取定位
        if ("".equals(EducationApplication.getUserInfo().getUSER_LOCATION())) {
            // Only when no location is cached and USER_AUTH equals 2 is a client started;
            // otherwise the coordinates stay 0.0 and the address stays empty.
            if (EducationApplication.getUserInfo().getUSER_AUTH() == 2) {
                mLocationClient = new AMapLocationClient(getHoldingActivity());
                Log.e("a-map-location", "mLocationClient==" + mLocationClient);
                //声明定位回调监听器
                mLocationListener = amapLocation -> {
                    // Only a non-null result with error code 0 updates the fields and the cache;
                    // errors are only logged, and later fixes at the configured interval overwrite
                    // the previous values.
                    if (amapLocation != null) {
                        if (amapLocation.getErrorCode() == 0) {
                            //可在其中解析amapLocation获取相应内容。
                            latitude = amapLocation.getLatitude();//获取纬度
                            logitude = amapLocation.getLongitude();//获取经度
                            address = amapLocation.getAddress();
                            Log.e("a-map-location", "location==" + latitude + "/" + logitude + "/" + address);
                            // Cached as latitude, longitude and address joined by "@#@", e.g.
                            // 30.5@#@114.3@#@Some Road, which the else branch below splits back
                            // into three parts.
                            String location = latitude + "@#@" + logitude + "@#@" + address;
                            Log.e("a-location2", location);
                            EducationApplication.getUserInfo().setUSER_LOCATION(location);
                        } else {
                            //定位失败,可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                            Log.e("a-map-location", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + "errInfo: "
                                    + amapLocation.getErrorInfo());
                        }
                    }
                };
                //设置定位回调监听
                mLocationClient.setLocationListener(mLocationListener);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置持续定位时间间隔
                mLocationOption.setInterval(100000);
                //设置是否开启wifi扫描
                mLocationOption.setWifiActiveScan(false);
                //设置是否返回地址信息
                mLocationOption.setNeedAddress(true);
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            }
        } else {
            String user_LOCATION = EducationApplication.getUserInfo().getUSER_LOCATION();
            Log.e("a-location3", user_LOCATION);
            // Parts 0 and 1 must parse as doubles. Part 2 is taken as the address (kept when empty).
            String[] locations = user_LOCATION.split("@#@", -1);
            // Example: "30.5@#@114.3@#@" splits to ["30.5", "114.3", ""], giving latitude 30.5,
            // longitude 114.3 and an empty address.
            latitude = Double.parseDouble(locations[0]);
            logitude = Double.parseDouble(locations[1]);
            address = locations[2];
            Log.e("a-location4", latitude + "," + logitude + "," + address);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client exists only when initResource started a location request, so this null check
        // covers the cached-location path.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        unbinder.unbind();
    }


    @OnClick({R.id.study_ll_spinner, R.id.ll_search})
    public void onViewClicked(View view) {
        // Both the class label row and the search row are handled here; the bound search button
        // has no handler in this method.
        switch (view.getId()) {
            case R.id.study_ll_spinner://班级
                showPopupWindow();
                break;
            case R.id.ll_search://搜索
                // The search screen receives the current tab as searchType together with whatever
                // location is known, which may still be 0.0 and an empty address.
                Intent intent = new Intent(getHoldingActivity(), StudySearchActivity.class);
                intent.putExtra("searchType", searchType);
                intent.putExtra("address", address);
                intent.putExtra("latitude", latitude);
                intent.putExtra("logitude", logitude);
                startActivity(intent);
                break;
            default:
        }
    }


    /**
     * 用以显示班级popwindow
     */
    private void showPopupWindow() {
        // Display metrics are read only to make the popup as wide as the screen.
        DisplayMetrics dm = new DisplayMetrics();
        getHoldingActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        @SuppressLint("InflateParams") View popupWindow_view = getHoldingActivity().getLayoutInflater().inflate(R.layout.popup_common_spinner, null, false);
        EducationLinearVerticalRecyclerView popRv = popupWindow_view.findViewById(R.id.pop_rv);

        // The adapter is given spinnerData itself, so rows reflect the isChecked flags written by
        // initData and clearchecked.
        CommonPopupSpinnerAdapter adapter = new CommonPopupSpinnerAdapter(spinnerData);
        popRv.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        popRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes both classList and spinnerData; when the list came from
                // getClassListSuccess, row 0 is the "all classes" entry whose id is empty.
                checkPosition = position;
                classId = classList.get(checkPosition).getClassid();
                parentActivity.setClassid(classId);
                studyTvSpinner.setText(spinnerData.get(position).getName());
                clearchecked();
                // Only the page currently shown in the pager is told to reload for the new class;
                // red tips are requested for the new class just before this.
                selectedFragment = vpAdapter.currentFragment;
                UMService.functionStats(getHoldingActivity(), "study_change_class");
                //通知顶部消息提示
                mPresenter.getRedTips(classId);
                //通知fragment进行刷新分页
                if (selectedFragment instanceof StudyCourseFragment) {//在线课程
                    ((StudyCourseFragment) selectedFragment).changClassRefresh(classId);
                } else if (selectedFragment instanceof StudyExamFragment) {//考试学习
                    ((StudyExamFragment) selectedFragment).changClassRefresh(classId);
                } else if (selectedFragment instanceof StudySelfFragment) {//自主学习
                    ((StudySelfFragment) selectedFragment).changClassRefresh(classId);
                } else if (selectedFragment instanceof StudyEvaluationFragment) {//教学评估
                    ((StudyEvaluationFragment) selectedFragment).changClassRefresh(classId);
                } else if (selectedFragment instanceof StudyDiscussFragment) {
                    ((StudyDiscussFragment) selectedFragment).changClassRefresh(classId);
                } else if (selectedFragment instanceof StudyReplyFragment) {
                    ((StudyReplyFragment) selectedFragment).changClassRefresh(classId);
                }
                // window was assigned after this listener was created but before any row can be
                // clicked, so it refers to the popup now on screen.
                if (window != null) {
                    window.dismiss();
                }
            }
        });
        // Transparent background plus outside-touchable lets a touch outside the popup close it,
        // which runs the dismiss listener that restores the window alpha set to 0.6 below.
        window = new PopupWindow(popupWindow_view, dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 设置可以获取集点
        window.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        window.setOutsideTouchable(true);
        // 更新popupwindow的状态
        window.update();
        // 以下拉的方式显示，并且可以设置显示的位置
        window.showAsDropDown(studyTvSpinner, 0, 0);
        // 设置背景颜色变暗
        ScreenUtils.backgroundAlpha(getHoldingActivity(), (float) 0.6);
        // 关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(getHoldingActivity(), (float) 1);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Called by the parent pager, and once from initResource when this fragment is already
        // visible at creation.
        super.setUserVisibleHint(isVisibleToUser);

        // Statistics are reported here only while resumed; otherwise onResume and onPause report
        // them.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }

        // Skipped until initResource has run, since the radio group and presenters are not ready
        // before that.
        if (isVisibleToUser && parentActivity != null) {
            PrintUtils.E("setUserVisibleHint");
            // Restores the sub-tab last stored in MainActivity, e.g. 4 checks the evaluation
            // button, whose listener then moves the pager to page 3.
            switch (parentActivity.getWhichTab()) {
                case 1:
                    studyRg.check(R.id.study_rb_course);
                    searchType = 1;
                    break;
                case 2:
                    studyRg.check(R.id.study_rb_exam);
                    searchType = 2;
                    break;
                case 3:
                    studyRg.check(R.id.study_rb_self);
                    searchType = 3;
                    break;
                case 4:
                    studyRg.check(R.id.study_rb_evaluation);
                    searchType = 4;
                    break;
                case 5:
                    studyRg.check(R.id.study_rb_reply);
                    searchType = 5;
                    break;
                case 6:
                    studyRg.check(R.id.study_rb_discuss);
                    searchType = 6;
                    break;
                default:
                    break;
            }
            // Reuses MainActivity's class list when it has entries; otherwise asks the server, and
            // getClassListSuccess later builds the list and calls initData.
            if (parentActivity.getClassList() != null && parentActivity.getClassList().size() != 0) {
                classList = parentActivity.getClassList();
                classId = parentActivity.getClassid();
                initData();
            } else {
                mHomePresenter.getClassList();
            }
            // Of the six pages, only the course page is refreshed on each return to this screen.
            if (mPresenter != null) {
                selectedFragment = vpAdapter.currentFragment;
                if (selectedFragment instanceof StudyCourseFragment) {//在线课程
                    ((StudyCourseFragment) selectedFragment).visiableRefresh();
                }
            }
        }
    }

    /**
     * Public entry point for asking the server for the badge counts of the currently selected
     * class; does nothing before initResource.
     */
    public void getRedTips() {
        if (mPresenter != null) {
            mPresenter.getRedTips(classId);
        }
    }

    @Override
    public void redTips(CourseCommonRedTipsResp resp) {
        // Each count above zero shows its dot and zero or less hides it: self-taught, teaching,
        // test, evaluation, forum (discuss tab) and discuss (reply tab); any exception, such as
        // missing data, leaves the remaining dots as they were.
        try {
            if (resp.getData().getSelftaughtred() > 0) {
                studyIvSelfTips.setVisibility(View.VISIBLE);
            } else {
                studyIvSelfTips.setVisibility(View.INVISIBLE);
            }
            if (resp.getData().getTeachingred() > 0) {
                studyIvCourseTips.setVisibility(View.VISIBLE);
            } else {
                studyIvCourseTips.setVisibility(View.INVISIBLE);
            }
            if (resp.getData().getTestred() > 0) {
                studyIvExamTips.setVisibility(View.VISIBLE);
            } else {
                studyIvExamTips.setVisibility(View.INVISIBLE);
            }
            if (resp.getData().getEvalutionred() > 0) {
                studyIvEvaluationTips.setVisibility(View.VISIBLE);
            } else {
                studyIvEvaluationTips.setVisibility(View.INVISIBLE);
            }
            if (resp.getData().getForumred() > 0) {
                studyIvDiscussTips.setVisibility(View.VISIBLE);
            } else {
                studyIvDiscussTips.setVisibility(View.INVISIBLE);
            }
            if (resp.getData().getDiscussred() > 0) {
                studyIvReplyTips.setVisibility(View.VISIBLE);
            } else {
                studyIvReplyTips.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getTipsFailed() {
        // Hides only the self, course, exam and evaluation dots; the discuss and reply dots keep
        // their last state.
        try {
            studyIvSelfTips.setVisibility(View.INVISIBLE);
            studyIvCourseTips.setVisibility(View.INVISIBLE);
            studyIvExamTips.setVisibility(View.INVISIBLE);
            studyIvEvaluationTips.setVisibility(View.INVISIBLE);
        } catch (Exception e) {

        }
    }

    @Override
    public void goLogin() {
        // Called when the server reports the login has expired; stored user data is cleared before
        // the login screen opens.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes the existing activities, so back does not return to
            // this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onResume() {
        // Counts the page as shown only when this fragment is the visible one in its pager.
        super.onResume();//友盟自定义页面统计
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        // Ends the page count only when it was started, i.e. while this fragment is the visible
        // one.
        super.onPause();//友盟自定义页面统计
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    private void onVisibilityChangedToUser(boolean isVisibleToUser, boolean hasCallResume) {
        // Starts or ends the "StudyFragment" page statistic; each start from a resume or visible
        // hint is paired with an end from a pause or hidden hint.
        String tabName = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (tabName != null) {
                UMService.statsStartInFragment("StudyFragment");
            }
        } else {
            if (tabName != null) {
                UMService.statsEndInFragment("StudyFragment");
            }
        }
    }

    @Override
    public void getClassListSuccess(ClassListResp resp) {
        // Example: the server returns [A, B]; MainActivity then holds [all classes, A, B], and
        // initData rebuilds the drop-down with the selection from MainActivity's class id; any
        // exception leaves the previous list in place.
        try {
            classBeanList = resp.getData();
            LinkedList<ClassListResp.DataBean> list = new LinkedList<>();
            list.addAll(classBeanList);
            // The extra entry has an empty class id, matching the empty classId meaning "all
            // classes", and no teacher name, which is why initData shows row 0 without one.
            ClassListResp.DataBean bean = new ClassListResp.DataBean();
            bean.setClassid("");
            bean.setClassname("全部班级");
            list.addFirst(bean);
            parentActivity.setClassList(list);
            classList = parentActivity.getClassList();
            classId = parentActivity.getClassid();
            initData();

        } catch (Exception e) {

        }
    }

    /**
     * These IHomeView and IStudyView callbacks take no action on this screen; only class lists,
     * red tips and login expiry are acted on.
     */
    @Override
    public void update() {

    }

    @Override
    public void getRecentActivities(HomeRecentActivitiesResp resp) {

    }

    @Override
    public void getScheduleApproach(ScheduleApproachResp resp) {

    }

    @Override
    public void getEvaluationQuestionListSuccess(EvaluationAnswerQuestionResp resp) {

    }

    @Override
    public void getExamQuesitonSuccess(ExamQuesitonResp resp) {
    }
}
