/*
 * Binds each reply session to one row: its name, course, class, start date, required evaluation
 * limit and group count, plus a new badge and a colored status tag. Status drives two things.
 * Value 7 also reveals the group name row, and a switch maps values 1 to 7 to a label and
 * background. Each if/else sets visibility in both branches, so a recycled row is reset.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ReplyListAdapter extends BaseQuickAdapter<ReplyResp.DataBean, BaseViewHolder> {


    public ReplyListAdapter(List<ReplyResp.DataBean> data) {
        super(R.layout.reply_list_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyResp.DataBean item) {

        helper.setText(R.id.tv_reply_name, item.getDiscussname());
        helper.setText(R.id.tv_course_name, "课程：" + item.getCoursename());
        helper.setText(R.id.tv_class_name, "班级：" + item.getClassname());
        // Only status 7 shows the group row; any other status hides it, so a recycled row does not
        // keep a previous group name.
        if (item.getStatus() == 7) {
            helper.setVisible(R.id.tv_group_name, true);
            helper.setText(R.id.tv_group_name, "答辩小组：" + item.getGroupname());
        } else {
            helper.setVisible(R.id.tv_group_name, false);
        }
        helper.setText(R.id.tv_start_date, item.getStartdate());
        // The empty-string prefix turns the numeric counts into text for setText.
        helper.setText(R.id.tv_must_reply_quantity2, "" + item.getEvalutelimit());
        helper.setText(R.id.tv_group_quantity2, "" + item.getGroupquantity());

        ImageView imageView = helper.getView(R.id.tv_new_tips);
        // Isnew 0 hides the new badge; any other value shows it.
        if (item.getIsnew() == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        TextView tvStatusTips = helper.getView(R.id.tv_status_tips);
        // Statuses 1 and 5 share the same label and green background, and 7 reuses the green
        // background with its own label; a status outside 1 to 7 leaves the tag as it was last
        // set.
        switch (item.getStatus()) {
            case 1:
                tvStatusTips.setText("上传文件");
                tvStatusTips.setBackgroundResource(R.drawable.bg_study_item_green);
                break;
            case 2:
                tvStatusTips.setText("学生互评中");
                tvStatusTips.setBackgroundResource(R.drawable.bg_study_item_orange);
                break;
            case 3:
                tvStatusTips.setText("组长评价中");
                tvStatusTips.setBackgroundResource(R.drawable.bg_study_item_blue);
                break;
            case 4:
                tvStatusTips.setText("教师确认中");
                tvStatusTips.setBackgroundResource(R.drawable.bg_study_item_qing);
                break;
            case 5:
                tvStatusTips.setText("上传文件");
                tvStatusTips.setBackgroundResource(R.drawable.bg_study_item_green);
                break;
            case 6:
                tvStatusTips.setText("已结束");
                tvStatusTips.setBackgroundResource(R.drawable.bg_study_item_red);
                break;
            case 7:
                tvStatusTips.setText("正在答辩");
                tvStatusTips.setBackgroundResource(R.drawable.bg_study_item_green);
                break;
        }
    }
}
