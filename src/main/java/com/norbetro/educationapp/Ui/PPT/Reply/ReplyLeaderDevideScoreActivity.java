/*
 * Lets a group leader share the group's remaining score among its members and save the result.
 * onCreate takes discussid and groupid from saved state or the intent, and initResource asks the
 * presenter for data that comes back through getInitData. getInitData fills the member list and
 * sets balanceScore to the group score minus the sum of assigned scores. Tapping a member opens
 * the detail screen with request 1024, and onActivityResult writes the new score, text and balance
 * back. Saving runs only at zero balance: it serializes the member list with Gson, skipping some
 * fields, and saveSuccess closes the screen.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyLeaderDevideScoreMembersAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyLeaderDevideScoreChaptersAvgScoreResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyLeaderDevideScoreResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyLeaderDevideScorePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyLeaderDevideScoreView;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.Dialog.EducationShowToastDialog;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReplyLeaderDevideScoreActivity extends BaseActivity implements IReplyLeaderDevideScoreView {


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
    @BindView(R.id.tv_word_score)
    TextView tvWordScore;
    @BindView(R.id.tv_each_score)
    TextView tvEachScore;
    @BindView(R.id.rv_student)
    EducationLinearVerticalRecyclerView rvStudent;
    @BindView(R.id.ll_totalscore)
    LinearLayout llTotalscore;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Score not yet given to any member. getInitData computes it, and onActivityResult replaces it
     * with the detail screen's value. Saving requires it to be 0.
     */
    private int balanceScore;
    private ReplyLeaderDevideScoreMembersAdapter mAdapter;
    private ReplyLeaderDevideScorePresenter mPresenter;

    /**
     * Starts empty and is replaced, not refilled, by getInitData.
     */
    private List<ReplyLeaderDevideScoreResp.DataBean.EvaluatemembersBean> mMembersList = new ArrayList<>(); //组长组内评价数据
    /**
     * An empty list means chapter averages have not been fetched yet, and a tap on ll_each_score
     * triggers the fetch.
     */
    private List<ReplyLeaderDevideScoreChaptersAvgScoreResp.DataBean> mChaptersList = new ArrayList<>();//每章平均分
    /**
     * Caches the formatted chapter text so that later taps reuse it without another request.
     */
    private String chapterString = "";

    private String discussid;
    private String groupid;

    /**
     * Starts true, so back leaves without a prompt until getInitData runs. After that it reflects
     * the flag of the last member in the list.
     */
    private boolean isDevided = true;

    private PopupWindow window;
    @BindView(R.id.tv_tips_1)
    TextView tvTips1;
    @BindView(R.id.ll_word_score)
    LinearLayout llWordScore;
    @BindView(R.id.ll_each_score)
    LinearLayout llEachScore;
    @BindView(R.id.ll_word)
    LinearLayout llWord;
    @BindView(R.id.tv_all_desc)
    TextView tvAllDesc;
    @BindView(R.id.iv_tips_gantanhao)
    ImageView ivTipsGantanhao;
    @BindView(R.id.tv_balance_score)
    TextView tvBalanceScore;
    @BindView(R.id.tv_current_score)
    TextView tvCurrentScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_leader_devide_score);
        ButterKnife.bind(this);
        // Restores the ids under the same keys that onSaveInstanceState writes, so the screen
        // survives being recreated.
        if (savedInstanceState != null) {
            discussid = savedInstanceState.getString("discussid");
            groupid = savedInstanceState.getString("groupid");
        } else {
            discussid = getIntent().getStringExtra("discussid");
            groupid = getIntent().getStringExtra("groupid");
        }

        // Must run after both ids are set, because it sends them to the presenter at once.
        initResource();
        Log.e("trace.log activity", "ReplyLeaderDevideScoreActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("discussid", discussid);
        outState.putString("groupid", groupid);
    }

    private void initResource() {
        mPresenter = new ReplyLeaderDevideScorePresenter(this);
        // The adapter starts on the empty list. Real data arrives later through setNewData in
        // getInitData.
        mAdapter = new ReplyLeaderDevideScoreMembersAdapter(mMembersList);
        rvStudent.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mPresenter.getInit(discussid, groupid);
        // Passes the member's current score, text and the overall balance, so the detail screen
        // can return an updated balance. Request code 1024 is matched in onActivityResult.
        rvStudent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ReplyLeaderDevideScoreActivity.this, ReplyLeaderDevideScoreDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("name", mAdapter.getData().get(position).getUsername());
                intent.putExtra("balancescore", balanceScore);
                intent.putExtra("score", mAdapter.getData().get(position).getLeaderscore());
                intent.putExtra("text", mAdapter.getData().get(position).getLeaderevalutetext());
                startActivityForResult(intent, 1024);
            }
        });

        tvTitleMain.setText("组长组内评价");
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only while isDevided is false; otherwise it leaves at once.
        if (!isDevided) {
            EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(ReplyLeaderDevideScoreActivity.this, ReplyLeaderDevideScoreActivity.this, "您对当前文件还未保存已分配的分数，当前评价结果不会保存，是否确认返回？", "确认", "取消");
            dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                @Override
                public void okClick() {
                    finish();
                }

                @Override
                public void cancelClick() {
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.iv_tips_gantanhao, R.id.ll_each_score, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Same confirmation flow as onBackPressed, so the title back button and the system
                // back key behave alike.
                if (!isDevided) {
                    EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(ReplyLeaderDevideScoreActivity.this, ReplyLeaderDevideScoreActivity.this, "您对当前文件还未保存已分配的分数，当前评价结果不会保存，是否确认返回？", "确认", "取消");
                    dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            finish();
                        }

                        @Override
                        public void cancelClick() {
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.iv_tips_gantanhao:
                showChaptersDialog();
                break;
            case R.id.ll_each_score:
                // First tap requests the averages, and getChaptersAvgScore shows the dialog. Later
                // taps show the cached chapterString.
                if (mChaptersList.isEmpty()) {
                    mPresenter.getChaptersAvgScore(discussid, groupid);
                } else {
                    new EducationShowToastDialog(ReplyLeaderDevideScoreActivity.this, ReplyLeaderDevideScoreActivity.this, chapterString, "学生互评每章平均分").show();
                }
                break;
            case R.id.tv_save:
                // Checked again here even though the button may already be disabled. With any
                // score left, only a toast is shown.
                if (balanceScore == 0) {
                    EducationActionSheetDialog dialog = new EducationActionSheetDialog(ReplyLeaderDevideScoreActivity.this, "是否确认当前评价？", "确定", "取消",  true, ReplyLeaderDevideScoreActivity.this);
                    dialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                        @Override
                        public void ok() {
                            Gson gson = new GsonBuilder()
                                    .setExclusionStrategies(new ExclusionStrategy() {
                                        @Override
                                        public boolean shouldSkipField(FieldAttributes f) {
                                            // Field names are matched by substring, so any field
                                            // whose name contains one of these words is left out
                                            // of the JSON. For example, username is dropped while
                                            // the score and text fields stay.
                                            return f.getName().contains("ifleaderevalute")||f.getName().contains("avatar")||f.getName().contains("isleader")||f.getName().contains("username");
                                        }

                                        @Override
                                        public boolean shouldSkipClass(Class<?> clazz) {
                                            return false;
                                        }
                                    })
                                    .create();
                            String studentList2String = gson.toJson(mMembersList);

                            // The presenter gets the ids plus the JSON array of members; success
                            // comes back through saveSuccess.
                            mPresenter.saveResult(discussid, groupid, studentList2String);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    dialog.show();
                } else {

                    showToast("还有分数未被分配。");
                }

                break;
        }
    }

    /**
     * Shows a popup that explains the sharing rule next to the exclamation icon. The window is
     * focusable and outside-touchable, so a tap elsewhere dismisses it.
     */
    private void showChaptersDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_text, null, false);

        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("您需要把当前剩余的分数，按照实际情况全部分配给您所在小组的所有成员，每个成员所得分数不能超过100分。完成分配后，剩余分数应当为0。");

        // Fixed width of 350dp; the height wraps the text.
        window = new PopupWindow(view, SizeUtils.dp2px(350), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // Measuring with UNSPECIFIED gives the content's natural height before it is shown, which
        // the offset below needs.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //测量
        view.measure(w, h);
        // The popup sits 5dp to the right and moves up by half of (38dp + popup height). If the
        // anchor is 38dp tall, the popup is centred on it. For example, with 38dp = 114px and a
        // 100px popup, the y offset is -107.
        window.showAsDropDown(ivTipsGantanhao, SizeUtils.dp2px(5), -((SizeUtils.dp2px(38) + view.getMeasuredHeight())/2));
    }

    @Override
    public void goLogin() {
    }

    @Override
    public void getInitData(ReplyLeaderDevideScoreResp resp) {
        //组组评
        mMembersList.clear();
        // Takes the response's list as the new backing list. The clear above only empties the old
        // list.
        mMembersList = resp.getData().getEvaluatemembers();
        mAdapter.setNewData(mMembersList);
        // Sum of scores already assigned. For example, a group score of 300 with member scores 80,
        // 70 and 0 leaves a balance of 150.
        int countScore = 0;
        for (int i=0;i<mMembersList.size();i++) {
            countScore = countScore + mMembersList.get(i).getLeaderscore();
            if (mMembersList.get(i).getIfleaderevalute() == 1) {
                //已分配
                isDevided = true;
            } else {
                //未分配
                isDevided = false;
            }
        }

        //剩余分数
        balanceScore = resp.getData().getGroupscore() - countScore;
        tvWordScore.setText(resp.getData().getReportscore() + "分");
        tvEachScore.setText(resp.getData().getThsisscore() + "分");
        // A report rate of 0 drops the report part from the description and hides the report row
        // below. Rates are multiplied by 100, so 0.4 shows as 40 percent.
        if (resp.getData().getReportrate() == 0) {
            tvAllDesc.setText("(" + resp.getData().getThsisrate() * 100 + "%互评)");
        } else {
            tvAllDesc.setText("(" + resp.getData().getReportrate() * 100 + "%报告书+" + resp.getData().getThsisrate() * 100 + "%互评)");
        }

        tvBalanceScore.setText(balanceScore + "分");
        tvCurrentScore.setText(resp.getData().getComprehensivescore() + "分");

        //确认按钮是否置灰
        if (mMembersList.size()!=0) {
            if (mMembersList.get(0).getIfleaderevalute()==1&&balanceScore==0) {
                tvSave.setEnabled(true);
                tvSave.setText("确认评价");
                tvSave.setTextColor(getResources().getColor(R.color.color_white));
                tvSave.setBackgroundColor(getResources().getColor(R.color.color_green_deep));
            } else {
                tvSave.setEnabled(false);
                tvSave.setText("确认评价");
                tvSave.setTextColor(getResources().getColor(R.color.color_gray_light));
                tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
            }
        } else {
            tvSave.setEnabled(false);
            tvSave.setText("确认评价");
            tvSave.setTextColor(getResources().getColor(R.color.color_gray_light));
            tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
        }
        //可见
        tvTips1.setVisibility(View.VISIBLE);
        if (resp.getData().getReportrate() == 0) {
            llWordScore.setVisibility(View.GONE);
        } else {
            llWordScore.setVisibility(View.VISIBLE);
        }
        llEachScore.setVisibility(View.VISIBLE);
        llWord.setVisibility(View.VISIBLE);
        llTotalscore.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void getChaptersAvgScore(ReplyLeaderDevideScoreChaptersAvgScoreResp resp) {
        //每章平均分
        mChaptersList.clear();
        // Null data becomes an empty list, which produces an empty dialog instead of a crash.
        mChaptersList = resp.getData() != null ? resp.getData() : new ArrayList<ReplyLeaderDevideScoreChaptersAvgScoreResp.DataBean>();
        StringBuilder temp = new StringBuilder();
        for (int i=0;i<mChaptersList.size();i++) {
            // Each chapter adds one line in the form chapter name, full-width colon, average
            // score, then 分.
            temp.append(mChaptersList.get(i).getChaptername() + "：" + mChaptersList.get(i).getEvalutevagscore() + "分\n");
        }
        chapterString = temp.toString();
        new EducationShowToastDialog(ReplyLeaderDevideScoreActivity.this, ReplyLeaderDevideScoreActivity.this, chapterString, "学生互评每章平均分").show();
    }

    @Override
    public void saveSuccess() {
        showToast("保存成功");
        // Closes the screen once the presenter reports a successful save.
        finish();
    }

    @Override
    public void showProgress() {
        // Skips the progress dialog while the activity is finishing, so no dialog is attached to a
        // window that is closing.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only applies results from the detail screen that were confirmed with RESULT_OK.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            //重新刷新，重新判断文本是否被点评
            int position = data.getIntExtra("position", 0);
            balanceScore = data.getIntExtra("balancescore", 0);
            int score = data.getIntExtra("score", 0);
            String text = data.getStringExtra("text");
            mAdapter.getData().get(position).setLeaderscore(score);
            mAdapter.getData().get(position).setLeaderevalutetext(text);
            // Marks this member as evaluated locally, so the next save includes the edited score
            // and text.
            mAdapter.getData().get(position).setIfleaderevalute(1);
            mAdapter.notifyItemChanged(position);
            tvBalanceScore.setText(balanceScore + "分");
            // Here the save button depends only on the balance, unlike getInitData, which also
            // checks the first member's flag.
            if (balanceScore == 0) {
                tvSave.setEnabled(true);
                tvSave.setText("确认评价");
                tvSave.setTextColor(getResources().getColor(R.color.color_white));
                tvSave.setBackgroundColor(getResources().getColor(R.color.color_green_deep));
            } else {
                tvSave.setEnabled(false);
                tvSave.setText("确认评价");
                tvSave.setTextColor(getResources().getColor(R.color.color_gray_light));
                tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
            }
        }
    }
}
