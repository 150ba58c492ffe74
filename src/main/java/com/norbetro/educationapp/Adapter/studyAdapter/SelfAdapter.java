/*
 * Fills each row of the self-study list from a SelfResp.DataBean.ListBean. Each row shows the
 * title, course and class labels, start and end dates, teacher, the joined count against the
 * total, a print flag, a material type, a new icon and a status badge.
 */
package com.norbetro.educationapp.Adapter.studyAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.SelfResp;
import com.norbetro.educationapp.R;

import java.util.List;

/**
 * Description:学习，自主学习列表适配器
 */

public class SelfAdapter extends BaseQuickAdapter<SelfResp.DataBean.ListBean, BaseViewHolder> {

    public SelfAdapter(List<SelfResp.DataBean.ListBean> data) {
        super(R.layout.study_self_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfResp.DataBean.ListBean item) {
        helper.setText(R.id.tv_specility_name, item.getSelftaughtname());
        helper.setText(R.id.tv_file_name, "课程：" + item.getCoursename());
        helper.setText(R.id.tv_file_name2, "班级：" + item.getClassname());
        helper.setText(R.id.tv_start_date, "开始：" + item.getStartdate());
        // An empty or null end date is shown as 暂无 instead of the date.
        if (TextUtils.isEmpty(item.getEnddate())){
            helper.setText(R.id.tv_end_date, "结束：暂无");
        }else{
            helper.setText(R.id.tv_end_date, "结束：" + item.getEnddate());
        }


            helper.setVisible(R.id.tv_teacher_name, true);
            helper.setText(R.id.tv_teacher_name, item.getTeachername());

        helper.setText(R.id.tv_join_quantity, "" +item.getInstucount());
        // The total is joined plus not-joined, so 12 and 8 show /20.
        helper.setText(R.id.tv_not_quantity, "/" + (item.getInstucount()+item.getNostucount()));
        helper.setText(R.id.tv_canbe_print2, "允许打印：" + item.getCanbeprint());
        helper.setText(R.id.tv_file_type2, "资料类型：" + item.getSourcetype());

        ImageView statusImg = helper.getView(R.id.tv_new_tips);
        // An isnew value of 2 hides the icon with GONE; any other value shows it.
        if ( item.getIsnew() == 2 ) {
            statusImg.setVisibility(View.GONE);
        }else {
            statusImg.setVisibility(View.VISIBLE);
        }

        // Here status 1 means in progress and gets the green badge; every other status, including
        // 2, shows as ended in red.
        if (1 == item.getStatus()) {
            helper.setText(R.id.tv_status_tips, "进行中");
            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_green);
        } else {
            helper.setText(R.id.tv_status_tips, "已结束");
            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_red);
        }
    }

}
