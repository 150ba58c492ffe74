/*
 * Runs the study screen: a row of radio-button tabs kept in step with a six-page ViewPager, a
 * class picker shown in a popup, a red dot on each tab, and a search entry that carries the
 * current tab and the device location. The class list and the selected class id live on the
 * hosting MainActivity. This fragment reads them in initResource and again when it becomes
 * visible, turns them into spinnerData with initData, and writes the id back when the user picks a
 * class. Picking a class asks CourseCommonPresenter for the red-dot counts, shown by redTips or
 * cleared by getTipsFailed, and tells the current child page to reload. An AMap location client
 * runs from view creation until onDestroyView, and visibility changes from setUserVisibleHint,
 * onResume and onPause send page start and end statistics.
 */
package com.belnedex.edu.Ui.HomeFragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belnedex.edu.Adapter.CommonPopupSpinnerAdapter;
import com.belnedex.edu.Adapter.StudyTabPagerAdapter;
import com.belnedex.edu.Application.EducationApplication;
import com.belnedex.edu.Base.BaseFragment;
import com.belnedex.edu.Model.data.CommonSpinnerData;
import com.belnedex.edu.Model.resp.classResp.ClassListResp;
import com.belnedex.edu.Model.resp.classResp.ScheduleApproachResp;
import com.belnedex.edu.Model.resp.courseResp.CourseCommonRedTipsResp;
import com.belnedex.edu.Model.resp.homePageResp.HomeRecentActivitiesResp;
import com.belnedex.edu.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.belnedex.edu.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.belnedex.edu.Presenter.accountPresenter.CommonPresenter;
import com.belnedex.edu.Presenter.course.CourseCommonPresenter;
import com.belnedex.edu.R;
import com.belnedex.edu.UMService;
import com.belnedex.edu.Ui.MainActivity;
import com.belnedex.edu.Ui.StudyFragment.StudyCourseFragment;
import com.belnedex.edu.Ui.StudyFragment.StudyDiscussFragment;
import com.belnedex.edu.Ui.StudyFragment.StudyEvaluationFragment;
import com.belnedex.edu.Ui.StudyFragment.StudyExamFragment;
import com.belnedex.edu.Ui.StudyFragment.StudyReplyFragment;
import com.belnedex.edu.Ui.StudyFragment.StudySearchActivity;
import com.belnedex.edu.Ui.StudyFragment.StudySelfFragment;
import com.belnedex.edu.Ui.account.LoginActivity;
import com.belnedex.edu.Utils.PrintUtils;
import com.belnedex.edu.Utils.ScreenUtils;
import com.belnedex.edu.View.EducationLinearVerticalRecyclerView;
import com.belnedex.edu.View.EducationNoScorllViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 学习
 */
public class StudyFragment extends BaseFragment implements IStudyView, IHomeView {

    /**
     * ButterKnife binding created in onCreateView and unbound in onDestroyView, so the bound views
     * are not held after the view is gone.
     */
    Unbinder unbinder;
    /**
     * Red dots, one per tab, whose visibility redTips sets from the server counts.
     */
    @BindView(R.id.study_iv_self_tips)
    ImageView studyIvSelfTips;
    @BindView(R.id.study_iv_course_tips)
    ImageView studyIvCourseTips;
    @BindView(R.id.study_iv_exam_tips)
    ImageView studyIvExamTips;
    @BindView(R.id.study_iv_evaluation_tips)
    ImageView studyIvEvaluationTips;
    @BindView(R.id.study_iv_reply_tips)
    ImageView studyIvReplyTips;
    @BindView(R.id.study_iv_discuss_tips)
    ImageView studyIvDiscussTips;
    @BindView(R.id.study_btn_search)
    Button studyBtnSearch;
    @BindView(R.id.study_tv_spinner)
    TextView studyTvSpinner;
    @BindView(R.id.study_ll_spinner)
    LinearLayout studyLlSpinner;
    /**
     * Holds the six study pages; initResource maps page indexes and radio buttons to each other.
     */
    @BindView(R.id.study_vp)
    EducationNoScorllViewPager studyVp;
    @BindView(R.id.study_rb_self)
    RadioButton studyRbSelf;
    @BindView(R.id.study_rb_course)
    RadioButton studyRbCourse;
    @BindView(R.id.study_rb_exam)
    RadioButton studyRbExam;
    @BindView(R.id.study_rb_evaluation)
    RadioButton studyRbEvaluation;
    @BindView(R.id.study_rb_reply)
    RadioButton studyRbReply;
    @BindView(R.id.study_rb_discuss)
    RadioButton studyRbDiscuss;
    @BindView(R.id.study_rg)
    RadioGroup studyRg;

    /**
     * Host activity that holds the class list, the selected class id and the remembered tab code,
     * all of which this fragment reads and writes.
     */
    private MainActivity parentActivity;

    /**
     * Tab code from 1 to 6 (course, exam, self, evaluation, reply, discuss) sent to
     * StudySearchActivity; both the radio listener and the page listener set it.
     */
    private int searchType = 1;//搜索类型

    /**
     * Used only to fetch the class list when the host has none; the reply is handled in
     * getClassListSuccess.
     */
    private CommonPresenter mHomePresenter;//首页接口

    /**
     * Requests the red-dot counts for a class id; redTips and getTipsFailed are the view callbacks
     * that display the outcome.
     */
    private CourseCommonPresenter mPresenter;

    /**
     * Exposes currentFragment, which is read to decide which child page to refresh.
     */
    private StudyTabPagerAdapter vpAdapter;

    /**
     * Parallel to spinnerData, so index i in one matches row i in the other; when the list comes
     * from getClassListSuccess, index 0 is the added all-classes entry.
     */
    private LinkedList<ClassListResp.DataBean> classList;//班级列表

    /**
     * An empty string means no specific class, which matches the classid of the all-classes entry.
     */
    private String classId = "";//当前班级Id

    private List<CommonSpinnerData> spinnerData = new ArrayList<>();

    /**
     * Current class-picker popup; a new one is built each time the picker opens and is dismissed
     * after a pick.
     */
    private PopupWindow window;//弹窗

    /**
     * Index of the selected row in both classList and spinnerData.
     */
    private int checkPosition = 0;//选中项

    /**
     * Child page last read from the adapter; its type decides which refresh method is called.
     */
    private Fragment currentFragment;

    /**
     * Last successful location fix. It stays empty and 0,0 until the first fix arrives, and it is
     * what the search screen receives.
     */
    private String address = "";
    private double latitude = 0;
    private double logitude = 0;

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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    /**
     * Left empty; the view is set up in onCreateView after ButterKnife binding.
     */
    @Override
    protected void initView(View v, Bundle savedInstanceState) {

    }

    /**
     * Order matters: the views must be bound before initResource attaches listeners to them, and
     * initResource must load classList and classId before initData reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        initResource();
        initData();
        return v;
    }

    /**
     * Picks the selected row from classId and rebuilds spinnerData from classList. A non-empty
     * classId is matched by classid; if no row matches, checkPosition and the label keep their
     * previous values. An empty classId selects row 0, labelled 全部班级. Row 0 shows the class name
     * alone, and each later row adds " -- " and the teacher. Example: classList [全部班级, A taught by
     * T] with the classid of A gives checkPosition 1, the label "A -- T", and the rows {全部班级, 1}
     * and {A -- T, 0}.
     */
    private void initData() {
        // Cleared first so that repeated calls do not add duplicate rows.
        spinnerData.clear();
        if (!TextUtils.isEmpty(classId)){
            for (int i = 0; i < classList.size(); i++) {
                if (classId.equals(classList.get(i).getClassid())){
                    checkPosition = i;
                    studyTvSpinner.setText(classList.get(i).getClassname() + " -- " + (classList.get(i).getTeachername()));
                    break;
                }
            }
        }else {
            checkPosition = 0;
            studyTvSpinner.setText("全部班级");
        }
        // One row per class, in classList order, which keeps the two lists parallel.
        for (int i = 0; i < classList.size(); i++) {
            CommonSpinnerData commonSpinnerData = new CommonSpinnerData();
            // 0 marks the selected row and 1 marks every other row, the same convention
            // clearchecked uses.
            if (i==checkPosition){
                commonSpinnerData.setIsChecked(0);
            }else {
                commonSpinnerData.setIsChecked(1);
            }
            if (i==0){
                commonSpinnerData.setName(classList.get(i).getClassname());
            }else {
                commonSpinnerData.setName(classList.get(i).getClassname() + " -- " + (classList.get(i).getTeachername()));
            }
            spinnerData.add(commonSpinnerData);
        }
    }

    /**
     * Re-marks the existing rows after checkPosition changes, without rebuilding spinnerData, so
     * the next opened popup shows the new pick.
     */
    private void clearchecked() {
        for (int i = 0; i < spinnerData.size(); i++) {
            if (i==checkPosition){
                spinnerData.get(i).setIsChecked(0);
            }else {
                spinnerData.get(i).setIsChecked(1);
            }
        }
    }

    private void initResource() {
        // The cast expects the host to be MainActivity; classList and classId are taken from it
        // here, before initData runs.
        parentActivity = (MainActivity) getHoldingActivity();
        classList = parentActivity.getClassList();
        mPresenter = new CourseCommonPresenter(this);
        mHomePresenter = new CommonPresenter(this);
        classId = parentActivity.getClassid();
        vpAdapter = new StudyTabPagerAdapter(getChildFragmentManager());
        studyVp.setAdapter(vpAdapter);
        // With six pages, a limit of 6 keeps every page alive instead of recreating pages when
        // tabs change.
        studyVp.setOffscreenPageLimit(6);
        // Page-to-tab mapping: page 0 course, 1 exam, 2 self, 3 evaluation, 4 reply, 5 discuss;
        // searchType is always the page index plus one.
        studyVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
        // The reverse of the page listener. A checked tab stores its code on the host so that
        // setUserVisibleHint can restore it, then switches to its page without animation. The
        // reply and discuss tabs send no function statistics.
        studyRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.study_rb_course:
                        UMService.functionStats(getHoldingActivity(), "study_course_tab");
                        searchType = 1;
                        parentActivity.setWhichTab(1);
                        studyVp.setCurrentItem(0, false);
                        break;
                    case R.id.study_rb_exam:
                        UMService.functionStats(getHoldingActivity(), "study_exam_tab");
                        searchType = 2;
                        parentActivity.setWhichTab(2);
                        studyVp.setCurrentItem(1, false);
                        break;
                    case R.id.study_rb_self:
                        UMService.functionStats(getHoldingActivity(), "study_self_tab");
                        searchType = 3;
                        parentActivity.setWhichTab(3);
                        studyVp.setCurrentItem(2, false);
                        break;
                    case R.id.study_rb_evaluation:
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
                }
            }
        });
        // The location client is created with each view and released in onDestroyView.
        mLocationClient = new AMapLocationClient(getHoldingActivity());
        //设置定位回调监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    int errorCode = aMapLocation.getErrorCode();
                    // Only error code 0 updates the fields, so a failed fix leaves the last good
                    // values in place.
                    if (errorCode == 0) {
                        //解析定位结果
                        latitude = aMapLocation.getLatitude();//纬度
                        logitude = aMapLocation.getLongitude();//经度
                        address = aMapLocation.getAddress();//地址
                    }
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The interval is in milliseconds, so a new fix comes about every 100 seconds.
        mLocationOption.setInterval(100000);//设置定位间隔
        mLocationOption.setWifiActiveScan(false);
        mLocationOption.setNeedAddress(true);//定位结果中包含地址信息
        mLocationClient.setLocationOption(mLocationOption);
        // Location starts as soon as the view is created, before the fragment is shown.
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is stopped and then destroyed; a new view creates a fresh one in
        // initResource.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        unbinder.unbind();
    }

    /**
     * The spinner row opens the class picker; the search row opens StudySearchActivity with the
     * current tab code and the last location fix.
     */
    @OnClick({R.id.study_ll_spinner, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.study_ll_spinner:
                showPopupWindow();
                break;
            case R.id.ll_search:
                Intent intent = new Intent(getHoldingActivity(), StudySearchActivity.class);
                intent.putExtra("searchType",searchType);
                intent.putExtra("address",address);
                intent.putExtra("latitude",latitude);
                intent.putExtra("logitude",logitude);
                startActivity(intent);
                break;
        }
    }

    //显示班级列表
    private void showPopupWindow() {

        //获取屏幕宽高度
        DisplayMetrics dm = new DisplayMetrics();
        // The screen width is read so that the popup can span the full width.
        getHoldingActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        View inflate = getHoldingActivity().getLayoutInflater().inflate(R.layout.popup_common_spinner, null, false);
        EducationLinearVerticalRecyclerView rv = inflate.findViewById(R.id.pop_rv);
        // The adapter is given spinnerData, so its rows show the checked marks set by initData and
        // clearchecked.
        final CommonPopupSpinnerAdapter adapter = new CommonPopupSpinnerAdapter(spinnerData);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes classList and spinnerData alike, which holds because initData
                // builds one row per class. The new id is stored on the host, red dots are
                // requested again for it, and only the page the adapter reports as current is told
                // to reload.
                checkPosition = position;
                classId = classList.get(position).getClassid();
                parentActivity.setClassid(classId);
                studyTvSpinner.setText(spinnerData.get(position).getName());
                clearchecked();
                currentFragment = vpAdapter.currentFragment;
                UMService.functionStats(getHoldingActivity(), "study_change_class");
                mPresenter.getRedTips(classId);
                // Each page type has its own changClassRefresh; a page of any other type is not
                // refreshed.
                if (currentFragment instanceof StudyCourseFragment){
                    ((StudyCourseFragment) currentFragment).changClassRefresh(classId);
                }else if (currentFragment instanceof StudyExamFragment){
                    ((StudyExamFragment) currentFragment).changClassRefresh(classId);
                }else if (currentFragment instanceof StudySelfFragment){
                    ((StudySelfFragment) currentFragment).changClassRefresh(classId);
                }else if (currentFragment instanceof StudyEvaluationFragment){
                    ((StudyEvaluationFragment) currentFragment).changClassRefresh(classId);
                }else if (currentFragment instanceof StudyDiscussFragment){
                    ((StudyDiscussFragment) currentFragment).changClassRefresh(classId);
                }else if (currentFragment instanceof StudyReplyFragment){
                    ((StudyReplyFragment) currentFragment).changClassRefresh(classId);
                }
                // Dismissing also runs the dismiss listener, which restores the background alpha.
                if (window != null)
                    window.dismiss();
            }
        });
        // Full screen width, with the height taken from the content.
        window = new PopupWindow(inflate, dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, together with focusable and outside-touchable, lets a tap
        // outside the popup close it.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));//设置PopupWindow的背景为透明
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        //刷新状态
        window.update();
        // Opens directly under the spinner label.
        window.showAsDropDown(studyTvSpinner, 0, 0);
        //设置背景透明度
        ScreenUtils.backgroundAlpha(getHoldingActivity(), 0.6f);
        // The activity is dimmed to 0.6 while the popup is open; this listener returns it to full
        // opacity on every dismissal, whether from a row tap or an outside touch.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(getHoldingActivity(), 1f);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Called when this fragment becomes or stops being the visible page. Statistics are sent
        // here only if the fragment is already resumed; otherwise onResume sends them.
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
        // On becoming visible, the tab remembered by the host is checked again. Through the radio
        // listener, this also moves the pager to that page.
        if (isVisibleToUser) {
            PrintUtils.E("setUserVisibleHint");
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
            }
            //刷新班级列表
            if (parentActivity.getClassList()==null||parentActivity.getClassList().size()==0){
                // An empty host list starts a fetch, and the picker is rebuilt later in
                // getClassListSuccess. Otherwise the host's current list and class id are loaded
                // back into the picker.
                mHomePresenter.getClassList();
            }else {
                classList = parentActivity.getClassList();
                classId = parentActivity.getClassid();
                initData();
            }
            // mPresenter is set in initResource, so this check skips the child refresh when the
            // view has not been set up; only a course page is refreshed here.
            if (mPresenter != null) {
                currentFragment = vpAdapter.currentFragment;
                if (currentFragment instanceof StudyCourseFragment){
                    ((StudyCourseFragment) currentFragment).visiableRefresh();
                }
            }
        }
    }

    /**
     * Left empty; this screen shows nothing for these view callbacks.
     */
    @Override
    public void update() {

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

    //获取班级列表并显示
    @Override
    public void getClassListSuccess(ClassListResp resp) {
        // Copies the server list into a new LinkedList and puts a 全部班级 entry with classid "" in
        // front, so row 0 stands for every class and an empty classId selects it. The list is
        // stored on the host and read back so that both use the same list, and then the picker is
        // rebuilt. Any exception is swallowed, and the user sees no message.
        try {
            classBeanList = resp.getData();
            LinkedList<ClassListResp.DataBean> classSchoolEntitityListBeans = new LinkedList<>();
            classSchoolEntitityListBeans.addAll(classBeanList);
            //默认添加 全部（自定义）
            ClassListResp.DataBean classSchoolEntitityListBean = new ClassListResp.DataBean();
            classSchoolEntitityListBean.setClassid("");
            classSchoolEntitityListBean.setClassname("全部班级");
            classSchoolEntitityListBeans.addFirst(classSchoolEntitityListBean);
            parentActivity.setClassList(classSchoolEntitityListBeans);
            classList = parentActivity.getClassList();
            classId = parentActivity.getClassid();
            initData();
        } catch (Exception e) {
        }
    }

    /**
     * The study screen ignores these home callbacks; each one is empty.
     */
    @Override
    public void getExamQuesitonSuccess(ExamQuesitonResp resp) {

    }

    @Override
    public void getRecentActivities(HomeRecentActivitiesResp resp) {

    }

    @Override
    public void getEvaluationQuestionListSuccess(EvaluationAnswerQuestionResp resp) {

    }

    @Override
    public void getScheduleApproach(ScheduleApproachResp resp) {

    }

    /**
     * Public entry point that refreshes the red dots for the current class; the null check covers
     * calls made before initResource.
     */
    public void getRedTips() {
        if (mPresenter != null) {
            mPresenter.getRedTips(classId);
        }
    }

    @Override
    public void redTips(CourseCommonRedTipsResp resp) {
        // A count above zero shows the dot. Otherwise INVISIBLE hides it but keeps its layout
        // space, so the tab row does not shift.
        try {
            //自主学习
            if (resp.getData().getSelftaughtred() > 0) {
                studyIvSelfTips.setVisibility(View.VISIBLE);
            } else {
                studyIvSelfTips.setVisibility(View.INVISIBLE);
            }
            //看课
            if (resp.getData().getTeachingred() > 0) {
                studyIvCourseTips.setVisibility(View.VISIBLE);
            } else {
                studyIvCourseTips.setVisibility(View.INVISIBLE);
            }
            //考试
            if (resp.getData().getTestred() > 0) {
                studyIvExamTips.setVisibility(View.VISIBLE);
            } else {
                studyIvExamTips.setVisibility(View.INVISIBLE);
            }
            //评价
            if (resp.getData().getEvalutionred() > 0) {
                studyIvEvaluationTips.setVisibility(View.VISIBLE);
            } else {
                studyIvEvaluationTips.setVisibility(View.INVISIBLE);
            }
            // forumred controls the dot on the discuss tab, and discussred controls the dot on the
            // reply tab.
            if (resp.getData().getForumred()>0){
                studyIvDiscussTips.setVisibility(View.VISIBLE);
            }else {
                studyIvDiscussTips.setVisibility(View.INVISIBLE);
            }
            if (resp.getData().getDiscussred()>0){
                studyIvReplyTips.setVisibility(View.VISIBLE);
            }else {
                studyIvReplyTips.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getTipsFailed() {
        //服务器错误时 红点隐藏
        try {
            // Only four dots are hidden here; the reply and discuss dots keep whatever state they
            // had last.
            studyIvSelfTips.setVisibility(View.INVISIBLE);
            studyIvCourseTips.setVisibility(View.INVISIBLE);
            studyIvExamTips.setVisibility(View.INVISIBLE);
            studyIvEvaluationTips.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void goLogin() {
        // The session has expired: stored user data is cleared, then LoginActivity starts with
        // CLEAR_TASK and NEW_TASK, so it replaces every activity in the task, this one included.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent login = new Intent(getHoldingActivity(), LoginActivity.class);
            login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(login);
        } catch (Exception e) {
        }
    }

    /**
     * Location members, set up in initResource and released in onDestroyView.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener;
    private AMapLocationClientOption mLocationOption = null;

    @Override
    public void onResume() {
        // Starts page statistics on resume only when this fragment is the visible page;
        // setUserVisibleHint covers visibility changes that happen while the fragment is resumed.
        super.onResume();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        // Ends page statistics on pause, under the same visible-page condition as onResume.
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    /**
     * Raw class list from the last successful fetch, before the all-classes entry is added.
     */
    private LinkedList<ClassListResp.DataBean> classBeanList = new LinkedList<>();

    /**
     * Sends a page start to the statistics service when the fragment is shown and a page end when
     * it is hidden, always under the name StudyFragment.
     */
    private void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHint) {
        final String className = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (className != null) {
                UMService.statsStartInFragment("StudyFragment");
            }
        } else {
            if (className != null) {
                UMService.statsEndInFragment("StudyFragment");
            }
        }
    }
}
