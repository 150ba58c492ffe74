/*
 * Shows one lesson's slide images in a vertical pager, with a thumbnail strip and a two-column
 * grid that both jump to pages of the same pager. Data arrive through the IOnCourseView callbacks
 * that OnCoursePresenter calls. onResume asks for the slide list. getCourseListSuccess then either
 * reloads changed images in place or rebuilds everything through refreshData and initPager, and it
 * starts a Timer that repeats the fetch while the screen is resumed. lastSlide is null while the
 * user is on the teacher's slide, and that decides whether a new list moves the pager or only
 * shows the new-slide banner. mSlideData, both adapters and the three view maps are all indexed by
 * the same page position.
 */
package com.belnedex.edu.Ui.PPT;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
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

import com.belnedex.edu.Adapter.PPTViewPagerAdapter;
import com.belnedex.edu.Adapter.studyAdapter.course.OnCourseGridAdapter;
import com.belnedex.edu.Adapter.studyAdapter.course.OnCourseSlideAdapter;
import com.belnedex.edu.Application.EducationApplication;
import com.belnedex.edu.Base.BaseActivity;
import com.belnedex.edu.Model.resp.courseResp.OnCourseBubbleResp;
import com.belnedex.edu.Model.resp.courseResp.OnCourseCurrentDataResp;
import com.belnedex.edu.Model.resp.courseResp.OnCoursePPTSlideResp;
import com.belnedex.edu.Model.resp.courseResp.OnCourseResp;
import com.belnedex.edu.MyHomeReceiver;
import com.belnedex.edu.Presenter.course.OnCoursePresenter;
import com.belnedex.edu.R;
import com.belnedex.edu.UMService;
import com.belnedex.edu.Ui.PPT.Course.CourseBaseActivity;
import com.belnedex.edu.Ui.account.LoginActivity;
import com.belnedex.edu.Utils.PrintUtils;
import com.belnedex.edu.Utils.SizeUtils;
import com.belnedex.edu.View.Dialog.EducationFeedBackDialog;
import com.belnedex.edu.View.EducaitonImageAutoLoadScrollRecyclerView;
import com.belnedex.edu.View.EducationGridRecyclerView;
import com.belnedex.edu.View.EducationPhotoView;
import com.belnedex.edu.View.EducationVerticalViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 上课界面
 */
public class OnCourseActivity extends BaseActivity implements IOnCourseView {


    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.fl_list)
    FrameLayout flList;
    @BindView(R.id.on_course_recycler_grid)
    EducationGridRecyclerView onCourseRecyclerGrid;
    @BindView(R.id.on_course_rl_grid)
    RelativeLayout onCourseRlGrid;
    /**
     * The main pager, with one page per slide. Its adapter is replaced on every rebuild in
     * initPager.
     */
    @BindView(R.id.on_course_view_pager)
    EducationVerticalViewPager onCourseViewPager;

    /**
     * The thumbnail strip. It uses the same positions as the pager.
     */
    @BindView(R.id.on_course_rv_cover)
    EducaitonImageAutoLoadScrollRecyclerView onCourseRvCover;
    /**
     * The side panel holding the thumbnail strip. Taps on a slide image or page show and hide it,
     * and isShowSlide tracks which state it is in.
     */
    @BindView(R.id.on_course_ll_slide)
    LinearLayout onCourseLlSlide;
    /**
     * The bottom panel of the student's own statistics. Only getCurrentData opens it; several taps
     * in onViewClicked close it.
     */
    @BindView(R.id.ll_current_data)
    LinearLayout llCurrentData;
    @BindView(R.id.on_course_rl_outside)
    RelativeLayout onCourseRlOutside;
    @BindView(R.id.on_course_rl_no_data)
    RelativeLayout onCourseRlNoData;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_on_course_data)
    RelativeLayout rlOnCourseData;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The page label, which counts down from the slide total (see onPageSelected).
     */
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.on_course_btn_current_student_data)
    Button onCourseBtnCurrentStudentData;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_ask_question_count)
    TextView tvAskQuestionCount;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.tv_follow_precent)
    TextView tvFollowPrecent;
    @BindView(R.id.rl_has_question_tips)
    RelativeLayout rlHasQuestionTips;
    @BindView(R.id.tv_answer_tips)
    TextView tvAnswerTips;
    @BindView(R.id.tv_feed_back)
    TextView tvFeedBack;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.iv_answer_question_tips)
    ImageView ivAnswerQuestionTips;
    @BindView(R.id.iv_data_tips)
    ImageView ivDataTips;
    @BindView(R.id.on_course_tv_list_change)
    TextView onCourseTvListChange;
    @BindView(R.id.on_course_tv_change_grid)
    TextView onCourseTvChangeGrid;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;

    private OnCourseGridAdapter mGridAdapter;
    private OnCourseSlideAdapter mSlideAdapter;
    /**
     * Slide animations for the side panel (in from the left, out to the left) and the bottom panel
     * (up from below, down out of view), all 400 ms.
     */
    private TranslateAnimation mShowAction, mHiddenAction, mShowBottomAction, mHiddenBottomAction;
    private String fileName;
    /**
     * True while the thumbnail panel is shown. Every tap on the current page flips it and runs the
     * matching animation.
     */
    private boolean isShowSlide = false;
    /**
     * Set to true only once getCurrentData has filled and shown the panel. Each hiding path sets
     * it back to false.
     */
    private boolean isShowCrrentData = false;
    /**
     * answerflag is passed on to CourseBaseActivity. Each of the four flags defaults to 1 when the
     * intent lacks it.
     */
    private int answerflag;
    private int followflag;
    private int scoreflag;
    private int caseflag;
    private String classid;
    private String teachingId;
    /**
     * slideid, requestimage and slideindex are taken from the current slide when the question tip
     * is tapped. getQuesitonList reads them later, when the response arrives.
     */
    private String slideid;
    private String requestimage;
    private String slideindex;

    private PPTViewPagerAdapter viewPagerAdapter;
    /**
     * The feedback draft. It survives closing the dialog and is cleared only after a save
     * succeeds.
     */
    private String feedText = "";
    /**
     * Stays at -1 until a page is selected or refreshData sets it to the teacher position.
     */
    private int currentPosition = -1;
    private int teacherPosition = 0;
    /**
     * ratio picks the dp size, width by heigh, that every slide image is resized to before
     * display.
     */
    private String ratio;
    private int width;
    private int heigh;
    private RotateAnimation rotateAnimation;

    /**
     * The slide list behind the pager, the grid and the strip. A new response replaces it, except
     * while the user is viewing another slide and the count changed.
     */
    private List<OnCoursePPTSlideResp.DataBean.SlideBean> mSlideData = new ArrayList<>();
    /**
     * Image URLs built from mSlideData in refreshData and read only by initPager.
     */
    private List<String> slideImageList = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();
    /**
     * Page views, progress bars and page roots, keyed by page index. initPager writes them, and
     * onPageSelected and getCourseListSuccess look them up by position.
     */
    private Map<Integer, EducationPhotoView> imageMap = new HashMap<>();
    private Map<Integer, ProgressBar> pbMap = new HashMap<>();
    private Map<Integer, View> imageTipsMap = new HashMap<>();
    private MyHomeReceiver receiver = null;
    private OnCoursePresenter mPresenter;
    /**
     * Null means the user is on the teacher's slide. Otherwise it holds the slide the user turned
     * to, which later responses compare with the teacher's slide.
     */
    private OnCoursePPTSlideResp.DataBean.SlideBean lastSlide = null;
    /**
     * Kept in a field so refreshData can call onPageSelected(0) directly.
     */
    private ViewPager.OnPageChangeListener listener;
    /**
     * The latest slide-list response. Its teacher position and slide list are read by the page
     * listener, the banner tap and refreshData.
     */
    private OnCoursePPTSlideResp mResp;

    /**
     * Listens for the system broadcast that closes system dialogs, which is sent for example when
     * Home is pressed. onDestroy unregisters the receiver.
     */
    private void registerReceiver() {
        receiver = new MyHomeReceiver();
        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(receiver, filter);
    }

    /**
     * The views must be bound before initResource, because it writes to them at once. The
     * animations must exist before any listener can start them.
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
        Log.e("devlog activity", "OnCourseActivity");
    }

    /**
     * The TranslateAnimation arguments are fromX, toX, fromY and toY, each relative to the view's
     * own size. So -1.0 on X is one full width to the left, and 1.0 on Y is one full height below.
     */
    private void initAnimation() {
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(400);

        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(400);

        // Starts one full height below the panel's resting place and ends there, so the panel
        // rises into view.
        mShowBottomAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowBottomAction.setDuration(400);

        mHiddenBottomAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
        mHiddenBottomAction.setDuration(400);

        // Two full turns (720 degrees) in 500 ms around the view's centre, played on the refresh
        // icon while the list is fetched again.
        rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);

    }

    /**
     * Reads the lesson's extras, sets up the empty adapters and the click and page listeners, then
     * requests location permission. The first fetch happens in onResume, not here.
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
        // The label picks the image size: 220x165 dp is 4:3 and 224x126 dp is 16:9, and any other
        // label gets the 4:3 size. For example, 224/126 reduces to 16/9.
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
        // Stores teachingId application-wide through EducationApplication.
        EducationApplication.setmTeachingid(teachingId);
        tvTitleMain.setText(fileName);
        ivRightScan.setVisibility(View.VISIBLE);
        ivRightScan.setBackground(getResources().getDrawable(R.drawable.iv_refresh_new));
        onCourseRecyclerGrid.setmSpanCount(2);
        // Both adapters start empty. refreshData fills them with setNewData once a list arrives.
        mSlideAdapter = new OnCourseSlideAdapter(new ArrayList<>());
        mGridAdapter = new OnCourseGridAdapter(new ArrayList<>());
        onCourseRecyclerGrid.setAdapter(mGridAdapter);
        onCourseRvCover.setAdapter(mSlideAdapter);
        mGridAdapter.notifyDataSetChanged();
        mSlideAdapter.notifyDataSetChanged();
        // A grid item's position maps directly to a pager page because both come from mSlideData
        // in the same order. The jump has no animation, and the view switches back from grid to
        // list.
        onCourseRecyclerGrid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onCourseViewPager.setCurrentItem(position, false);
                flList.setVisibility(View.VISIBLE);
                onCourseRlGrid.setVisibility(View.GONE);
            }
        });
        // Highlights the tapped thumbnail and jumps to its page. The page listener then does the
        // fetching and updates the page label.
        onCourseRvCover.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UMService.functionStats(OnCourseActivity.this, "course_list_item_click");
                mSlideAdapter.setShowTips(position);
                onCourseViewPager.setCurrentItem(position, false);
            }
        });
        listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Runs after a swipe, after setCurrentItem moves to another page, and when refreshData
            // calls it directly for page 0.
            @Override
            public void onPageSelected(final int position) {
                Log.e("edu.com", position + "/" + (lastSlide == null ? 0 : lastSlide.getSlideindex()));
                currentPosition = position;
                // Landing on the teacher's position counts as following and clears lastSlide. Any
                // other page is remembered from the latest response, so the next poll shows the
                // banner instead of moving the user.
                if (currentPosition == mResp.getData().getTeacherposition()) {
                    lastSlide = null;
                } else {
                    lastSlide = mResp.getData().getSlidelist().get(currentPosition);
                }
                // Both requests use the slide id of the new page. The bubble result comes back
                // through getBubble.
                mPresenter.getBubble(teachingId, mSlideData.get(currentPosition).getSlideid() + "");
                mPresenter.saveRecord(teachingId, mSlideData.get(currentPosition).getSlideid() + "");
                // The label counts down from the end. With 10 slides, position 0 shows "10/10" and
                // position 9 shows "1/10".
                tvPage.setText(mSlideData.size() - position + "/" + mSlideData.size() + "");
                mSlideAdapter.setShowTips(currentPosition);
                onCourseRvCover.smoothScrollToPosition(currentPosition);
                // Attaches to the selected page's image the same tap toggle that initPager sets on
                // every image.
                imageMap.get(position).setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {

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
                // Lets taps on the page outside the image toggle the thumbnail panel as well.
                imageTipsMap.get(position).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                // Marks the current slide in both the grid and the strip, and scrolls the strip so
                // the marked thumbnail is visible.
                mGridAdapter.setShowTips(currentPosition);
                mSlideAdapter.setShowTips(currentPosition);
                onCourseRvCover.smoothScrollToPosition(currentPosition);
                viewPagerAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        onCourseViewPager.setOnPageChangeListener(listener);
        checkAPPLocationPermission();
    }

    /**
     * Asks for coarse location through XXPermissions. The outcome is only logged, except that a
     * permanent denial opens the permission settings screen for the denied permissions.
     */
    private void checkAPPLocationPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Log.e("devlog all", "已获取权限");
                        } else {
                            Log.e("devlog uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(final List<String> permissions, boolean never) {
                        if (never) {
                            Log.e("devlog uri", "请手动授予存储权限");
                            XXPermissions.startPermissionActivity(OnCourseActivity.this, permissions);
                        } else {
                            Log.e("devlog uri", "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * One handler for all ten clickable ids; view.getId() picks the branch.
     */
    @OnClick({R.id.btn_back, R.id.ll_current_data, R.id.ll_new_ppt, R.id.tv_feed_back, R.id.on_course_tv_change_grid,
            R.id.on_course_tv_list_change, R.id.rl_has_question_tips, R.id.btn_title_any_event, R.id.on_course_btn_current_student_data, R.id.on_course_rl_outside})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // This branch only hides the panel. Showing it goes through the student-data button
            // and the getCurrentData response.
            case R.id.ll_current_data:
                if (isShowCrrentData) {
                    isShowCrrentData = false;
                    llCurrentData.startAnimation(mHiddenBottomAction);
                    llCurrentData.setVisibility(View.GONE);
                }
                break;
            // Tapping the new-slide banner adopts the latest list held in mResp and rebuilds.
            // refreshData then lands on the teacher position, which clears lastSlide.
            case R.id.ll_new_ppt:
                llNewSlide.setVisibility(View.GONE);
                mSlideData = mResp.getData().getSlidelist();
                refreshData();
                break;
            case R.id.tv_feed_back:
                // The tap is ignored until currentPosition is a valid index. It stays -1 until a
                // page has been selected.
                if (currentPosition < 0 || currentPosition >= mSlideData.size()) break;
                showFeedBackDialog(mSlideData.get(currentPosition).getSlideid());
                break;
            case R.id.on_course_tv_change_grid:
                UMService.functionStats(OnCourseActivity.this, "course_grid_click");
                onCourseRlGrid.setVisibility(View.VISIBLE);
                flList.setVisibility(View.GONE);
                break;
            case R.id.on_course_tv_list_change:
                UMService.functionStats(OnCourseActivity.this, "course_grid_click");
                onCourseRlGrid.setVisibility(View.GONE);
                flList.setVisibility(View.VISIBLE);
                break;
            // The values are taken now because getQuesitonList runs later, when the response
            // arrives. If the user turns the page in between, the question screen still gets the
            // slide that was tapped.
            case R.id.rl_has_question_tips:
                if (currentPosition < 0 || currentPosition >= mSlideData.size()) break;
                requestimage = mSlideData.get(currentPosition).getHavepic();
                slideid = mSlideData.get(currentPosition).getSlideid() + "";
                slideindex = mSlideData.get(currentPosition).getSlideindex() + "";
                mPresenter.getCourseQuesitonList(teachingId, slideid);
                break;
            // Spins the refresh icon and fetches again. The result goes through
            // getCourseListSuccess, just like a polled result.
            case R.id.btn_title_any_event:
                UMService.functionStats(OnCourseActivity.this, "course_refresh_pic");
                ivRightScan.startAnimation(rotateAnimation);
                mPresenter.getCourseList(teachingId);
                break;
            // Acts as a toggle. Hiding happens at once; showing waits for the getCurrentData
            // response, which sets the flag.
            case R.id.on_course_btn_current_student_data:
                if (isShowCrrentData) {
                    isShowCrrentData = false;
                    llCurrentData.startAnimation(mHiddenBottomAction);
                    llCurrentData.setVisibility(View.GONE);
                } else {
                    UMService.functionStats(OnCourseActivity.this, "course_current_data");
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
        }
    }

    /**
     * Handles each fetched slide list, whether from onResume, the refresh button or the timer. Any
     * exception is printed and ends the handling, so later steps, including starting the timer,
     * are skipped for that response.
     */
    @Override
    public void getCourseListSuccess(OnCoursePPTSlideResp resp) {
        try {
            mResp = resp;
            final List<OnCoursePPTSlideResp.DataBean.SlideBean> list = new ArrayList<>();
            // This compares against the new slide list, indexed by the new teacher position.
            // The page label is refreshed only when following, or when the viewed slide has the
            // same index as that slide.
            if (lastSlide != null) {
                if (lastSlide.getSlideindex() != resp.getData().getSlidelist().get(mResp.getData().getTeacherposition()).getSlideindex()) {

                } else {
                    tvPage.setText(mSlideData.size() - currentPosition + "/" + mSlideData.size() + "");
                }
            } else {
                tvPage.setText(mSlideData.size() - currentPosition + "/" + mSlideData.size() + "");
            }
            // With the same slide count, only slides whose image URL changed are reloaded. For
            // example, with 12 slides where only index 3 has a new havepic, only page 3 shows its
            // progress bar and loads again.
            if (mSlideData.size() == resp.getData().getSlidelist().size()) {
                for (int i = 0; i < mSlideData.size(); i++) {
                    if (!mSlideData.get(i).getHavepic().equals(resp.getData().getSlidelist().get(i).getHavepic())) {
                        final int finalI = i;
                        // These lookups rely on initPager having built one entry for each index of
                        // mSlideData.
                        pbMap.get(i).setVisibility(View.VISIBLE);
                        Picasso.with(OnCourseActivity.this).load(resp.getData().getSlidelist().get(i).getHavepic()).resize(SizeUtils.dp2px(width), SizeUtils.dp2px(heigh)).placeholder(R.drawable.iv_ppt_holder).into(imageMap.get(i), new Callback() {
                            @Override
                            public void onSuccess() {
                                pbMap.get(finalI).setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                pbMap.get(finalI).setVisibility(View.GONE);
                            }
                        });
                        // The strip adapter's list is updated in place so the thumbnail shows the
                        // new image. The grid is only notified.
                        mSlideAdapter.getData().set(i, resp.getData().getSlidelist().get(i));
                        mSlideAdapter.notifyItemChanged(i);
                        mGridAdapter.notifyItemChanged(i);
                    }
                }
                // The old list is replaced only after the loop, because the loop compares old URLs
                // with new ones.
                mSlideData = resp.getData().getSlidelist();
                viewPagerAdapter.notifyDataSetChanged();
                // If the user is on a slide other than the teacher's, only the banner appears.
                // Otherwise the pager moves to the teacher position.
                if (lastSlide != null) {
                    if (lastSlide.getSlideindex() != mSlideData.get(mResp.getData().getTeacherposition()).getSlideindex()) {
                                        PrintUtils.E("edu.com 完全跟随1==" + currentPosition + "/" + (lastSlide == null ? 0 : lastSlide.getSlideindex()) + "/" + mSlideData.get(mResp.getData().getTeacherposition()).getSlideindex());
                        llNewSlide.setVisibility(View.VISIBLE);
                    } else {
                        PrintUtils.E("edu.com 完全跟随3==" + currentPosition + "/" + (lastSlide == null ? 0 : lastSlide.getSlideindex()) + "/" + mSlideData.get(mResp.getData().getTeacherposition()).getSlideindex());
                        currentPosition = mResp.getData().getTeacherposition();
                        onCourseViewPager.setCurrentItem(currentPosition, false);
                        llNewSlide.setVisibility(View.GONE);
                    }
                } else {
                    PrintUtils.E("edu.com 完全跟随3==" + currentPosition + "/" + (lastSlide == null ? 0 : lastSlide.getSlideindex()) + "/" + mSlideData.get(mResp.getData().getTeacherposition()).getSlideindex());
                    currentPosition = mResp.getData().getTeacherposition();
                    onCourseViewPager.setCurrentItem(currentPosition, false);
                    llNewSlide.setVisibility(View.GONE);
                }
                // Fetched explicitly because ViewPager does not call onPageSelected when
                // setCurrentItem targets the page already shown.
                mPresenter.getBubble(teachingId, mSlideData.get(currentPosition).getSlideid() + "");
            } else {
                // The slide count changed. mSlideData is replaced and the pager rebuilt only when
                // following; otherwise both wait until the banner is tapped.
                if (lastSlide != null) {
                    if (lastSlide.getSlideindex() != resp.getData().getSlidelist().get(mResp.getData().getTeacherposition()).getSlideindex()) {
                                        PrintUtils.E("edu.com 完全跟随4==" + currentPosition + "/" + (lastSlide == null ? 0 : lastSlide.getSlideindex()) + "/" + resp.getData().getSlidelist().get(mResp.getData().getTeacherposition()).getSlideindex());
                        llNewSlide.setVisibility(View.VISIBLE);
                    } else {
                        llNewSlide.setVisibility(View.GONE);
                        mSlideData = resp.getData().getSlidelist();
                        refreshData();
                    }
                } else {
                    llNewSlide.setVisibility(View.GONE);
                    mSlideData = resp.getData().getSlidelist();
                    refreshData();
                }
                // After a rebuild, currentPosition is the teacher position. When only the banner
                // was shown, currentPosition is still the page the user is on.
                mPresenter.getBubble(teachingId, mSlideData.get(currentPosition).getSlideid() + "");
            }
            // Polling starts after the first fully handled response while the screen is resumed,
            // and repeats every 3000 ms after a 3000 ms delay, on the Timer's own thread. onPause
            // cancels and nulls it, so the fetch made in onResume starts it anew.
            if (pollingTimer == null && resumed) {
                pollingTimer = new Timer();
                pollingTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mPresenter.getCourseList(teachingId);
                    }
                }, 3000, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCourseListNoData() {

    }

    @Override
    public void saveRecord() {

    }

    /**
     * The steps run in a fixed order: the adapters, then the URL list, then the pages and view
     * maps from initPager, then the selection. mResp must already hold the response whose list is
     * in mSlideData, because the teacher position is read from it.
     */
    private void refreshData() {
        mSlideAdapter.setNewData(mSlideData);
        mGridAdapter.setNewData(mSlideData);
        slideImageList.clear();
        for (int i = 0; i < mSlideData.size(); i++) {
            slideImageList.add(mSlideData.get(i).getHavepic());
        }
        initPager();
        currentPosition = mResp.getData().getTeacherposition();
        PrintUtils.E("edu.com 完全跟随2==" + currentPosition + "/" + (lastSlide == null ? 0 : lastSlide.getSlideindex()) + "/" + mSlideData.get(currentPosition).getSlideindex());
        // A newly set adapter already shows page 0, so setCurrentItem(0) would not fire the
        // listener and the listener is called directly. With the teacher at 5, setCurrentItem(5)
        // fires it in the normal way.
        if (currentPosition == 0) {
            listener.onPageSelected(0);
        } else {
            onCourseViewPager.setCurrentItem(currentPosition, false);
        }
    }

    /**
     * Builds one page per URL in slideImageList. Each page loads its image resized to the ratio's
     * dp size, shows a placeholder, and hides its progress bar on success or error. Each page's
     * views are recorded under its index, and a new adapter is installed.
     */
    private void initPager() {
        viewList.clear();
        for (int i = 0; i < slideImageList.size(); i++) {
            // The view is inflated without a parent. The pager adapter adds it to the pager later.
            View view = getLayoutInflater().inflate(R.layout.ppt_pager_item, null);
            EducationPhotoView photoView = view.findViewById(R.id.iv_photoview_pager);
            final ProgressBar pb = view.findViewById(R.id.pb);
            pb.setVisibility(View.VISIBLE);
            Picasso.with(this).load(slideImageList.get(i)).
                    placeholder(R.drawable.iv_ppt_holder)
                    .resize(SizeUtils.dp2px(width), SizeUtils.dp2px(heigh)).into(photoView, new Callback() {
                @Override
                public void onSuccess() {
                    pb.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    pb.setVisibility(View.GONE);
                }
            });
            photoView.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {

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
            // put replaces the entry at each index, so after a rebuild, indexes 0 to size-1 point
            // at the new views.
            imageMap.put(i, photoView);
            pbMap.put(i, pb);
            imageTipsMap.put(i, view);
            viewList.add(view);
        }
        viewPagerAdapter = new PPTViewPagerAdapter(viewList, this, 0);
        onCourseViewPager.setAdapter(viewPagerAdapter);
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the statistics panel, then shows it and sets the flag. If any step throws, the
     * exception is swallowed and the panel stays as it was.
     */
    @Override
    public void getCurrentData(OnCourseCurrentDataResp resp) {
        try {
            tvStudentName.setText(EducationApplication.getUserInfo().getUSER_NAME() + "");
            tvAskQuestionCount.setText(resp.getData().getChatcount() + "");
            // Shows answered against total, for example "3/5". The follow rate on the next line
            // gets a percent sign, so 80 becomes "80%".
            tvAnswerCount.setText(resp.getData().getAnswercount() + "/" + resp.getData().getQuestioncount());
            tvFollowPrecent.setText(resp.getData().getFollowrate() + "%");
            isShowCrrentData = true;
            llCurrentData.startAnimation(mShowBottomAction);
            llCurrentData.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }

    }

    /**
     * Clears the draft only after a save succeeds, so a failed send keeps the text for the next
     * time the dialog opens.
     */
    @Override
    public void savefeedbackSuccess() {
        feedText = "";
        showToast("提交成功");
    }

    /**
     * Has three states. With no questions, the bubble and the tip are both hidden. With every
     * question answered, the tip shows a completed text and the bubble is hidden. Otherwise both
     * are shown, with text such as "答题2/5" for 2 of 5 answered.
     */
    @Override
    public void getBubble(OnCourseBubbleResp bubbleResp) {
        try {
            if (bubbleResp.getData().getQuestioncount() == 0) {
                llBubble.setVisibility(View.GONE);
                rlHasQuestionTips.setVisibility(View.GONE);
            } else {
                rlHasQuestionTips.setVisibility(View.VISIBLE);
                if (bubbleResp.getData().getQuestioncount() == bubbleResp.getData().getAnswercount()) {
                    llBubble.setVisibility(View.GONE);
                    tvAnswerTips.setText("已完成");
                } else {
                    llBubble.setVisibility(View.VISIBLE);
                    tvAnswerTips.setText("答题" + bubbleResp.getData().getAnswercount() + "/" + bubbleResp.getData().getQuestioncount());
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Stores the server time application-wide, then opens the question screen with the response
     * and the slide values captured when the tip was tapped.
     */
    @Override
    public void getQuesitonList(OnCourseResp resp) {
        try {
            EducationApplication.setServertime(resp.getServertime());
            Intent intent = new Intent(this, CourseBaseActivity.class);
            intent.putExtra("COURSE_QUESITON", resp);
            intent.putExtra("slideImage", requestimage);
            intent.putExtra("index", slideindex);
            intent.putExtra("teachingId", teachingId);
            intent.putExtra("slideId", slideid);
            intent.putExtra("answerflag", answerflag);
            intent.putExtra("classid", classid);
            startActivity(intent);

        } catch (Exception e) {
        }

    }

    /**
     * The banner telling the user that the teacher's slide has changed while they are on another
     * slide. Tapping it runs the ll_new_ppt branch.
     */
    @BindView(R.id.ll_new_ppt)
    LinearLayout llNewSlide;
    @BindView(R.id.ll_bubble)
    LinearLayout llBubble;

    /**
     * Skips the dialog once the activity is finishing, so no progress dialog is shown on a closing
     * screen.
     */
    @Override
    public void showProgress() {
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

    /**
     * Clears the stored user, then starts the login screen with CLEAR_TASK plus NEW_TASK. That
     * clears the task, this activity included, and makes login its root.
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
     * Non-null only while polling. getCourseListSuccess creates it; onPause and onDestroy cancel
     * it and set it back to null.
     */
    private Timer pollingTimer;
    /**
     * Set in onResume and cleared in onPause. A response that arrives while this is false never
     * starts the timer.
     */
    private boolean resumed;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrintUtils.E("onDestroy");
        // The timer is nulled; a later response creates a new one only while the screen is resumed.
        if (pollingTimer != null) {
            // cancel stops any further runs, though a run already in progress finishes. purge
            // drops cancelled tasks from the queue.
            pollingTimer.purge();
            pollingTimer.cancel();
            pollingTimer = null;
        }
        if (receiver != null) {
            // unregisterReceiver throws if the receiver is not registered, so the call is guarded.
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The slide id is fixed when the dialog opens. textChange keeps feedText in step with the
     * typing, so the draft both prefills the dialog and is what onSend submits.
     */
    private void showFeedBackDialog(final int slideid) {
        EducationFeedBackDialog dialog = new EducationFeedBackDialog(this, this, feedText);
        dialog.setListener(new EducationFeedBackDialog.onSendListener() {
            @Override
            public void onSend() {
                UMService.functionStats(OnCourseActivity.this, "course_send_feed");
                mPresenter.saveFeedBack(teachingId, slideid + "", feedText);
            }

            @Override
            public void showNull() {
                showToast("信息不能为空");
            }

            @Override
            public void textChange(String textContent) {
                feedText = textContent;
            }
        });
        dialog.show();
        // Asks for the keyboard to show with the dialog, then toggles the soft input so it opens
        // at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the fetch, so the response can start polling.
        resumed = true;
        UMService.statsStart(this, this.getClass().getName());
        if (mPresenter != null) {
            mPresenter.getCourseList(teachingId);
        }
        // Sends an online-status broadcast every time the screen resumes.
        sendBroad();
        PrintUtils.E("onResume");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared first so a response still on its way cannot start a new timer after the pause.
        resumed = false;
        UMService.statsEnd(this, this.getClass().getName());
        if (pollingTimer != null) {
            pollingTimer.purge();
            pollingTimer.cancel();
            pollingTimer = null;
        }
        PrintUtils.E("onPause");

    }

    /**
     * An explicit broadcast: setComponent sends it only to the named receiver class in a fixed
     * package, with status "1".
     */
    private void sendBroad() {
        Intent intent = new Intent();
        intent.setAction("com.belnedex.edu.onlinestatus");
        intent.putExtra("status", "1");
        intent.setComponent(new ComponentName("com.norbetro.educationapp", "com.belnedex.edu.MyOnCourseLineReceiver"));
        sendBroadcast(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int orientation = newConfig.orientation;
        super.onConfigurationChanged(newConfig);
    }
}
