/*
 * Shows a class's details and student list, and is where the user starts leaving the class. Each
 * onResume asks ClassInfoPresenter for the class whose id came in the "classid" extra.
 * classInfoSuccess then fills the labels and the student adapter and stores the audit status in
 * exitType. The leave-class click reads exitType to open either ApplyExitActivity for a new
 * request or RejectExitApplyActivity for one already filed. Going offline briefly fades in a
 * notice bar in the title.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.classAdapter.ClassInfoStudentAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.classResp.ClassInfoResp;
import com.norbetro.educationapp.Model.resp.classResp.ExitInfoResp;
import com.norbetro.educationapp.Presenter.classPresenter.ClassInfoPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ClassInfoActivity extends BaseActivity implements IClassInfoView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.class_info_tv_specility)
    TextView classInfoTvSpecility;
    @BindView(R.id.class_info_tv_class_name)
    TextView classInfoTvClassName;
    @BindView(R.id.class_info_tv_school_name)
    TextView classInfoTvSchoolName;
    @BindView(R.id.class_info_tv_teacher_name)
    TextView classInfoTvTeacherName;
    @BindView(R.id.class_info_tv_teaching_date)
    TextView classInfoTvTeachingDate;
    @BindView(R.id.class_info_student_count)
    TextView classInfoStudentCount;
    @BindView(R.id.class_info_rv)
    EducationLinearVerticalRecyclerView classInfoRv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;

    /**
     * Starts empty so the adapter has a list before the first response arrives. classInfoSuccess
     * replaces this reference with the list from the response.
     */
    private List<ClassInfoResp.DataBean.StulistBean> mClassStudentList = new ArrayList<>();
    private ClassInfoStudentAdapter mClassInfoStudentAdapter;
    private ClassInfoPresenter mPresenter;
    private String classid;
    /**
     * Both fades are built once in initAnimation and reused for every offline notice.
     */
    private AlphaAnimation mHiddenBottomAction;
    private AlphaAnimation mShowBottomAction;
    /**
     * 0 默认状态 正常
     * 1 待审核
     * 3 审核失败
     */
    private int exitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_info);
        ButterKnife.bind(this);
        initView();
        Log.e("dev.example activity", "ClassInfoActivity");

    }

    private void initView() {
        tvTitleMain.setText("班级详情");
        // The title button is kept invisible, although classInfoSuccess still sets its text from
        // the status. The leave action is taken through tv_leave_class.
        btnTitleAnyEvent.setVisibility(View.INVISIBLE);
        classid = getIntent().getStringExtra("classid");
        mPresenter = new ClassInfoPresenter(this);
        mClassInfoStudentAdapter = new ClassInfoStudentAdapter(mClassStudentList, getApplicationContext());
        classInfoRv.setAdapter(mClassInfoStudentAdapter);
        // Notifying here makes the list show as empty until the first response arrives.
        mClassInfoStudentAdapter.notifyDataSetChanged();
        initAnimation();
    }


    @OnClick({R.id.btn_back, R.id.tv_leave_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_leave_class:
                // exitType stays 0 until a response arrives, so a click before loading goes to
                // ApplyExitActivity. Any non-zero status, including 2, opens
                // RejectExitApplyActivity and passes the status as the "status" extra.
                if (exitType !=0) {
                    Intent intent = new Intent(this, RejectExitApplyActivity.class);
                    intent.putExtra("status",exitType);
                    intent.putExtra("classid", classid);
                    startActivity(intent);
                } else {
                    UMService.functionStats(this, "class_exit_click");
                    Intent intent = new Intent(this, ApplyExitActivity.class);
                    intent.putExtra("classid", classid);
                    startActivity(intent);
                }
                break;
        }
    }


    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0f, 1f);
        // Each fade lasts 1000 ms.
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1f, 0f);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        // Only loss of network is handled. The bar fades in, and 5000 ms later it fades out and is
        // removed from the layout. Getting the network back does nothing here, and every loss
        // posts its own hide.
        if (!netWorkState) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            // new Handler() uses the looper of the calling thread, so the delayed hide runs on
            // that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    @Override
    public void classInfoSuccess(ClassInfoResp classInfoResp) {
        try {
            // Any exception while reading or binding the response, such as from a null data or
            // classdetail, is caught and leaves the screen partly filled.
            mClassStudentList.clear();
            mClassStudentList = classInfoResp.getData().getStulist();
            mClassInfoStudentAdapter.setNewData(mClassStudentList);
            mClassInfoStudentAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) classInfoRv.getParent());
            classInfoTvSpecility.setText(classInfoResp.getData().getClassdetail().getCoursename());
            classInfoTvClassName.setText(classInfoResp.getData().getClassdetail().getClassname());
            classInfoTvSchoolName.setText(classInfoResp.getData().getClassdetail().getSchoolname());
            classInfoTvTeacherName.setText(classInfoResp.getData().getClassdetail().getUsername());
            // Builds a comma list of week names and skips any name already in the text. For Mon,
            // Tue, Mon the buffer becomes "Mon,Tue,", and the trailing comma is cut to give
            // "Mon,Tue".
            StringBuffer sb = new StringBuffer();
            if (classInfoResp.getData().getClassdetail().getWeeklist() != null) {
                for (ClassInfoResp.DataBean.ClassdetailBean.weekBean weekTime : classInfoResp.getData().getClassdetail().getWeeklist()) {
                    if (!sb.toString().contains(weekTime.getWeekname())){
                        sb.append(weekTime.getWeekname());
                        sb.append(",");
                    }
                }
            }
            // When there is no week list the not-set text is shown. This check also avoids calling
            // substring on an empty buffer with an end index of -1.
            if (TextUtils.isEmpty(sb.toString())) {
                classInfoTvTeachingDate.setText("未设置");
            } else {
                classInfoTvTeachingDate.setText(sb.substring(0, sb.length() - 1).toString());
            }
            classInfoStudentCount.setText("共" + classInfoResp.getData().getClassdetail().getStudentcount() + "人");
            // By the field's comment, status 1 means awaiting review and 3 means the review
            // failed. Status 2 leaves the button text unchanged, and any unknown value falls back
            // to the leave-class text.
            exitType=classInfoResp.getData().getClassdetail().getAuditstatus();
            switch (exitType) {
                case 1:
                    btnTitleAnyEvent.setText("退出审核中");
                    break;
                case 0:
                    btnTitleAnyEvent.setText("退出本班");
                    break;
                case 2:
                    break;
                case 3:
                    btnTitleAnyEvent.setText("审核未通过");
                    break;
                    default:
                        btnTitleAnyEvent.setText("退出本班");
                        break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void exitInfo(ExitInfoResp exitInfoResp) {

    }

    @Override
    public void appealExitSuccess() {

    }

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

    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent i = new Intent(this, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   //Intent.FLAG_ACTIVITY_CLEAR_TASK一定要和Intent.FLAG_ACTIVITY_NEW_TASK一起使用
            startActivity(i);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Reloading on every resume, not only on create, refreshes exitType and the labels
            // after the user returns from the leave-class screens.
            mPresenter.getClassInfo(classid);
        }
        /**
         * 埋点
         */
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        // Ends the page stats that onResume started, again keyed by the class name.
        super.onPause();
        /**
         * 友盟
         */
        UMService.statsEnd(this, this.getClass().getName());
    }
}
