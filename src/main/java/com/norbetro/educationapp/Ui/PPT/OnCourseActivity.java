/*
 * Shows the slides of a teaching session as a vertical pager of full-size images, with a side
 * strip and a two-column grid of thumbnails, a question bubble, a current-data panel and a
 * feedback dialog. onResume asks OnCoursePresenter for the slide list, and the presenter calls
 * back through the IOnCourseView methods (getCourseListSuccess, getBubble, getCurrentData,
 * getQuesitonList and others), which fill the views. The first successful list response while
 * resumed starts a Timer that requests the list again every 3 seconds; onPause and onDestroy
 * cancel it. mResp, mSlideData, currentPosition, lastTeacherPositon and isFollow are shared by the
 * page listener, the click handler and the list callback. Together they decide whether the pager
 * follows the teacher's position or shows a new-slide banner.
 */
package com.norbetro.educationapp.Ui.PPT;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.norbetro.educationapp.Adapter.PPTViewPagerAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.course.OnCourseGridAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.course.OnCourseSlideAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseBubbleResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCurrentDataResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCoursePPTSlideResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;
import com.norbetro.educationapp.MyHomeReceiver;
import com.norbetro.educationapp.Presenter.course.OnCoursePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.PPT.Course.CourseBaseActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.Dialog.EducationFeedBackDialog;
import com.norbetro.educationapp.View.EducaitonImageAutoLoadScrollRecyclerView;
import com.norbetro.educationapp.View.EducationGridRecyclerView;
import com.norbetro.educationapp.View.EducationPhotoView;
import com.norbetro.educationapp.View.EducationVerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Implements IOnCourseView so the presenter created in initResource can push results back. Every
 * view field below is bound by ButterKnife in onCreate, so none of them may be touched before that
 * bind call.
 */
public class OnCourseActivity extends BaseActivity implements IOnCourseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.on_course_view_pager)
    EducationVerticalViewPager onCourseViewPager;
    @BindView(R.id.on_course_rv_cover)
    EducaitonImageAutoLoadScrollRecyclerView onCourseRvCover;
    @BindView(R.id.on_course_ll_slide)
    LinearLayout onCourseLlSlide;
    @BindView(R.id.on_course_btn_current_student_data)
    Button onCourseBtnCurrentStudentData;
    @BindView(R.id.on_course_tv_list_change)
    TextView onCourseTvListChange;
    @BindView(R.id.on_course_tv_change_grid)
    TextView onCourseTvChangeGrid;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.on_course_recycler_grid)
    EducationGridRecyclerView onCourseRecyclerGrid;
    @BindView(R.id.on_course_rl_grid)
    RelativeLayout onCourseRlGrid;
    @BindView(R.id.on_course_rl_outside)
    RelativeLayout onCourseRlOutside;
    @BindView(R.id.ll_new_ppt)
    LinearLayout llNewSlide;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_ask_question_count)
    TextView tvAskQuestionCount;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.tv_follow_precent)
    TextView tvFollowPrecent;
    @BindView(R.id.ll_current_data)
    LinearLayout llCurrentData;
    @BindView(R.id.tv_feed_back)
    TextView tvFeedBack;
    @BindView(R.id.ll_bubble)
    LinearLayout llBubble;
    @BindView(R.id.rl_on_course_data)
    RelativeLayout rlOnCourseData;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.fl_list)
    FrameLayout flList;
    @BindView(R.id.rl_has_question_tips)
    RelativeLayout rlHasQuestionTips;
    @BindView(R.id.iv_answer_question_tips)
    ImageView ivAnswerQuestionTips;
    @BindView(R.id.tv_answer_tips)
    TextView tvAnswerTips;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.iv_data_tips)
    ImageView ivDataTips;
    @BindView(R.id.on_course_rl_no_data)
    RelativeLayout onCourseRlNoData;

    /**
     * Whether the thumbnail strip onCourseLlSlide is showing; each tap on a slide image flips it
     * and plays the matching slide-in or slide-out animation.
     */
    private boolean isShowSlide = false;
    /**
     * True only while the current-data panel is showing. Only getCurrentData sets it, after a
     * response arrives; taps on the panel, the outside area or the data button clear it.
     */
    private boolean isShowCrrentData = false;
    /**
     * The show/hide pair slides the strip in from one full own width to the left and back out
     * again. Each animation lasts 400 ms.
     */
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    /**
     * The bottom pair moves the data panel up from one full own height below its place and back
     * down again.
     */
    private TranslateAnimation mShowBottomAction;
    private TranslateAnimation mHiddenBottomAction;
    private RotateAnimation rotateAnimation;
    private OnCoursePresenter mPresenter;
    private String teachingId;
    private OnCourseSlideAdapter mSlideAdapter;
    private OnCourseGridAdapter mGridAdapter;
    private String fileName;
    private String feedText = "";
    /**
     * Index of the page on screen, or -1 before the first list response or page selection. It
     * indexes mSlideData, so it has to stay inside that list's range.
     */
    private int currentPosition = -1;
    /**
     * Latest slide-list response; its teacher position is the reference for following. It stays
     * null until the first getCourseListSuccess.
     */
    private OnCoursePPTSlideResp mResp;
    /**
     * The list the pages and thumbnails were built from. It can lag behind mResp when the slide
     * count changed while the user was not following.
     */
    private List<OnCoursePPTSlideResp.DataBean.SlideBean> mSlideData = new ArrayList<>();
    /**
     * Target image size in dp for Picasso's resize, chosen from the ratio extra in initResource.
     */
    private int width;
    private int heigh;
    private String ratio;
    /**
     * Flags read from the launching intent, each defaulting to 1 when absent; answerflag is
     * forwarded to the question screen.
     */
    private int followflag;
    private int caseflag;
    private int scoreflag;
    private int answerflag;
    private String classid;
    private String slideindex;
    /**
     * Image URLs in slide order, rebuilt by refreshData just before initPager inflates one page
     * per entry.
     */
    private List<String> slideImageList = new ArrayList<>();
    private PPTViewPagerAdapter viewPagerAdapter;
    /**
     * One inflated page per slide, handed to the pager adapter that initPager creates.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * slideid and requestimage, together with slideindex, are taken from the current slide when
     * the question tips are tapped. getQuesitonList reads them back, so they describe the slide
     * the request was made for.
     */
    private String slideid;
    private String requestimage;
    /**
     * Page index to that page's photo view, progress bar and root view. initPager writes them;
     * getCourseListSuccess uses them to reload single images and onPageSelected uses them to
     * attach tap listeners.
     */
    private Map<Integer,EducationPhotoView> imageMap = new HashMap<>();
    private Map<Integer,ProgressBar> pbMap = new HashMap<>();
    private Map<Integer,View> imageTipsMap = new HashMap<>();
    /**
     * Kept in a field so refreshData can call onPageSelected(0) itself when the teacher is on the
     * first page.
     */
    private ViewPager.OnPageChangeListener listener;
    /**
     * Registers MyHomeReceiver for the system's close-system-dialogs broadcast; onDestroy
     * unregisters it.
     */
    private MyHomeReceiver receiver=null;
    private void registerReceiver(){
        receiver = new MyHomeReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(receiver, filter);
    }
    /**
     * Teacher position recorded at the last follow or page change; -1 means no list has been
     * applied yet. While not following, a response whose teacher position is larger than this
     * value shows the new-slide banner.
     */
    private int lastTeacherPositon = -1;

    /**
     * Non-null only while polling. getCourseListSuccess creates it, and onPause and onDestroy
     * cancel it and set it back to null, so the next success after a resume can start a fresh
     * timer.
     */
    private Timer pollingTimer;
    /**
     * True between onResume and onPause. Polling is only started while true.
     */
    private boolean isScreenResumed = false;
    /**
     * True while the user is on the teacher's page. In that state list responses move the pager to
     * the teacher's position; landing on any other page clears it.
     */
    private boolean isFollow = true;

    /**
     * Views must be bound before initResource, which sets text, adapters and listeners on them.
     * initResource also creates the presenter that onResume uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_course);
        ButterKnife.bind(this);
        PrintUtils.E("onCreate");
        initAnimation();
        initResource();
        registerReceiver();
        Log.e("dev.example activity","OnCourseActivity");
    }

    /**
     * Fractions are relative to the view's own size, so -1.0 on the x axis means one full width to
     * the left and 1.0 on the y axis one full height below.
     */
    private void initAnimation() {
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(400);
        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(400);
        mShowBottomAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowBottomAction.setDuration(400);
        mHiddenBottomAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenBottomAction.setDuration(400);
        // Two full turns in 500 ms around the view's centre, played on the refresh icon when a
        // manual refresh is tapped.
        rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
    }

    /**
     * Reads the launch extras, picks the image size, wires both thumbnail lists and the pager
     * listener, then asks for location permission. The pager itself stays empty until refreshData
     * runs initPager.
     */
    private void initResource() {
        mPresenter = new OnCoursePresenter(this);
        fileName = getIntent().getStringExtra("fileName");
        teachingId = getIntent().getStringExtra("teachingId");
        classid = getIntent().getStringExtra("classid");
        followflag = getIntent().getIntExtra("followflag", 1);
        caseflag = getIntent().getIntExtra("caseflag", 1);
        scoreflag = getIntent().getIntExtra("scoreflag", 1);
        answerflag = getIntent().getIntExtra("answerflag", 1);
        ratio = getIntent().getStringExtra("ratio");
        // A 4:3 label gives 220x165 dp and a 16:9 label gives 224x126 dp; any other value falls
        // back to the 4:3 size.
        if (ratio.equals("四比三")) {
            width = 220;
            heigh = 165;
        } else if (ratio.equals("十六比九")) {
            width = 224;
            heigh = 126;
        } else {
            width = 220;
            heigh = 165;
        }
        EducationApplication.setmTeachingid(teachingId);
        tvTitleMain.setText(fileName);
        ivRightScan.setVisibility(View.GONE);
        ivRightScan.setBackground(getResources().getDrawable(R.drawable.iv_refresh_new));

        // The grid shows two thumbnails per row.
        onCourseRecyclerGrid.setmSpanCount(2);
        mSlideAdapter = new OnCourseSlideAdapter(new ArrayList<>());
        mGridAdapter = new OnCourseGridAdapter(new ArrayList<>());
        onCourseRecyclerGrid.setAdapter(mGridAdapter);
        onCourseRvCover.setAdapter(mSlideAdapter);
        mGridAdapter.notifyDataSetChanged();
        mSlideAdapter.notifyDataSetChanged();
        // A grid tap jumps the pager to that slide without animation and switches back from the
        // grid to the list view.
        onCourseRecyclerGrid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onCourseViewPager.setCurrentItem(position, false);
                flList.setVisibility(View.VISIBLE);
                onCourseRlGrid.setVisibility(View.GONE);

            }
        });
        // A strip tap highlights the thumbnail and jumps the pager. If the page actually changes,
        // onPageSelected then does the follow, bubble and record work.
        onCourseRvCover.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UMService.functionStats(OnCourseActivity.this,"course_list_item_click");
                mSlideAdapter.setShowTips(position);
                onCourseViewPager.setCurrentItem(position, false);

            }
        });
        listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Runs on every page change, whether the user swipes or code calls setCurrentItem. It
            // reads mResp and expects imageMap and imageTipsMap entries for the position, so it
            // can only fire after initPager has built the pages.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Landing exactly on the teacher's page turns following back on; any other page
                // turns it off, so later polls leave the pager alone. Recording the teacher
                // position here makes the banner appear only when the teacher moves further on.
                lastTeacherPositon = mResp.getData().getTeacherposition();
                if (currentPosition == mResp.getData().getTeacherposition()) {
                    isFollow = true;
                } else {
                    isFollow = false;
                }

                //获取气泡
                mPresenter.getBubble(teachingId, mSlideData.get(currentPosition).getSlideid() + "");
                //保存记录
                mPresenter.saveRecord(teachingId, mSlideData.get(currentPosition).getSlideid() + "");

                // The counter counts down from the end: with 10 slides, position 0 shows 10/10 and
                // position 9 shows 1/10.
                tvPage.setText((mSlideData.size() - position) + "/" + mSlideData.size());

                mSlideAdapter.setShowTips(currentPosition);
                onCourseRvCover.smoothScrollToPosition(currentPosition);
                // Re-attaches the strip toggle to both the selected page's photo and its root
                // view, using the same toggle initPager installs.
                imageMap.get(position).setOnPhotoTapListener((view, x, y) -> {
                    if (!isShowSlide) {
                        isShowSlide = true;
                        onCourseLlSlide.startAnimation(mShowAction);
                        onCourseLlSlide.setVisibility(View.VISIBLE);
                    } else {
                        isShowSlide = false;
                        onCourseLlSlide.startAnimation(mHiddenAction);
                        onCourseLlSlide.setVisibility(View.GONE);
                    }
                });
                imageTipsMap.get(position).setOnClickListener(view -> {
                    if (!isShowSlide){
                        isShowSlide = true;
                        onCourseLlSlide.startAnimation(mShowAction);
                        onCourseLlSlide.setVisibility(View.VISIBLE);
                    }else{
                        isShowSlide = false;
                        onCourseLlSlide.startAnimation(mHiddenAction);
                        onCourseLlSlide.setVisibility(View.GONE);
                    }

                });
                // Highlights the selected slide in both the grid and the strip, then scrolls the
                // strip so the highlight is visible.
                mGridAdapter.setShowTips(currentPosition);
                mSlideAdapter.setShowTips(currentPosition);
                onCourseRvCover.smoothScrollToPosition(currentPosition);
                viewPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        onCourseViewPager.setOnPageChangeListener(listener);

       checkAPPLocationPermission();


    }

    /**
     * Requests coarse location through XXPermissions. Either result is only logged, except a
     * permanent denial, which opens the app's permission settings screen.
     */
    private void checkAPPLocationPermission() {
        XXPermissions.with(this).permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all){
                            Log.e("dev.example all","已获取权限");
                        }else{
                            Log.e("dev.example uri","未获取权限无法使用");

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                        if (never){
                            Log.e("dev.example uri","请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(OnCourseActivity.this,permissions);

                        }else {
                            Log.e("dev.example uri","获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * Sends the status "1" to MyOnCourseLineReceiver on every resume. Setting the component makes
     * the broadcast explicit, so it goes straight to that receiver in this package.
     */
    private void sendBroad() {
        Intent intent = new Intent();          //创建Intent对象
        intent.setAction("com.norbetro.educationapp.onlinestatus");
        intent.putExtra("status", "1");
        intent.setComponent(new ComponentName("com.norbetro.educationapp", "com.norbetro.educationapp.MyOnCourseLineReceiver"));
        sendBroadcast(intent);//发送广播
    }


    /**
     * One handler for all bound click targets, dispatched by view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_title_any_event, R.id.ll_current_data, R.id.ll_new_ppt, R.id.on_course_btn_current_student_data,
            R.id.on_course_rl_outside, R.id.on_course_tv_list_change, R.id.on_course_tv_change_grid, R.id.rl_has_question_tips, R.id.tv_feed_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // A manual refresh spins the icon and requests the list again; the response goes
            // through getCourseListSuccess just like a poll.
            case R.id.btn_title_any_event:
                UMService.functionStats(OnCourseActivity.this,"course_refresh_pic");
                ivRightScan.startAnimation(rotateAnimation);
                mPresenter.getCourseList(teachingId);
                break;
            case R.id.ll_current_data:
                if (isShowCrrentData) {
                    isShowCrrentData = false;
                    llCurrentData.startAnimation(mHiddenBottomAction);
                    llCurrentData.setVisibility(View.GONE);
                }
                break;
            // A banner tap rebuilds every page from the latest mResp and jumps to the teacher's
            // slide.
            case R.id.ll_new_ppt:
                llNewSlide.setVisibility(View.GONE);
                refreshData();
                // These are set after refreshData so following is back on even when onPageSelected
                // did not run during the rebuild.
                currentPosition = mResp.getData().getTeacherposition();
                lastTeacherPositon = mResp.getData().getTeacherposition();
                isFollow = true;
                break;
            // Acts as a toggle: it hides the panel if it is showing, and otherwise requests the
            // data. The panel only appears once getCurrentData gets a response.
            case R.id.on_course_btn_current_student_data:

                if (isShowCrrentData) {
                    isShowCrrentData = false;
                    llCurrentData.startAnimation(mHiddenBottomAction);
                    llCurrentData.setVisibility(View.GONE);
                } else {
                    UMService.functionStats(OnCourseActivity.this,"course_current_data");
                    mPresenter.getCurrentData(teachingId);
                }

                break;

            case R.id.on_course_rl_outside:
                if (isShowCrrentData) {
                    isShowCrrentData = false;
                    llCurrentData.startAnimation(mHiddenBottomAction);
                    llCurrentData.setVisibility(View.GONE);
                }

                break;
            case R.id.on_course_tv_change_grid:
                UMService.functionStats(OnCourseActivity.this,"course_grid_click");
                onCourseRlGrid.setVisibility(View.VISIBLE);
                flList.setVisibility(View.GONE);
                break;
            case R.id.on_course_tv_list_change:
                UMService.functionStats(OnCourseActivity.this,"course_grid_click");
                onCourseRlGrid.setVisibility(View.GONE);
                flList.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_has_question_tips:
                // currentPosition is -1 before the first load, so taps are ignored until a valid
                // slide is on screen.
                if (currentPosition < 0 || currentPosition >= mSlideData.size()) break;
                // Captures the slide details now, because getQuesitonList runs later and passes
                // them on to the question screen.
                requestimage = mSlideData.get(currentPosition).getHavepic();
                slideid = mSlideData.get(currentPosition).getSlideid() + "";
                slideindex = mSlideData.get(currentPosition).getSlideindex() + "";
                mPresenter.getCourseQuesitonList(teachingId, slideid);
                break;
            case R.id.tv_feed_back:
                if (currentPosition < 0 || currentPosition >= mSlideData.size()) break;
                // Opens the feedback dialog for the slide on screen, after the same bounds check
                // as above.
                showFeedBackDialog(mSlideData.get(currentPosition).getSlideid());
                break;
        }
    }

    /**
     * Handles each slide-list response, both from the first load and from polling. If the slide
     * count is unchanged, only images whose URL changed are reloaded in place, so the pages and
     * scroll position stay put. If the count changed (including the first load, when mSlideData is
     * still empty), every page is rebuilt through refreshData while following; otherwise the new
     * list waits for the banner tap. Exceptions are printed and dropped.
     */
    @Override
    public void getCourseListSuccess(OnCoursePPTSlideResp resp) {
        //判断老师翻到哪页了
        try {
            mResp = resp;
            tvPage.setText((mSlideData.size() - currentPosition) + "/" + mSlideData.size());
            // Same slide count: images are compared index by index by their URL strings, and only
            // the ones that differ are reloaded.
            if (mSlideData.size()==resp.getData().getSlidelist().size()){
                for (int i = 0; i < mSlideData.size(); i++) {
                    if (!mSlideData.get(i).getHavepic().equals(resp.getData().getSlidelist().get(i).getHavepic())){
                        pbMap.get(i).setVisibility(View.VISIBLE);
                        int finalI = i;
                        // Reloads into the existing photo view with its progress bar showing, and
                        // hides the bar on success or error. The thumbnail entry is then replaced
                        // in place and both lists redraw only that item.
                        Picasso.with(this).load(resp.getData().getSlidelist().get(i).getHavepic()).resize(
                                SizeUtils.dp2px(width),
                                SizeUtils.dp2px(heigh)).placeholder(R.drawable.iv_ppt_holder).into(imageMap.get(i), new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        pbMap.get(finalI).setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError() {
                                        pbMap.get(finalI).setVisibility(View.GONE);
                                    }
                                });
                        mSlideAdapter.getData().set(i,resp.getData().getSlidelist().get(i));
                        mSlideAdapter.notifyItemChanged(i);
                        mGridAdapter.notifyItemChanged(i);
                    }
                }
                // Adopts the new list so the next comparison runs against what is now on screen.
                mSlideData = resp.getData().getSlidelist();
                viewPagerAdapter.notifyDataSetChanged();
                Log.e("edu.school.example1",isFollow+"/"+lastTeacherPositon+"/"+currentPosition+"/"+mResp.getData().getTeacherposition());
                // On the first response, or while following, the pager jumps to the teacher's page
                // and the banner stays hidden.
                if (lastTeacherPositon == -1) {
                    lastTeacherPositon = mResp.getData().getTeacherposition();
                    currentPosition = mResp.getData().getTeacherposition();
                    onCourseViewPager.setCurrentItem(currentPosition, false);
                    llNewSlide.setVisibility(View.GONE);
                } else if (isFollow) {
                    lastTeacherPositon = mResp.getData().getTeacherposition();
                    currentPosition = mResp.getData().getTeacherposition();
                    onCourseViewPager.setCurrentItem(currentPosition, false);
                    llNewSlide.setVisibility(View.GONE);
                } else {
                    // While not following, the banner shows only if the teacher has moved past the
                    // last recorded position. For example, with 3 recorded and the teacher at 5 it
                    // shows; with the teacher at 3 or 2 it stays hidden.
                    if (lastTeacherPositon < mResp.getData().getTeacherposition()) {
                        llNewSlide.setVisibility(View.VISIBLE);
                    } else {
                        llNewSlide.setVisibility(View.GONE);
                    }
                }
                // Refreshes the bubble for the slide on screen on every response, so answer counts
                // update while polling.
                mPresenter.getBubble(teachingId, mSlideData.get(currentPosition).getSlideid() + "");
            }else{
                // Count changed: the new list is adopted only on the first response or while
                // following. Otherwise mSlideData keeps the old list, so indices still match the
                // pages on screen until the banner is tapped.
                if (lastTeacherPositon == -1 || isFollow) {
                    mSlideData = resp.getData().getSlidelist();
                }
                Log.e("edu.school.example2",isFollow+"/"+lastTeacherPositon+"/"+currentPosition+"/"+mResp.getData().getTeacherposition());
                if (lastTeacherPositon == -1) {
                    lastTeacherPositon = mResp.getData().getTeacherposition();
                    currentPosition = mResp.getData().getTeacherposition();
                    refreshData();
                    llNewSlide.setVisibility(View.GONE);
                } else if (isFollow) {
                    lastTeacherPositon = mResp.getData().getTeacherposition();
                    currentPosition = mResp.getData().getTeacherposition();
                    refreshData();
                    llNewSlide.setVisibility(View.GONE);
                } else {
                    if (lastTeacherPositon < mResp.getData().getTeacherposition()) {
                        llNewSlide.setVisibility(View.VISIBLE);
                    } else {
                        llNewSlide.setVisibility(View.GONE);
                    }
                }
                // Uses mSlideData, which may still be the old list, so the bubble belongs to the
                // page on screen.
                mPresenter.getBubble(teachingId, mSlideData.get(currentPosition).getSlideid() + "");
            }
            // The null check keeps a second timer from starting on later responses.
            // isScreenResumed keeps a response that arrives after onPause from restarting polling.
            // The first poll runs 3000 ms after this and then every 3000 ms.
            if (pollingTimer == null && isScreenResumed){
                pollingTimer = new Timer();
                pollingTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Log.e("edu.school.example Timer",System.currentTimeMillis()+"");
                        mPresenter.getCourseList(teachingId);
                    }
                },3000,3000);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Full rebuild: both adapters get the new list, the URL list and every page are recreated, and
     * then the teacher's slide is selected.
     */
    private void refreshData() {
        mSlideData = mResp.getData().getSlidelist();
        mSlideAdapter.setNewData(mSlideData);
        mGridAdapter.setNewData(mSlideData);
        slideImageList.clear();
        for (int i = 0; i < mSlideData.size(); i++) {
            slideImageList.add(mSlideData.get(i).getHavepic());
        }
        initPager();
        currentPosition = mResp.getData().getTeacherposition();
        // After a new adapter the pager already sits on page 0, so selecting it again may not fire
        // the listener. Calling onPageSelected directly makes sure the bubble, record, counter and
        // tap listeners are set up for that page.
        if (currentPosition == 0) {
            listener.onPageSelected(0);
        } else {
            onCourseViewPager.setCurrentItem(currentPosition, false);
        }
    }

    /**
     * Inflates one page per URL and loads each image resized to the chosen dp size, with a
     * placeholder and a progress bar hidden on success or error. A new adapter is created on every
     * call.
     */
    private void initPager() {
        viewList.clear();
        for (int i = 0; i < slideImageList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.ppt_pager_item, null);
            EducationPhotoView photoView = view.findViewById(R.id.iv_photoview_pager);
            ProgressBar pb = view.findViewById(R.id.pb);
            pb.setVisibility(View.VISIBLE);
            Picasso.with(this).load(slideImageList.get(i)).placeholder(R.drawable.iv_ppt_holder).resize(
                    SizeUtils.dp2px(width),
                    SizeUtils.dp2px(heigh)).into(photoView, new Callback() {
                @Override
                public void onSuccess() {
                    pb.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    pb.setVisibility(View.GONE);
                }
            });
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (!isShowSlide) {
                        isShowSlide = true;
                        onCourseLlSlide.startAnimation(mShowAction);
                        onCourseLlSlide.setVisibility(View.VISIBLE);
                    } else {
                        isShowSlide = false;
                        onCourseLlSlide.startAnimation(mHiddenAction);
                        onCourseLlSlide.setVisibility(View.GONE);
                    }
                }
            });
            // Entries are keyed by page index, overwriting those from earlier builds at the same
            // index.
            imageMap.put(i,photoView);
            pbMap.put(i,pb);
            imageTipsMap.put(i,view);
            viewList.add(view);
        }
        viewPagerAdapter = new PPTViewPagerAdapter(viewList, this, 0);
        onCourseViewPager.setAdapter(viewPagerAdapter);
        viewPagerAdapter.notifyDataSetChanged();
    }


    /**
     * Fills the panel with the user's name, the chat count, answered over total questions and the
     * follow rate with a percent sign, then slides it up. If any step throws, the exception is
     * dropped and the panel stays hidden.
     */
    @Override
    public void getCurrentData(OnCourseCurrentDataResp resp) {
        try {
            tvStudentName.setText("" + EducationApplication.getUserInfo().getUSER_NAME());
            tvAskQuestionCount.setText(resp.getData().getChatcount() + "");
            tvAnswerCount.setText(resp.getData().getAnswercount() + "/" + resp.getData().getQuestioncount());
            tvFollowPrecent.setText(resp.getData().getFollowrate() + "%");
            isShowCrrentData = true;
            llCurrentData.startAnimation(mShowBottomAction);
            llCurrentData.setVisibility(View.VISIBLE);
        }catch (Exception e){

        }
    }

    /**
     * Clears the draft so the next feedback dialog opens empty; until a send succeeds, the draft
     * survives across dialog openings.
     */
    @Override
    public void savefeedbackSuccess() {
        feedText = "";
        showToast("提交成功");
    }

    /**
     * Three cases. With no questions, both the bubble and the tips are hidden. With all questions
     * answered, the tips show the finished text and the bubble is hidden. Otherwise both show,
     * with the text giving answered over total, for example 2 of 5 as "2/5".
     */
    @Override
    public void getBubble(OnCourseBubbleResp resp) {
        try {
            if (resp.getData().getQuestioncount() == 0) {
                llBubble.setVisibility(View.GONE);
                rlHasQuestionTips.setVisibility(View.GONE);
            } else {
                rlHasQuestionTips.setVisibility(View.VISIBLE);
                if (resp.getData().getQuestioncount()==resp.getData().getAnswercount()){
                    llBubble.setVisibility(View.GONE);
                    tvAnswerTips.setText("已完成");
                }else{
                    llBubble.setVisibility(View.VISIBLE);
                    tvAnswerTips.setText("答题" + resp.getData().getAnswercount() + "/" + resp.getData().getQuestioncount());
                }

            }
        }catch (Exception e){

        }
    }

    @Override
    public void getCourseListNoData() {

    }

    /**
     * Stores the server time globally, then opens CourseBaseActivity with the questions and the
     * slide details captured when the tips were tapped.
     */
    @Override
    public void getQuesitonList(OnCourseResp resp) {
        try {
            EducationApplication.setServertime(resp.getServertime());
            Intent intent = new Intent(OnCourseActivity.this, CourseBaseActivity.class);
            intent.putExtra("COURSE_QUESITON", resp);
            intent.putExtra("slideImage", requestimage);
            intent.putExtra("index", slideindex);
            intent.putExtra("teachingId", teachingId);
            intent.putExtra("slideId", slideid);
            intent.putExtra("answerflag", answerflag);
            intent.putExtra("classid", classid);
            startActivity(intent);
        }catch (Exception e){

        }
    }

    @Override
    public void saveRecord() {

    }


    /**
     * Skips the progress dialog while the activity is finishing, when showing a dialog would be
     * pointless.
     */
    @Override
    public void showProgress() {
        if (!this.isFinishing()){
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!this.isFinishing()){
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Clears the stored user and starts login in a new, cleared task, so the back button cannot
     * return to this screen.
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
        }catch (Exception e){

        }
    }

    /**
     * Stops polling and unregisters the receiver. The catch covers unregisterReceiver throwing
     * when the receiver is not registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrintUtils.E("onDestroy");
        if (pollingTimer!=null){
            pollingTimer.purge();
            pollingTimer.cancel();
            pollingTimer = null;
        }
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The dialog starts from the current draft, and textChange keeps feedText up to date on each
     * edit. onSend saves the draft under this slide id.
     */
    private void showFeedBackDialog(int slideid) {
        EducationFeedBackDialog dialog = new EducationFeedBackDialog(this, this, feedText);
        dialog.setListener(new EducationFeedBackDialog.onSendListener() {
            @Override
            public void onSend() {
                UMService.functionStats(OnCourseActivity.this,"course_send_feed");
                mPresenter.saveFeedBack(teachingId, slideid + "", feedText);
            }

            @Override
            public void showNull() {
                showToast("信息不能为空");
            }

            @Override
            public void textChange(String s) {
                feedText = s;
            }
        });
        dialog.show();
        // Asks for the soft keyboard to be visible with the dialog, and toggles the input method
        // so it opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Requests the list on every resume. Because isScreenResumed is set first, the success
     * callback can then start polling again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UMService.statsStart(OnCourseActivity.this,getClass().getName());
        isScreenResumed = true;
        if (mPresenter != null)
            mPresenter.getCourseList(teachingId);
        sendBroad();
        PrintUtils.E("onResume");
    }

    /**
     * Clearing isScreenResumed and cancelling the timer stops polling while the screen is in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(OnCourseActivity.this,getClass().getName());
        isScreenResumed = false;
        if (pollingTimer!=null){
            pollingTimer.purge();
            pollingTimer.cancel();
            pollingTimer = null;
        }
        PrintUtils.E("onPause");
    }

    /**
     * Both orientation branches are empty, so a configuration change only reaches the superclass.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        switch (newConfig.orientation) {
            //横屏
            case Configuration.ORIENTATION_LANDSCAPE:

                break;
            //竖屏
            case Configuration.ORIENTATION_PORTRAIT:

                break;
        }
        super.onConfigurationChanged(newConfig);
    }

}
