/*
 * Binds each chapter of the reply section to a reply_chapter_item row, showing the chapter name
 * and its participant figure straight from the bean; the adapter keeps no state of its own.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyChapterResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ReplyChapterAdapter extends BaseQuickAdapter<ReplyChapterResp.DataBean, BaseViewHolder> {

    public ReplyChapterAdapter(List<ReplyChapterResp.DataBean> data) {
        super(R.layout.reply_chapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyChapterResp.DataBean item) {
        helper.setText(R.id.tv_chaptet_name, item.getChaptername());
        helper.setText(R.id.tv_join_people, item.getChapterpeople());

    }
}
