/*
 * Binds each exam into a study_exam_recycler_item card with the test name, course and class
 * labels, publish date and time limit. It also shows answered versus total counts, a status badge
 * and a new marker.
 */
package com.belnedex.edu.Adapter.studyAdapter;

import android.view.View;
import android.widget.ImageView;

import com.belnedex.edu.Model.resp.studyResp.ExamResp;
import com.belnedex.edu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExamAdapter extends BaseQuickAdapter<ExamResp.DataBean,BaseViewHolder> {


    public ExamAdapter(List<ExamResp.DataBean> data) {
        super(R.layout.study_exam_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamResp.DataBean item) {


        helper.setText(R.id.tv_specility_name,item.getTestname());

        helper.setText(R.id.tv_file_name,"课程："+ item.getCoursename());
        helper.setText(R.id.tv_file_name2,"班级："+ item.getClassname());

        helper.setText(R.id.tv_start_date,"发布时间："+item.getStartdate());
        helper.setText(R.id.tv_time_limit,""+item.getTimelimit());

        helper.setText(R.id.tv_join_quantity,""+item.getAnswercount());

        // The total is answered plus not answered, so 12 answered and 8 not answered show as 12
        // and /20.
        String allQuantity="/"+(item.getNoanswercount()+item.getAnswercount());
        helper.setText(R.id.tv_not_quantity,allQuantity);

        // Status 2 is the only value drawn green, and any other value shows as ended in red.
        if (2==item.getStatus()){ //正在测试中
            helper.setBackgroundRes(R.id.tv_status_tips,R.drawable.bg_study_item_green);
            helper.setText(R.id.tv_status_tips,"进行中");
        }else { //已结束
            helper.setText(R.id.tv_status_tips,"已结束");
            helper.setBackgroundRes(R.id.tv_status_tips,R.drawable.bg_study_item_red);
        }

       ImageView isNewImg=helper.getView(R.id.tv_new_tips);
       // Newstatus 2 hides the marker with GONE, which also frees its layout space. Any other
       // value shows it.
       if (item.getNewstatus()==2){
           isNewImg.setVisibility(View.GONE);
       }else {
           isNewImg.setVisibility(View.VISIBLE);
       }
    }
}
