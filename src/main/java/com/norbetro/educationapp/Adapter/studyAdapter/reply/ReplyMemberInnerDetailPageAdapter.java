/*
 * Binds one row per item with the item's username, a group answer total taken from titlecount, and
 * an answer count labelled with the name passed to the constructor, which is the same for every
 * row.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailPageResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ReplyMemberInnerDetailPageAdapter extends BaseQuickAdapter<ReplyMemberInnerDetailPageResp.DataBean.ListBean, BaseViewHolder> {

    /**
     * Set once in the constructor; it prefixes the answer count in every row.
     */
    private String name;

    public ReplyMemberInnerDetailPageAdapter(List<ReplyMemberInnerDetailPageResp.DataBean.ListBean> data, String name) {
        super(R.layout.reply_member_inner_detail_page_rv_item, data);
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyMemberInnerDetailPageResp.DataBean.ListBean item) {
        helper.setText(R.id.tv_page_count, item.getUsername());
        helper.setText(R.id.tv_longtime, "本组回答总数：" + item.getTitlecount() + "次");
        helper.setText(R.id.tv_question_count, name + "回答次数：" + item.getChatcount() + "次");
    }
}
