/*
 * Shows a paged list of courses for the class chosen in the parent StudyFragment, loaded through
 * CourseListPresenter ten rows at a time into one list that also backs CourseAdapter.
 * Pull-to-refresh resets page to 1 and load-more raises it. getCourseListSuccess then clears or
 * appends depending on page and switches the load-more footer on or off. Tapping a row either
 * opens CourseAnalysisActivity or, for status 2, sends a sign-in with the parent's location and
 * opens OnCourseActivity with an aspect-ratio extra. The class id is compared with the parent's
 * again whenever the page becomes visible.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norbetro.educationapp.Adapter.studyAdapter.CourseAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Model.resp.studyResp.CourseResp;
import com.norbetro.educationapp.Presenter.course.CourseListPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.HomeFragment.StudyFragment;
import com.norbetro.educationapp.Ui.PPT.Course.CourseAnalysisActivity;
import com.norbetro.educationapp.Ui.PPT.OnCourseActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * View side of CourseListPresenter, which reports back through getCourseListSuccess, hideProgress,
 * showMsg and goLogin.
 */
public class StudyCourseFragment extends BaseFragment implements ICourseListView {
    @BindView(R.id.study_course_rv)
    EducationLinearVerticalRecyclerView studyCourseRv;
    @BindView(R.id.study_course_refresh_layout)
    EducationRefreshLayout studyCourseRefreshLayout;
    Unbinder unbinder;


    private CourseListPresenter mPresenter;
    private CourseAdapter mCourseAdaper;
    /**
     * The same list object is held by mCourseAdaper; it is cleared for page 1, appended to for
     * later pages, then passed back to the adapter with setNewData.
     */
    private List<CourseResp.DataBean> mCourseBean = new ArrayList<>();

    /**
     * 1-based page number sent with each request; refresh resets it and load-more raises it before
     * the response arrives, so the response handler sees the requested page.
     */
    private int page = 1;

    /**
     * Comes from a cast of getParentFragment(), so this fragment must be nested in a
     * StudyFragment; it supplies the class id, latitude, longitude, address and the red-tip
     * reload.
     */
    private StudyFragment parentFragment;

    /**
     * Set to false by the first accepted tap and set back to true only in onPause while visible,
     * so no second row opens until this page has been paused.
     */
    private boolean isclickable = true;//防止快速点击
    private String address;
    private double weid;
    private double jingd;
    /**
     * Class whose courses are listed; it is compared with the parent's class id to decide whether
     * to reload.
     */
    private String classid;

    /**
     * Time in milliseconds of the last accepted tap; it starts at creation time, so taps in the
     * first 500 ms are dropped as well.
     */
    private long currentTime;//防止快速点击


    @Override
    protected int getLayoutId() {
        return R.layout.study_course_fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId(); ButterKnife has to bind first because initData
        // uses the bound views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    private void initData() {
        parentFragment = (StudyFragment) getParentFragment();
        classid = parentFragment.getClassId();
        currentTime = TimeUtils.getNowTimeMills();
        mPresenter = new CourseListPresenter(this);

        // The adapter is built around mCourseBean, the list that getCourseListSuccess later fills.
        mCourseAdaper = new CourseAdapter(mCourseBean, getContext());

        studyCourseRv.setAdapter(mCourseAdaper);
        mCourseAdaper.notifyDataSetChanged();
        studyCourseRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                final long currentTime2 = TimeUtils.getNowTimeMills();
                // Example: last accepted tap at 10000 ms, a tap at 10400 gives 400 and is ignored;
                // a tap at 10600 gives 600, is accepted and becomes the new reference time.
                if ((currentTime2 - StudyCourseFragment.this.currentTime) > 500) {
                    StudyCourseFragment.this.currentTime = currentTime2;

                    if (isclickable) {

                        isclickable = false;

                        UMService.functionStats(getHoldingActivity(), "study_course_item_click");

                        // Status 2 signs in and opens the live course screen; every other status,
                        // handled by the default branch listed first, opens the analysis screen.
                        switch (mCourseAdaper.getData().get(position).getStatus()) {
                            default:
                                isclickable = false;
                                Intent intent2 = new Intent(getHoldingActivity(), CourseAnalysisActivity.class);
                                intent2.putExtra("fileName", mCourseAdaper.getData().get(position).getTeachingname());
                                intent2.putExtra("teachingId", mCourseAdaper.getData().get(position).getTeachingid());
                                intent2.putExtra("classid", mCourseAdaper.getData().get(position).getClassid());
                                startActivity(intent2);
                                break;
                            case 2:
                                // Sends the sign-in with the parent's latitude, longitude and
                                // address as strings; the activity below is started without
                                // waiting for the result.
                                mPresenter.courseSign(mCourseAdaper.getData().get(position).getTeachingid() + "", parentFragment.getLatitude() + "", parentFragment.getLogitude() + "", parentFragment.getAddress());
                                // Looks up the row's picture in Fresco's main disk cache, keyed by
                                // the picture URI string; null means it is not cached.
                                final FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(Uri.parse(mCourseAdaper.getData().get(position).getHavepic()).toString()));
                                Intent intent = new Intent(getHoldingActivity(), OnCourseActivity.class);
                                if (resource == null) {
                                    intent.putExtra("ratio", "四比三");
                                } else {
                                    final File file = resource.getFile();
                                    if (file.exists() && file.isFile()) {
                                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();
                                        // Height divided by width as a float: 768 / 1024 = 0.75
                                        // equals 3/4 and picks "四比三", while 1080 / 1920 = 0.5625
                                        // picks "十六比九".
                                        float q = (float) height / width;
                                        if (q == (float) 3 / 4) {
                                            intent.putExtra("ratio", "四比三");
                                        } else {
                                            intent.putExtra("ratio", "十六比九");
                                        }
                                    } else {
                                        // A missing cache file falls back to the same "四比三" value
                                        // as an uncached picture.
                                        intent.putExtra("ratio", "四比三");
                                    }
                                }

                                intent.putExtra("fileName", mCourseAdaper.getData().get(position).getTeachingname());
                                // teachingId goes to this screen as a string, while
                                // CourseAnalysisActivity above gets the raw value.
                                intent.putExtra("teachingId", mCourseAdaper.getData().get(position).getTeachingid() + "");
                                intent.putExtra("followflag", mCourseAdaper.getData().get(position).getFollowflag());
                                intent.putExtra("caseflag", mCourseAdaper.getData().get(position).getCaseflag());
                                intent.putExtra("scoreflag", mCourseAdaper.getData().get(position).getScoreflag());
                                intent.putExtra("answerflag", mCourseAdaper.getData().get(position).getAnswerflag());
                                intent.putExtra("classid", mCourseAdaper.getData().get(position).getClassid());
                                startActivity(intent);
                                break;
                        }
                    }

                }
            }
        });
        studyCourseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to the first page so the response replaces the list instead of being
                // appended.
                page = 1;
                parentFragment.getRedTips();
                // Re-enables load-more, which an earlier short page may have turned off.
                refreshlayout.setNoMoreData(false);
                // Arguments are an empty first value, the page, a page size of 10 and the class
                // id.
                mPresenter.getCourseList("", page + "", "10", classid);
            }
        });
        studyCourseRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                mPresenter.getCourseList("", page + "", "10", classid);
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, so code running after this must check them first.
        unbinder.unbind();

    }

    @Override
    public void getCourseListSuccess(CourseResp mResp) {
        // Any exception while applying the response, such as a null data list, ends the update
        // silently.
        try {
            if (page == 1) {
                mCourseBean.clear();
            }
            // A page shorter than the page size of 10 is taken to be the last one.
            if (mResp.getData().size() < 10) {
                studyCourseRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            mCourseBean.addAll(mResp.getData());
            mCourseAdaper.setNewData(mCourseBean);
            // The adapter shows this empty layout when the list has no rows.
            mCourseAdaper.setEmptyView(R.layout.layout_no_data, (ViewGroup) studyCourseRv.getParent());

            // The first two checks use the total list size. Fewer than 10 rows in total keeps
            // load-more off, and a last page with fewer than 10 rows keeps it off too.
            if (mCourseBean.size() == 0) {
                studyCourseRefreshLayout.setNoMoreData(true);
            } else if (mCourseBean.size() < 10) {
                studyCourseRefreshLayout.setNoMoreData(true);
            } else if (mResp.getData().size() >= 10) {
                studyCourseRefreshLayout.setNoMoreData(false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void hideProgress() {
        // Skipped when the activity is gone or finishing, or after the views have been unbound.
        if ((getHoldingActivity() != null && !getHoldingActivity().isFinishing()) && studyCourseRefreshLayout != null) {

            studyCourseRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void goLogin() {
        try {
            // Clears the stored user, shows a login-expired message, then starts LoginActivity in
            // a new task that replaces the current one; any failure is ignored.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
        }
    }

    @Override
    public void showHideSmartLayout() {

    }


    /**
     * Stores the new class id and starts a refresh, whose listener reloads page 1 for that id.
     */
    public void changClassRefresh(String classid) {
        this.classid = classid;

        studyCourseRefreshLayout.autoRefresh();
    }

    public void visiableRefresh() {
        // Reloads only when at least one of the two ids is non-empty and they differ: a local null
        // and a parent "7" reload, two "7"s do not, two empty ids do not.
        if ((!TextUtils.isEmpty(this.classid) || !TextUtils.isEmpty(parentFragment.getClassId())) && !TextUtils.equals(this.classid, parentFragment.getClassId())) {
            this.classid = parentFragment.getClassId();
            studyCourseRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same test as visiableRefresh, with mPresenter checked first so nothing runs before
        // initData has set the parent and presenter.
        if (isVisibleToUser && (mPresenter != null) && (!TextUtils.isEmpty(this.classid) || !TextUtils.isEmpty(parentFragment.getClassId())) && !TextUtils.equals(this.classid, parentFragment.getClassId())) {
            this.classid = parentFragment.getClassId();
            studyCourseRefreshLayout.autoRefresh();
        }
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (studyCourseRefreshLayout != null) {
            // Every resume reloads page 1, even when the class id has not changed, and turns
            // load-more back on.
            studyCourseRefreshLayout.autoRefresh();
            studyCourseRefreshLayout.setNoMoreData(false);
        }
        if ((parentFragment != null) && parentFragment.getUserVisibleHint() && this.getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
            // Resetting the flag here lets rows be tapped again after coming back from the opened
            // screen.
            isclickable = true;
        }

    }

    private void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHint) {
    }
}
