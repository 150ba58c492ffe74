/*
 * Binds each asked-question summary from SelfAskQuesitonResp onto one
 * self_ask_quesiton_recycler_item row; BaseQuickAdapter calls convert once per visible row with
 * that row's DataBean, which fills the page, new-message dot, status badge, counts and last
 * message.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.self;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAskQuesitonResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class SelfAskQuesitonAdapter extends BaseQuickAdapter<SelfAskQuesitonResp.DataBean, BaseViewHolder> {



    public SelfAskQuesitonAdapter(List<SelfAskQuesitonResp.DataBean> data) {
        super(R.layout.self_ask_quesiton_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfAskQuesitonResp.DataBean data) {
        helper.setText(R.id.tv_page, "第" + data.getSlideindex() + "页");
        // Both branches set visibility because rows are recycled; only an isnew of exactly 1 shows
        // the red dot, and any other value hides it.
        if (data.getIsnew() == 1){
            helper.setVisible(R.id.iv_red_ball, true);
        }else {
            helper.setVisible(R.id.iv_red_ball, false);
        }
        //根据dealstatus判断是状态
        if (data.getDealstatus() == 2){
            // Only a dealstatus of exactly 2 gets the red "not handled" badge; every other value,
            // such as 0 or 1, gets the green "handled" badge.
            helper.setText(R.id.iv_news_tips, "未被处理");
            helper.setBackgroundRes(R.id.iv_news_tips, R.drawable.shape_common_red_radius_11);
        }else{
            helper.setText(R.id.iv_news_tips, "已被处理");
            helper.setBackgroundRes(R.id.iv_news_tips, R.drawable.shape_common_green_radius_11);
        }

        // chatcount 提问总数   notchatcount  未结束数量
        helper.setText(R.id.tv_question_count, data.getChatcount()+"");
        // Appending an empty string turns both counts into text, so they show as digits rather
        // than going to the setText overload that takes a resource id.
        helper.setText(R.id.tv_quesiton_not_solved_count, data.getNotchatcount()+"");

        // 设置最后一次内容
        helper.setText(R.id.tv_content, data.getName()+"：" + data.getLastchatcontent());
        helper.setText(R.id.tv_time, data.getAskdate());

    }


}
