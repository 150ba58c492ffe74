/*
 * Lists the user's classes. The list comes from the presenter, which calls back into getClassList
 * with the server response. The adapter starts empty, and each response replaces its whole data
 * set. The other callbacks toggle a progress dialog, show messages, or send the user back to login
 * when the session has expired.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.homeAdapter.MineClassesAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.Model.resp.infoResp.NoticeResp;
import com.norbetro.educationapp.Presenter.userPresenter.UserNoticePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.JoinClass.ClassInfoActivity;
import com.norbetro.educationapp.Ui.JoinClass.JoinClassActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;

/**
 * My classes, opened from the profile tab with no extras. Loads the class list on every resume
 * (so a class joined meanwhile shows up); a row opens ClassInfoActivity with its "classid", and
 * the title button opens JoinClassActivity.
 */
public class UserClassListActivity extends BaseActivity implements IUserNoticeView {

    /**
     * Bound in onCreate and used again in getClassList as the parent source for the empty view.
     */
    private EducationLinearVerticalRecyclerView classListRv;
    private MineClassesAdapter mAdapter;
    /**
     * Created in onCreate, but its first request is made in onResume, which always runs after
     * onCreate.
     */
    private UserNoticePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_class_list);
        ((TextView) findViewById(R.id.tv_title_main)).setText("我的班级");
        Button btnTitleAnyEvent = findViewById(R.id.btn_title_any_event);
        btnTitleAnyEvent.setText("加入班级");
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        btnTitleAnyEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserClassListActivity.this, JoinClassActivity.class));
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        classListRv = findViewById(R.id.class_list_rv);
        // Starts with an empty list so the RecyclerView has an adapter before any response
        // arrives.
        mAdapter = new MineClassesAdapter(new ArrayList<ClassListResp.DataBean>());
        classListRv.setAdapter(mAdapter);
        classListRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(UserClassListActivity.this, ClassInfoActivity.class);
                // The row position indexes the adapter's current data, read at click time, so it
                // matches the latest list set by getClassList.
                intent.putExtra("classid", mAdapter.getData().get(position).getClassid());
                startActivity(intent);
            }
        });
        mPresenter = new UserNoticePresenter(this);
    }

    @Override
    public void getClassList(ClassListResp resp) {
        // A null data field becomes an empty list, so the adapter always receives a list and the
        // empty view can show.
        mAdapter.setNewData(resp.getData() == null ? new ArrayList<ClassListResp.DataBean>() : resp.getData());
        // The empty view is attached to the RecyclerView's parent and set again after every load.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) classListRv.getParent());
    }

    @Override
    public void getNotice(NoticeResp base) {
        // Only the class list is asked for here.
    }

    @Override
    public void showProgress() {
        // Skipped while finishing, so a late callback does not open a dialog on a closing screen.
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
        // Clears both the stored user and the cached profile before navigating, so the login
        // screen starts from a signed-out state.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK makes login the only activity in the task, so Back
        // cannot return to this list.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate and each return from
        // ClassInfoActivity or JoinClassActivity.
        mPresenter.getClassList();
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
    }
}
