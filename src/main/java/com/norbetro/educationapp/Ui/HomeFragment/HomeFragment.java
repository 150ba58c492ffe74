/*
 * Runs the student home screen: a rotating banner, up to three of the user's classes, a list of
 * recent activities, and tab shortcuts that hand off to MainActivity. Creating the view binds the
 * widgets, starts the banner, creates a CommonPresenter and sends the class-list and schedule
 * requests. The presenter answers through the IHomeView callbacks, and the schedule callback then
 * requests the recent activities. A location client keeps the latitude, longitude and address
 * fields current, and those values go out with exam requests and course sign-ins. Tapping an
 * activity routes on its course type and status to a detail screen, sometimes only after the
 * presenter returns question data, using fields saved at tap time.
 */
package com.norbetro.educationapp.Ui.HomeFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.norbetro.educationapp.Adapter.homeAdapter.MineActiviesAdapter;
import com.norbetro.educationapp.Adapter.homeAdapter.MineClassesAdapter;
import com.norbetro.educationapp.Adapter.homeAdapter.MineScheduleAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleApproachResp;
import com.norbetro.educationapp.Model.resp.homePageResp.HomeRecentActivitiesResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Presenter.accountPresenter.CommonPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.JoinClass.JoinClassActivity;
import com.norbetro.educationapp.Ui.JoinClass.MineClassListActivity;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.PPT.Discuss.DiscussAnalysisActivity;
import com.norbetro.educationapp.Ui.PPT.Evaluation.EvaluationAnalysisActivity;
import com.norbetro.educationapp.Ui.PPT.Evaluation.EvaluationAnswerQuestionBaseActivity;
import com.norbetro.educationapp.Ui.PPT.Evaluation.EvaluationChooseQuesitonActivity;
import com.norbetro.educationapp.Ui.PPT.Evaluation.EvaluationMineJudgeActivity;
import com.norbetro.educationapp.Ui.PPT.Exam.ExamBaseActivity;
import com.norbetro.educationapp.Ui.PPT.OnCourseActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.DiscussGroupShowActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyAnalysisActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyUploadingStageActivity;
import com.norbetro.educationapp.Ui.PPT.Self.SelfAnalysisActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.GlideRoundTransform;
import com.norbetro.educationapp.Utils.PermissionUtil;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener and as the presenter's view, so refresh gestures and
 * all network results arrive on this object.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IHomeView {


    @BindView(R.id.home_iv_join_class)
    ImageView homeIvJoinClass;
    @BindView(R.id.home_rl_course)
    RelativeLayout homeRlCourse;
    @BindView(R.id.home_rl_exam)
    RelativeLayout homeRlExam;
    @BindView(R.id.home_rl_self)
    RelativeLayout homeRlSelf;
    @BindView(R.id.home_rl_evaluation)
    RelativeLayout homeRlEvaluation;
    @BindView(R.id.home_rl_dabian)
    RelativeLayout homeRlDabian;
    @BindView(R.id.home_rl_discuss)
    RelativeLayout homeRlDiscuss;
    @BindView(R.id.home_tv_course)
    TextView homeTvCourse;
    @BindView(R.id.home_tv_exam)
    TextView homeTvExam;
    @BindView(R.id.home_tv_self)
    TextView homeTvSelf;
    @BindView(R.id.home_tv_evaluation)
    TextView homeTvEvaluation;
    @BindView(R.id.home_tv_dabian)
    TextView homeTvDabian;
    @BindView(R.id.home_tv_discuss)
    TextView homeTvDiscuss;
    @BindView(R.id.home_sv)
    ScrollView homeSv;
    @BindView(R.id.home_rl_join_or_check_classes)
    RelativeLayout homeRlJoinOrCheckClasses;
    @BindView(R.id.home_tv_join_class)
    TextView homeTvJoinClass;
    @BindView(R.id.home_tv_join_class_tips)
    TextView homeTvJoinClassTips;
    @BindView(R.id.home_tv_mine_class)
    TextView homeTvMineClass;
    @BindView(R.id.home_ll_class)
    LinearLayout homeLlClass;
    @BindView(R.id.home_tv_schedule_or_activies)
    TextView homeTvScheduleOrActivies;
    @BindView(R.id.home_rv_class)
    EducationLinearVerticalRecyclerView homeRvClass;
    @BindView(R.id.home_rv_schedule)
    EducationNoScorllLinearVerticalRecyclerView homeRvSchedule;
    @BindView(R.id.home_ll_schedule)
    LinearLayout homeLlSchedule;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_swipe)
    EducationSwipeLayout homeSwipe;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it, after which
     * the bound view fields are null, which is why the progress callbacks check homeSwipe for
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.line)
    View line;
    /**
     * Set in onCreateView by casting the host activity, so this fragment must be hosted by
     * MainActivity. It is used for tab switching and for sharing the selected class id and the
     * class list.
     */
    private MainActivity parentActivity;
    private boolean isJoinOrCheckClassTips = true;//判断当前状态是否显示“加入班级或者查看更多班级"
    private List<Integer> imageList = new ArrayList<>();//图片数据集合
    private CommonPresenter mPresenter;
    /**
     * Start date and activity id of the peer-evaluation item tapped last. They are kept here
     * because the question list arrives later in getEvaluationQuestionListSuccess, which forwards
     * them to the answering screen.
     */
    private String time;
    private String subactivityid;
    /**
     * Last successfully resolved location. Until the first good update these stay at "" and 0, so
     * an early exam request or sign-in sends "0.0" for both coordinates.
     */
    private String address = "";
    private double latitude = 0;
    private double logitude = 0;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    
    /**
     * Full class list from the latest getClassList response. Only its first three entries are
     * shown on this screen. The whole list goes to MineClassListActivity, and to MainActivity with
     * an added leading "all classes" entry.
     */
    private LinkedList<ClassListResp.DataBean> classBeanList = new LinkedList<>();
    private List<ScheduleApproachResp.DataBean> scheduleBeanList = new ArrayList<>();
    /**
     * Replaced by each recent-activities response and handed to the activities adapter.
     */
    private List<HomeRecentActivitiesResp.DataBean> activitesBeanList = new ArrayList<>();

    private MineClassesAdapter mineClassesAdapter;
    private MineScheduleAdapter mineScheduleAdapter;
    private MineActiviesAdapter mineActiviesAdapter;

    /**
     * Row-click handler for the recent-activities list. It is built once in initTestData and reads
     * mineActiviesAdapter's data at click time, so it always follows whatever data the adapter
     * currently holds.
     */
    private OnItemClickListener listener;
    private AMapLocationListener mLocationListener;
    /**
     * Name, random flag and class id of the exam tapped last. jumpToTest stores them so that
     * getExamQuesitonSuccess can pass them on to ExamBaseActivity.
     */
    private String testname;
    private int random;
    private int classid;
    private int testid;


    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void update() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // BaseFragment's onCreateView supplies the view. ButterKnife must bind against it before
        // any bound field, such as homeSwipe, is touched below.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        //绑定butterknife
        unbinder = ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        //设置swipe
        homeSwipe.setOnRefreshListener(this);
        // Banner and data loading run on every view creation. Coming back after the view was
        // destroyed therefore reloads everything and creates a new location client.
        LoadBanner();
        initTestData();
        return view;
    }

    /**
     * Creates the presenter, configures both lists and their click handling, sends the first two
     * requests and starts location updates. The presenter must exist before the requests go out.
     * The click listeners are registered here once per view, so refreshes do not stack them.
     */
    private void initTestData() {

        mPresenter = new CommonPresenter(this);
        //首页：我的班级
        homeRvClass.setNestedScrollingEnabled(false);
        //班级item点击
        homeRvClass.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            // Only simple taps act on a class row; the child-click and long-click handlers are
            // empty.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UMService.functionStats(getHoldingActivity(),"home_class_click");
                // The tapped class id is handed to MainActivity before switching to study tab 1,
                // so that tab opens on this class.
                parentActivity.setClassid(mineClassesAdapter.getData().get(position).getClassid());
                parentActivity.jumpToStudy(1);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UMService.functionStats(getHoldingActivity(), "home_activity_click");
                // Course types 1 to 6 each map to one jump method. Any other type is ignored, and
                // the tap only records the analytics event.
                switch (mineActiviesAdapter.getData().get(position).getCoursetype()) {
                    case 1:
                        //授课
                        jumpToTeaching(mineActiviesAdapter.getData().get(position));

                        break;
                    case 2:
                        //考试
                        jumpToTest(mineActiviesAdapter.getData().get(position));
                        break;

                    case 3:
                        //自学
                        jumpToSelfTaught(mineActiviesAdapter.getData().get(position));
                        break;
                    case 4:
                        //互评
                        jumpToEvalution(mineActiviesAdapter.getData().get(position));
                        break;
                    case 5:
                        //讨论
                        jumpToDiscuss(mineActiviesAdapter.getData().get(position));
                        break;
                    case 6:
                        //讨论区
                        jumpToForum(mineActiviesAdapter.getData().get(position));
                        break;
                }

            }
        };

        //首页：近期日程课表
        homeRvSchedule.addOnItemTouchListener(listener);
        homeRvSchedule.setHasFixedSize(true);

        // Nested scrolling is turned off on both lists because they sit inside the outer
        // ScrollView, which then does all the scrolling.
        homeRvSchedule.setNestedScrollingEnabled(false);

        //1、请求我的班级
        mPresenter.getClassList();

        //2、请求近期日程课表
        mPresenter.getScheduluList();

//声明定位回调监听器
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Only an update with error code 0 overwrites the stored location. Failed or null
                // results keep the previous values, so the fields hold either the last good
                // position or the initial defaults.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        latitude = amapLocation.getLatitude();
                        logitude = amapLocation.getLongitude();
                        address = amapLocation.getAddress();
                    }
                }
            }
        };
//初始化定位
        mLocationClient = new AMapLocationClient(getHoldingActivity());
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
// 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        mLocationOption.setInterval(100000);
        // The interval set above is 100000 ms, so repeat updates come about every 100 seconds.
        // Active Wi-Fi scanning is disabled, and address lookup is requested so that address gets
        // filled.
        mLocationOption.setWifiActiveScan(false);//true：允许调用，false:禁止调用。
//设置是否返回地址信息，true表示进行逆地址解析
        mLocationOption.setNeedAddress(true);
        // The options must be applied before startLocation. onDestroyView stops and destroys this
        // client.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

    }

    /**
     * 跳转到讨论区
     */
    private void jumpToForum(HomeRecentActivitiesResp.DataBean dataBean) {
        // The forum is opened with the group id and with the item's teachingid as the forum id.
        // Both are turned into strings by appending "".
        Intent intent = new Intent(getHoldingActivity(),DiscussAnalysisActivity.class);
        intent.putExtra("groupid",dataBean.getGroupid()+"");
        intent.putExtra("forumid",dataBean.getTeachingid()+"");
        startActivity(intent);

    }

    /**
     * 跳转到讨论
     * @param dataBean
     */
    private void jumpToDiscuss(HomeRecentActivitiesResp.DataBean dataBean) {
        Intent intent;
        // Routes on course status. Statuses 1 and 5 open the upload stage, and 5 also passes the
        // leader flag. Statuses 2, 3, 4 and 6 open the analysis screen with status and leader
        // flag. Status 7 opens the group view with only the name and id. Any other status does
        // nothing.
        switch (dataBean.getCoursestatus()){
            case 1:
                intent = new Intent(getHoldingActivity(),ReplyUploadingStageActivity.class);
                intent.putExtra("fileName",dataBean.getTeachingname());
                intent.putExtra("discussid",dataBean.getTeachingid()+"");
                intent.putExtra("groupid",dataBean.getGroupid()+"");
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(getHoldingActivity(),ReplyAnalysisActivity.class);
                intent.putExtra("fileName",dataBean.getTeachingname());
                intent.putExtra("discussid",dataBean.getTeachingid()+"");
                intent.putExtra("groupid",dataBean.getGroupid()+"");
                intent.putExtra("status",dataBean.getCoursestatus());
                intent.putExtra("isleader",dataBean.getIsleader());
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(getHoldingActivity(),ReplyAnalysisActivity.class);
                intent.putExtra("fileName",dataBean.getTeachingname());
                intent.putExtra("discussid",dataBean.getTeachingid()+"");
                intent.putExtra("groupid",dataBean.getGroupid()+"");
                intent.putExtra("status",dataBean.getCoursestatus());
                intent.putExtra("isleader",dataBean.getIsleader());
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(getHoldingActivity(),ReplyAnalysisActivity.class);
                intent.putExtra("fileName",dataBean.getTeachingname());
                intent.putExtra("discussid",dataBean.getTeachingid()+"");
                intent.putExtra("groupid",dataBean.getGroupid()+"");
                intent.putExtra("status",dataBean.getCoursestatus());
                intent.putExtra("isleader",dataBean.getIsleader());
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(getHoldingActivity(),ReplyUploadingStageActivity.class);
                intent.putExtra("fileName",dataBean.getTeachingname());
                intent.putExtra("discussid",dataBean.getTeachingid()+"");
                intent.putExtra("groupid",dataBean.getGroupid()+"");
                intent.putExtra("isleader",dataBean.getIsleader());
                startActivity(intent);
                break;
            case 6:
                intent = new Intent(getHoldingActivity(),ReplyAnalysisActivity.class);
                intent.putExtra("fileName",dataBean.getTeachingname());
                intent.putExtra("discussid",dataBean.getTeachingid()+"");
                intent.putExtra("groupid",dataBean.getGroupid()+"");
                intent.putExtra("status",dataBean.getCoursestatus());
                intent.putExtra("isleader",dataBean.getIsleader());
                startActivity(intent);
                break;
            case 7:
                intent = new Intent(getHoldingActivity(),DiscussGroupShowActivity.class);
                intent.putExtra("fileName",dataBean.getTeachingname());
                intent.putExtra("discussid",dataBean.getTeachingid()+"");
                startActivity(intent);


                break;
        }

    }

    /**
     * 跳转到互评
     * @param dataBean
     */
    private void jumpToEvalution(HomeRecentActivitiesResp.DataBean dataBean) {
        Intent intent = new Intent();
        // Saved into fields before the switch because some branches only send a request. The
        // success callback then reads these fields to build its intent.
        time = dataBean.getStartdate();
        subactivityid = dataBean.getTeachingid()+"";
        switch (dataBean.getCoursestatus()){
            case 1:
                // With select status 1 the user first picks questions in
                // EvaluationChooseQuesitonActivity. Any other value fetches the question list and
                // waits for getEvaluationQuestionListSuccess.
                if (dataBean.getSelectstatus() == 1){
                    intent.putExtra("time",time);
                    intent.putExtra("subactivityid",subactivityid);
                    intent.setClass(getHoldingActivity(), EvaluationChooseQuesitonActivity.class);
                    startActivity(intent);
                }else {
                    //请求题目后进入答题界面
                    mPresenter.getEvaluationQuestionList(subactivityid);
                }

                break;
            case 2:
                // Status 2 always fetches the question list, whatever the select status is.
                mPresenter.getEvaluationQuestionList(subactivityid);
                break;
            case 3:
                // Status 3 only shows a dialog stating the answer window was missed; no screen is
                // opened.
                EducationShowMsgDialog dialog = new EducationShowMsgDialog();
                dialog.title("确认在规定答题时间内，您没有参与答题，因此您无法参与后续的互评活动。");
                dialog.show(getChildFragmentManager());
                break;
            case 4:
                // Statuses 4 and 5 open the same judging screen and pass only the activity id.
                intent.putExtra("subactivityid",subactivityid);
                intent.setClass(getHoldingActivity(), EvaluationMineJudgeActivity.class);
                startActivity(intent);
                break;
            case 5:
                intent.putExtra("subactivityid",subactivityid);
                intent.setClass(getHoldingActivity(), EvaluationMineJudgeActivity.class);
                startActivity(intent);
                break;
            case 6:
                // Status 6 opens the analysis screen with the id and name. Statuses outside 1 to 6
                // leave the prepared intent unused.
                intent.putExtra("subactivityid",subactivityid);
                intent.putExtra("subactivityname",dataBean.getTeachingname());
                intent.setClass(getHoldingActivity(), EvaluationAnalysisActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 跳转到自学
     * @param dataBean
     */
    private void jumpToSelfTaught(HomeRecentActivitiesResp.DataBean dataBean) {
        // No request is needed here. The self-study screen opens straight away with the item's
        // class, teacher, file and print details.
        Intent intent = new Intent(getHoldingActivity(),SelfAnalysisActivity.class);
        intent.putExtra("classid",dataBean.getClassid());
        intent.putExtra("classname",dataBean.getClassname());
        intent.putExtra("teachername",dataBean.getUsername());
        intent.putExtra("istemp",dataBean.getIstemp());
        intent.putExtra("fileName",dataBean.getTeachingname());
        intent.putExtra("canbeprint",dataBean.getCanbeprint());
        intent.putExtra("selftaughtid",dataBean.getTeachingid());
        startActivity(intent);
    }

    /**
     * 跳转到考试，作答界面
     * @param dataBean
     */
    private void jumpToTest(HomeRecentActivitiesResp.DataBean dataBean) {
        // Timeflag 1 sends an empty time string. Otherwise the current time, formatted by
        // TimeUtils.millis2String, is sent. Coordinates go out as String.valueOf of the stored
        // doubles, so 0.0 becomes "0.0" before any location update.
        if (dataBean.getTimeflag()==1){
            mPresenter.getExamQuestion(dataBean.getTeachingid()+"",String.valueOf(latitude),String.valueOf(logitude),address,"");
        }else {
            mPresenter.getExamQuestion(dataBean.getTeachingid()+"",String.valueOf(latitude),String.valueOf(logitude),address, TimeUtils.millis2String(System.currentTimeMillis()));
        }

        // The exam details are stored here because the exam screen opens only in
        // getExamQuesitonSuccess, after the presenter answers.
        testname = dataBean.getTeachingname();
        random = dataBean.getRandomflag();
        classid = dataBean.getClassid();
    }

    @Override
    public void getExamQuesitonSuccess(ExamQuesitonResp resp){
        try {
            // Stores the server time application-wide before opening the exam. It then passes the
            // whole response as an extra, with the stored name, random flag and class id as
            // strings. Any exception is swallowed, and then no screen opens.
            EducationApplication.setServertime(resp.getServertime());
            Intent intent = new Intent(getHoldingActivity(),ExamBaseActivity.class);
            intent.putExtra("EXAM_QUESITON",resp);
            intent.putExtra("FILE_NAME",testname);
            intent.putExtra("Random",random+"");
            intent.putExtra("classid",classid+"");
            startActivity(intent);
        }catch (Exception e){

        }


    }

    @Override
    public void getEvaluationQuestionListSuccess(EvaluationAnswerQuestionResp resp) {
        try {
            // Data with no questions only shows a toast instead of opening the answering screen.
            if (resp.getData().size() == 0){
                showToast("对应活动没有题目，请确认。");
            }else {
                Intent intent = new Intent();
                // The list is cast to Serializable so it can be placed in the intent. The time and
                // subactivityid values come from the latest jumpToEvalution call.
                intent.putExtra("question_list",(Serializable)resp.getData());
                intent.putExtra("time",time);
                intent.putExtra("subactivityid",subactivityid);
                intent.setClass(getHoldingActivity(), EvaluationAnswerQuestionBaseActivity.class);
                startActivity(intent);
            }
        }catch (Exception e){

        }

    }

    /**
     * 人数统计并进入授课界面
     * @param dataBean
     */
    private void jumpToTeaching(HomeRecentActivitiesResp.DataBean dataBean) {
        // The sign-in request is sent first and not waited for. The teaching screen opens whether
        // or not the sign-in succeeds.
        teachingSign(dataBean);
       Intent intent = new Intent(getHoldingActivity(),OnCourseActivity.class);
        try {
            // Looks up the cover image in Fresco's main disk cache, keyed by the cover URL string.
            // A missing entry, a path that is not a regular file, or any exception all fall back
            // to the 4:3 value.
            FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(Uri.parse(dataBean.getCover()).toString()));
            if(resource==null){
                intent.putExtra("ratio","四比三");
            }else {
                File file = resource.getFile();
                //判断是否为文件,true是file,false是directory
                if (file.exists()&&file.isFile()){
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    float widthFloat = bitmap.getWidth();
                    float heightFloat = bitmap.getHeight();
                    // The ratio is height over width. An 800x600 cover gives 600/800 = 0.75 and is
                    // sent as 4:3. A 1280x720 cover gives 0.5625 and is sent as 16:9. Every ratio
                    // other than 0.75 gets the 16:9 value.
                    float ratio = heightFloat/widthFloat;
                    if (ratio == 0.75){
                        intent.putExtra("ratio","四比三");
                    }else {
                        intent.putExtra("ratio","十六比九");
                    }
                }else {
                    intent.putExtra("ratio","四比三");
                }
            }
        }catch (Exception e){
            intent.putExtra("ratio","四比三");
        }


        // Ids are sent as strings via + "", while the flags keep the types their getters return.
        intent.putExtra("fileName",dataBean.getTeachingname());

        intent.putExtra("teachingId",dataBean.getTeachingid()+"");
        intent.putExtra("followflag",dataBean.getFollowflag());
        intent.putExtra("caseflag",dataBean.getCaseflag());
        intent.putExtra("scoreflag",dataBean.getScoreflag());
        intent.putExtra("answerflag",dataBean.getAnswerflag());
        intent.putExtra("classid",dataBean.getClassid()+"");
        startActivity(intent);

    }

    private void teachingSign(HomeRecentActivitiesResp.DataBean dataBean) {
        // Sends the stored location with the sign-in. If no location update has succeeded yet, the
        // coordinates are "0.0" and the address is "".
        mPresenter.courseSign(dataBean.getTeachingid()+"",latitude+"",logitude+"",address);
    }
    //BANNER加载图片
    protected void displayImgForBanner(Integer drawable, ImageView imageView) {
        // Images are scaled with fitCenter and then passed through GlideRoundTransform with
        // argument 15. Glide.with(this) ties each load to this fragment's lifecycle.
        RequestOptions options = new RequestOptions().fitCenter().transform(new GlideRoundTransform(getContext(),15));
        Glide.with(this).load(drawable).apply(options).into(imageView);
    }

    /**
     * 加载首页轮播图
     */
    private void LoadBanner() {

        // Clearing first keeps the banner at exactly three images, even if this method runs again.
        imageList.clear();
        imageList.add(R.mipmap.banner1);
        imageList.add(R.mipmap.banner2);
        imageList.add(R.mipmap.banner3);
        // Slides change every 5000 ms. The loader casts each entry to Integer because the list
        // holds drawable resource ids, not URLs.
        homeBanner.setImages(imageList)
                .setDelayTime(5000)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        displayImgForBanner((Integer) path, imageView);
                    }
                }).start();
        //设置监听
        homeBanner.setOnClickListener(view -> {
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so later callbacks must not assume the
        // views still exist.
        unbinder.unbind();
        if (mLocationClient != null) {
            // The client was created in initTestData. Stopping and destroying it here ends
            // location updates with the view, and a fresh client is made the next time the view is
            // created.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @OnClick({R.id.home_rl_course, R.id.home_rl_evaluation, R.id.home_rl_self,
            R.id.home_rl_exam, R.id.home_rl_dabian, R.id.home_rl_discuss,R.id.home_rl_join_or_check_classes,R.id.home_tv_join_class_tips})
    public void onViewClicked(View view) {
        // Shortcut tabs 1 to 6 switch MainActivity to the matching study tab, and only the course,
        // exam and self tabs log analytics. The tips text always opens JoinClassActivity.
        switch (view.getId()) {
            //课程
            case R.id.home_rl_course:
                parentActivity.jumpToStudy(1);
                UMService.functionStats(getHoldingActivity(),"home_course_tab");
                break;
            case R.id.home_tv_join_class_tips:
                //加入班级
                UMService.functionStats(getHoldingActivity(),"home_join_class");
                Intent classI = new Intent(getHoldingActivity(),JoinClassActivity.class);
                startActivity(classI);
                break;
            //考试
            case R.id.home_rl_exam:
                parentActivity.jumpToStudy(2);
                UMService.functionStats(getHoldingActivity(),"home_exam_tab");
                break;
            //自学
            case R.id.home_rl_self:
                parentActivity.jumpToStudy(3);
                UMService.functionStats(getHoldingActivity(),"home_self_tab");
                break;
            //互评
            case R.id.home_rl_evaluation:
                parentActivity.jumpToStudy(4);

                break;
            case R.id.home_rl_dabian:
                parentActivity.jumpToStudy(5);

                break;
            //讨论区
            case R.id.home_rl_discuss:
                parentActivity.jumpToStudy(6);
                break;

            case R.id.home_rl_join_or_check_classes:
                // isJoinOrCheckClassTips starts true and is updated by each class-list response.
                // Before the first answer, the row therefore opens the join screen.
                if (isJoinOrCheckClassTips){
                    //加入班级
                    UMService.functionStats(getHoldingActivity(),"home_join_class");
                    Intent intent = new Intent(getHoldingActivity(),JoinClassActivity.class);
                    startActivity(intent);
                }else {
                    //查看更多班级
                    Intent intent = new Intent(getHoldingActivity(),MineClassListActivity.class);
                    // The full list is sent, and request code 1024 ties the chosen class back to
                    // onActivityResult.
                    intent.putExtra("classList",classBeanList);
                    startActivityForResult(intent,1024);
                }
                break;
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //请求我的班级
        mPresenter.getClassList();
        //请求近期日程课表
        mPresenter.getScheduluList();
    }

    @Override
    public void showProgress() {
        // Null check because the presenter may report after onDestroyView has unbound the views.
        if (homeSwipe != null) homeSwipe.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (homeSwipe != null) homeSwipe.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user data, then starts LoginActivity with CLEAR_TASK and NEW_TASK.
        // This removes the current task's activities so the login screen is left alone. Exceptions
        // are swallowed.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intentLogin = new Intent(getHoldingActivity(), LoginActivity.class);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentLogin);
        }catch (Exception e){

        }

    }
    /**
     * 处理二维码扫描结果和班级列表选择结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x007b matches the request code used to start CaptureActivity in
        // onRequestPermissionsResult. Result type 1 carries a string, which must contain both "{"
        // and "}" or a toast asks for a correct code. Result type 2 reports a parse failure.
        if (requestCode == 0x007b ) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (!result.contains("{") || !result.contains("}")) {
                        showToast("请扫描正确二维码。");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    showToast("解析二维码失败。");
                }
            }
        } else if (requestCode == 1024 && resultCode == -1){
            //查看班级列表选择了某个班级
            parentActivity.setClassid(data.getStringExtra("classid"));
            // Reached for request 1024 with result code -1, which is Activity.RESULT_OK. The class
            // id chosen in MineClassListActivity is handed to MainActivity before study tab 1
            // opens, just as a tap on a home class does.
            parentActivity.jumpToStudy(1);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtil.PERMISSION_SCAN_REQUEST_CODE){
            // Only the first permission and its result are checked. When camera access is granted,
            // the scanner starts with request code 0x007b; otherwise a toast explains that the
            // camera is needed.
            if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(getHoldingActivity(), CaptureActivity.class), 0x007b);

            } else {
                showToast("扫描二维码需要相机权限，不开启将无法正常工作。");
            }
        }

    }

    @Override
    public void getClassListSuccess(ClassListResp resp) {
        // Any exception in this method is ignored, so the update simply stops at the step that
        // failed.
        try {
            // The list is replaced, not merged, on every response. With no classes, the row
            // becomes the green join button and the class list is hidden. Otherwise it becomes the
            // grey "more classes" button, and the header shows the count.
            classBeanList = resp.getData();
            if (classBeanList.size() == 0){
                //当前没有班级
                    homeTvMineClass.setText("我的班级");
                    //隐藏班级list
                    homeLlClass.setVisibility(View.GONE);
                    //设置绿色背景
                    homeRlJoinOrCheckClasses.setBackground(getResources().getDrawable(R.drawable.shape_home_tab_green_radius_3));
                    homeIvJoinClass.setVisibility(View.VISIBLE);
                    homeTvJoinClass.setText("加入你的第一个班级");
                    homeTvJoinClass.setTextColor(getResources().getColor(R.color.color_white));
                    isJoinOrCheckClassTips = true;


            } else {
                //当前存在班级
                    isJoinOrCheckClassTips = false;

                    homeTvJoinClass.setText("查看更多班级");
                    homeTvJoinClass.setTextColor(getResources().getColor(R.color.text_color_gray));
                    //设置灰色背景
                    homeRlJoinOrCheckClasses.setBackground(getResources().getDrawable(R.drawable.shape_home_btn_gray_radius_3));
                    homeIvJoinClass.setVisibility(View.GONE);
                    homeLlClass.setVisibility(View.VISIBLE);
                    homeTvJoinClassTips.setVisibility(View.VISIBLE);
                    // For example, 5 classes give a header count of 5, while the code below keeps
                    // only entries 0, 1 and 2. Lists of 3 or fewer are shown whole.
                    homeTvMineClass.setText("我是学生("+classBeanList.size()+")");

                //首页最多展示三个班级
                LinkedList<ClassListResp.DataBean> list = new LinkedList<>();
                if (classBeanList.size()>3){
                    list.add(0,classBeanList.get(0));
                    list.add(1,classBeanList.get(1));
                    list.add(2,classBeanList.get(2));

                }else {
                    list.addAll(classBeanList);
                }
                // The adapter is created once. Later refreshes reattach it and swap its data.
                if (mineClassesAdapter == null) {
                    mineClassesAdapter = new MineClassesAdapter(list);
                    homeRvClass.setAdapter(mineClassesAdapter);
                    mineClassesAdapter.notifyDataSetChanged();
                } else {
                    homeRvClass.setAdapter(mineClassesAdapter);
                    mineClassesAdapter.setNewData(list);
                }
            }
            // Runs for empty and non-empty lists alike. MainActivity receives a copy with an extra
            // first entry named "all classes" and an empty class id, so 2 classes become 3
            // entries. Copying keeps that placeholder out of classBeanList.
            LinkedList<ClassListResp.DataBean> list = new LinkedList<>();
            list.addAll(classBeanList);
            ClassListResp.DataBean dataBean = new ClassListResp.DataBean();
            dataBean.setClassid("");
            dataBean.setClassname("全部班级");
            list.addFirst(dataBean);
            parentActivity.setClassList(list);
        }catch (Exception ignored){

        }

    }

    @Override
    public void getScheduleApproach(ScheduleApproachResp resp) {
        try {
            // The recent-activities request is sent only from here. Activities therefore reload
            // after each schedule response, both at startup and on pull-to-refresh.
            scheduleBeanList.clear();
            scheduleBeanList = resp.getData();
            //请求近期活动
            mPresenter.getRecentActivities();
        }catch (Exception ignored){

        }

    }

    @Override
    public void getRecentActivities(HomeRecentActivitiesResp resp) {
        try {
            //设置title为近期日程，隐藏分割线
            line.setVisibility(View.GONE);
            homeTvScheduleOrActivies.setText("近期日程");
            activitesBeanList.clear();
            activitesBeanList = resp.getData();
            // The adapter is created on the first response. Later responses reattach it and
            // replace its data. (The row listener is added once, in initTestData.)
            if (mineActiviesAdapter == null) {
                mineActiviesAdapter = new MineActiviesAdapter(activitesBeanList,getContext());
                homeRvSchedule.setAdapter(mineActiviesAdapter);
                mineActiviesAdapter.notifyDataSetChanged();
            } else {
                homeRvSchedule.setAdapter(mineActiviesAdapter);
                mineActiviesAdapter.setNewData(activitesBeanList);
            }
            // The empty view is attached only while the host activity is alive, with the list's
            // parent as its container. An empty result then shows the no-activities layout.
            if (getHoldingActivity() == null || getHoldingActivity().isFinishing()) return;
            mineActiviesAdapter.setEmptyView(R.layout.layout_no_activies, (ViewGroup) homeRvSchedule.getParent());
        }catch (Exception ignored){

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking. Resume and pause report start and end only while the fragment
        // is marked visible to the user. setUserVisibleHint reports changes only while resumed.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }
    /**
     * Always reports under the fixed name "HomeFragment". The second parameter does not change
     * what is sent.
     */
    private void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHint) {
        String className = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (className != null) {
                UMService.statsStartInFragment("HomeFragment");
            }
        } else {
            if (className != null) {
                UMService.statsEndInFragment("HomeFragment");
            }
        }
    }
}
