/*
 * Binds exam questions to the rows of a ListView, where each row shows the question, the student's
 * answer, the score, the answer time, the correct answer and the analysis. Each question's type
 * code is mapped to one of three row layouts. getView then either inflates that layout and caches
 * its views in a matching holder, or reuses a recycled row of the same layout. Rich text goes
 * through ContentTextUtil with a clickable movement method. Choice rows nest a ListView of
 * options, and essay rows add a three-column grid of attached images that open in a large-picture
 * dialog when tapped.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.exam;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.educationapp.Adapter.AnswerQuestionPicAdapter;
import com.norbetro.educationapp.Model.data.DiscussSendDataBean;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamAnalysisQuestionResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.Utility;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A BaseAdapter over a list of exam question beans that picks its row layout from each question's
 * type code. The choice-option adapter is kept in a field, and that field is replaced every time a
 * choice row is bound.
 */
public class ExamQuestionAdapter extends BaseAdapter {

    /**
     * Backing list for every adapter call. It is used by reference and never copied, so it must be
     * non-null before getCount runs.
     */
    private List<ExamAnalysisQuestionResp.DataBean.QuestionlistBean> mQuestionBean;
    private Context mContext;
    /**
     * Passed to ContentTextUtil and to the large-picture dialog together with mContext. It is kept
     * separate from mContext because both calls take an Activity as well as a Context.
     */
    private Activity mActivity;

    /**
     * Holds the option adapter of the choice row bound most recently. It starts empty so that the
     * field is never null before the first choice row is drawn.
     */
    private ExamQuesitonChoiceChildAdapter childListAdapter;

    public ExamQuestionAdapter(List<ExamAnalysisQuestionResp.DataBean.QuestionlistBean> questionBean, Context context, Activity mActivity) {
        this.mContext = context;
        this.mQuestionBean = questionBean;
        this.mActivity = mActivity;

        childListAdapter = new ExamQuesitonChoiceChildAdapter(new ArrayList<>(), mContext);
    }

    /**
     * Swaps in a new question list by reference and redraws every row. The caller should not
     * change that list afterwards without calling notifyDataSetChanged again.
     */
    public void setNewData(List<ExamAnalysisQuestionResp.DataBean.QuestionlistBean> questionBean) {

        this.mQuestionBean = questionBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Row count is the list size, so an empty list shows no rows and a null list throws here.
        return mQuestionBean.size();
    }

    @Override
    public Object getItem(int position) {
        return mQuestionBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when setNewData reorders the
        // questions.
        return position;
    }


    // View types: 0 = input/enum, 1 = single/multi choice, 2 = question answer
    @Override
    public int getItemViewType(int position) {
        // Example: a question of type 6 (enumeration) maps to view type 0, the same as fill-in,
        // and type 2 (multi-choice) maps to view type 1. Any code not listed, such as 5, also
        // falls through to 0.
        ExamAnalysisQuestionResp.DataBean.QuestionlistBean listBean = mQuestionBean.get(position);

        if (listBean.getQuestiontype() == TYPE_INPUT) {

            return 0;

        } else if (listBean.getQuestiontype() == TYPE_CHOICE) {

            return 1;

        } else if (listBean.getQuestiontype() == TYPE_MULTI_CHOICE) {

            return 1;

        }  else if (listBean.getQuestiontype() == TYPE_QUESTION_ANSWER) {

            return 2;

        } else if (listBean.getQuestiontype() == TYPE_ENUM) {

            return 0;
        }

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0, 1 and 2). ListView
        // keeps a separate recycle pool for each of these values.
        return 3;
    }

    /**
     * Type codes as stored in the question bean. Code 5 has no constant here, so a question with
     * that code is drawn with the fill-in layout.
     */
    public static final int TYPE_CHOICE = 1;  // 单选题
    public static final int TYPE_MULTI_CHOICE = 2;  // 多选题
    public static final int TYPE_INPUT = 3;  // 填空题
    public static final int TYPE_QUESTION_ANSWER = 4;  // 问答题
    public static final int TYPE_ENUM = 6;  // 列举题

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChoiceQuesitonHolder choiceHolder = null;
        InputQuesitonHolder inputHolder = null;
        AnswerQuesitonHolder answerHolder = null;

        // The view type is computed once and used both to choose the layout and to choose which
        // holder gets filled. Exactly one of the three holders is non-null for the rest of the
        // method.
        int type = getItemViewType(position);

        if (convertView == null) {

            if (type == 0) {

                inputHolder = new InputQuesitonHolder();
                convertView = View.inflate(mContext, R.layout.item_student_input_question, null);

                inputHolder.tvQuestionIndex = convertView.findViewById(R.id.tv_question_index);
                inputHolder.tvQuestionType = convertView.findViewById(R.id.tv_question_type);
                inputHolder.tvQuestionScore = convertView.findViewById(R.id.tv_question_score);
                inputHolder.tvAnswerTime = convertView.findViewById(R.id.tv_answer_time);
                inputHolder.tvScore = convertView.findViewById(R.id.tv_score);
                inputHolder.tvContent = convertView.findViewById(R.id.tv_content);
                inputHolder.tvStudentAnswer = convertView.findViewById(R.id.tv_student_answer);
                inputHolder.llRight = convertView.findViewById(R.id.ll_right);
                inputHolder.tvRightAnswer = convertView.findViewById(R.id.tv_right_answer);
                inputHolder.tvAnalysis = convertView.findViewById(R.id.tv_analysis);

                convertView.setTag(inputHolder);

            } else if (type == 1) {

                choiceHolder = new ChoiceQuesitonHolder();
                convertView = View.inflate(mContext, R.layout.item_student_choice_question, null);

                choiceHolder.tvQuestionIndex = convertView.findViewById(R.id.tv_question_index);
                choiceHolder.tvQuestionType = convertView.findViewById(R.id.tv_question_type);
                choiceHolder.tvQuestionScore = convertView.findViewById(R.id.tv_question_score);
                choiceHolder.tvAnswerTime = convertView.findViewById(R.id.tv_answer_time);
                choiceHolder.tvScore = convertView.findViewById(R.id.tv_score);
                choiceHolder.tvContent = convertView.findViewById(R.id.tv_content);
                choiceHolder.tvStudentAnswer = convertView.findViewById(R.id.tv_student_answer);
                choiceHolder.llRight = convertView.findViewById(R.id.ll_right);
                choiceHolder.tvRightAnswer = convertView.findViewById(R.id.tv_right_answer);
                choiceHolder.tvAnalysis = convertView.findViewById(R.id.tv_analysis);
                choiceHolder.lvList = convertView.findViewById(R.id.lv_list);

                convertView.setTag(choiceHolder);

            } else if (type == 2) {

                answerHolder = new AnswerQuesitonHolder();
                convertView = View.inflate(mContext, R.layout.item_student_answer_question, null);

                answerHolder.tvQuestionIndex = convertView.findViewById(R.id.tv_question_index);
                answerHolder.tvQuestionType = convertView.findViewById(R.id.tv_question_type);
                answerHolder.tvQuestionScore = convertView.findViewById(R.id.tv_question_score);
                answerHolder.tvAnswerTime = convertView.findViewById(R.id.tv_answer_time);
                answerHolder.tvScore = convertView.findViewById(R.id.tv_score);
                answerHolder.tvContent = convertView.findViewById(R.id.tv_content);
                answerHolder.tvStudentAnswer = convertView.findViewById(R.id.tv_student_answer);
                answerHolder.llRight = convertView.findViewById(R.id.ll_right);
                answerHolder.tvRightAnswer = convertView.findViewById(R.id.tv_right_answer);
                answerHolder.tvAnalysis = convertView.findViewById(R.id.tv_analysis);
                answerHolder.rlGrid = convertView.findViewById(R.id.rl_grid);
                answerHolder.fileGrid = convertView.findViewById(R.id.file_grid);

                convertView.setTag(answerHolder);
            }

        } else {

            // ListView only hands back a convertView from the pool of the same view type, so the
            // tag is always the holder class that the inflate branch above stored for that type,
            // and the cast holds.
            if (type == 0) {

                inputHolder = (InputQuesitonHolder) convertView.getTag();

            } else if (type == 1) {

                choiceHolder = (ChoiceQuesitonHolder) convertView.getTag();

            } else if (type == 2) {

                answerHolder = (AnswerQuesitonHolder) convertView.getTag();

            }
        }

        // Every field set below must be set on both branches of each condition, because a recycled
        // row still shows whatever the previous question wrote into it.
        ExamAnalysisQuestionResp.DataBean.QuestionlistBean bean = mQuestionBean.get(position);

        switch (type) {

            case 0: {

                // Row header text reads "Question N" and uses the bean's own index rather than the
                // list position.
                inputHolder.tvQuestionIndex.setText("第" + bean.getIndex() + "题");

                if (bean.getQuestiontype() == TYPE_INPUT) {

                    inputHolder.tvQuestionType.setText("-填空题");

                } else {

                    inputHolder.tvQuestionType.setText("-列举题");
                }

                inputHolder.tvQuestionScore.setText("(" + bean.getScore() + "分)");

                // An empty or all-space last time means the question was not answered. In that
                // case the time label shows "not answered" on a red shape instead of a green one.
                // getLasttime must not return null, since trim is called on it.
                if (TextUtils.isEmpty(bean.getLasttime().trim())) {

                    inputHolder.tvAnswerTime.setText("未作答");
                    inputHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_red_radius_11);

                } else {

                    inputHolder.tvAnswerTime.setText(bean.getLasttime());
                    inputHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_green_radius_11);

                }

                inputHolder.tvScore.setText("得分:" + bean.getExamscores() + "分");

                ContentTextUtil textUtil = new ContentTextUtil();
                textUtil.changeText(inputHolder.tvContent, bean.getQuestioncontent(), mActivity, "");

                inputHolder.tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());

                if (TextUtils.isEmpty(bean.getRightanswer())) {

                    inputHolder.llRight.setVisibility(View.GONE);

                } else {

                inputHolder.llRight.setVisibility(View.VISIBLE);

                // The correct answer for fill-in and enumeration questions is a JSON array, one
                // entry per blank. Each entry is numbered on its own line, so ["x","y"] becomes
                // "1: x\n2: y\n".
                List rightAnswerList = Convert.fromJson(bean.getRightanswer(), List.class);
                StringBuffer result = new StringBuffer("");

                for (int i = 0; i < rightAnswerList.size(); i++) {

                    result.append((i + 1) + ": " + rightAnswerList.get(i) + "\n");
                }
                ContentTextUtil textUtilRight = new ContentTextUtil();
                textUtilRight.changeText(inputHolder.tvRightAnswer, result.toString(), mActivity, "");

                inputHolder.tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());

                }

                if (TextUtils.isEmpty(bean.getAnalysis())) {

                    inputHolder.tvAnalysis.setText("无");

                } else {

                    ContentTextUtil analysisUtil = new ContentTextUtil();
                    analysisUtil.changeText(inputHolder.tvAnalysis, bean.getAnalysis(), mActivity, "");

                    inputHolder.tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
                }

                if (TextUtils.isEmpty(bean.getAnswercontent())) {

                    inputHolder.tvStudentAnswer.setText("空");

                } else {

                    // The student's answer is parsed the same way. A null parse result is shown as
                    // "empty", the same as a blank string, so a bad answer string does not clear
                    // the label.
                    List answerList = Convert.fromJson(bean.getAnswercontent(), List.class);

                    if (answerList == null) {

                        inputHolder.tvStudentAnswer.setText("空");

                    } else {
                        StringBuffer result = new StringBuffer("");

                        for (int i = 0; i < answerList.size(); i++) {

                            result.append((i + 1) + ": " + answerList.get(i) + "\n");
                        }

                        inputHolder.tvStudentAnswer.setText(result.toString());
                    }

                }

                break;
            }

            case 1: {

                choiceHolder.tvQuestionIndex.setText("第" + bean.getIndex() + "题");

                // Only view type 1 reaches here, so the type is either single or multi-choice, and
                // each of the two sets its own label.
                if (bean.getQuestiontype() == TYPE_CHOICE) {

                    choiceHolder.tvQuestionType.setText("-单选题");

                } else if (bean.getQuestiontype() == TYPE_MULTI_CHOICE) {

                    choiceHolder.tvQuestionType.setText("-多选题");
                }

                choiceHolder.tvQuestionScore.setText("(" + bean.getScore() + "分)");

                // For an unanswered choice question the student answer is set to "empty" here. The
                // answer-content branch below can still overwrite it if the content is non-empty.
                if (TextUtils.isEmpty(bean.getLasttime().trim())) {

                    choiceHolder.tvAnswerTime.setText("未作答");
                    choiceHolder.tvStudentAnswer.setText("空");

                    choiceHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_red_radius_11);

                } else {

                    choiceHolder.tvAnswerTime.setText(bean.getLasttime());
                    choiceHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_green_radius_11);

                }

                choiceHolder.tvScore.setText("得分:" + bean.getExamscores() + "分");

                ContentTextUtil textUtil = new ContentTextUtil();
                textUtil.changeText(choiceHolder.tvContent, bean.getQuestioncontent(), mActivity, "");

                choiceHolder.tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());

                if (TextUtils.isEmpty(bean.getAnalysis())) {

                    choiceHolder.tvAnalysis.setText("无");

                } else {

                    ContentTextUtil analysisUtil = new ContentTextUtil();
                    analysisUtil.changeText(choiceHolder.tvAnalysis, bean.getAnalysis(), mActivity, "");

                    choiceHolder.tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
                }

                if (TextUtils.isEmpty(bean.getAnswercontent())) {

                    choiceHolder.tvStudentAnswer.setText("空");

                } else {

                    // A single-choice answer is shown as it is stored. A multi-choice answer is
                    // stored as a JSON array and is joined below.
                    if (bean.getQuestiontype() == TYPE_CHOICE) {

                        choiceHolder.tvStudentAnswer.setText(bean.getAnswercontent());

                    } else if (bean.getQuestiontype() == TYPE_MULTI_CHOICE) {

                        // The selections are joined with a full-width comma and no comma after the
                        // last one, so ["A","C"] becomes "A，C". A missing or empty list clears the
                        // label through ContentTextUtil with an empty string.
                        List answerList = Convert.fromJson(bean.getAnswercontent(), List.class);

                        if (answerList != null && answerList.size() != 0) {

                            StringBuffer result = new StringBuffer();

                            for (int i = 0; i < answerList.size(); i++) {

                                if (i == answerList.size() - 1) {

                                    result.append(answerList.get(i));

                                } else {

                                    result.append(answerList.get(i));
                                    result.append("，");
                                }
                            }

                            ContentTextUtil textUtil1 = new ContentTextUtil();
                            textUtil1.changeText(choiceHolder.tvStudentAnswer, result.toString(), mActivity, "");

                            choiceHolder.tvStudentAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());

                        } else {

                            ContentTextUtil textUtil1 = new ContentTextUtil();
                            textUtil1.changeText(choiceHolder.tvStudentAnswer, "", mActivity, "");

                            choiceHolder.tvStudentAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
                        }

                    }
                }

                if (TextUtils.isEmpty(bean.getRightanswer())) {

                    choiceHolder.llRight.setVisibility(View.GONE);

                } else {

                    choiceHolder.llRight.setVisibility(View.VISIBLE);

                    if (bean.getQuestiontype() == TYPE_CHOICE) {

                        choiceHolder.tvRightAnswer.setText(bean.getRightanswer());

                    } else if (bean.getQuestiontype() == TYPE_MULTI_CHOICE) {

                        // The multi-choice correct answer is joined the same way as the student's
                        // answer. It is set as plain text, not through ContentTextUtil.
                        List rightAnswerList = Convert.fromJson(bean.getRightanswer(), List.class);

                        StringBuffer result = new StringBuffer();

                        for (int i = 0; i < rightAnswerList.size(); i++) {

                            if (i == rightAnswerList.size() - 1) {

                                result.append(rightAnswerList.get(i));

                            } else {

                                result.append(rightAnswerList.get(i));
                                result.append("，");
                            }
                        }

                        choiceHolder.tvRightAnswer.setText(result.toString());
                    }
                }

                // The nested list is first given the adapter left by the previous choice row. The
                // field is then replaced with a fresh adapter over this question's options, and
                // that adapter is attached in its place.
                choiceHolder.lvList.setAdapter(childListAdapter);

                childListAdapter = new ExamQuesitonChoiceChildAdapter(bean.getOptionlist(), mContext);

                choiceHolder.lvList.setAdapter(childListAdapter);
                childListAdapter.notifyDataSetChanged();
                choiceHolder.lvList.setFocusable(false);

                // Runs after the new adapter is set and notified, so it works on this question's
                // option rows rather than the previous ones.
                Utility.setListViewHeightBasedOnChildren1(choiceHolder.lvList);

                break;
            }

            case 2: {

                answerHolder.tvQuestionIndex.setText("第" + bean.getIndex() + "题");

                // View type 2 is only produced for the question-answer code, so this check always
                // passes here. The attachment grid is shown only when there is at least one file
                // URL.
                if (bean.getQuestiontype() == TYPE_QUESTION_ANSWER) {

                    answerHolder.tvQuestionType.setText("-问答题");

                    if (bean.getFileurls() == null || bean.getFileurls().isEmpty()) {

                        answerHolder.rlGrid.setVisibility(View.GONE);

                    } else {

                        answerHolder.rlGrid.setVisibility(View.VISIBLE);

                        // Wraps each file URL in a DiscussSendDataBean, and the click handler
                        // reads the URL back through getUrl. Order is kept, so a tapped grid
                        // position matches its index in the URL list.
                        List<DiscussSendDataBean> dataList = new LinkedList<>();

                        for (int i = 0; i < bean.getFileurls().size(); i++) {

                            DiscussSendDataBean sendDataBean = new DiscussSendDataBean(bean.getFileurls().get(i), 0, "", "");

                            dataList.add(sendDataBean);
                        }

                        // A vertical grid with three columns, so seven attachments take three rows
                        // of 3, 3 and 1.
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        answerHolder.fileGrid.setLayoutManager(layoutManager);

                        // A new image adapter is built each time the row is bound, so a recycled
                        // row never keeps the images of the question it showed before.
                        AnswerQuestionPicAdapter adapter = new AnswerQuestionPicAdapter(dataList, mContext, 0);
                        answerHolder.fileGrid.setAdapter(adapter);
                        adapter.setNewData(dataList);

                        adapter.setmListener(new AnswerQuestionPicAdapter.itemClickListenner() {
                            @Override
                            public void onItemClick(int pos) {

                                // The tapped position indexes the adapter's current data list, and
                                // that URL opens in the large-picture dialog. The delete and add
                                // callbacks are left empty, so this grid only supports viewing.
                                String url = adapter.getData().get(pos).getUrl();
                                showLargePic(url);
                            }

                            @Override
                            public void deleteClicl(int pos) {

                            }

                            @Override
                            public void addClick(int pos) {

                            }
                        });
                    }
                }

                answerHolder.tvQuestionScore.setText("(" + bean.getScore() + "分)");

                if (TextUtils.isEmpty(bean.getLasttime().trim())) {

                    answerHolder.tvAnswerTime.setText("未作答");
                    answerHolder.tvStudentAnswer.setText("空");

                    answerHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_red_radius_11);

                } else {

                    answerHolder.tvAnswerTime.setText(bean.getLasttime());
                    answerHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_green_radius_11);

                }

                answerHolder.tvScore.setText("得分:" + bean.getExamscores() + "分");

                ContentTextUtil textUtil = new ContentTextUtil();
                textUtil.changeText(answerHolder.tvContent, bean.getQuestioncontent(), mActivity, "");

                answerHolder.tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());

                if (TextUtils.isEmpty(bean.getAnalysis())) {

                    answerHolder.tvAnalysis.setText("无");

                } else {

                    ContentTextUtil analysisUtil = new ContentTextUtil();
                    analysisUtil.changeText(answerHolder.tvAnalysis, bean.getAnalysis(), mActivity, "");

                    answerHolder.tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
                }

                if (TextUtils.isEmpty(bean.getAnswercontent())) {

                    answerHolder.tvStudentAnswer.setText("空");

                } else {

                    // The essay answer is set as plain text, unlike the question content and the
                    // correct answer, which go through ContentTextUtil.
                    answerHolder.tvStudentAnswer.setText(bean.getAnswercontent());
                }

                if (TextUtils.isEmpty(bean.getRightanswer())) {

                    answerHolder.llRight.setVisibility(View.GONE);

                } else {

                    ContentTextUtil textUtil1 = new ContentTextUtil();

                    answerHolder.llRight.setVisibility(View.VISIBLE);
                    textUtil1.changeText(answerHolder.tvRightAnswer, bean.getRightanswer(), mActivity, "");

                    answerHolder.tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
                }

                break;
            }

            default:
                break;
        }

        return convertView;
    }

    /**
     * Builds a new dialog on every tap with the given image URL and shows it at once. The last
     * argument is null.
     */
    private void showLargePic(String url) {

        EducationShowLargePicDialog dialog = new EducationShowLargePicDialog(mContext, mActivity, url, null);
        dialog.show();
    }

    /**
     * Caches the views of the fill-in and enumeration layout, so findViewById runs only when a row
     * is first inflated.
     */
    private class InputQuesitonHolder {

        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvAnswerTime;
        TextView tvScore;
        TextView tvContent;
        TextView tvStudentAnswer;

        LinearLayout llRight;

        TextView tvRightAnswer;
        TextView tvAnalysis;
    }

    /**
     * Same views as the fill-in holder, plus the nested ListView that shows the options of a
     * single or multi-choice question.
     */
    private class ChoiceQuesitonHolder {

        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvAnswerTime;
        TextView tvScore;
        TextView tvContent;
        TextView tvStudentAnswer;

        LinearLayout llRight;

        TextView tvRightAnswer;
        TextView tvAnalysis;

        ListView lvList;
    }

    /**
     * Same views as the fill-in holder, plus the attachment section: rlGrid is the container whose
     * visibility is toggled, and fileGrid is the RecyclerView that holds the images.
     */
    private class AnswerQuesitonHolder {

        TextView tvQuestionIndex;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        TextView tvAnswerTime;
        TextView tvScore;
        TextView tvContent;
        TextView tvStudentAnswer;

        LinearLayout llRight;

        TextView tvRightAnswer;
        TextView tvAnalysis;

        RelativeLayout rlGrid;
        RecyclerView fileGrid;
    }

}
