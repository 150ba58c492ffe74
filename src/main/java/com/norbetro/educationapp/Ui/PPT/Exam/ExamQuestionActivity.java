/*
 * Shows a per-question analysis of one exam. The presenter, created in initResource, fetches data
 * for the intent's testid on every onResume and calls back ExamQuestionList, which fills the
 * summary views, numbers the questions and sorts them. The two header filters share sortby and
 * order with sortbyCondition, which sorts the list in place and hands it to the adapter. onResume
 * and onPause bracket each visit: the start time taken on resume is sent with the end time through
 * saveClick when istemp is 1. onNetChange briefly fades in a bar when the network goes away.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.studyAdapter.exam.ExamQuestionAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamAnalysisQuestionResp;
import com.norbetro.educationapp.Presenter.exam.ExamAnalysisQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 描述：考试题目分析页面
 */
public class ExamQuestionActivity extends BaseActivity implements IExamQuestionView{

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
    @BindView(R.id.exam_tv_score_all)
    TextView examTvScoreAll;
    @BindView(R.id.exam_tv_answer_count)
    TextView examTvAnswerCount;
    @BindView(R.id.exam_tv_current_score)
    TextView examTvCurrentScore;
    @BindView(R.id.exam_tv_check)
    TextView examTvCheck;
    @BindView(R.id.tv_questint_count_filter)
    TextView tvQuestintCountFilter;
    @BindView(R.id.view_index)
    View viewIndex;
    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.rl_filter_index)
    RelativeLayout rlFilterIndex;
    @BindView(R.id.tv_score_precent_filter)
    TextView tvScorePrecentFilter;
    @BindView(R.id.view_score)
    View viewScore;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.rl_filter_score_precent)
    RelativeLayout rlFilterScorePrecent;
    @BindView(R.id.exam_quesiton_lv)
    ListView examQuesitonLv;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;


    /**
     * Current sort key and direction, read by sortbyCondition. They start as index ascending,
     * which matches the order the server list arrives in once indices are set.
     */
    private String sortby="QuestionIndex";
    private String order="ASC";
    private ExamQuestionAdapter mExamQuestionAdapter;
    private ExamAnalysisQuestionPresenter mPresenter;
    private String testid;
    /**
     * The adapter gets this list at first, but ExamQuestionList replaces the reference with the
     * response list, so later contents reach the adapter only through setNewData.
     */
    private List<ExamAnalysisQuestionResp.DataBean.QuestionlistBean> mQuestionList=new ArrayList<>();
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;
    /**
     * Read from the intent with a default of 1 when the extra is absent; only the value 1 makes
     * onPause call saveClick.
     */
    private int istemp;
    /**
     * Formatted time of the latest onResume, paired with the pause time in saveClick.
     */
    private String startdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_question);
        // Binding must come before initResource, which writes to the bound title view and list.
        ButterKnife.bind(this);
        initResource();
        Log.e("dev.example activity","ExamQuestionActivity");
    }

    private void initResource() {
        mPresenter=new ExamAnalysisQuestionPresenter(this);
        tvTitleMain.setText("题目分析");
        testid=getIntent().getStringExtra("testid");
        istemp=getIntent().getIntExtra("istemp",1);
        // The adapter starts on the empty list; real data arrives later via ExamQuestionList.
        mExamQuestionAdapter=new ExamQuestionAdapter(mQuestionList,this,this);
        examQuesitonLv.setAdapter(mExamQuestionAdapter);
        mExamQuestionAdapter.notifyDataSetChanged();
        // Builds the fade animations that onNetChange starts, so this must run before any network
        // change is handled.
        initAnimation();
    }



    /**
     * Each filter tap flips the shared order before sorting, so the first tap after opening gives
     * descending order with a down arrow, and a second tap on the same filter gives ascending.
     * Because order is shared, switching filters also flips direction: after index DESC, a score
     * tap gives score ASC.
     */
    @OnClick({R.id.btn_back, R.id.rl_filter_index, R.id.rl_filter_score_precent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.rl_filter_index:
                sortby="QuestionIndex";
                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.text_color_common));
                viewIndex.setVisibility(View.VISIBLE);
                viewScore.setVisibility(View.GONE);
                ivScore.setVisibility(View.GONE);
                ivIndex.setVisibility(View.VISIBLE);
                if("ASC".equals(order)){
                    ivIndex.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order="DESC";
                }else{
                    ivIndex.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order="ASC";
                }
                sortbyCondition();
                break;
            case R.id.rl_filter_score_precent:
                sortby="ExamScores";
                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.color_green_deep));
                viewIndex.setVisibility(View.GONE);
                viewScore.setVisibility(View.VISIBLE);
                ivScore.setVisibility(View.VISIBLE);
                ivIndex.setVisibility(View.GONE);
                if("ASC".equals(order)){
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order="DESC";
                }else{
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order="ASC";
                }
                sortbyCondition();
                break;
        }
    }


    @Override
    public void ExamQuestionList(ExamAnalysisQuestionResp resp) {
        try {
            // Numbers the questions 1..n in the order received; three questions get 1, 2 and 3, so
            // sorting by index ascending restores the server order.
            mQuestionList=resp.getData().getQuestionlist();
            for (int i=0;i<mQuestionList.size();i++){
                mQuestionList.get(i).setIndex(i+1);
            }
            examTvScoreAll.setText(""+resp.getData().getTotalscore());
            examTvAnswerCount.setText(resp.getData().getAnswercount()+"/"+resp.getData().getQuestioncount());
            // The answer count is compared as the text "0"; with no answers the score shows "--"
            // instead of a number.
            if(resp.getData().getAnswercount().equals("0")){
                examTvCurrentScore.setText("--");
            }else{
                examTvCurrentScore.setText(resp.getData().getExamscores()+"");
            }
            // A check status of 1 shows the graded label, and any other value shows the ungraded
            // one.
            if(resp.getData().getCheckstatus()==1){
                examTvCheck.setText("已批");
            }else{
                examTvCheck.setText("未批");
            }
            // Applies the currently chosen sort so a reload keeps the user's filter.
            sortbyCondition();
        }catch (Exception e){
            Log.e("ExamQuestionActivity","ExamQuestionList",e);
            if(mQuestionList==null){
                mQuestionList=new ArrayList<>();
            }
            mExamQuestionAdapter.setNewData(mQuestionList);
            showToast("数据加载失败");
        }
    }

    @Override
    public void showProgress() {
        // Skipped once the activity is finishing, so no dialog is opened on a closing screen.
        if (!isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!isFinishing()) hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Clears stored user data and opens login in a new task that replaces the current one, so Back
     * does not return here. Any exception along the way is ignored.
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
     * Sorts mQuestionList in place by sortby and order, then gives it to the adapter and scrolls
     * to the top. Any sortby other than QuestionIndex sorts by score.
     */
    private void sortbyCondition() {
        if(sortby.equals("QuestionIndex")){
            if(order.equals("ASC")){
                Collections.sort(mQuestionList, new Comparator<ExamAnalysisQuestionResp.DataBean.QuestionlistBean>() {
                    @Override
                    public int compare(ExamAnalysisQuestionResp.DataBean.QuestionlistBean o1, ExamAnalysisQuestionResp.DataBean.QuestionlistBean o2) {
                        // Indices are the 1..n values set in ExamQuestionList, so the difference
                        // directly gives the ascending order.
                        return o1.getIndex()-o2.getIndex();
                    }
                });
            }else{
                Collections.sort(mQuestionList, new Comparator<ExamAnalysisQuestionResp.DataBean.QuestionlistBean>() {
                    @Override
                    public int compare(ExamAnalysisQuestionResp.DataBean.QuestionlistBean o1, ExamAnalysisQuestionResp.DataBean.QuestionlistBean o2) {
                        return o2.getIndex()-o1.getIndex();
                    }
                });
            }
        }else{
            if(order.equals("ASC")){
                Collections.sort(mQuestionList, new Comparator<ExamAnalysisQuestionResp.DataBean.QuestionlistBean>() {
                    @Override
                    public int compare(ExamAnalysisQuestionResp.DataBean.QuestionlistBean o1, ExamAnalysisQuestionResp.DataBean.QuestionlistBean o2) {
                        // Maps the score difference to its sign. For example, scores 3 and 5 give
                        // -2 and so -1, which puts 3 first.
                        return (o1.getExamscores()-o2.getExamscores())==0?0:(o1.getExamscores()-o2.getExamscores())>0?1:-1;
                    }
                });
            }else{
                Collections.sort(mQuestionList, new Comparator<ExamAnalysisQuestionResp.DataBean.QuestionlistBean>() {
                    @Override
                    public int compare(ExamAnalysisQuestionResp.DataBean.QuestionlistBean o1, ExamAnalysisQuestionResp.DataBean.QuestionlistBean o2) {
                        // Same sign mapping with the operands swapped, so higher scores come
                        // first.
                        return (o2.getExamscores()-o1.getExamscores())==0?0:(o2.getExamscores()-o1.getExamscores())>0?1:-1;
                    }
                });
            }
        }
        mExamQuestionAdapter.setNewData(mQuestionList);
        // Jumps to the first row so the new order is seen from its start.
        examQuesitonLv.setSelection(0);
    }


    /**
     * 初始化动画
     */
    private void initAnimation() {
        //从透明到不透明
        mShowBottomAction = new AlphaAnimation(0f, 1f);
        // Fade over one second; both animations are reused on every network loss.
        mShowBottomAction.setDuration(1000);
        //从不透明到透明
        mHiddenBottomAction = new AlphaAnimation(1f, 0f);
        mHiddenBottomAction.setDuration(1000);
    }


    @Override
    public void onNetChange(boolean netWorkState) {
        // Only a loss of network shows the bar: it fades in, then after five seconds fades out and
        // is hidden. A restored connection does nothing here, so the bar leaves only on its timer.
        super.onNetChange(netWorkState);
        if(!netWorkState){
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);//5秒后隐藏
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded on every return to the screen, and the start time is reset each time.
        startdate= TimeUtils.date2String(new Date());
        mPresenter.getExamList(testid);
        UMService.statsStart(this,this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the viewing period from the last onResume to now; with istemp other than 1,
        // nothing is recorded.
        UMService.statsEnd(this,this.getClass().getName());
        if(istemp==1){
            String endata=TimeUtils.date2String(new Date());
            mPresenter.saveClick(testid,startdate,endata,"EXAM_ANALYSIS_QUSETION");
        }
    }
}
