/*
 * Lets a reviewer score each chapter of one defence file and save an overall level for it. On
 * start it reads the file and discussion ids from the saved state or the launching intent. It asks
 * ReplyUserJudgePresenter for the chapters, and only when they arrive does it ask for the scoring
 * standards; that callback fills the per-level count maps and gives the chapter list to the
 * adapter. Tapping a chapter opens ReplyUserJudgeGiveScoreActivity, and the score it returns
 * updates that chapter and reruns mustlogic or mustntlogic. Those methods average the chapter
 * scores, match the average to a level and enable or disable saving. Saving serializes the chapter
 * list for the presenter, and leaving returns score, level name and evaluation flag to the caller
 * as the activity result.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyUserJudgeChapterAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeStandards;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplySaveJudgeResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyUserJudgeResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyUserJudgePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyUserJudgeView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the IReplyUserJudgeView of its presenter, so server data reaches the fields through
 * the callbacks getChaptersSuccess, getStandardsSuccess, saveAnswerSuccess and clearSuccess, plus
 * the login, progress and message hooks.
 */
public class ReplyUserJudgeActivity extends BaseActivity implements IReplyUserJudgeView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.tv_maxcount)
    TextView tvMaxcount;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_rule_desc)
    TextView tvRuleDesc;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Shows one row per chapter; taps are handled by the listener added in initResource, which
     * reads the tapped chapter from the adapter's data.
     */
    @BindView(R.id.rv_chapters)
    EducationNoScorllLinearVerticalRecyclerView rvChapters;
    @BindView(R.id.ll_chapter)
    LinearLayout llChapter;
    /**
     * Status line shared by mustlogic, mustntlogic and getStandardsSuccess: red text says why
     * saving is blocked, green text shows the average and its level.
     */
    @BindView(R.id.tv_judge_desc)
    TextView tvJudgeDesc;
    /**
     * Every place that enables this button also turns it green, and the tv_save click handler does
     * no checks of its own, so the enabled flag is what keeps blocked results from being sent.
     */
    @BindView(R.id.tv_save)
    TextView tvSave;

    private String filename;                    //答辩文件名称
    private String discussid;                   //问题编号
    private String groupid;                     //讨论组编号
    private int ismust;                         //是否是必评问题
    /**
     * Defaults to 0 when absent; mustlogic compares it with alreadyEvaluateCount to tell whether
     * this file completes the required set.
     */
    private int maxcount;                       //必评文件数量
    /**
     * Becomes 1 after a successful save; the clear dialog uses it to choose between a server-side
     * clear and a local reset of the chapter list.
     */
    private int isEvaluation;                   //是否评审
    /**
     * Held as text; it is replaced from the save response, set to "0" after a server-side clear,
     * and passed back to the caller as it stands.
     */
    private String score;                       //问题评分
    /**
     * Also serves as the already-evaluated marker: null or empty makes leaving ask for
     * confirmation, marks every chapter unevaluated in getChaptersSuccess and selects the
     * first-time branch of mustlogic.
     */
    private String levelname;                   //评审等级名称

    /**
     * Created in initResource with this view; each request this class starts goes through it.
     */
    private ReplyUserJudgePresenter mPresenter;

    /**
     * Built over the initial empty list; it receives the fetched chapters only through setNewData
     * in getStandardsSuccess, because getChaptersSuccess replaces the mChaptersList reference
     * instead of filling the old list.
     */
    private ReplyUserJudgeChapterAdapter mAdapter;

    /**
     * onActivityResult, clearing and saving all index or iterate this reference, so it has to be
     * the same list the adapter shows for notifyItemChanged positions to match rows.
     */
    private List<ReplyUserJudgeResp.DataBean> mChaptersList = new ArrayList<>();              //章节列表

    /**
     * Levels in server order; the range lookup in mustlogic and mustntlogic takes the first entry
     * whose score range holds the average, so list order settles overlapping bounds.
     */
    private List<ReplyJudgeStandards.DataBean> mStandardsBean = new ArrayList<>();            //评分标准数据

    /**
     * Used to style the summary texts through getChangeReplyRed.
     */
    private ContentTextUtil util;

    /**
     * Sum of the evaluated counts of every level as loaded from the server; getStandardsSuccess
     * resets it before summing, so a reload after clearing does not add to the old total.
     */
    private int alreadyEvaluateCount = 0;                                                    //已评价的数量

    //评分标准各等级的评分数量上下限、已评数量及等级名称
    private LinkedHashMap<String, Integer> evaluatedLevelUpperLimited = new LinkedHashMap<>();
    /**
     * All four maps are keyed by level id and filled in one loop in getStandardsSuccess, where a
     * reload overwrites the values for known ids; mustlogic also changes evaluatedAlreadyCount
     * locally when this file moves out of or back into its previous level.
     */
    private LinkedHashMap<String, Integer> evaluatedAlreadyCount = new LinkedHashMap<>();
    private LinkedHashMap<String, String> evaluatedLevelName = new LinkedHashMap<>();
    private LinkedHashMap<String, Integer> evaluatedLevelLowerLimited = new LinkedHashMap<>();

    /**
     * Data part of the last save response; saveAnswerSuccess reads the level and score from it.
     */
    private ReplySaveJudgeResp.DataBean mResp = null;

    /**
     * Tracks whether the previous level's count still includes this file: the mustlogic branches
     * that subtract one set it false and the same-level branch that adds one back sets it true, so
     * a count is never lowered twice without a raise in between.
     */
    private boolean isSub = true;

    /**
     * Binds the views first, then loads the eight fields and calls initResource, which needs
     * filename, discussid and groupid to be set already.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_user_judge);
        ButterKnife.bind(this);
        Log.e("dev.cc activity", "ReplyUserJudgeActivity");
        // A non-null bundle means the activity is being recreated; its values come from
        // onSaveInstanceState and override the intent extras, with 0 as the default for the
        // integer fields.
        if (savedInstanceState != null){
            filename = savedInstanceState.getString("filename");
            discussid = savedInstanceState.getString("discussid");
            groupid = savedInstanceState.getString("groupid");
            maxcount = savedInstanceState.getInt("maxcount",0);
            ismust = savedInstanceState.getInt("ismust",0);
            isEvaluation = savedInstanceState.getInt("isEvaluation",0);
            score = savedInstanceState.getString("score");
            levelname = savedInstanceState.getString("levelname");
        }else{
            filename = getIntent().getStringExtra("filename");
            discussid = getIntent().getStringExtra("discussid");
            groupid = getIntent().getStringExtra("groupid");
            maxcount = getIntent().getIntExtra("maxcount",0);
            ismust = getIntent().getIntExtra("ismust",0);
            isEvaluation = getIntent().getIntExtra("isEvaluation",0);
            score = getIntent().getStringExtra("score");
            levelname = getIntent().getStringExtra("levelname");
        }

        initResource();
        Log.e("dev.cc activity", "ReplyUserJudgeActivity");
    }

    /**
     * Stores only the values read in onCreate; chapter scores entered since the last save are not
     * kept, so after recreation the chapters come from a fresh chapter request.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filename",filename);
        outState.putString("discussid",discussid);
        outState.putString("groupid",groupid);
        outState.putString("score",score);
        outState.putString("levelname",levelname);
        outState.putInt("maxcount",maxcount);
        outState.putInt("ismust",ismust);
        outState.putInt("isEvaluation",isEvaluation);
    }

    /**
     * Same flow as the btn_back case of onViewClicked. Without a level name the user must confirm
     * in a dialog before leaving; either way the activity finishes with RESULT_OK and the current
     * score, levelname and isEvaluation, so the caller gets the unchanged values when nothing was
     * saved.
     */
    @Override
    public void onBackPressed() {
        String guideName = levelname;
        // guideName is only an alias for levelname; null and empty both mean the file has no level
        // yet.
        if (guideName == null || TextUtils.isEmpty(guideName)){
            EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(this, this, "您对当前文件还未完成评价，当前评价结果不会保存，是否确认返回？", "确认返回", "继续评价");
            dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                @Override
                public void okClick() {
                    Intent intent = new Intent(ReplyUserJudgeActivity.this, ReplySlideActivity.class);
                    intent.putExtra("score",score);
                    intent.putExtra("levelname",levelname);
                    intent.putExtra("isEvaluation",isEvaluation);
                    ReplyUserJudgeActivity.this.setResult(RESULT_OK,intent);
                    ReplyUserJudgeActivity.this.finish();
                }

                // Choosing to keep evaluating does nothing here, so the screen stays in its
                // current state.
                @Override
                public void cancelClick() {

                }
            });
            dialog.show();
        }else{
            Intent intent = new Intent(ReplyUserJudgeActivity.this, ReplySlideActivity.class);
            intent.putExtra("score",score);
            intent.putExtra("levelname",levelname);
            intent.putExtra("isEvaluation",isEvaluation);
            ReplyUserJudgeActivity.this.setResult(RESULT_OK,intent);
            ReplyUserJudgeActivity.this.finish();
        }
    }

    /**
     * Sets up the presenter, adapter and chapter tap handler, then starts the request chain:
     * getChapterInfo leads to getChaptersSuccess, which in turn requests the standards.
     */
    private void initResource() {
        mPresenter = new ReplyUserJudgePresenter(this);
        util = new ContentTextUtil();

        mAdapter = new ReplyUserJudgeChapterAdapter(mChaptersList);
        rvChapters.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Each tap opens the score screen with the chapter's name, current score and position; the
        // position comes back in the result so onActivityResult updates the same row, and request
        // code 1232 ties that result to this launch.
        rvChapters.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                Log.e("dev.cc avp",""+position);
                Intent subjectiveJudge = new Intent(ReplyUserJudgeActivity.this, ReplyUserJudgeGiveScoreActivity.class);
                subjectiveJudge.putExtra("name", mAdapter.getData().get(position).getChaptername());
                subjectiveJudge.putExtra("score", mAdapter.getData().get(position).getEvalutescore());
                subjectiveJudge.putExtra("position", position);
                ReplyUserJudgeActivity.this.startActivityForResult(subjectiveJudge, 1232);
            }
        });

        tvTitleMain.setText(filename);
        // The title bar's spare button is reused as the clear-evaluation action handled in
        // onViewClicked.
        btnTitleAnyEvent.setText("清空评价");
        mPresenter.getChapterInfo(discussid, groupid);
    }

    /**
     * Applies a chapter score returned under request code 1232 and refreshes the status; results
     * with other codes or without RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1232 && resultCode == RESULT_OK){
            // Position falls back to 0 if missing; the score arrives as text and goes through
            // Integer.valueOf, so it has to be a decimal integer string.
            int position = data.getIntExtra("position", 0);
            String answerDis = data.getStringExtra("score");
            mChaptersList.get(position).setIsEvaluated(1);
            mChaptersList.get(position).setEvalutescore(Integer.valueOf(answerDis));
            mAdapter.notifyItemChanged(position);
            // ismust picks the rule set: 1 adds the per-level quotas of mustlogic, and any other
            // value only checks the score range in mustntlogic.
            if(ismust==1){
                mustlogic();
            }else{
                mustntlogic();
            }
        }
    }

    /**
     * Checks only that every chapter is scored and that the rounded average falls in some level's
     * score range; unlike mustlogic it ignores level quotas and changes no counts. The local
     * levelname declared below shadows the field, so the stored level name is not changed here.
     */
    private void mustntlogic() {
        int unevaluateCount = 0;
        int totalScore = 0;
        for (int i = 0; i < mChaptersList.size(); i++) {
            if (mChaptersList.get(i).getIsEvaluated()!= 1) {
                unevaluateCount++;
            }
            // Unscored chapters are summed too (they hold 0 after clearing), but the average is
            // only used when none are left unscored.
            totalScore+=Integer.valueOf(mChaptersList.get(i).getEvalutescore());
        }
        if (unevaluateCount == 0){                          //章节全部评价完成
            BigDecimal totalScoreBig = new BigDecimal(totalScore);
            BigDecimal chaptersSize = new BigDecimal(mChaptersList.size());
            // Average rounded half up to a whole number: 85, 90 and 88 give 263 / 3 = 87.67, shown
            // as 88; 85 and 86 give 85.5, shown as 86.
            BigDecimal avgScore = totalScoreBig.divide(chaptersSize, 0, BigDecimal.ROUND_HALF_UP);        //平均得分
            int avg = avgScore.intValue();
            String levelid = "";
            String levelname = "";
            // Both bounds are inclusive and the loop stops at the first match, so with ranges 90
            // to 100 and then 80 to 90 an average of 90 takes the first level.
            for (int i = 0; i < mStandardsBean.size(); i++) {
                if (mStandardsBean.get(i).getScorelower() <= avg && avg <= mStandardsBean.get(i).getScoreupper()){
                    levelid = mStandardsBean.get(i).getLevelid();
                    levelname = mStandardsBean.get(i).getLevelname();
                    break;
                }
            }
            // An empty levelid means no range held the average, so saving stays off until a
            // chapter score changes.
            if (TextUtils.isEmpty(levelid)){            //不在评分标准范围内
                tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
                tvJudgeDesc.setText("评价分数：" + avg +"分不在评价范围之内，请修改评分");
                tvSave.setEnabled(false);
                tvSave.setText("确认评价");
                tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
                tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
            }else{                                       //在评分标准范围之内
                tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvJudgeDesc.setText("评价分数：" + avg +"分(" + levelname + ")");
                tvSave.setEnabled(true);
                tvSave.setText("确认评价");
                tvSave.setTextColor(getResources().getColor(R.color.color_white));
                tvSave.setBackgroundColor(getResources().getColor(R.color.color_green_deep));
            }
        }else{                                          //有章节没有评价
            // The remaining count is recomputed on each call, so it drops as each chapter result
            // arrives.
            tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
            tvJudgeDesc.setText("还有" + unevaluateCount + "章未评价");
            tvSave.setEnabled(false);
            tvSave.setText("确认评价");
            tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
            tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
        }
    }

    /**
     * Same averaging and range lookup as mustntlogic, then also enforces each level's quota: the
     * chosen level's upper limit against its count in evaluatedAlreadyCount and, when this file
     * completes the required set, the lower limits of the other levels. Whether the levelname
     * field is empty decides whether the file is new to the counts or moving between levels.
     */
    private void mustlogic(){
            int unevaluateCount = 0;
            int totalScore = 0;
            for (int i = 0; i < mChaptersList.size(); i++) {
                if (mChaptersList.get(i).getIsEvaluated() != 1) {
                    unevaluateCount++;
                }
                totalScore += Integer.valueOf(mChaptersList.get(i).getEvalutescore());
            }

            if (unevaluateCount == 0){                          //章节全部评价完成
                BigDecimal totalScoreBig = new BigDecimal(totalScore);
                BigDecimal chaptersSize = new BigDecimal(mChaptersList.size());
                BigDecimal avgScore = totalScoreBig.divide(chaptersSize, 0, BigDecimal.ROUND_HALF_UP);        //平均得分
                int avg = avgScore.intValue();

                String levelid = "";
                for (int i = 0; i < mStandardsBean.size(); i++) {
                    if (mStandardsBean.get(i).getScorelower() <= avg && avg <= mStandardsBean.get(i).getScoreupper()){
                        levelid = mStandardsBean.get(i).getLevelid();
                        break;
                    }
                }
                if (TextUtils.isEmpty(levelid)){            //不在评分标准范围内
                    tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
                    tvJudgeDesc.setText("评价分数：" + avg +"分不在评价范围之内，请修改评分");
                    tvSave.setEnabled(false);
                    tvSave.setText("确认评价");
                    tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
                    tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
                }else{                                       //在评分标准范围之内
                    // upperNums is the most files this level may hold and empty is how many it
                    // holds now; levelid comes from mStandardsBean, whose ids were all put into
                    // these maps by getStandardsSuccess.
                    final int upperNums = evaluatedLevelUpperLimited.get(levelid);                                          //该等级评分的上限
                    int empty = evaluatedAlreadyCount.get(levelid);                                                         //该等级的已评数量
                    // An empty level name means this file is not yet counted anywhere, so choosing
                    // this level would raise its count by one.
                    if (TextUtils.isEmpty(levelname)){        //尚未评价
                        // Checks whether this file is the last required one: with maxcount 5 and 4
                        // files already rated, scoring this file completes the set, so lower
                        // limits are checked as well.
                        if (alreadyEvaluateCount + 1 == maxcount){        //最后一个需要评价
                            // Adding this file would pass the level's cap: with a limit of 3 and 3
                            // already rated, 3 < 4 blocks saving, while with 2 rated 3 < 3 is
                            // false and saving is allowed.
                            if (upperNums < empty + 1){                   //超出评分标准最大值
                                tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
                                tvSave.setEnabled(false);
                                tvSave.setText("确认评价");
                                tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
                                tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
                                tvJudgeDesc.setText("评价分数：" + avg +"分(" + evaluatedLevelName.get(levelid) + ")" +"\n" + "请修改当前评价或者其他评价！");
                            }else{                                        //未超评分标准最大值
                                // isSub is cleared on the first pass, so only the first standard
                                // is compared with levelname, and its count drops by one only if
                                // the names are equal.
                                for (int i = 0; i < mStandardsBean.size(); i++) {               //更改评分数据集
                                    if (isSub){
                                        isSub = false;
                                        if (mStandardsBean.get(i).getLevelname().equals(levelname)) {
                                            evaluatedAlreadyCount.put(mStandardsBean.get(i).getLevelid(), evaluatedAlreadyCount.get(mStandardsBean.get(i).getLevelid()) - 1);
                                        }
                                    }
                                }
                                // Because this file completes the required set, each level other
                                // than the chosen one is checked against its lower limit with the
                                // current counts; the chosen level is skipped since this file is
                                // joining it.
                                boolean has = false;        //是否存在未达到评分下限的等级
                                for (Map.Entry<String, Integer> entry : evaluatedLevelLowerLimited.entrySet()) {
                                    if (levelid.equals(entry.getKey())){
                                        continue;
                                    }
                                    // The first level below its minimum, in map insertion order,
                                    // is named in the message and blocks saving.
                                    if (evaluatedAlreadyCount.get(entry.getKey()) < evaluatedLevelLowerLimited.get(entry.getKey())){
                                        tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
                                        tvSave.setEnabled(false);
                                        tvSave.setText("确认评价");
                                        tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
                                        tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
                                        tvJudgeDesc.setText("评价分数：" + avg + "分(" + evaluatedLevelName.get(levelid) + ")" + "\n" + "等级" + evaluatedLevelName.get(entry.getKey()) + "还未评价，请修改评价！");
                                        has = true;
                                        break;
                                    }
                                }
                                if (has) {
                                    return;
                                } else {                                    //不存在未达到评分下限的等级
                                    tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_green_deep));
                                    tvSave.setEnabled(true);
                                    tvSave.setText("确认评价");
                                    tvSave.setTextColor(getResources().getColor(R.color.color_white));
                                    tvSave.setBackgroundColor(getResources().getColor(R.color.color_green_deep));
                                    tvJudgeDesc.setText("评价分数：" + avg + "分(" + evaluatedLevelName.get(levelid) + ")");
                                    return;
                                }
                            }
                        }else{                                              //不是最后一个需要评价的文件
                            // More required files remain after this one, so only the chosen
                            // level's cap is checked and lower limits are not tested yet.
                            if (upperNums < empty + 1){               //超出评分标准最大值
                                tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
                                tvSave.setEnabled(false);
                                tvSave.setText("确认评价");
                                tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
                                tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
                                tvJudgeDesc.setText("评价分数：" + avg +"分(" + evaluatedLevelName.get(levelid) + ")" +"\n" + "请修改当前评价或者其他评价！");
                                return;
                            }else{
                                tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_green_deep));
                                tvSave.setEnabled(true);
                                tvSave.setText("确认评价");
                                tvSave.setTextColor(getResources().getColor(R.color.color_white));
                                tvSave.setBackgroundColor(getResources().getColor(R.color.color_green_deep));
                                tvJudgeDesc.setText("评价分数：" + avg +"分(" + evaluatedLevelName.get(levelid) + ")");
                                return;
                            }
                        }
                    }else {                            //已有评价
                        // Rescoring kept the file at its previous level, so the counts stay as
                        // they are; if an earlier call subtracted this file from that level (isSub
                        // false), the matching standard's count is raised again and isSub set back
                        // to true.
                        if (levelname.equals(evaluatedLevelName.get(levelid))){
                            for (int i = 0; i < mStandardsBean.size(); i++) {
                                if (!isSub){
                                    if (mStandardsBean.get(i).getLevelname().equals(levelname)) {
                                        isSub = true;
                                        evaluatedAlreadyCount.put(mStandardsBean.get(i).getLevelid(), evaluatedAlreadyCount.get(mStandardsBean.get(i).getLevelid()) + 1);
                                    }
                                }
                            }
                            tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_green_deep));
                            tvSave.setEnabled(true);
                            tvSave.setText("确认评价");
                            tvSave.setTextColor(getResources().getColor(R.color.color_white));
                            tvSave.setBackgroundColor(getResources().getColor(R.color.color_green_deep));
                            tvJudgeDesc.setText("评价分数：" + avg +"分(" + evaluatedLevelName.get(levelid) + ")");
                            return;
                        }else{
                            // This file is already counted, so alreadyEvaluateCount equal to
                            // maxcount means the required set is complete and lower limits apply
                            // to the new level choice.
                            if (alreadyEvaluateCount == maxcount){          //必评文件已全部评价
                                // empty does not yet include this file, which is still counted
                                // under its old level, so the new level's cap is tested as if one
                                // more file joined it.
                                if (upperNums < empty + 1){                  //超出评分标准最大值
                                    tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
                                    tvSave.setEnabled(false);
                                    tvSave.setText("确认评价");
                                    tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
                                    tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
                                    tvJudgeDesc.setText("评价分数：" + avg +"分(" + evaluatedLevelName.get(levelid) + ")" +"\n" + "请修改当前评价或者其他评价！");
                                    return;
                                }else{
                                    // Moves this file out of its old level: the first standard
                                    // named like the previous levelname loses one from its count
                                    // and isSub turns false, so a later call does not subtract
                                    // again.
                                    for (int i = 0; i < mStandardsBean.size(); i++) {               //更改评分数据集
                                        if (isSub){
                                            if (mStandardsBean.get(i).getLevelname().equals(levelname)) {
                                                isSub = false;
                                                evaluatedAlreadyCount.put(mStandardsBean.get(i).getLevelid(), evaluatedAlreadyCount.get(mStandardsBean.get(i).getLevelid()) - 1);
                                            }
                                        }
                                    }
                                    boolean has = false;
                                    // Same lower-limit check as for a new last file, now run on
                                    // counts that no longer include this file under its old level.
                                    for (Map.Entry<String, Integer> entry : evaluatedLevelLowerLimited.entrySet()) {
                                        if (levelid.equals(entry.getKey())){
                                            continue;
                                        }
                                        if (evaluatedAlreadyCount.get(entry.getKey()) < evaluatedLevelLowerLimited.get(entry.getKey())){
                                            tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
                                            tvSave.setEnabled(false);
                                            tvSave.setText("确认评价");
                                            tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
                                            tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
                                            tvJudgeDesc.setText("评价分数：" + avg + "分(" + evaluatedLevelName.get(levelid) + ")" + "\n" + "等级" + evaluatedLevelName.get(entry.getKey()) + "还未评价，请修改评价！");
                                            has = true;
                                            break;
                                        }
                                    }
                                    if (has) {
                                        return;
                                    } else {                                    //不存在未达到评分下限的等级
                                        tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_green_deep));
                                        tvSave.setEnabled(true);
                                        tvSave.setText("确认评价");
                                        tvSave.setTextColor(getResources().getColor(R.color.color_white));
                                        tvSave.setBackgroundColor(getResources().getColor(R.color.color_green_deep));
                                        tvJudgeDesc.setText("评价分数：" + avg + "分(" + evaluatedLevelName.get(levelid) + ")");
                                        return;
                                    }
                                }
                            }else{
                                // Required files remain, so only the new level's cap is checked
                                // and the old level's count is left as loaded.
                                if (upperNums < empty + 1){
                                    tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
                                    tvSave.setEnabled(false);
                                    tvSave.setText("确认评价");
                                    tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
                                    tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
                                    tvJudgeDesc.setText("评价分数：" + avg +"分(" + evaluatedLevelName.get(levelid) + ")" +"\n" + "请修改当前评价或者其他评价！");
                                    return;
                                }else{
                                    tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_green_deep));
                                    tvSave.setEnabled(true);
                                    tvSave.setText("确认评价");
                                    tvSave.setTextColor(getResources().getColor(R.color.color_white));
                                    tvSave.setBackgroundColor(getResources().getColor(R.color.color_green_deep));
                                    tvJudgeDesc.setText("评价分数：" + avg +"分(" + evaluatedLevelName.get(levelid) + ")");
                                    return;
                                }
                            }
                        }
                    }
                }
            }else{                                          //有章节没有评价
                // Any unscored chapter blocks saving, whatever the level limits.
                tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
                tvJudgeDesc.setText("还有" + unevaluateCount + "章未评价");
                tvSave.setEnabled(false);
                tvSave.setText("确认评价");
                tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
                tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
            }
    }
    /**
     * Runs after getChaptersSuccess has stored the chapters: loads the levels into the four maps,
     * totals alreadyEvaluateCount, builds the quota, progress and range texts and sets the first
     * status from levelname. Only at the end does it give the chapter list to the adapter and show
     * the chapter area and save button. It runs again after a server-side clear to reload the
     * counts.
     */
    @Override
    public void getStandardsSuccess(ReplyJudgeStandards mEvaluationRegulation) {
        mStandardsBean = mEvaluationRegulation.getData();
        String maxcountStr = "在您当前被匹配到的" + maxcount + "个必评答辩文件中：";

        util.getChangeReplyRed(tvMaxcount, maxcountStr);

        StringBuilder partSb = new StringBuilder();
        StringBuilder detailSb = new StringBuilder();
        StringBuilder ruleSb = new StringBuilder();
        alreadyEvaluateCount = 0;
        // One pass per level in server order: for levels A (3 rated) and B (1 rated) the progress
        // text becomes "您目前已经评价：3个A，1个B" and alreadyEvaluateCount ends at 4.
        for (int i = 0; i < mStandardsBean.size(); i++) {
            evaluatedLevelUpperLimited.put(mStandardsBean.get(i).getLevelid(),mStandardsBean.get(i).getLimitupper());
            evaluatedLevelLowerLimited.put(mStandardsBean.get(i).getLevelid(),mStandardsBean.get(i).getLimitlower());
            evaluatedAlreadyCount.put(mStandardsBean.get(i).getLevelid(),mStandardsBean.get(i).getEvaluatedcount());
            evaluatedLevelName.put(mStandardsBean.get(i).getLevelid(),mStandardsBean.get(i).getLevelname());
            // The last level's quota line gets no trailing newline, so the text does not end with
            // an empty line.
            if (i + 1 == mStandardsBean.size()){
                partSb.append("评价"+ mStandardsBean.get(i).getLevelname()+"的数量：最少"+mStandardsBean.get(i).getLimitlower()+"个，最多"+ mStandardsBean.get(i).getLimitupper()+"个；");
            }else {
                partSb.append("评价"+ mStandardsBean.get(i).getLevelname()+"的数量：最少"+mStandardsBean.get(i).getLimitlower()+"个，最多"+ mStandardsBean.get(i).getLimitupper()+"个；" + "\n");
            }
            if (i == 0){
                detailSb.append("您目前已经评价：");
                detailSb.append(mStandardsBean.get(i).getEvaluatedcount() + "个" + mStandardsBean.get(i).getLevelname());
            }else{
                detailSb.append("，");
                detailSb.append(mStandardsBean.get(i).getEvaluatedcount() + "个" + mStandardsBean.get(i).getLevelname());
            }
            // Ranges are joined with two spaces; the first is written with ≤ on both sides and
            // later ones with < before the upper bound, for example "90≤A≤100  80≤B<90  ".
            if (i == 0){
                ruleSb.append(mStandardsBean.get(i).getScorelower());
                ruleSb.append("≤");
                ruleSb.append(""+mStandardsBean.get(i).getLevelname());
                ruleSb.append("≤");
                ruleSb.append(mStandardsBean.get(i).getScoreupper() + "  ");
            }else{
                ruleSb.append(mStandardsBean.get(i).getScorelower());
                ruleSb.append("≤");
                ruleSb.append(""+mStandardsBean.get(i).getLevelname());
                ruleSb.append("<");
                ruleSb.append(mStandardsBean.get(i).getScoreupper() + "  ");
            }
            // getEvaluatedcount goes through Integer.valueOf before being added, and the total is
            // what mustlogic compares with maxcount.
            alreadyEvaluateCount += Integer.valueOf(mStandardsBean.get(i).getEvaluatedcount());
        }

        util.getChangeReplyRed(tvPart, partSb.toString());
        util.getChangeReplyRed(tvDetail, detailSb.toString());
        tvRule.setText(ruleSb.toString());

        // Uses the chapter list size, which is why the chapters must be stored before this
        // callback runs.
        String rulestr = "本答辩文件请您按照章节评价，本答辩文件共" + mChaptersList.size() + "章节，每一章节的总分均为100分，您对本答辩文件的最后评价是这" + mChaptersList.size() + "章节的平均分";
        util.getChangeReplyRed(tvRuleDesc, rulestr);

        llTop.setVisibility(View.VISIBLE);
        String guideName = levelname;
        // With no level, every chapter was marked unevaluated in getChaptersSuccess, so the whole
        // chapter count is shown as remaining; with a level, the saved score and level are shown
        // and saving is allowed at once.
        if (guideName == null || TextUtils.isEmpty(guideName)){                 //尚未评价
            tvJudgeDesc.setText("还有" + mChaptersList.size() + "章未评价");
            tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_red_deep));
            tvSave.setEnabled(false);
            tvSave.setText("确认评价");
            tvSave.setTextColor(getResources().getColor(R.color.text_color_gray));
            tvSave.setBackgroundColor(getResources().getColor(R.color.color_white));
        }else {                                                                 //已有评价
            tvJudgeDesc.setText("评价分数：" + score + "(" + levelname + ")");
            tvJudgeDesc.setTextColor(getResources().getColor(R.color.color_green_deep));
            tvSave.setEnabled(true);
            tvSave.setText("确认评价");
            tvSave.setTextColor(getResources().getColor(R.color.color_white));
            tvSave.setBackgroundColor(getResources().getColor(R.color.color_green_deep));
        }

        // Gives the list fetched in getChaptersSuccess to the adapter, which until now still
        // showed the empty list it was built with.
        mAdapter.setNewData(mChaptersList);
        llChapter.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the chapter list and overrides each chapter's isEvaluated from levelname alone: all 0
     * when no level is saved, all 1 when one is. The standards are requested only after that, so
     * getStandardsSuccess finds the chapters already stored.
     */
    @Override
    public void getChaptersSuccess(ReplyUserJudgeResp resp) {
        mChaptersList = resp.getData();
        for (int i = 0; i < mChaptersList.size(); i++) {
            if (TextUtils.isEmpty(levelname)){
                mChaptersList.get(i).setIsEvaluated(0);
            }else{
                mChaptersList.get(i).setIsEvaluated(1);
            }
        }
        mPresenter.getJudgeStandards(discussid);
    }

    /**
     * Takes the saved level and score from the response, marks the file evaluated and finishes
     * with them as the result, so the caller receives the new values.
     */
    @Override
    public void saveAnswerSuccess(ReplySaveJudgeResp respDataBean) {
        mResp = respDataBean.getData();
        levelname = mResp.getEvalutelevel();
        score = "" + mResp.getEvalutescore();
        isEvaluation = 1;
        showToast("保存成功");
        Intent intent = new Intent(ReplyUserJudgeActivity.this, ReplySlideActivity.class);
        intent.putExtra("score",score);
        intent.putExtra("levelname",levelname);
        intent.putExtra("isEvaluation",isEvaluation);
        ReplyUserJudgeActivity.this.setResult(RESULT_OK,intent);
        ReplyUserJudgeActivity.this.finish();
    }

    /**
     * Runs after the server has cleared this file's evaluation. Chapters are reset and the status
     * recomputed while levelname still holds the old level; since every chapter is now unscored,
     * the rule method only reports the remaining count. The fields are then reset and the
     * standards reloaded so the level counts match the server after the clear.
     */
    @Override
    public void clearSuccess() {
        for (int i = 0; i < mChaptersList.size(); i++) {
            mChaptersList.get(i).setEvalutescore(0);
            mChaptersList.get(i).setIsEvaluated(0);
        }
        mAdapter.notifyDataSetChanged();
        if (ismust==1){
            mustlogic();
        }else{
            mustntlogic();
        }
        levelname = "";
        score = "0";
        isEvaluation = 0;
        mPresenter.getJudgeStandards(discussid);
    }

    /**
     * Skips the progress dialog once the activity is finishing, so no dialog is shown for a window
     * that is going away.
     */
    @Override
    public void showProgress() {
        if (!isFinishing()) {
            showProgressDialog("");
        }
    }

    /**
     * Same finishing guard as showProgress for dismissing the dialog.
     */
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
     * Drops the stored user, then starts LoginActivity with FLAG_ACTIVITY_NEW_TASK and
     * FLAG_ACTIVITY_CLEAR_TASK, which together clear the current task so this screen does not stay
     * behind the login screen; any exception in these steps is ignored.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录");
            Intent goLogin = new Intent(this, LoginActivity.class);
            goLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            goLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goLogin);
        } catch (Exception e) {

        }
    }

    /**
     * Handles the back button, the clear action in the title bar and the save button.
     */
    @OnClick({R.id.btn_back, R.id.btn_title_any_event, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Same leave-or-confirm flow as onBackPressed.
                String guideName = levelname;
                if (guideName == null || TextUtils.isEmpty(guideName)){
                    EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(this, this, "您对当前文件还未完成评价，当前评价结果不会保存，是否确认返回？", "确认返回", "继续评价");
                    dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            Intent intent = new Intent(ReplyUserJudgeActivity.this, ReplySlideActivity.class);
                            intent.putExtra("score",score);
                            intent.putExtra("levelname",levelname);
                            intent.putExtra("isEvaluation",isEvaluation);
                            ReplyUserJudgeActivity.this.setResult(RESULT_OK,intent);
                            ReplyUserJudgeActivity.this.finish();
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
                    dialog.show();
                }else{
                    Intent intent = new Intent(ReplyUserJudgeActivity.this, ReplySlideActivity.class);
                    intent.putExtra("score",score);
                    intent.putExtra("levelname",levelname);
                    intent.putExtra("isEvaluation",isEvaluation);
                    ReplyUserJudgeActivity.this.setResult(RESULT_OK,intent);
                    ReplyUserJudgeActivity.this.finish();
                }
                break;
            case R.id.btn_title_any_event:
                // Clearing is offered only when at least one chapter is marked evaluated;
                // otherwise a toast asks for a score first.
                boolean isEva = false;
                for (int i = 0; i < mChaptersList.size(); i++) {
                    if (mChaptersList.get(i).getIsEvaluated() == 1){
                        isEva = true;
                        break;
                    }
                }
                if (isEva){
                    EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(this, this, "确认清空对当前答辩文件的评价？", "确认", "取消");

                    dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            // A saved evaluation (isEvaluation 1) is cleared on the server and
                            // clearSuccess then resets the screen; an unsaved one is reset locally
                            // only, leaving levelname, score and the level counts unchanged.
                            if (isEvaluation == 1){
                                mPresenter.getClearJudgeScore(discussid, groupid);
                            }else{
                                for (int i = 0; i < mChaptersList.size(); i++) {
                                    mChaptersList.get(i).setEvalutescore(0);
                                    mChaptersList.get(i).setIsEvaluated(0);
                                }
                                mAdapter.notifyDataSetChanged();
                                if (ismust==1){
                                    mustlogic();
                                }else{
                                    mustntlogic();
                                }
                            }
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
                    dialog.show();
                }else{
                    showToast("请先给出评价");
                }
                break;
            case R.id.tv_save:
                // Fields whose names contain chaptername or isEvaluated are left out of the JSON,
                // so each chapter is sent without its title or local evaluated flag; matching is
                // by substring, so any other field containing those words is dropped too.
                Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getName().contains("chaptername") ||
                                f.getName().contains("isEvaluated");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                }).create();
                // Serializes the scores currently in memory; the button reaches this handler only
                // while a rule method or getStandardsSuccess has left it enabled.
                String jsonStr = gson.toJson(mChaptersList);
                mPresenter.saveJudgeScore(discussid, groupid, jsonStr);
                break;
        }


    }
}
