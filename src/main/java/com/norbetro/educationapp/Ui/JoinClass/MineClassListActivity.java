/*
 * Shows the list of classes that the caller passes in under the extra "classList", and acts as a
 * picker. Tapping a row hands that row's classid back to the caller with RESULT_OK and closes the
 * page. The title button opens JoinClassActivity and closes this list. Losing the network briefly
 * shows a banner, as the join page does.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.homeAdapter.MineClassesAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我加入的班级列表页
 */
public class MineClassListActivity extends BaseActivity {

    /**
     * Replaced in initTestData by the list from the intent, so this empty list exists only until
     * onCreate runs.
     */
    private List<ClassListResp.DataBean> classBeanList = new ArrayList<>();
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
    @BindView(R.id.class_list_rv)
    EducationLinearVerticalRecyclerView classListRv;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Created in initTestData. The row click handler reads its data when a tap happens, which is
     * why it can be registered in initView before the adapter exists.
     */
    private MineClassesAdapter mineClassesAdapter;
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_class_list);
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so the bound RecyclerView already exists when the adapter is
        // attached.
        initTestData();
        Log.e("alex.example activity", "MineClassListActivity");
    }


    private void initTestData() {
        // Unchecked cast: the caller must put a serializable List of ClassListResp.DataBean. A
        // missing extra yields null, which is passed on to the adapter unchanged.
        classBeanList = (List<ClassListResp.DataBean>) this.getIntent().getSerializableExtra("classList");
        mineClassesAdapter = new MineClassesAdapter(classBeanList);
        classListRv.setAdapter(mineClassesAdapter);
        mineClassesAdapter.notifyDataSetChanged();
    }


    private void initView() {
        tvTitleMain.setText("班级列表");
        btnTitleAnyEvent.setText("加入班级");
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        // The adapter library's OnItemClickListener is a RecyclerView item-touch listener that
        // reports the tapped row's position.
        classListRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The ClassInfoActivity component launches nothing. setResult only returns this
                // intent and its extra to the caller's onActivityResult.
                Intent intent = new Intent(new Intent(MineClassListActivity.this, ClassInfoActivity.class));
                // The position indexes the adapter's data. For example, tapping the third row
                // returns the classid of element 2.
                intent.putExtra("classid", mineClassesAdapter.getData().get(position).getClassid());
                // The result reaches the caller only if it started this page with
                // startActivityForResult.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        initAnimation();
    }

    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                // The join page is started before this list finishes, so Back from the join page
                // skips the list.
                startActivity(new Intent(this, JoinClassActivity.class));
                finish();
                break;
        }
    }

    /**
     * One-second fades used by onNetChange to show and hide the offline banner.
     */
    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0.0f, 1.0f);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean isNet) {
        super.onNetChange(isNet);
        // Only loss of the network is handled. The banner fades in, and a Handler posts its hide
        // five seconds later.
        if (!isNet) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with statsEnd in onPause, and keyed by the class name, so each visit is counted
        // as one page session.
        UMService.statsStart(this,getClass().getName());
    }


    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
    }
}
