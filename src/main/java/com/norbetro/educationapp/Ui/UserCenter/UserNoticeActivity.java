/*
 * Shows the signed-in user's notices in a pull-to-refresh list and lets the user filter them by
 * class through a drop-down popup. UserNoticePresenter fetches the data and calls back into
 * getClassList and getNotice. getClassList rebuilds the parallel classBeanList and spinnerData
 * lists, where index 0 is an added "all classes" entry with an empty class id. The selected index
 * checkPosition and the current classid survive reloads, so onResume and pull-to-refresh both
 * reload the class list and the notices for the current filter. Tapping a notice marks it read
 * when it is unbrowsed and opens its detail screen.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.CommonPopupSpinnerAdapter;
import com.norbetro.educationapp.Adapter.infoAdapter.NoticeAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.data.CommonSpinnerData;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.Model.resp.infoResp.NoticeResp;
import com.norbetro.educationapp.Presenter.userPresenter.UserNoticePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ScreenUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UserNoticeActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,IUserNoticeView{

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
    @BindView(R.id.study_tv_spinner)
    TextView studyTvSpinner;
    @BindView(R.id.study_ll_spinner)
    LinearLayout studyLlSpinner;
    @BindView(R.id.notice_rv)
    EducationLinearVerticalRecyclerView noticeRv;
    @BindView(R.id.swipe)
    EducationSwipeLayout swipe;
    /**
     * Labels shown in the class popup, index-aligned with classBeanList.
     */
    private List<CommonSpinnerData> spinnerData = new ArrayList<>();
    private PopupWindow window;
    /**
     * Class entries behind the popup; the list is replaced on each class-list load, with the
     * all-classes entry placed first.
     */
    private LinkedList<ClassListResp.DataBean> classBeanList = new LinkedList<>();
    /**
     * Index of the chosen class in both lists, where 0 is all classes; it is kept across reloads
     * so the rebuilt spinner marks the same row again.
     */
    private int checkPosition = 0;
    private NoticeAdapter mAdapter;
    private List<NoticeResp.DataBean> mNoticeList = new ArrayList<>();
    private UserNoticePresenter mPresenter;
    /**
     * Class filter passed to the presenter; the empty default matches the all-classes entry's
     * empty id.
     */
    private String classid = "";
    /**
     * Extra read from the launching intent; when it is absent or empty, back navigation starts the
     * main screen instead of just finishing.
     */
    private String pushState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_notice);
        ButterKnife.bind(this);
        initResource();
    }

    /**
     * Marks the selected row with 0 and every other row with 1, e.g. checkPosition 2 over three
     * rows gives 1, 1, 0.
     */
    private void clearchecked() {
        for (int i = 0; i < spinnerData.size(); i++) {
            if (i == checkPosition) {
                spinnerData.get(i).setIsChecked(0);
            } else {
                spinnerData.get(i).setIsChecked(1);
            }
        }
    }

    private void initResource() {
        tvTitleMain.setText("我的公告");
        swipe.setOnRefreshListener(this);
        mAdapter = new NoticeAdapter(mNoticeList);
        noticeRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // getStringExtra returns null when the extra is missing, and the back handler treats that
        // the same as an empty string.
        pushState = getIntent().getStringExtra("pushState");
        mPresenter = new UserNoticePresenter(this);
        //公告详情
        noticeRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only unbrowsed notices (browsed 0) get a read record saved, with the bulletin
                // and class ids sent as strings; the detail screen opens either way.
                if(mAdapter.getData().get(position).getBrowsed() == 0){
                    mPresenter.saveNotiveRecord(mAdapter.getData().get(position).getBulletinid()+"",
                            mAdapter.getData().get(position).getClassid()+"");
                }
                Intent intent = new Intent(UserNoticeActivity.this, NoticeDetailsActivity.class);
                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                startActivity(intent);
            }
        });

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @OnClick({R.id.btn_back, R.id.study_tv_spinner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.study_tv_spinner:
                showPopupWindow();
                break;
            // Without pushState this opens MainActivity in a new task and finishes this screen;
            // with pushState set it only finishes, returning to whatever launched it.
            case R.id.btn_back:
                if (TextUtils.isEmpty(pushState)) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Builds a new popup on each open, with a fresh adapter over the shared spinnerData list.
     */
    private void showPopupWindow() {
        // 获取屏幕的width和height
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //加载PopupWindow的布局
        View popupWindow_view = getLayoutInflater().inflate(R.layout.popup_common_spinner,
                null, false);
        //根据id获取view
        EducationLinearVerticalRecyclerView rv = popupWindow_view.findViewById(R.id.pop_rv);
        CommonPopupSpinnerAdapter adapter = new CommonPopupSpinnerAdapter(spinnerData);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkPosition = position;
                studyTvSpinner.setText(spinnerData.get(position).getName());
                // Relies on classBeanList and spinnerData being index-aligned; picking row 0 gives
                // an empty classid, which is the all-classes filter.
                classid = classBeanList.get(position).getClassid();
                clearchecked();
                // Reloads notices for the new class before the popup closes; the dismiss listener
                // then restores full opacity.
                mPresenter.getNoticeList(classid);
                if (window != null) {
                    window.dismiss();
                }
            }
        });
        // 创建PopupWindow实例
        window = new PopupWindow(popupWindow_view, metrics.widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 设置Popup可聚焦
        window.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the popup, or the back key, dismiss
        // it.
        window.setOutsideTouchable(true);
        // 刷新状态
        window.update();
        // 将PopupWindow显示在控件下面
        window.showAsDropDown(studyTvSpinner, 0, 0); //第2，3个参数是基于该视图的偏移
        // Dims the activity to 60% opacity while the popup is open; onDismiss sets it back to 1.
        backgroundAlpha(this, (float) 0.6);
        //弹框消失时恢复背景透明度
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(UserNoticeActivity.this, (float) 1);
            }
        });
    }

    private void backgroundAlpha(UserNoticeActivity activity, float alpha) {
        ScreenUtils.backgroundAlpha(activity, alpha);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the class list and the notices for the current filter, the
        // same way onResume does.
        mPresenter.getClassList();
        mPresenter.getNoticeList(classid);
    }


    @Override
    public void getNotice(NoticeResp resp) {
        // The adapter's data is replaced wholesale, and the no-data layout is attached under the
        // list's parent so it shows when the list is empty.
        mNoticeList = resp.getData();
        mAdapter.setNewData(mNoticeList);
        mAdapter.setEmptyView(R.layout.layout_no_data,
                (ViewGroup) noticeRv.getParent());

    }

    @Override
    public void getClassList(ClassListResp resp) {
        try {
            classBeanList.clear();
            spinnerData.clear();
            // The response data is cast to LinkedList so addFirst can prepend the all-classes
            // entry; a response of another list type lands in the catch and shows a load-failure
            // toast.
            classBeanList = (LinkedList<ClassListResp.DataBean>) resp.getData();
            //全部班级
            ClassListResp.DataBean classbean = new ClassListResp.DataBean();
            classbean.setClassid("");
            classbean.setClassname("全部班级");
            classBeanList.addFirst(classbean);
            for (int i = 0; i < classBeanList.size(); i++) {
                CommonSpinnerData bean = new CommonSpinnerData();
                // The mark is rebuilt from checkPosition, so a previous choice stays selected
                // after a refresh if the list still has that index.
                if (i == checkPosition) {
                    bean.setIsChecked(0);
                } else {
                    bean.setIsChecked(1);
                }
                // Row 0 shows the class name alone; other rows append " -- " and the teacher name.
                if(i == 0){
                    bean.setName(classBeanList.get(i).getClassname());
                }else {
                    bean.setName(classBeanList.get(i).getClassname()+" -- "
                            +classBeanList.get(i).getTeachername()
                    );
                }
                spinnerData.add(bean);
            }

        }catch (Exception ex){
            ex.printStackTrace();
            showToast("班级列表加载失败");
        }
    }

    @Override
    public void showProgress() {
        // The null check keeps a call made while swipe is unbound from throwing.
        if(null != swipe){
            swipe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if(null != swipe){
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Called when the login has expired. It clears the stored user and starts LoginActivity with
     * CLEAR_TASK and NEW_TASK, so the existing task's activities, this one included, are removed.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();//清除用户全部信息
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {

        }
    }
    /*
    * 统计
    * */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        UMService.statsStart(this,getClass().getName());

        // Each return to the screen reloads the classes and the notices for the current classid.
        if(null != mPresenter){
            mPresenter.getClassList();
            mPresenter.getNoticeList(classid);
        }
    }
    @Override
    protected void onPause() {
        // Ends the analytics page session begun in onResume.
        super.onPause();
        //友盟统计
        UMService.statsEnd(this,getClass().getName());

    }
}
