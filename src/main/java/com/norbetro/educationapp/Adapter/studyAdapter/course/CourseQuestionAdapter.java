/*
 * Shows a student's graded answers to course questions in a ListView, with one row for each
 * CourseQuestionResp.DataBean. getItemViewType maps each questiontype code to one of three row
 * layouts. getView inflates that layout, or reuses a recycled one through a holder kept in the
 * view tag, and fills in the question label, score, answer time, student answer, right answer and
 * analysis. Choice rows embed a nested ListView that a CourseQuestionChoiceChildAdapter builds
 * from the question's option list. Question-and-answer rows put attached pictures in a
 * three-column RecyclerView grid, and tapping a picture opens it in a large-picture dialog.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.course;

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
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseQuestionResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.Utility;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CourseQuestionAdapter extends BaseAdapter {


    /**
     * Backs getCount, getItem and getView. setNewData replaces this reference with the caller's
     * list, so the adapter reads whatever list it was last given.
     */
    private List<CourseQuestionResp.DataBean> mQuestionBean;
    private Context mContext;
    private Activity mActivity;
    /**
     * Starts with an empty option list. getView replaces it with a new adapter for each choice row
     * it binds, so it holds the adapter of the choice row bound most recently.
     */
    private CourseQuestionChoiceChildAdapter childListAdapter;

    /**
     * questiontype codes read from DataBean. TYPE_ENUM has no layout of its own and shares the
     * input layout.
     */
    public static final int TYPE_CHOICE = 1;
    public static final int TYPE_MULTI_CHOICE = 2;
    public static final int TYPE_INPUT = 3;
    public static final int TYPE_QUESTION_ANSWER = 4;
    public static final int TYPE_ENUM = 6;


    public CourseQuestionAdapter(List<CourseQuestionResp.DataBean> mQuestionBean, Context mContext, Activity mActivity) {
        this.mQuestionBean = mQuestionBean;
        this.mContext = mContext;
        this.mActivity = mActivity;
        childListAdapter = new CourseQuestionChoiceChildAdapter(new ArrayList<>(), mContext);
    }


    public void setNewData(List<CourseQuestionResp.DataBean> mQuestionBean) {
        this.mQuestionBean = mQuestionBean;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mQuestionBean.size();
    }

    @Override
    public Object getItem(int position) {
        return mQuestionBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        CourseQuestionResp.DataBean bean = mQuestionBean.get(position);
        if (bean.getQuestiontype() == TYPE_INPUT) {
            return 0;
        } else if (bean.getQuestiontype() == TYPE_CHOICE) {
            return 1;
        } else if (bean.getQuestiontype() == TYPE_MULTI_CHOICE) {
            return 1;
        } else if (bean.getQuestiontype() == TYPE_QUESTION_ANSWER) {
            return 2;
        }
        // enumeration and any other type use the input layout
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int viewtype = getItemViewType(position);
        // Only the holder that matches viewtype is assigned, and only that holder is used in the
        // binding branch below.
        InputQuesitonHolder inputHolder = null;
        ChoiceQuesitonHolder mulitiHolder = null;
        AnswerQuesitonHolder answerHolder = null;

        CourseQuestionResp.DataBean bean = mQuestionBean.get(position);
        // A fresh row inflates the layout for its view type and caches its child views in a holder
        // stored as the tag. ListView passes back only a convertView of the same view type, so
        // each cast in the else branch matches the holder created here.
        if (convertView == null) {
            if (viewtype == 0) {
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
            } else if (viewtype == 1) {
                mulitiHolder = new ChoiceQuesitonHolder();
                convertView = View.inflate(mContext, R.layout.item_student_choice_question, null);
                mulitiHolder.tvQuestionIndex = convertView.findViewById(R.id.tv_question_index);
                mulitiHolder.tvQuestionType = convertView.findViewById(R.id.tv_question_type);
                mulitiHolder.tvQuestionScore = convertView.findViewById(R.id.tv_question_score);
                mulitiHolder.tvAnswerTime = convertView.findViewById(R.id.tv_answer_time);
                mulitiHolder.tvScore = convertView.findViewById(R.id.tv_score);
                mulitiHolder.tvContent = convertView.findViewById(R.id.tv_content);
                mulitiHolder.tvStudentAnswer = convertView.findViewById(R.id.tv_student_answer);
                mulitiHolder.llRight = convertView.findViewById(R.id.ll_right);
                mulitiHolder.tvRightAnswer = convertView.findViewById(R.id.tv_right_answer);
                mulitiHolder.tvAnalysis = convertView.findViewById(R.id.tv_analysis);
                mulitiHolder.lvList = convertView.findViewById(R.id.lv_list);
                convertView.setTag(mulitiHolder);
            } else if (viewtype == 2) {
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
            if (viewtype == 0) {
                inputHolder = (InputQuesitonHolder) convertView.getTag();
            } else if (viewtype == 1) {
                mulitiHolder = (ChoiceQuesitonHolder) convertView.getTag();
            } else if (viewtype == 2) {
                answerHolder = (AnswerQuesitonHolder) convertView.getTag();
            }
        }
        // Fill-in and enumeration rows: both the right answer and the student answer are JSON
        // arrays, shown as numbered lines.
        if (viewtype == 0) {
            // The label is built as "第{slideindex}页{ranking}题". For example, slide index 3 and
            // ranking 2 give "第3页2题" (page 3, question 2).
            inputHolder.tvQuestionIndex.setText("第" + bean.getSlideindex() + "页" + bean.getRanking() + "题");
            if (bean.getQuestiontype() == TYPE_INPUT) {
                inputHolder.tvQuestionType.setText("-填空题");
            } else if (bean.getQuestiontype() == TYPE_ENUM) {
                inputHolder.tvQuestionType.setText("-列举题");
            }
            inputHolder.tvQuestionScore.setText("(" + bean.getScore() + "分)");
            // A lasttime that is blank after trimming counts as unanswered: the badge reads "未作答"
            // on the red background drawable. Otherwise the time itself is shown on the green
            // background drawable.
            if (TextUtils.isEmpty(bean.getLasttime().trim())) {
                inputHolder.tvAnswerTime.setText("未作答");
                inputHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_red_radius_11);
            } else {
                inputHolder.tvAnswerTime.setText(bean.getLasttime());
                inputHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_green_radius_11);
            }
            inputHolder.tvScore.setText("得分:" + bean.getExamscores() + "分");
            new ContentTextUtil().changeText(inputHolder.tvContent, bean.getQuestioncontent(), mActivity, "");
            inputHolder.tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());

            // The right-answer block is hidden when there is no right answer. It is made visible
            // again explicitly because a recycled row may have hidden it.
            if (TextUtils.isEmpty(bean.getRightanswer())) {
                inputHolder.llRight.setVisibility(View.GONE);
            } else {
                inputHolder.llRight.setVisibility(View.VISIBLE);
                // The right answer is parsed as a JSON list and each entry becomes a numbered
                // line. For example, ["x","y"] becomes "1: x\n2: y\n" before ContentTextUtil
                // renders it.
                List rightAnswerList = Convert.fromJson(bean.getRightanswer(), List.class);
                StringBuffer sb = new StringBuffer("");
                for (int i = 0; i < rightAnswerList.size(); i++) {
                    sb.append((i + 1) + ": " + rightAnswerList.get(i) + "\n");
                }
                new ContentTextUtil().changeText(inputHolder.tvRightAnswer, sb.toString(), mActivity, "");
                inputHolder.tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
            }

            // An empty analysis shows the placeholder "无" (none) instead of the rendered content.
            if (TextUtils.isEmpty(bean.getAnalysis())) {
                inputHolder.tvAnalysis.setText("无");
            } else {
                new ContentTextUtil().changeText(inputHolder.tvAnalysis, bean.getAnalysis(), mActivity, "");
                inputHolder.tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
            }

            // An empty student answer shows "空" (empty). Otherwise it is numbered the same way as
            // the right answer but set as plain text, without ContentTextUtil.
            if (TextUtils.isEmpty(bean.getAnswercontent())) {
                inputHolder.tvStudentAnswer.setText("空");
            } else {
                List answerList = Convert.fromJson(bean.getAnswercontent(), List.class);
                StringBuffer sb = new StringBuffer("");
                for (int i = 0; i < answerList.size(); i++) {
                    sb.append((i + 1) + ": " + answerList.get(i) + "\n");
                }
                inputHolder.tvStudentAnswer.setText(sb.toString());
            }


        } else if (viewtype == 1) {
            // Single- and multiple-choice rows share this layout and differ only in how answers
            // are formatted.
            mulitiHolder.tvQuestionIndex.setText("第" + bean.getSlideindex() + "页" + bean.getRanking() + "题");
            if (bean.getQuestiontype() == TYPE_CHOICE) {
                mulitiHolder.tvQuestionType.setText("-单选题");
            } else if (bean.getQuestiontype() == TYPE_MULTI_CHOICE) {
                mulitiHolder.tvQuestionType.setText("-多选题");
            }
            mulitiHolder.tvQuestionScore.setText("(" + bean.getScore() + "分)");
            // An unanswered row also shows "空" for the student answer here. The answercontent
            // block below runs afterwards and overwrites it whenever answercontent is not empty.
            if (TextUtils.isEmpty(bean.getLasttime().trim())) {
                mulitiHolder.tvAnswerTime.setText("未作答");
                mulitiHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_red_radius_11);
                mulitiHolder.tvStudentAnswer.setText("空");
            } else {
                mulitiHolder.tvAnswerTime.setText(bean.getLasttime());
                mulitiHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_green_radius_11);
            }
            mulitiHolder.tvScore.setText("得分:" + bean.getExamscores() + "分");
            new ContentTextUtil().changeText(mulitiHolder.tvContent, bean.getQuestioncontent(), mActivity, "");
            mulitiHolder.tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());

            if (TextUtils.isEmpty(bean.getAnalysis())) {
                mulitiHolder.tvAnalysis.setText("无");
            } else {
                new ContentTextUtil().changeText(mulitiHolder.tvAnalysis, bean.getAnalysis(), mActivity, "");
                mulitiHolder.tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
            }

            if (TextUtils.isEmpty(bean.getAnswercontent())) {
                mulitiHolder.tvStudentAnswer.setText("空");
            } else {
                // A single-choice answer is shown as its raw string. A multiple-choice answer is a
                // JSON list joined with commas and no trailing comma, so ["A","C"] becomes "A,C".
                if (bean.getQuestiontype() == TYPE_CHOICE) {
                    mulitiHolder.tvStudentAnswer.setText(bean.getAnswercontent());
                } else if (bean.getQuestiontype() == TYPE_MULTI_CHOICE) {
                    List answerList = Convert.fromJson(bean.getAnswercontent(), List.class);
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < answerList.size(); i++) {
                        if (i == answerList.size() - 1) {
                            sb.append(answerList.get(i));
                        } else {
                            sb.append(answerList.get(i));
                            sb.append(",");
                        }
                    }

                    mulitiHolder.tvStudentAnswer.setText(sb.toString());
                }
            }

            // The right answer follows the same rule: single choice is set as raw text, and
            // multiple choice is joined with commas and then rendered through ContentTextUtil.
            if (TextUtils.isEmpty(bean.getRightanswer())) {
                mulitiHolder.llRight.setVisibility(View.GONE);
            } else {
                mulitiHolder.llRight.setVisibility(View.VISIBLE);
                if (bean.getQuestiontype() == TYPE_CHOICE) {
                    mulitiHolder.tvRightAnswer.setText(bean.getRightanswer());
                } else if (bean.getQuestiontype() == TYPE_MULTI_CHOICE) {
                    List rightAnswerList = Convert.fromJson(bean.getRightanswer(), List.class);
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < rightAnswerList.size(); i++) {
                        if (i == rightAnswerList.size() - 1) {
                            sb.append(rightAnswerList.get(i));
                        } else {
                            sb.append(rightAnswerList.get(i));
                            sb.append(",");
                        }
                    }
                    new ContentTextUtil().changeText(mulitiHolder.tvRightAnswer, sb.toString(), mActivity, "");
                    mulitiHolder.tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
                }
            }

            // Each bind creates a new child adapter over this bean's option list and attaches it
            // to the nested ListView. The field then refers to that adapter.
            mulitiHolder.lvList.setAdapter(childListAdapter);
            childListAdapter = new CourseQuestionChoiceChildAdapter(bean.getOptionlist(), mContext);
            mulitiHolder.lvList.setAdapter(childListAdapter);

            childListAdapter.notifyDataSetChanged();
            // Makes the nested option list itself non-focusable.
            mulitiHolder.lvList.setFocusable(false);
            // Called only after the new option adapter is attached and notified, so it works on
            // this question's options.
            Utility.setListViewHeightBasedOnChildren1(mulitiHolder.lvList);
        } else if (viewtype == 2) {
            // Question-and-answer rows: only this layout has the picture grid. Its student and
            // right answers are used as they are, not parsed as JSON.
            answerHolder.tvQuestionIndex.setText("第" + bean.getSlideindex() + "页" + bean.getRanking() + "题");
            if (bean.getQuestiontype() == TYPE_QUESTION_ANSWER) {
                answerHolder.tvQuestionType.setText("-问答题");
                // havepic is a comma-separated list of picture entries, and each entry becomes one
                // grid item. For example, "a.jpg,b.jpg" gives two DiscussSendDataBean items. An
                // empty value hides the whole grid area.
                if (TextUtils.isEmpty(bean.getHavepic())) {
                    answerHolder.rlGrid.setVisibility(View.GONE);
                } else {
                    PrintUtils.E(bean.getHavepic());
                    answerHolder.rlGrid.setVisibility(View.VISIBLE);
                    LinkedList<DiscussSendDataBean> discussSendDataBeanList = new LinkedList<>();
                    String[] split = bean.getHavepic().split(",");
                    for (int i = 0; i < split.length; i++) {
                        discussSendDataBeanList.add(new DiscussSendDataBean(split[i], 0, "", ""));
                    }

                    // Every bind builds a new three-column vertical layout manager and a new
                    // picture adapter, so the grid always reflects this row's pictures.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    answerHolder.fileGrid.setLayoutManager(layoutManager);
                    AnswerQuestionPicAdapter chooseAdapter = new AnswerQuestionPicAdapter(discussSendDataBeanList, mContext, 0);
                    answerHolder.fileGrid.setAdapter(chooseAdapter);

                    chooseAdapter.notifyDataSetChanged();

                    // Only a tap on an item does anything: it reads that item's URL from the
                    // adapter's current data and opens it enlarged. The add and delete callbacks
                    // are left empty.
                    chooseAdapter.setmListener(new AnswerQuestionPicAdapter.itemClickListenner() {
                        @Override
                        public void onItemClick(int position) {
                            List<DiscussSendDataBean> data = chooseAdapter.getData();
                            showLargePic(data.get(position).getUrl());
                        }

                        @Override
                        public void addClick(int position) {

                        }

                        @Override
                        public void deleteClicl(int position) {

                        }
                    });
                }
            }
            answerHolder.tvQuestionScore.setText("(" + bean.getScore() + "分)");
            // Same unanswered rule as the other layouts: a blank lasttime gives the "未作答" badge,
            // and "空" is shown until answercontent overwrites it.
            if (TextUtils.isEmpty(bean.getLasttime().trim())) {
                answerHolder.tvAnswerTime.setText("未作答");
                answerHolder.tvStudentAnswer.setText("空");
                answerHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_red_radius_11);
            } else {
                answerHolder.tvAnswerTime.setText(bean.getLasttime());
                answerHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_green_radius_11);
            }
            answerHolder.tvScore.setText("得分:" + bean.getExamscores() + "分");
            new ContentTextUtil().changeText(answerHolder.tvContent, bean.getQuestioncontent(), mActivity, "");
            answerHolder.tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());

            if (TextUtils.isEmpty(bean.getAnalysis())) {
                answerHolder.tvAnalysis.setText("无");
            } else {
                new ContentTextUtil().changeText(answerHolder.tvAnalysis, bean.getAnalysis(), mActivity, "");
                answerHolder.tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
            }

            if (TextUtils.isEmpty(bean.getAnswercontent())) {
                answerHolder.tvStudentAnswer.setText("空");
            } else {
                answerHolder.tvStudentAnswer.setText(bean.getAnswercontent());
            }

            // Unlike the input and multiple-choice layouts, the right answer here is rendered
            // directly, without JSON parsing.
            if (TextUtils.isEmpty(bean.getRightanswer())) {
                answerHolder.llRight.setVisibility(View.GONE);
            } else {
                answerHolder.llRight.setVisibility(View.VISIBLE);
                new ContentTextUtil().changeText(answerHolder.tvRightAnswer, bean.getRightanswer(), mActivity, "");
                answerHolder.tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
            }
        }

        return convertView;
    }

    /**
     * Creates a new dialog for each tap from the adapter's context and activity, passing null as
     * the last argument.
     */
    private void showLargePic(String url) {
        EducationShowLargePicDialog dialog = new EducationShowLargePicDialog(mContext, mActivity, url, null);
        dialog.show();
    }


    /**
     * Views of the input layout, looked up once when the row is inflated and reused on every
     * rebind.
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
     * Same views as the input holder, plus the nested option list used by choice rows.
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
     * Same common views, plus the picture grid container and its RecyclerView.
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
