/*
 * Lists the users of one reply chapter in reply_chapter_detail_rv_item rows, showing each username
 * and a check icon for contributors.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyChapterResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ReplyChapterDetailAdapter extends BaseQuickAdapter<ReplyChapterResp.DataBean.ContributorsBean, BaseViewHolder> {

    public ReplyChapterDetailAdapter(List<ReplyChapterResp.DataBean.ContributorsBean> data) {
        super(R.layout.reply_chapter_detail_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyChapterResp.DataBean.ContributorsBean item) {
        // Appending "" turns the username into a String for setText.
        helper.setText(R.id.tv_condition, item.getUsername() + "");
        // Only an iscontributor value of 1 shows the check; both branches set the visibility
        // because rows are recycled.
        if (item.getIscontributor() == 1) {
            helper.setVisible(R.id.iv_check, true);
        } else {
            helper.setVisible(R.id.iv_check, false);
        }

    }
}
