/*
 * Shows one question of a student's submission so the evaluator can grade it. The question is
 * picked by an index into the parent activity's question list, and the evaluator can move between
 * questions, read the student's answer PDF, open a chat, and submit a level with a text comment.
 * Time spent is tracked per question in a map shared with the parent activity. On-screen time goes
 * to the page slot through starttime, while time reported back by the PDF viewer (request 1026)
 * and the chat screen (request 1027) goes to separate slots. On submit the three slots are summed
 * and sent through the presenter, and judgeSuccess clears them. The answer PDF is cached on
 * external storage, a marker file written after a finished download decides whether that cache can
 * be opened directly, and download progress comes back through a Handler given to the presenter.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.lzy.okgo.model.Progress;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.EvaluationJudgeTimeData;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMeJudgeQuestionResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationJudgePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationEvaluationJudgeActionDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

    /**
     * 我的评价
     */

    public class EvaluationMeJudgeFragment extends BaseQuestionFragment implements IEvaluationJudgeView {

        @BindView(R.id.sdv_image)
        SimpleDraweeView sdvImage;
        @BindView(R.id.tv_show_gif)
        TextView tvShowGif;
        @BindView(R.id.rl_gif)
        RelativeLayout rlGif;
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.tv_upload_file)
        TextView tvUploadFile;
        @BindView(R.id.progress)
        SpinKitView progress;
        @BindView(R.id.ll_progress)
        RelativeLayout llProgress;
        @BindView(R.id.tv_notice)
        TextView tvNotice;
        @BindView(R.id.tv_student_notice)
        TextView tvStudentNotice;
        @BindView(R.id.tv_judge_show)
        TextView tvJudgeShow;
        @BindView(R.id.tv_progress)
        TextView tvProgress;

        private EvaluationJudgePresenter mPresenter;
        private int index;
        Unbinder unbinder;
        /**
         * Question shown by this fragment, taken from mQuestionList at index in initView; its
         * question id is the key for every timeMap lookup.
         */
        private EvaluationMeJudgeQuestionResp.DataBean currentBean;
        private EvaluationMeJudgeBaseActivity parentActivity;
        /**
         * Question list read from the parent activity; the completed count is always taken over
         * the whole list.
         */
        private List<EvaluationMeJudgeQuestionResp.DataBean> mQuestionList;
        private String subactivityid;
        private String studentid;
        private String studentname;
        /**
         * Text comment being edited; it starts from the saved comment, is updated by the dialog's
         * JudgeContent callback, and is sent together with the level.
         */
        private String judgeText = "";
        /**
         * Level passed to commitJudge, kept so judgeSuccess can store and show it once the
         * submission succeeds.
         */
        private String chooseLevel;
        /**
         * Number of questions whose levelname is non-empty; because it is a field, every recount
         * first resets it to 0.
         */
        private int judgecount = 0;
        /**
         * Start of the current on-screen interval in milliseconds; each read adds the elapsed span
         * to the page time, and most reads then restart it so the same span is not counted twice.
         */
        private long starttime;
        private Progress progressPrecent;
        private long length;
        private String filelength;
        /**
         * Percent formatter with at least two fraction digits, used for download progress, so a
         * fraction of 0.4567 prints as 45.67%.
         */
        private NumberFormat numberFormat;

        /**
         * Shared with the parent activity and keyed by question id; every access assumes an entry
         * for the current question already exists.
         */
        private Map<String, EvaluationJudgeTimeData> timeMap;       //用时

        /**
         * Adds the milliseconds returned in the "time" extra to the current question's PDF time
         * (request 1026, the answer viewer) or chat time (request 1027, the chat screen); results
         * other than RESULT_OK add nothing. A stored PDF time of 30000 plus a returned 12000
         * leaves 42000.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1026) {
                if (resultCode == Activity.RESULT_OK) {
                    long othertime = timeMap.get(currentBean.getQuestionid()).getPdfTime() + data.getLongExtra("time", 0);
                    timeMap.get(currentBean.getQuestionid()).setPdfTime(othertime);
                }
            } else if (requestCode == 1027) {
                if (resultCode == Activity.RESULT_OK) {
                    long chattime = timeMap.get(currentBean.getQuestionid()).getChatTime() + data.getLongExtra("time", 0);
                    timeMap.get(currentBean.getQuestionid()).setChatTime(chattime);
                }
            }
        }

        /**
         * 评价成功
         */
        @Override
        public void judgeSuccess() {
            // Called after the presenter reports that the judge was accepted; any failure inside
            // is swallowed.
            try {
                showToast("评价成功。");

                // Time up to the submission was already folded into the total that was sent, so
                // all three slots are zeroed and a new interval begins; the next submission counts
                // only time after this one.
                starttime = TimeUtils.getNowTimeMills();
                timeMap.get(currentBean.getQuestionid()).setChatTime(0L);            //用时清零
                timeMap.get(currentBean.getQuestionid()).setPageTime(0L);            //用时清零
                timeMap.get(currentBean.getQuestionid()).setPdfTime(0L);            //用时清零

                currentBean.setStudenttextevalution(judgeText);
                judgeText = currentBean.getStudenttextevalution();
                starttime = TimeUtils.getNowTimeMills();

                // The chosen level is stored on the bean only now, so the completed count below
                // includes this question.
                currentBean.setLevelname(chooseLevel);
                judgecount = 0;
                for (EvaluationMeJudgeQuestionResp.DataBean bean : mQuestionList
                        ) {
                    if (!TextUtils.isEmpty(bean.getLevelname())) {
                        judgecount = judgecount + 1;
                    }
                }
                if (judgecount == mQuestionList.size()) {
                    parentActivity.getTvCountDown().setTextColor(getResources().getColor(R.color.color_green_deep));
                } else {
                    parentActivity.getTvCountDown().setTextColor(getResources().getColor(R.color.color_red_tips));
                }
                parentActivity.getTvCountDown().setText("已完成：" + judgecount + "/" + mQuestionList.size());
                tvJudgeShow.setText("您的评价：" + chooseLevel);
                tvJudgeShow.setBackground(getResources().getDrawable(R.drawable.shape_home_tab_green_radius_3));
            } catch (Exception e) {

            }
        }

        /**
         * 学生答案pdf下载成功
         *
         * @param cacepath
         */
        @Override
        public void downOthersSuccess(String cacepath) {
            // The marker file is written only here, after a finished download, and its presence is
            // what later lets the answer button open the cache without downloading again.
            try {
                llProgress.setVisibility(View.GONE);
                wiriteFile(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + subactivityid + "/" + currentBean.getQuestionid() + "_" + studentid + "_others/");

                // Opens the downloaded file with request code 1026 so reading time comes back
                // through onActivityResult.
                Intent intent = new Intent(getHoldingActivity(), EvaluationOthersPdfActivity.class);
                intent.putExtra("path", cacepath);
                intent.putExtra("studentname", studentname);
                startActivityForResult(intent, 1026);
            } catch (Exception e) {

            }
        }

        @Override
        public void showProgress() {
            // Shows the dialog only when the fragment still has an activity that is not finishing.
            if (getHoldingActivity() != null && !getHoldingActivity().isFinishing()) {
                showProgressDialog();
            }
        }

        @Override
        public void hideProgress() {
            if (getHoldingActivity() != null && !getHoldingActivity().isFinishing()) {
                hideProgressDialog();
            }
        }

        @Override
        public void showMsg(String msg) {
            showToast(msg);

        }

        @Override
        public void goLogin() {
            // Clears stored user data, then starts the login screen with CLEAR_TASK plus NEW_TASK
            // so it becomes the root of a new task and the existing back stack is dropped.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // Views must be bound before initView, which reads them.
            unbinder = ButterKnife.bind(this, view);
            // A restored fragment takes its index from saved state and a new one from the
            // arguments set by goNext; both default to 0.
            if (savedInstanceState != null) {

                index = savedInstanceState.getInt("index", 0);
            } else {

                index = getArguments().getInt("index", 0);
            }
            initView();
            return view;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Saved so a recreated fragment shows the same question.
            outState.putInt("index", index);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.evaluation_judge_fragment;
        }

        @Override
        public boolean onBackPressed() {
            return false;
        }

        private void initView() {
            // Starts from zero because the loop further down adds to this field.
            judgecount = 0;

            numberFormat = NumberFormat.getPercentInstance();
            numberFormat.setMinimumFractionDigits(2);

            // Requires the host to be an EvaluationMeJudgeBaseActivity; any other host throws
            // ClassCastException here.
            parentActivity = (EvaluationMeJudgeBaseActivity) getHoldingActivity();
            mPresenter = new EvaluationJudgePresenter(this);
            mQuestionList = parentActivity.getmQuestionList();

            subactivityid = parentActivity.getSubactivityid();
            timeMap = parentActivity.getTimeMap();

            // index must be a valid position in the list, from 0 to size minus 1.
            currentBean = mQuestionList.get(index);
            studentname = parentActivity.getStudentname();
            studentid = parentActivity.getStudentid();

            // The question number is 1-based and the score rate is multiplied by 100 and appended
            // as a double, so index 0 with rate 0.5 shows 第1题 (50.0%).
            tvIndex.setText("第" + (index + 1) + "题" + "    (" + currentBean.getScorerate() * 100.00 + "%)");
            tvUploadFile.setText("点击查看" + studentname + "的答案");

            sdvImage.setImageURI(Uri.parse(currentBean.getHavepic()));

            parentActivity.getIvRightScan().setVisibility(View.VISIBLE);

            //文字评价
            judgeText = currentBean.getStudenttextevalution();

            // The GIF area is shown only when the question has at least one GIF; a null list
            // counts as none.
            if (currentBean.getGifs() != null && currentBean.getGifs().size() != 0) {
                rlGif.setVisibility(View.VISIBLE);
            } else {
                rlGif.setVisibility(View.GONE);
            }
            tvStudentNotice.setText(studentname + "的留言");
            tvNotice.setText(currentBean.getAnswercomment());


            // A question counts as judged when its levelname is non-empty. For example, 3 of 5
            // gives 已完成：3/5 in red, while 5 of 5 turns the text green.
            for (EvaluationMeJudgeQuestionResp.DataBean bean : mQuestionList
                    ) {
                if (!TextUtils.isEmpty(bean.getLevelname())) {
                    judgecount = judgecount + 1;
                }
            }
            if (judgecount == mQuestionList.size()) {
                parentActivity.getTvCountDown().setTextColor(getResources().getColor(R.color.color_green_deep));
            } else {
                parentActivity.getTvCountDown().setTextColor(getResources().getColor(R.color.color_red_tips));
            }
            parentActivity.getTvCountDown().setText("已完成：" + judgecount + "/" + mQuestionList.size());

            // An unjudged question shows a red prompt, and a judged one shows its level on a green
            // background.
            if (TextUtils.isEmpty(currentBean.getLevelname())) {
                tvJudgeShow.setText("评价本题");
                tvJudgeShow.setBackground(getResources().getDrawable(R.drawable.shape_common_red_radius_half_15));
            } else {
                tvJudgeShow.setText("您的评价：" + currentBean.getLevelname());
                tvJudgeShow.setBackground(getResources().getDrawable(R.drawable.shape_home_tab_green_radius_3));
            }
            // Previous is hidden on the first question and next on the last, which keeps
            // navigation within the list.
            if (index == 0) {
                parentActivity.getTvPrevious().setVisibility(View.GONE);
            } else {
                parentActivity.getTvPrevious().setVisibility(View.VISIBLE);
            }
            if (index == mQuestionList.size() - 1) {
                parentActivity.getTvNext().setVisibility(View.GONE);
            } else {
                parentActivity.getTvNext().setVisibility(View.VISIBLE);
            }
            // Listeners on the parent's shared buttons are replaced whenever a fragment runs
            // initView, so they act on the fragment that was set up most recently.
            parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back calls removeFragment instead of building a fragment for index
                    // minus 1.
                    removeFragment();
                }
            });
            parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goNext();
                }
            });

            // Status 2 is the state that onResume shows with the tip icon. Opening chat moves it
            // to 1 and asks the presenter to clear the tips, and the chat screen then starts with
            // request 1027 so its time is added on return.
            parentActivity.getBtnTitleAnyEvent().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMService.functionStats(getHoldingActivity(), "evaluation_chat");
                    if (parentActivity.getStatus() == 2) {
                        parentActivity.setStatus(1);
                        mPresenter.removeRedtips(EducationApplication.getUserInfo().getUSER_ID(), studentid, subactivityid, "1");
                    }
                    Intent intent = new Intent(getHoldingActivity(), EvaluationChatActivity.class);
                    intent.putExtra("studentname", studentname);
                    intent.putExtra("studentid", studentid);
                    intent.putExtra("subactivityid", subactivityid);
                    intent.putExtra("type", "type");
                    intent.putExtra("evalutorid", parentActivity.getEvalutorid());
                    startActivityForResult(intent, 1027);
                }
            });
        }

        /**
         * Builds a fragment for the following question and hands it to addFragment; the next
         * button is hidden on the last question, so index plus 1 stays within the list.
         */
        private void goNext() {
            EvaluationMeJudgeFragment fragment = new EvaluationMeJudgeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        }

        @Override
        public void onDestroyView() {
            // Adds the span since starttime to the page time. onPause has already folded the
            // earlier span and reset starttime, so only the time after the pause is added here.
            super.onDestroyView();
            unbinder.unbind();

            long usetime = TimeUtils.getNowTimeMills() - starttime;
            long thistime = timeMap.get(currentBean.getQuestionid()).getPageTime() + usetime;
            timeMap.get(currentBean.getQuestionid()).setPageTime(thistime);
        }

        @OnClick({R.id.tv_judge_show, R.id.tv_show_gif, R.id.tv_upload_file, R.id.sdv_image})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_judge_show:
                    // The dialog starts from the current text comment and the stored level.
                    EducationEvaluationJudgeActionDialog judgeDialog = new EducationEvaluationJudgeActionDialog(getHoldingActivity(), judgeText, currentBean.getLevelname(), getHoldingActivity());
                    judgeDialog.setListener(new EducationEvaluationJudgeActionDialog.OnButtonClickListener() {
                        @Override
                        public void OkClick(String name) {
                            // Level C may be submitted without a text comment. Any other level
                            // needs a non-empty judgeText; otherwise a toast is shown and the
                            // dialog stays open.
                            if (name.equals("C")) {

                                // Folds the current interval into the page time and restarts it,
                                // so the total sent includes time up to now and that span is not
                                // counted again by onPause or onDestroyView.
                                long usetime = TimeUtils.getNowTimeMills() - starttime;
                                long thistime = timeMap.get(currentBean.getQuestionid()).getPageTime() + usetime;
                                timeMap.get(currentBean.getQuestionid()).setPageTime(thistime);
                                starttime = TimeUtils.getNowTimeMills();

                                // The total sent is chat plus PDF plus page time, so 20000 + 42000
                                // + 90000 is sent as the string 152000.
                                long usetimes = timeMap.get(currentBean.getQuestionid()).getChatTime()
                                        + timeMap.get(currentBean.getQuestionid()).getPdfTime()
                                        + timeMap.get(currentBean.getQuestionid()).getPageTime();

                                UMService.functionStats(getHoldingActivity(), "evaluation_commit_answer");
                                mPresenter.commitJudge(studentid, currentBean.getQuestionid(), subactivityid, name, judgeText, usetimes + "");
                                // Remembered for judgeSuccess; the bean keeps its old level until
                                // the submission succeeds.
                                chooseLevel = name;
                                judgeDialog.dismiss();
                            } else {
                                if (judgeText == null || TextUtils.isEmpty(judgeText)) {
                                    showToast("请输入文字评价");
                                } else {

                                    // Same time folding and submission as the level C branch.
                                    long usetime = TimeUtils.getNowTimeMills() - starttime;
                                    long thistime = timeMap.get(currentBean.getQuestionid()).getPageTime() + usetime;
                                    timeMap.get(currentBean.getQuestionid()).setPageTime(thistime);
                                    starttime = TimeUtils.getNowTimeMills();

                                    long usetimes = timeMap.get(currentBean.getQuestionid()).getChatTime()
                                            + timeMap.get(currentBean.getQuestionid()).getPdfTime()
                                            + timeMap.get(currentBean.getQuestionid()).getPageTime();

                                    UMService.functionStats(getHoldingActivity(), "evaluation_commit_answer");
                                    mPresenter.commitJudge(studentid, currentBean.getQuestionid(), subactivityid, name, judgeText, usetimes + "");
                                    chooseLevel = name;
                                    judgeDialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void JudgeContent(String content) {
                            // Called by the dialog with the edited text; keeping it here means a
                            // reopened dialog and the submission both use the latest text.
                            judgeText = content;
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                    judgeDialog.show();
                    break;
                case R.id.tv_show_gif:

                    // Passes the question picture URL, position, question count and GIF list; the
                    // cast requires the list object to be Serializable, otherwise it throws
                    // ClassCastException.
                    EvaluationGifFragment fragment = new EvaluationGifFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", currentBean.getHavepic());
                    bundle.putInt("index", index);
                    bundle.putInt("size", mQuestionList.size());
                    bundle.putSerializable("gif", (Serializable) currentBean.getGifs());
                    bundle.putString("type", "judge");
                    fragment.setArguments(bundle);
                    addFragment(fragment);
                    break;
                case R.id.tv_upload_file:

                    // Per-student answer folder at external storage/EDU/Evaluation/user
                    // id/subactivityid/questionid_studentid_others; if it is missing and cannot be
                    // created, the click does nothing.
                    File file1 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + subactivityid + "/" + currentBean.getQuestionid() + "_" + studentid + "_others");
                    if (!file1.exists()) {
                        if (!file1.mkdirs()) {
                            return;
                        }
                    }

                    File file = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + subactivityid + "/" + currentBean.getQuestionid() + "_" + studentid + "_others/" + currentBean.getQuestionid() + "_" + studentid + "_others.cache");
                    File download = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + subactivityid + "/" + currentBean.getQuestionid() + "_" + studentid + "_others/", "downstatus.edu");
                    //文件存在直接阅读
                    if (file.exists() && file.isFile() && download.exists() && download.isFile()) {
                        Intent intent = new Intent(getHoldingActivity(), EvaluationOthersPdfActivity.class);
                        intent.putExtra("path", file.getPath());
                        intent.putExtra("studentname", studentname);
                        startActivityForResult(intent, 1026);
                    } else {
                        // A cache file without the marker means the download never reached
                        // downOthersSuccess, so that file is passed to CleanUtils.cleanCustomCache
                        // before downloading again.
                        if (file.exists() && file.isFile()) {
                            CleanUtils.cleanCustomCache(file.getPath());
                        }
                        // The progress panel stays visible until downOthersSuccess hides it; the
                        // handler below fills in its text.
                        llProgress.setVisibility(View.VISIBLE);
                        // Downloads into the per-student folder under the same cache file name
                        // that the check above looks for, with progress reported through handler.
                        mPresenter.downLoad(currentBean.getPdf(), file1.getPath(), currentBean.getQuestionid() + "_" + studentid + "_others.cache", handler);
                    }

                    break;
                case R.id.sdv_image:
                    // Shows the question picture in the large picture dialog.
                    EducationShowLargePicDialog dialog1 = new EducationShowLargePicDialog(getHoldingActivity(), getHoldingActivity(), currentBean.getHavepic(), null);
                    dialog1.show();
                    break;

            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // Starts a new on-screen interval; the chat icon shows tips while the parent status is
            // 2.
            starttime = TimeUtils.getNowTimeMills();
            if (parentActivity.getStatus() == 2) {
                parentActivity.getIvRightScan().setBackgroundResource(R.drawable.iv_chat_tips);
            } else {
                parentActivity.getIvRightScan().setBackgroundResource(R.drawable.iv_chat);
            }


            String s = this.getClass().getSimpleName();
            UMService.statsStartInFragment("EvaluationMeJudgeFragment");
        }

        @Override
        public void onPause() {
            super.onPause();
            // Adds the span since starttime to the page time and restarts the interval, so
            // resuming at 10000 and pausing at 70000 adds 60000.
            long pausetime = TimeUtils.getNowTimeMills() - starttime;
            timeMap.get(currentBean.getQuestionid()).setPageTime(timeMap.get(currentBean.getQuestionid()).getPageTime() + pausetime);
            starttime = TimeUtils.getNowTimeMills();
            String s = this.getClass().getSimpleName();
            UMService.statsEndInFragment("EvaluationMeJudgeFragment");
        }

        /**
         * Handles download messages whose what is DOWN_WHAT. An arg1 of 0 shows the start text,
         * and 1 carries a Progress under the "progress" bundle key. Errors while updating the
         * views are ignored.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == BasePresenter.DOWN_WHAT) {
                    switch (msg.arg1) {
                        case 0:
                            try {
                                tvProgress.setText("开始下载...");

                            } catch (Exception e) {
                            }
                            break;
                        case 1:
                            try {
                                progressPrecent = (Progress) msg.getData().getSerializable("progress");
                                // Sizes and speed are in bytes and formatted for display, and the
                                // fraction goes through numberFormat, so 0.25 shows as 25.00%.
                                String size = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.currentSize);
                                String total = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.totalSize);
                                length = progressPrecent.totalSize;
                                filelength = total;
                                String speed = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.speed);
                                tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction) + "\n下载速度" + String.format("%s/s", speed) + "\n下载大小" + size + "/" + total);
                            } catch (Exception e) {

                            }
                            break;
                    }
                }
            }
        };

        /*把下载时间写入磁盘*/
        private void wiriteFile(String path) {
            // Appends the current date as a writeUTF record, a two-byte length followed by
            // modified UTF-8, to downstatus.edu in path. Because the file is opened in append
            // mode, each finished download adds a record; elsewhere only the file's existence is
            // checked.
            DataOutputStream out = null;
            try {
                File file = new File(path, "downstatus.edu");//根据path创建文件对象
                // The folder in path must already exist, since FileOutputStream does not create
                // parent folders, and a resulting IOException is only printed.
                out = new DataOutputStream(new FileOutputStream(file, true));
                out.writeUTF(TimeUtils.date2String(new Date()));//把下载时间写入磁盘缓存
                out.flush();//清空流
                out.close();//将字节流关闭
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing again in finally covers the case where writing threw before the close
                // above.
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
