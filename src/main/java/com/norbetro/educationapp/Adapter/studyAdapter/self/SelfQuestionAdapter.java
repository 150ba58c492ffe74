/*
 * Fills a ListView with graded self-study questions, one row per ListBean entry. Each entry's
 * question type is mapped to one of three row layouts. Fill-in and enumeration share one layout,
 * single and multiple choice share one with a nested option list, and question-answer has one with
 * a picture grid. getView inflates or reuses a row, keeps its widgets in a holder of that layout's
 * class stored as the view tag, and then writes the index, score, answer time, content, student
 * answer, right answer and analysis into it. Rich text goes through ContentTextUtil with a
 * clickable movement method, and tapping a grid picture opens showLargePic.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.self;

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
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuesitonAnalysisResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.Utils.Utility;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelfQuestionAdapter extends BaseAdapter {
    private Context                                                     mContext;
    /**
     * Rows are read straight from this list. setNewData replaces it, and it must be non-null
     * because getCount calls size on it.
     */
    private List<SelfQuesitonAnalysisResp.DataBean.ListBean>
            mQuestionBean;
    private Activity                                                   mActivity;
    /**
     * Holds the option adapter last built in getView. Each choice row replaces it with a new
     * adapter for that row's option list, so it only reflects the most recently bound choice row.
     */
    private SelfQuestionChoiceChildAdapter                                mChoiceChildAdapter;
    /**
     * Question-type codes compared with getQuestiontype. Any code not listed here falls to row
     * type 0 in getItemViewType.
     */
    public static final int                                            TYPE_CHOICE  = 1;
    public static final int                                            TYPE_MULTI_CHOICE  = 2;
    public static final int                                            TYPE_INPUT = 3;
    public static final int                                            TYPE_QUESTION_ANSWER  = 4;
    public static final int                                            TYPE_ENUM = 6;

    /**
     * The child adapter starts with an empty list, so the field is non-null before the first
     * choice row is bound.
     */
    public SelfQuestionAdapter(List<SelfQuesitonAnalysisResp.DataBean.ListBean> questionBean, Context context, Activity activity) {
        this.mContext = context;
        this.mQuestionBean = questionBean;
        this.mActivity = activity;
        this.mChoiceChildAdapter = new SelfQuestionChoiceChildAdapter(new ArrayList<>(), mContext);
    }

    /**
     * Stores the passed list reference itself rather than a copy, then asks the ListView to rebind
     * every visible row.
     */
    public void setNewData(List<SelfQuesitonAnalysisResp.DataBean.ListBean> mQuestionBean) {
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

    /**
     * getItemViewType only returns 0, 1 or 2, so three layouts are enough. ListView then hands
     * getView only recycled rows of the same layout.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps codes to layouts: 3 and 6 give 0 (fill-in style), 1 and 2 give 1 (choice), and 4
        // gives 2 (question-answer). Any other code also gives 0, so a multiple-choice item with
        // code 2 is drawn with the choice layout.
        SelfQuesitonAnalysisResp.DataBean.ListBean bean = mQuestionBean.get(position);
        if (bean.getQuestiontype() == TYPE_INPUT) {
            return 0;
        } else if (bean.getQuestiontype() == TYPE_CHOICE) {
            return 1;
        } else if (bean.getQuestiontype() == TYPE_MULTI_CHOICE) {
            return 1;
        } else if (bean.getQuestiontype() == TYPE_QUESTION_ANSWER) {
            return 2;
        }else if(bean.getQuestiontype()==TYPE_ENUM){
            return 0;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed once, so the same value picks the layout to inflate, the holder
        // class to cast the tag to, and the binding branch below. Only the holder for this type is
        // non-null after the switch.
        int itemType = getItemViewType(position);
        InputQuesitonHolder inputHolder = null;
        ChoiceQuesitonHolder choiceHolder = null;
        AnswerQuesitonHolder answerHolder = null;
        View view = convertView;
        SelfQuesitonAnalysisResp.DataBean.ListBean otherItem = mQuestionBean
                .get(position);
        switch (itemType) {
            case 0:
                // A null convertView means a fresh row. The layout is inflated, each widget is
                // looked up once, and the holder is kept as the tag so later binds skip
                // findViewById.
                if(view==null){
                    inputHolder = new InputQuesitonHolder();
                    view = View.inflate(mContext,
                            R.layout.item_student_input_question, null);
                    inputHolder.tvQuestionIndex = view.findViewById(R.id.tv_question_index);
                    inputHolder.tvQuestionType = view.findViewById(R.id.tv_question_type);
                    inputHolder.tvQuestionScore = view.findViewById(R.id.tv_question_score);
                    inputHolder.tvAnswerTime = view.findViewById(R.id.tv_answer_time);
                    inputHolder.tvScore = view.findViewById(R.id.tv_score);
                    inputHolder.tvContent = view.findViewById(R.id.tv_content);
                    inputHolder.tvStudentAnswer = view.findViewById(R.id.tv_student_answer);
                    inputHolder.llRight = view.findViewById(R.id.ll_right);
                    inputHolder.tvRightAnswer = view.findViewById(R.id.tv_right_answer);
                    inputHolder.tvAnalysis = view.findViewById(R.id.tv_analysis);
                    view.setTag(inputHolder);
                }else {
                    // A recycled row here carries an InputQuesitonHolder tag, because ListView
                    // only reuses rows of the same view type.
                    inputHolder = (InputQuesitonHolder) view.getTag();
                }
                break;
            case 1:
                if(view==null){
                    choiceHolder = new ChoiceQuesitonHolder();
                    view = View.inflate(mContext,R.layout.item_student_choice_question,null);
                    choiceHolder.tvQuestionIndex = view.findViewById(R.id.tv_question_index);
                    choiceHolder.tvQuestionType = view.findViewById(R.id.tv_question_type);
                    choiceHolder.tvQuestionScore = view.findViewById(R.id.tv_question_score);
                    choiceHolder.tvAnswerTime = view.findViewById(R.id.tv_answer_time);
                    choiceHolder.tvScore = view.findViewById(R.id.tv_score);
                    choiceHolder.tvContent = view.findViewById(R.id.tv_content);
                    choiceHolder.tvStudentAnswer = view.findViewById(R.id.tv_student_answer);
                    choiceHolder.llRight = view.findViewById(R.id.ll_right);
                    choiceHolder.tvRightAnswer = view.findViewById(R.id.tv_right_answer);
                    choiceHolder.tvAnalysis = view.findViewById(R.id.tv_analysis);
                    choiceHolder.lvList = view.findViewById(R.id.lv_list);
                    view.setTag(choiceHolder);
                }else {
                    choiceHolder = (ChoiceQuesitonHolder) view.getTag();
                }
                break;
            case 2 :
                if(view==null){
                    answerHolder = new AnswerQuesitonHolder();
                    view = View.inflate(mContext,R.layout.item_student_answer_question,null);
                    answerHolder.tvQuestionIndex = view.findViewById(R.id.tv_question_index);
                    answerHolder.tvQuestionType = view.findViewById(R.id.tv_question_type);
                    answerHolder.tvQuestionScore = view.findViewById(R.id.tv_question_score);
                    answerHolder.tvAnswerTime = view.findViewById(R.id.tv_answer_time);
                    answerHolder.tvScore = view.findViewById(R.id.tv_score);
                    answerHolder.tvContent = view.findViewById(R.id.tv_content);
                    answerHolder.tvStudentAnswer = view.findViewById(R.id.tv_student_answer);
                    answerHolder.llRight = view.findViewById(R.id.ll_right);
                    answerHolder.tvRightAnswer = view.findViewById(R.id.tv_right_answer);
                    answerHolder.tvAnalysis = view.findViewById(R.id.tv_analysis);
                    answerHolder.rlGrid = view.findViewById(R.id.rl_grid);
                    answerHolder.fileGrid = view.findViewById(R.id.file_grid);
                    view.setTag(answerHolder);
                }else {
                    answerHolder = (AnswerQuesitonHolder) view.getTag();
                }
                break;
        }

        // Every field is rewritten on each bind, since a recycled row still shows whatever the
        // previous item put there.
        if(itemType==1){
            choiceHolder.tvQuestionIndex.setText("第" + otherItem.getIndex() + "题");
            if(otherItem.getQuestiontype()==TYPE_CHOICE){
                choiceHolder.tvQuestionType.setText("-单选题");
            }else if(otherItem.getQuestiontype()==TYPE_MULTI_CHOICE){
                choiceHolder.tvQuestionType.setText("-多选题");
            }
            choiceHolder.tvQuestionScore.setText("（"+otherItem.getScore()+"分）");
            // A lasttime of -1 marks an unanswered item, shown with a red badge and an
            // empty-answer placeholder. Any other value is turned into a label by TimeUtils on a
            // green badge.
            if(otherItem.getLasttime()==-1){
                choiceHolder.tvAnswerTime.setText("未作答");
                // This placeholder can be overwritten further down when answer content is present.
                choiceHolder.tvStudentAnswer.setText("空");
                choiceHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_red_radius_11);
            }else {
                choiceHolder.tvAnswerTime.setText(TimeUtils.minuteToTimeDesc(otherItem.getLasttime()));
                choiceHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_green_radius_11);
            }
            choiceHolder.tvScore.setText("得分:"+otherItem.getExamscores()+"分");
            ContentTextUtil ctu = new ContentTextUtil();
            ctu.changeText(choiceHolder.tvContent,otherItem.getQuestioncontent(),mActivity,"");
            choiceHolder.tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
            // TextUtils.isEmpty treats null and "" alike, so either shows a placeholder and skips
            // the rich-text converter.
            if(TextUtils.isEmpty(otherItem.getAnalysis())){
                choiceHolder.tvAnalysis.setText("无");
            }else {
                new ContentTextUtil().changeText(choiceHolder.tvAnalysis,otherItem.getAnalysis(),mActivity,"");
                choiceHolder.tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
            }
            if(TextUtils.isEmpty(otherItem.getAnswercontent())){
                choiceHolder.tvStudentAnswer.setText("空");
            }else {
                if(otherItem.getQuestiontype()==TYPE_CHOICE){
                    choiceHolder.tvStudentAnswer.setText(otherItem.getAnswercontent());
                }else if(otherItem.getQuestiontype()==TYPE_MULTI_CHOICE){
                    // Multiple-choice answers arrive as a JSON array joined with a full-width
                    // comma, and the last item gets no separator. For example, ["A","C"] shows as
                    // A，C.
                    List types = Convert
                            .fromJson(otherItem.getAnswercontent(), List.class);
                    StringBuffer buffer = new StringBuffer();
                    for(int i = 0;i <types.size();i++){
                        if(i ==types.size()-1 ){
                            buffer.append(types.get(i));
                        }else {
                            buffer.append(types.get(i));
                            buffer.append("，");
                        }
                    }
                    choiceHolder.tvStudentAnswer.setText(buffer.toString());
                }

            }
            // Visibility is set in both branches so that a recycled row cannot keep the previous
            // item's right-answer block.
            if (TextUtils.isEmpty(otherItem.getRightanswer())) {
                choiceHolder.llRight.setVisibility(View.GONE);
            } else {
                choiceHolder.llRight.setVisibility(View.VISIBLE);
                if(otherItem.getQuestiontype() == TYPE_CHOICE){//单选
                    choiceHolder.tvRightAnswer.setText(otherItem.getRightanswer());
                }else if(otherItem.getQuestiontype() == TYPE_MULTI_CHOICE){//多选
                    // Uses the same join as the student answer but with an ASCII comma, and runs
                    // it through ContentTextUtil, so ["B","D"] becomes B,D.
                    List types = Convert
                            .fromJson(otherItem.getRightanswer(), List.class);
                    StringBuffer buffer = new StringBuffer();
                    for(int i = 0;i <types.size();i++){
                        if(i ==types.size()-1 ){
                            buffer.append(types.get(i));
                        }else {
                            buffer.append(types.get(i));
                            buffer.append(",");
                        }
                    }
                    new ContentTextUtil().changeText(choiceHolder.tvRightAnswer,buffer.toString(),mActivity,"");
                    choiceHolder.tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
                }

            }
            // The new child adapter is built from this row's option list and attached, after which
            // the field refers to this row's adapter.
            choiceHolder.lvList.setAdapter(mChoiceChildAdapter);
            mChoiceChildAdapter = new SelfQuestionChoiceChildAdapter(otherItem.getOptionlist(), mContext);
            choiceHolder.lvList.setAdapter(mChoiceChildAdapter);
            mChoiceChildAdapter.notifyDataSetChanged();
            choiceHolder.lvList.setFocusable(false);
            // Runs after the row's own adapter is attached, so it works on this question's
            // options.
            Utility.setListViewHeightBasedOnChildren1(choiceHolder.lvList);
        }else if(itemType==0){
            // Also binds enumeration items and any unmapped type code, since all of them use
            // layout 0.
            inputHolder.tvQuestionIndex.setText("第" + otherItem.getIndex() + "题");
            if(otherItem.getQuestiontype()==TYPE_INPUT){
                inputHolder.tvQuestionType.setText("-填空题");
            }else if(otherItem.getQuestiontype()==TYPE_ENUM){
                inputHolder.tvQuestionType.setText("-列举题");
            }
            inputHolder.tvQuestionScore.setText("（"+otherItem.getScore()+"分）");
            // Unlike the choice branch, the student answer is not set here; the answer-content
            // check below always sets it.
            if(otherItem.getLasttime()==-1){
                inputHolder.tvAnswerTime.setText("未作答");
                inputHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_red_radius_11);
            }else {
                inputHolder.tvAnswerTime.setText(TimeUtils.minuteToTimeDesc(otherItem.getLasttime()));
                inputHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_green_radius_11);
            }
            inputHolder.tvScore.setText("得分："+otherItem.getExamscores()+"分");
            ContentTextUtil ctu = new ContentTextUtil();
            ctu.changeText(inputHolder.tvContent, otherItem.getQuestioncontent(), mActivity, "");
            inputHolder.tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
            if(TextUtils.isEmpty(otherItem.getRightanswer())){
                inputHolder.llRight.setVisibility(View.GONE);
            }else {
                inputHolder.llRight.setVisibility(View.VISIBLE);
                // The right answer is a JSON array of blanks, listed one per line with a 1-based
                // number and a full-width colon. For example, ["x","y"] gives 1：x on the first
                // line and 2：y on the second, with no trailing newline.
                List types = Convert
                        .fromJson(otherItem.getRightanswer(), List.class);
                StringBuffer buffer = new StringBuffer("");
                for(int i=0;i<types.size();i++){
                    if((i+1)==types.size()){
                        buffer.append( (i + 1)+"：" + types.get(i));
                    }else {
                        buffer.append((i + 1)+"："  + types.get(i) + "\n");
                    }
                }
                new ContentTextUtil().changeText(inputHolder.tvRightAnswer,buffer.toString(),mActivity,"");
                inputHolder.tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
            }
            if(TextUtils.isEmpty(otherItem.getAnalysis())){
                inputHolder.tvAnalysis.setText("无");
            }else {
                new ContentTextUtil().changeText(inputHolder.tvAnalysis,otherItem.getAnalysis(),mActivity,"");
                inputHolder.tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
            }
            if(TextUtils.isEmpty(otherItem.getAnswercontent())){
                inputHolder.tvStudentAnswer.setText("空");
            }else {
                // Student blanks use the same numbering but an ASCII colon and a space, so
                // ["x","y"] gives 1: x and 2: y. They are set as plain text, not rich text.
                List types = Convert
                        .fromJson(otherItem.getAnswercontent(), List.class);
                StringBuffer buffer = new StringBuffer("");
                for(int i=0;i<types.size();i++){
                    if((i+1)==types.size()){
                        buffer.append( (i + 1)+": " + types.get(i));
                    }else {
                        buffer.append((i + 1)+": "  + types.get(i) + "\n");
                    }
                }
                inputHolder.tvStudentAnswer.setText(buffer.toString());
            }
        }else if(itemType==2){
            answerHolder.tvQuestionIndex.setText("第" + otherItem.getIndex() + "题");
            if(otherItem.getQuestiontype()==TYPE_QUESTION_ANSWER){
                answerHolder.tvQuestionType.setText("-问答题");
                // havepic holds comma-separated image URLs, and an empty or null value hides the
                // picture grid. This visibility is only touched when the type code is 4.
                if(TextUtils.isEmpty(otherItem.getHavepic())){
                    answerHolder.rlGrid.setVisibility(View.GONE);
                }else {
                    answerHolder.rlGrid.setVisibility(View.VISIBLE);
                    LinkedList<DiscussSendDataBean>  urlList =
                            new LinkedList<>();
                    // For example, "a.jpg,b.jpg" yields two entries. Each is wrapped in a
                    // DiscussSendDataBean with 0 and empty strings for its other fields.
                    String [] urls = otherItem.getHavepic().split(",");
                    for (int i = 0; i < urls.length;i++){
                        DiscussSendDataBean sendDataBean =
                                new DiscussSendDataBean(urls[i],0,"","");
                        urlList.add(sendDataBean);
                    }
                    final AnswerQuestionPicAdapter chooseAdapter;
                    // Three columns laid out vertically, so seven pictures fill rows of 3, 3 and
                    // 1. A new layout manager and adapter are built on every bind of this row.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);  //设置为纵向排列
                    answerHolder.fileGrid.setLayoutManager(layoutManager);
                    //设置adapter
                    chooseAdapter = new AnswerQuestionPicAdapter
                            (urlList, mContext,0);
                    answerHolder.fileGrid.setAdapter(chooseAdapter);
                    chooseAdapter.setNewData(urlList);
                    // Only onItemClick acts. It looks up the tapped entry in the adapter's current
                    // data and opens its URL in the large-picture dialog.
                    chooseAdapter.setmListener(new AnswerQuestionPicAdapter.itemClickListenner() {
                        @Override
                        public void addClick(int position) {

                        }

                        @Override
                        public void deleteClicl(int position) {

                        }

                        @Override
                        public void onItemClick(int position) {
                            showLargePic(chooseAdapter.getData().get(position).getUrl());
                        }
                    });
                }

            }
            // Score, answer time, content, analysis and answers are set for every layout-2 row,
            // outside the type check above.
            answerHolder.tvQuestionScore.setText("（"+otherItem.getScore()+"分）");
            if(otherItem.getLasttime()==-1){
                answerHolder.tvAnswerTime.setText("未作答");
                // Overwritten below if the item has answer content.
                answerHolder.tvStudentAnswer.setText("空");
                answerHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_red_radius_11);
            }else {
                answerHolder.tvAnswerTime.setText(TimeUtils.minuteToTimeDesc(otherItem.getLasttime()));
                answerHolder.tvAnswerTime.setBackgroundResource(R.drawable.shape_common_green_radius_11);
            }
            answerHolder.tvScore.setText("得分:"+otherItem.getExamscores()+"分");
            ContentTextUtil ctu = new ContentTextUtil();
            ctu.changeText(answerHolder.tvContent,otherItem.getQuestioncontent(),mActivity,"");
            answerHolder.tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
            if(TextUtils.isEmpty(otherItem.getAnalysis())){
                answerHolder.tvAnalysis.setText("无");
            }else {
                new ContentTextUtil().changeText(answerHolder.tvAnalysis,otherItem.getAnalysis(),mActivity,"");
                answerHolder.tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
            }
            if(TextUtils.isEmpty(otherItem.getAnswercontent())){
                answerHolder.tvStudentAnswer.setText("空");
            }else {
                // Question-answer text is shown as it arrives, with no JSON parsing or rich-text
                // conversion.
                answerHolder.tvStudentAnswer.setText(otherItem.getAnswercontent());
            }
            if (TextUtils.isEmpty(otherItem.getRightanswer())) {
                answerHolder.llRight.setVisibility(View.GONE);
            } else {
                answerHolder.llRight.setVisibility(View.VISIBLE);
                // Unlike the student answer, the right answer goes through ContentTextUtil, so it
                // can hold clickable rich content.
                new ContentTextUtil().changeText(answerHolder.tvRightAnswer,otherItem.getRightanswer(),mActivity,"");
                answerHolder.tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
            }
        }

        return view;
    }

    /**
     * 预览图片
     */
    private void showLargePic(String lpUrl) {
        // Builds the dialog from both the context and the activity with the single URL, passes
        // null as the last argument, and shows it at once.
        EducationShowLargePicDialog educationShowMore = new EducationShowLargePicDialog(mContext, mActivity, lpUrl,
                null);
        educationShowMore.show();

    }

    /**
     * Widget cache for layout-0 rows (fill-in, enumeration and unmapped types), kept as the row's
     * tag.
     */
    private class InputQuesitonHolder{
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
     * Widget cache for choice rows, which add the nested option list.
     */
    private class ChoiceQuesitonHolder{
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
     * Widget cache for question-answer rows, which add the picture grid and its container.
     */
    private class AnswerQuesitonHolder{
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
        RecyclerView fileGrid;
        RelativeLayout rlGrid;
    }
}
