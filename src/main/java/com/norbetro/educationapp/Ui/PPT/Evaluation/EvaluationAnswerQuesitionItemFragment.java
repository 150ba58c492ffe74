/*
 * Shows one question of an evaluation paper and collects its answer: a typed comment plus one
 * attached answer file, both stored in the answer map obtained from the parent activity under this
 * question's id. The fragment reads its position in the parent's question list from arguments or
 * saved state. It drives the parent's previous, next, back and title buttons, so navigation and
 * submission checks are wired each time a question fragment initializes. Answer files are picked
 * or viewed in separate activities. Remote files are downloaded into a per-user, per-subactivity,
 * per-question cache folder beside a marker file. Time spent on the question is added to the
 * answer's answerlasttime at pause, view destruction and submission.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.norbetro.educationapp.Base.BaseFragmentForExamActivity;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.EvaluationAnswerData;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationAnswerQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.FileUtils;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.Dialog.EducationForceUpdateDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;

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
 * Acts as the view for EvaluationAnswerQuestionPresenter, which reports commit, delete, download,
 * re-choose and session results back through the interface methods further down.
 */
public class EvaluationAnswerQuesitionItemFragment extends BaseQuestionFragment implements IEvaluationAnswerQuestionView {
    Unbinder unbinder;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_show_gif)
    TextView tvShowGif;
    @BindView(R.id.rl_gif)
    RelativeLayout rlGif;
    @BindView(R.id.tv_commont)
    TextView tvCommont;
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.tv_submit_paper)
    TextView tvSubmitPaper;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Created in initResource with this fragment as its view; every network action here goes
     * through it.
     */
    private EvaluationAnswerQuestionPresenter mPresenter;
    private EvaluationAnswerQuestionBaseActivity parentActivity;
    /**
     * Both collections come from the parent activity's getters; the map is keyed by question id
     * and is the same object later handed to commitAnswer.
     */
    private List<EvaluationAnswerQuestionResp.DataBean> mQuestionList;
    private Map<String, EvaluationAnswerData> answerMap;
    private EvaluationAnswerQuestionResp.DataBean currentBean;
    /**
     * Hold the last path and name returned by the pick or viewer activity before they are copied
     * into the answer entry.
     */
    private String chooseFilePath, chooseFileName;
    /**
     * Start of the current timing span in milliseconds; each accounting step adds now minus this
     * value to answerlasttime and then moves it forward.
     */
    private long startTime;
    /**
     * Zero-based position of this fragment's question in mQuestionList; it selects currentBean and
     * decides which navigation buttons are shown.
     */
    private int index;
    /**
     * Key into answerMap for this question; it equals currentBean.getQuestionid(), which some
     * methods use instead.
     */
    private String questionid;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_rechoose)
    TextView tvRechoose;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    /**
     * Percent formatter used by the download handler to show progress fractions.
     */
    private NumberFormat numberFormat;
    /**
     * Keep the last reported total download size, as text and in bytes, from the progress
     * messages.
     */
    private String filelength;
    private long length;
    /**
     * Latest download progress object received by the handler; it is overwritten by each progress
     * message.
     */
    private Progress progressPrecent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before initResource runs, because that method writes to the bound
        // text fields and layouts straight away.
        unbinder = ButterKnife.bind(EvaluationAnswerQuesitionItemFragment.this, contentView);
        // A saved index takes priority over the arguments so a recreated fragment returns to the
        // same question; a missing key falls back to 0, the first question.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
        } else {
            index = getArguments().getInt("index", 0);
        }

        initResource();
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "index" key that onCreateView reads back.
        outState.putInt("index", index);
    }

    private void initResource() {
        mPresenter = new EvaluationAnswerQuestionPresenter(this);
        // The holding activity must be an EvaluationAnswerQuestionBaseActivity or this cast
        // throws; the answer map, question list, buttons and subactivity id all come from it.
        parentActivity = (EvaluationAnswerQuestionBaseActivity) getHoldingActivity();
        answerMap = parentActivity.getAnswerMap();
        mQuestionList = parentActivity.getmQuestionList();
        // index must be within mQuestionList, and answerMap must hold an entry for this question
        // id, because many lines below call answerMap.get(questionid) without a null check.
        currentBean = mQuestionList.get(index);
        // A percent instance has no fraction digits by default; raising the minimum to 2 also
        // raises the maximum, so a fraction of 0.4567 is shown as 45.67%.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        questionid = currentBean.getQuestionid();
        // With five questions, index 0 hides previous and index 4 hides next; any index in between
        // shows both.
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
        // These listeners replace whatever an earlier question fragment set on the parent's shared
        // buttons, so the fragment that initialized last controls previous and next.
        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gonext();
            }
        });
        // The saved comment is filled in before the TextWatcher is attached, so this initial fill
        // is not written back into the map.
        inputEt.setText(answerMap.get(questionid).getAnswercomment());
        // The gif section appears only for a non-null, non-empty gif list; null and empty are both
        // treated as having no gifs.
        if (currentBean.getGifs() == null) {
            rlGif.setVisibility(View.GONE);
        } else {
            if (currentBean.getGifs().size() == 0) {
                rlGif.setVisibility(View.GONE);
            } else {
                rlGif.setVisibility(View.VISIBLE);
            }
        }
        // An empty file path selects the label shown when no file is attached; any non-empty path,
        // local or remote, selects the other label.
        if (TextUtils.isEmpty(answerMap.get(questionid).getFilepath())) {
            tvUploadFile.setText("\u4e0a\u4f20\u7b54\u6848\u6587\u4ef6\uff08\u5fc5\u9700\uff09");
        } else {
            tvUploadFile.setText("\u67e5\u770b\u9644\u4ef6");
        }

        // The displayed number is index plus one, and the score rate is multiplied by 100.0 and
        // concatenated as a double; index 2 with scorerate 0.25 shows 3 and 25.0 before the
        // percent sign.
        tvIndex.setText("\u7b2c" + (index + 1) + "\u9898" + "    (" + ((currentBean.getScorerate() * 100.0) + "") + "%)");
        sdvImage.setImageURI(Uri.parse(currentBean.getHavepic()));
        // The re-choose control is hidden only when the question's isAnswered flag equals 1; every
        // other value shows it.
        if (currentBean.getIsAnswered() == 1) {
            tvRechoose.setVisibility(View.GONE);
        } else {
            tvRechoose.setVisibility(View.VISIBLE);
        }
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit stores the trimmed text, so the map always holds the latest comment;
                // input "  ok  " is saved as "ok".
                answerMap.get(questionid).setAnswercomment(inputEt.getText().toString().trim());
            }
        });
        // Both callbacks are empty, so keyboard show and hide events cause no action in this
        // fragment.
        SoftKeyBoardListener.setListener(getHoldingActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
        // Runs when the parent activity reports a key back press; it decides whether to finish
        // directly or to ask first, based on the answer states in the map.
        parentActivity.setOnKeyDownListener(new BaseFragmentForExamActivity.OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                boolean hasnotanswer = false;
                boolean hasupdate = false;
                boolean hasdeleteanswer = false;
                // classify the answers: unanswered, uploaded to the server, or changed locally
                for (Map.Entry<String, EvaluationAnswerData> entry : answerMap.entrySet()) {
                    if (entry.getValue().getIsanswer() != 2) {
                        hasnotanswer = true;
                        break;
                    } else {
                        // An answered entry whose path starts with "http" sets hasupdate; an empty
                        // path or a local path such as one under /storage/emulated sets
                        // hasdeleteanswer. The loop stops at the first entry whose isanswer is not
                        // 2, which is enough because hasnotanswer then decides the outcome on its
                        // own.
                        if (TextUtils.isEmpty(entry.getValue().getFilepath()) || !entry.getValue().getFilepath().startsWith("http")) {
                            hasdeleteanswer = true;
                        } else {
                            hasupdate = true;
                        }
                    }
                }
                // Decision order: any unanswered entry comes first, and only its cancel button
                // finishes. Next, any local or empty path together with a remote one asks for
                // confirmation. Local paths alone depend on the parent's isAnswered flag to choose
                // between two prompts. With only remote paths the activity finishes at once.
                if (hasnotanswer) {
                    EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "\u68c0\u6d4b\u5230\u60a8\u5f53\u524d\u8fd8\u6709\u9898\u76ee\u672a\u5b8c\u6210\uff0c\u5fc5\u987b\u8981\u5b8c\u6210\u6240\u6709\u9898\u76ee\u624d\u53ef\u4ea4\u5377\u3002", "\u7ee7\u7eed\u7b54\u9898", "\u786e\u8ba4\u9000\u51fa");
                    diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                        }

                        @Override
                        public void cancelClick() {
                            getHoldingActivity().finish();
                        }
                    });
                    diaolg.show();
                } else {
                    if (hasdeleteanswer) {
                        if (hasupdate) {
                            EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "\u68c0\u6d4b\u5230\u60a8\u5bf9\u7b54\u6848\u6709\u4fee\u6539\uff0c\u662f\u5426\u786e\u8ba4\u9000\u51fa\uff0c\u9000\u51fa\u5c06\u65e0\u6cd5\u4fdd\u5b58\u7b54\u6848\u3002", "\u786e\u8ba4\u9000\u51fa", "\u53d6\u6d88");
                            diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                @Override
                                public void okClick() {
                                    getHoldingActivity().finish();
                                }

                                @Override
                                public void cancelClick() {
                                }
                            });
                            diaolg.show();
                        } else {
                            // The parent's answered state chooses between the two confirmation
                            // texts when no remote path exists; in both prompts only the ok button
                            // finishes the activity.
                            if (parentActivity.isAnswered()) {
                                EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "\u68c0\u6d4b\u5230\u60a8\u5bf9\u7b54\u6848\u6709\u4fee\u6539\uff0c\u662f\u5426\u786e\u8ba4\u9000\u51fa\uff0c\u9000\u51fa\u5c06\u65e0\u6cd5\u4fdd\u5b58\u7b54\u6848\u3002", "\u786e\u8ba4\u9000\u51fa", "\u53d6\u6d88");
                                diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                    @Override
                                    public void okClick() {
                                        getHoldingActivity().finish();
                                    }

                                    @Override
                                    public void cancelClick() {
                                    }
                                });
                                diaolg.show();
                            } else {
                                EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "\u68c0\u6d4b\u5230\u60a8\u8fd8\u6ca1\u6709\u4ea4\u5377\uff0c\u662f\u5426\u5f3a\u5236\u9000\u51fa\uff1f", "\u786e\u8ba4\u9000\u51fa", "\u53d6\u6d88");
                                diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                    @Override
                                    public void okClick() {
                                        getHoldingActivity().finish();
                                    }

                                    @Override
                                    public void cancelClick() {
                                    }
                                });
                                diaolg.show();
                            }
                        }
                    } else {
                        // Also reached with an empty answer map, because the loop never runs and
                        // all three flags stay false.
                        getHoldingActivity().finish();
                    }
                }
            }
        });

        // The title-bar back button repeats the key-back classification and branching; only the
        // unanswered prompt's text differs.
        parentActivity.getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean hasnotanswer = false;
                boolean hasupdate = false;
                boolean hasdeleteanswer = false;
                // classify the answers: unanswered, uploaded to the server, or changed locally
                for (Map.Entry<String, EvaluationAnswerData> entry : answerMap.entrySet()) {
                    if (entry.getValue().getIsanswer() != 2) {
                        hasnotanswer = true;
                        break;
                    } else {
                        if (TextUtils.isEmpty(entry.getValue().getFilepath()) || !entry.getValue().getFilepath().startsWith("http")) {
                            hasdeleteanswer = true;
                        } else {
                            hasupdate = true;
                        }
                    }
                }
                if (hasnotanswer) {
                    EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "\u68c0\u6d4b\u5230\u60a8\u5f53\u524d\u8fd8\u6709\u9898\u76ee\u672a\u5b8c\u6210\uff0c\u662f\u5426\u5f3a\u5236\u9000\u51fa\uff1f", "\u7ee7\u7eed\u7b54\u9898", "\u786e\u8ba4\u9000\u51fa");
                    diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                        }

                        @Override
                        public void cancelClick() {
                            getHoldingActivity().finish();
                        }
                    });
                    diaolg.show();
                } else {
                    if (hasdeleteanswer) {
                        if (hasupdate) {
                            EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "\u68c0\u6d4b\u5230\u60a8\u5bf9\u7b54\u6848\u6709\u4fee\u6539\uff0c\u662f\u5426\u786e\u8ba4\u9000\u51fa\uff0c\u9000\u51fa\u5c06\u65e0\u6cd5\u4fdd\u5b58\u7b54\u6848\u3002", "\u786e\u8ba4\u9000\u51fa", "\u53d6\u6d88");
                            diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                @Override
                                public void okClick() {
                                    getHoldingActivity().finish();
                                }

                                @Override
                                public void cancelClick() {
                                }
                            });
                            diaolg.show();
                        } else {
                            if (parentActivity.isAnswered()) {
                                EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "\u68c0\u6d4b\u5230\u60a8\u5bf9\u7b54\u6848\u6709\u4fee\u6539\uff0c\u662f\u5426\u786e\u8ba4\u9000\u51fa\uff0c\u9000\u51fa\u5c06\u65e0\u6cd5\u4fdd\u5b58\u7b54\u6848\u3002", "\u786e\u8ba4\u9000\u51fa", "\u53d6\u6d88");
                                diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                    @Override
                                    public void okClick() {
                                        getHoldingActivity().finish();
                                    }

                                    @Override
                                    public void cancelClick() {
                                    }
                                });
                                diaolg.show();
                            } else {
                                EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "\u68c0\u6d4b\u5230\u60a8\u8fd8\u6ca1\u6709\u4ea4\u5377\uff0c\u662f\u5426\u5f3a\u5236\u9000\u51fa\uff1f", "\u786e\u8ba4\u9000\u51fa", "\u53d6\u6d88");
                                diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                    @Override
                                    public void okClick() {
                                        getHoldingActivity().finish();
                                    }

                                    @Override
                                    public void cancelClick() {
                                    }
                                });
                                diaolg.show();
                            }
                        }
                    } else {
                        getHoldingActivity().finish();
                    }
                }

            }
        });
        // Handles submission from the title button: any entry with isanswer not equal to 2 blocks
        // it with a dialog; an empty map passes the check and goes on to submit.
        parentActivity.getBtnTitleAnyEvent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean hasnotanswer = false;
                for (Map.Entry<String, EvaluationAnswerData> entry : answerMap.entrySet()) {
                    if (entry.getValue().getIsanswer() != 2) {
                        hasnotanswer = true;
                        break;
                    }
                }
                if (hasnotanswer) {
                    new EducationForceUpdateDialog(getHoldingActivity(), getHoldingActivity(),
                            "\u68c0\u6d4b\u5230\u60a8\u5f53\u524d\u8fd8\u6709\u9898\u76ee\u672a\u5b8c\u6210\uff0c\n\u662f\u5426\u5f3a\u5236\u9000\u51fa\uff1f", "\u7ee7\u7eed\u7b54\u9898", true).show();
                } else {

                    // When the current question's isAnswered flag is 1, submission happens without
                    // a confirmation dialog; otherwise the user must confirm first.
                    if (currentBean.getIsAnswered() == 1) {
                        for (int i = 0; i < mQuestionList.size(); i++) {
                            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + mQuestionList.get(i).getQuestionid());
                            if (file.exists()) {
                                FileUtils.delFolder(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + mQuestionList.get(i).getQuestionid());
                            }
                        }
                        // Elapsed time is added to the current answer and startTime is moved to
                        // now, so a following onPause or onDestroyView does not count the same
                        // span again.
                        long endtime = TimeUtils.getNowTimeMills();
                        long lasttime = answerMap.get(currentBean.getQuestionid()).getAnswerlasttime() + endtime - startTime;
                        answerMap.get(currentBean.getQuestionid()).setAnswerlasttime(lasttime);
                        startTime = endtime;
                        UMService.functionStats(getHoldingActivity(), "evaluation_commit_answer");
                        // The statistics event is recorded before the commit request; the
                        // presenter receives the subactivity id and the whole answer map, and
                        // success arrives in commitAnswerSuccess.
                        mPresenter.commitAnswer(parentActivity.getSubactivityid(), answerMap, getHoldingActivity());
                    } else {
                        // Confirmed submission repeats the same cache cleanup, time accounting and
                        // commit as the direct branch, but only from the ok button.
                        EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "\u4ea4\u5377\u4e4b\u540e\u4ecd\u7136\u53ef\u4fee\u6539\u672c\u9898\u7b54\u6848\uff0c\n\u4f46\u662f\u4e0d\u53ef\u4ee5\u518d\u5207\u6362\u6848\u4f8b\u3002\n\u662f\u5426\u786e\u8ba4\u4ea4\u5377\uff1f\n", "\u786e\u8ba4\u4ea4\u5377", "\u53d6\u6d88");
                        diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {
                                // The cached folder for each question is removed before
                                // committing, using the path under this subactivity.
                                for (int i = 0; i < mQuestionList.size(); i++) {
                                    File file = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + mQuestionList.get(i).getQuestionid());
                                    if (file.exists()) {
                                        FileUtils.delFolder(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + mQuestionList.get(i).getQuestionid());
                                    }
                                }
                                long endtime = TimeUtils.getNowTimeMills();
                                long lasttime = answerMap.get(currentBean.getQuestionid()).getAnswerlasttime() + endtime - startTime;
                                answerMap.get(currentBean.getQuestionid()).setAnswerlasttime(lasttime);
                                startTime = endtime;
                                UMService.functionStats(getHoldingActivity(), "evaluation_commit_answer");
                                mPresenter.commitAnswer(parentActivity.getSubactivityid(), answerMap, getHoldingActivity());
                            }

                            @Override
                            public void cancelClick() {
                            }
                        });
                        diaolg.show();
                    }
                }

            }
        });
        // The in-page submit button runs the same checks, cache cleanup, time accounting and
        // commit as the title button.
        tvSubmitPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean hasnotanswer = false;
                for (Map.Entry<String, EvaluationAnswerData> entry : answerMap.entrySet()) {
                    if (entry.getValue().getIsanswer() != 2) {
                        hasnotanswer = true;
                        break;
                    }
                }
                if (hasnotanswer) {
                    new EducationForceUpdateDialog(getHoldingActivity(), getHoldingActivity(),
                            "\u68c0\u6d4b\u5230\u60a8\u5f53\u524d\u8fd8\u6709\u9898\u76ee\u672a\u5b8c\u6210\uff0c\n\u662f\u5426\u5f3a\u5236\u9000\u51fa\uff1f", "\u7ee7\u7eed\u7b54\u9898", true).show();
                } else {

                    if (currentBean.getIsAnswered() == 1) {
                        for (int i = 0; i < mQuestionList.size(); i++) {
                            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + mQuestionList.get(i).getQuestionid());
                            if (file.exists()) {
                                FileUtils.delFolder(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + mQuestionList.get(i).getQuestionid());
                            }
                        }
                        long endtime = TimeUtils.getNowTimeMills();
                        long lasttime = answerMap.get(currentBean.getQuestionid()).getAnswerlasttime() + endtime - startTime;
                        answerMap.get(currentBean.getQuestionid()).setAnswerlasttime(lasttime);
                        startTime = endtime;
                        UMService.functionStats(getHoldingActivity(), "evaluation_commit_answer");
                        mPresenter.commitAnswer(parentActivity.getSubactivityid(), answerMap, getHoldingActivity());
                    } else {

                        EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "\u4ea4\u5377\u4e4b\u540e\u4ecd\u7136\u53ef\u4fee\u6539\u672c\u9898\u7b54\u6848\uff0c\n\u4f46\u662f\u4e0d\u53ef\u4ee5\u518d\u5207\u6362\u6848\u4f8b\u3002\n\u662f\u5426\u786e\u8ba4\u4ea4\u5377\uff1f\n", "\u786e\u8ba4\u4ea4\u5377", "\u53d6\u6d88");
                        diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {
                                for (int i = 0; i < mQuestionList.size(); i++) {
                                    File file = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + mQuestionList.get(i).getQuestionid());
                                    if (file.exists()) {
                                        FileUtils.delFolder(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + mQuestionList.get(i).getQuestionid());
                                    }
                                }
                                long endtime = TimeUtils.getNowTimeMills();
                                long lasttime = answerMap.get(currentBean.getQuestionid()).getAnswerlasttime() + endtime - startTime;
                                answerMap.get(currentBean.getQuestionid()).setAnswerlasttime(lasttime);
                                startTime = endtime;
                                UMService.functionStats(getHoldingActivity(), "evaluation_commit_answer");
                                mPresenter.commitAnswer(parentActivity.getSubactivityid(), answerMap, getHoldingActivity());
                            }

                            @Override
                            public void cancelClick() {
                            }
                        });
                        diaolg.show();
                    }
                }
            }
        });
        // Tapping the comment label focuses the input with the cursor after the last character and
        // then asks for the soft keyboard.
        tvCommont.setOnClickListener(v -> {
            inputEt.requestFocus();
            // move the cursor to the end of the text
            Editable ea = inputEt.getText();
            int l = 0;
            if (ea != null)
                l = ea.toString().length();
            inputEt.setSelection(l);
            // toggleSoftInput switches the keyboard state, so a tap while the keyboard is already
            // open can close it; the soft input mode set just before requests it visible.
            getHoldingActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }

    /**
     * Opens the following question as a new instance of this fragment; the "index" argument is
     * what onCreateView reads, so index 3 opens the question at position 4.
     */
    private void gonext() {
        EvaluationAnswerQuesitionItemFragment fragment = new EvaluationAnswerQuesitionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index + 1);
        fragment.setArguments(bundle);
        addFragment(fragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Adds the span since startTime to the answer time; after an onPause, startTime is the
        // pause moment, so only the time from pause to view destruction is added here.
        long endtime = TimeUtils.getNowTimeMills();
        long lasttime = answerMap.get(currentBean.getQuestionid()).getAnswerlasttime() + endtime - startTime;
        answerMap.get(currentBean.getQuestionid()).setAnswerlasttime(lasttime);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Routes taps on the gif link, the answer file label and the question picture.
     */
    @OnClick({R.id.tv_show_gif, R.id.tv_upload_file, R.id.sdv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_gif:
                EvaluationGifFragment fragment = new EvaluationGifFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", currentBean.getHavepic());
                bundle.putInt("index", index);
                bundle.putInt("size", mQuestionList.size());
                // The gif list is cast to Serializable, so the list object must be serializable at
                // runtime or the cast throws; "url" carries the question picture and "size" the
                // number of questions.
                bundle.putSerializable("gif", (Serializable) currentBean.getGifs());
                bundle.putString("type", "");
                fragment.setArguments(bundle);
                addFragment(fragment);
                break;
            case R.id.tv_upload_file:
                // The stored path chooses the action: empty opens the picker with request 1025, a
                // local path opens the viewer, and any other path is treated as remote and served
                // from cache or downloaded.
                if (TextUtils.isEmpty(answerMap.get(questionid).getFilepath())) {
                    startActivityForResult(new Intent(getHoldingActivity(), EvaluationChoosePdfActivity.class), 1025);
                } else {
                    // Only paths starting with /storage/emulated count as local; a local file must
                    // still exist as a regular file to be shown with request 1026.
                    if (answerMap.get(questionid).getFilepath().startsWith("/storage/emulated")) {
                        File file = new File(answerMap.get(questionid).getFilepath());
                        Log.e("devtag dir", file.getPath());
                        if (file.exists() && file.isFile()) {
                            Intent intent = new Intent(getHoldingActivity(), EvaluationPdfShowActivity.class);
                            intent.putExtra("path", answerMap.get(questionid).getFilepath());
                            startActivityForResult(intent, 1026);
                        } else {
                            showToast("\u6587\u4ef6\u4e0d\u5b58\u5728\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                            // A missing local file resets the answer to unanswered (isanswer 1)
                            // with an empty path and the upload label, so the next tap opens the
                            // picker.
                            answerMap.get(questionid).setIsanswer(1);
                            tvUploadFile.setText("\u4e0a\u4f20\u7b54\u6848\u6587\u4ef6\uff08\u5fc5\u9700\uff09");
                            answerMap.get(questionid).setFilepath("");
                        }

                    } else {
                        // Remote answers are cached under external storage as
                        // EDU/Evaluation/userId/subactivityid/questionid/version.cache; version 3
                        // gives 3.cache. The folder must exist or be creatable, otherwise nothing
                        // happens.
                        File file1 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + currentBean.getQuestionid());
                        if (file1.exists() || file1.mkdirs()) {
                            File file2 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + currentBean.getQuestionid() + "/" + currentBean.getVersion() + ".cache");
                            File file3 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + currentBean.getQuestionid() + "/", "downstatus.edu");
                            Log.e("devtag dir2", file2.getPath());
                            // a cached file counts only if the download-finished marker exists
                            if (file2.exists() && file2.isFile() && file3.exists() && file3.isFile()) {
                                Intent intent = new Intent(getHoldingActivity(), EvaluationPdfShowActivity.class);
                                intent.putExtra("path", file2.getPath());
                                startActivityForResult(intent, 1026);
                            } else {
                                File file4;
                                // This question's folder under the subactivity, with any partial
                                // file and stale marker, is removed before the download starts.
                                if ((file4 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + currentBean.getQuestionid())).exists()) {
                                    FileUtils.delFolder(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + currentBean.getQuestionid());
                                }
                                llProgress.setVisibility(View.VISIBLE);
                                // The progress overlay appears before the download starts; the
                                // presenter gets the remote path, the folder, the cache file name
                                // and the handler that receives progress messages, and a finished
                                // download arrives in downSuccess.
                                mPresenter.downLoad(answerMap.get(currentBean.getQuestionid()).getFilepath(), file1.getPath(), currentBean.getVersion() + ".cache", handler);
                            }
                        }
                    }
                }
                break;
            case R.id.sdv_image:
                new EducationShowLargePicDialog(getHoldingActivity(), getHoldingActivity(), currentBean.getHavepic(), null).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A picked file (request 1025, result OK) stores its path and name, marks the answer
            // with isanswer 2 and switches the label; a cancelled pick leaves the answer
            // unchanged.
            case 1025:
                if (resultCode == Activity.RESULT_OK) {
                    chooseFilePath = data.getStringExtra("filePath");
                    chooseFileName = data.getStringExtra("fileName");
                    tvUploadFile.setText("\u67e5\u770b\u9644\u4ef6");
                    answerMap.get(questionid).setFilepath(chooseFilePath);
                    answerMap.get(questionid).setIsanswer(2);
                    answerMap.get(questionid).setFilename(chooseFileName);
                }
                break;
            case 1026:
                if (resultCode == Activity.RESULT_OK) {
                    // After the viewer returns OK, the cached remote copy for this question's
                    // version is removed, and the path and name from the result become the answer;
                    // a later tap on a remote path then downloads again because the cache file is
                    // gone.
                    File file = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + currentBean.getQuestionid() + "/" + currentBean.getVersion() + ".cache");
                    if (file.exists() && file.isFile()) {
                        FileUtils.delFolder(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + currentBean.getQuestionid() + "/" + currentBean.getVersion() + ".cache");
                    }
                    chooseFilePath = data.getStringExtra("filePath");
                    chooseFileName = data.getStringExtra("fileName");
                    answerMap.get(questionid).setFilepath(chooseFilePath);
                    answerMap.get(questionid).setFilename(chooseFileName);
                    answerMap.get(questionid).setIsanswer(2);
                }
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.evaluation_answer_question_item_fragment;
    }

    @Override
    public void commitAnswerSuccess() {
        showToast("\u63d0\u4ea4\u6210\u529f");
        getHoldingActivity().finish();
    }

    @Override
    public void deletepdfSuccess() {
        try {
            answerMap.get(questionid).setFilepath("");
            answerMap.get(questionid).setIsanswer(1);
            tvUploadFile.setText("\u4e0a\u4f20\u7b54\u6848\u6587\u4ef6\uff08\u5fc5\u9700\uff09");
            showToast("\u5220\u9664\u6210\u529f");
        } catch (Exception e) {
        }
    }

    @Override
    public void downSuccess(String path) {
        try {

            llProgress.setVisibility(View.GONE);
            // mark the download as finished
            wiriteFile(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + parentActivity.getSubactivityid() + "/" + currentBean.getQuestionid() + "/");
            Intent intent = new Intent(getHoldingActivity(), EvaluationPdfShowActivity.class);
            intent.putExtra("path", path);
            startActivityForResult(intent, 1026);
        } catch (Exception e) {
        }
    }

    /**
     * Appends the current time to the download-finished marker file in the given directory.
     *
     * @param dir directory holding the downloaded file
     */
    private void wiriteFile(String dir) {
        DataOutputStream dos = null;
        try {
            // The second argument true opens the marker in append mode, so each finished download
            // adds one entry; onViewClicked only checks that the marker exists as a file.
            dos = new DataOutputStream(new FileOutputStream(new File(dir, "downstatus.edu"), true));
            // writeUTF writes a two-byte length followed by the text in modified UTF-8.
            dos.writeUTF(TimeUtils.date2String(new Date()));
            dos.flush();
            dos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // other failures are ignored; the stream is closed below
        } finally {
            if (dos != null) {
                try {
                    dos.flush();
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void checkdata(String result) {
        try {
            if ("0".equals(result)) {
                EducationShowMsgDialog dialog = new EducationShowMsgDialog();
                dialog.title("\u786e\u8ba4\u65e0\u6cd5\u91cd\u65b0\u9009\u62e9\u6848\u4f8b\uff0c\u56e0\u4e3a\u672c\u9898\u5176\u4ed6\n\u6848\u4f8b\u7684\u9009\u62e9\u6b21\u6570\u5df2\u88ab\u5168\u90e8\u4f7f\u7528\u3002");
                dialog.show(getFragmentManager());
            } else {
                EducationActionSheetDialog dialog = new EducationActionSheetDialog(getHoldingActivity(), "\u786e\u8ba4\u91cd\u65b0\u9009\u62e9\u672c\u9898\u7684\u6848\u4f8b\u5417\uff1f\n\u5982\u786e\u5b9a\uff0c\u5219\u5df2\u56de\u7b54\u5185\u5bb9\u5168\u90e8\u4f5c\u5e9f\uff0c\u9700\u91cd\u65b0\u9009\u62e9\u6848\u4f8b\u540e\u518d\u6b21\u4f5c\u7b54\uff08\u4e0a\u4f20\u6587\u4ef6\uff09\u3002", "\u786e\u5b9a", "\u53d6\u6d88", false, getHoldingActivity());
                dialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                    @Override
                    public void ok() {
                        if (mPresenter != null) {
                            mPresenter.changeQuestion(parentActivity.getSubactivityid(), currentBean.getQuestionid());
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void clearquestion() {
        Intent intent = new Intent();
        intent.putExtra("time", parentActivity.getTime());
        intent.putExtra("subactivityid", parentActivity.getSubactivityid());
        intent.setClass(getHoldingActivity(), EvaluationChooseQuesitonActivity.class);
        startActivity(intent);
        getHoldingActivity().finish();
    }

    @Override
    public void showProgress() {
        // The progress dialog is shown or hidden only while the holding activity exists and is not
        // finishing.
        if (getHoldingActivity() != null && !getHoldingActivity().isFinishing())
            showProgressDialog();
    }

    @Override
    public void hideProgress() {
        if (getHoldingActivity() != null && !getHoldingActivity().isFinishing())
            hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        this.showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears both the stored user and the user info before leaving for the login screen.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("\u767b\u5f55\u4fe1\u606f\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u3002");
        Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK starts the login screen in a fresh task, removing the
        // existing activities from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a new timing span each time the fragment resumes.
        startTime = TimeUtils.getNowTimeMills();
        String pageName = getClass().getSimpleName();
        UMService.statsStartInFragment("EvaluationAnswerQuesitionItemFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        long endtime = TimeUtils.getNowTimeMills();
        // Adds the visible span to the answer time; answerlasttime 30000, resumed at 1000 and
        // paused at 6000 gives 35000, and startTime becomes 6000.
        answerMap.get(currentBean.getQuestionid()).setAnswerlasttime(answerMap.get(currentBean.getQuestionid()).getAnswerlasttime() + endtime - startTime);
        startTime = endtime;
        String pageName = getClass().getSimpleName();
        UMService.statsEndInFragment("EvaluationAnswerQuesitionItemFragment");
    }

    @OnClick(R.id.tv_rechoose)
    public void onViewClicked() {
        // Asks the presenter whether this question may be re-chosen; the answer comes back through
        // checkdata.
        if (mPresenter != null) {
            mPresenter.changeQuestionCheck(parentActivity.getSubactivityid(), currentBean.getQuestionid());
        }
    }

    /**
     * Receives download messages from the presenter; the no-argument constructor binds it to the
     * looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == BasePresenter.DOWN_WHAT) {
                switch (msg.arg1) {
                    // arg1 0 marks the start of a download and sets the start text; arg1 1 carries
                    // progress; any other value is ignored.
                    case 0:
                        try {
                            String DOWNLOAD_TIP = "\u5f00\u59cb\u4e0b\u8f7d...";
                            tvProgress.setText(DOWNLOAD_TIP);
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        // download progress update
                        try {
                            // The Progress object travels in the message bundle under "progress";
                            // fraction is formatted as a percent, so 0.5 shows 50.00%, and sizes
                            // and speed are formatted with Formatter.formatFileSize.
                            progressPrecent = (Progress) msg.getData().getSerializable("progress");
                            String currentSize = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.currentSize);
                            String totalSize = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.totalSize);
                            length = progressPrecent.totalSize;
                            filelength = totalSize;
                            String speed = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.speed);
                            tvProgress.setText("\u4e0b\u8f7d\u4e2d,\u8bf7\u52ff\u9000\u51fa..." + numberFormat.format(progressPrecent.fraction) + "\n\u4e0b\u8f7d\u901f\u5ea6" + String.format("%s/s", speed) + "\n\u4e0b\u8f7d\u5927\u5c0f" + currentSize + "/" + totalSize);
                        } catch (Exception e) {
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    };
}
