/*
 * Binds each notice to a notice_recycler_item row showing class name, title and publish date. A
 * top label appears when istop is 2, and an unread dot shows while browsed is 0.
 */
package com.norbetro.educationapp.Adapter.infoAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.infoResp.NoticeResp;
import com.norbetro.educationapp.R;

import java.util.List;

/**
 * 通知
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeResp.DataBean, BaseViewHolder> {

    public NoticeAdapter(List<NoticeResp.DataBean> data) {
        super(R.layout.notice_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeResp.DataBean item) {
        holder.setText(R.id.tv_class_name, item.getClassname());
        holder.setText(R.id.tv_notice_title, item.getTitle());
        holder.setText(R.id.tv_start_date, item.getPublishdate());
        // Only the value 2 shows the top label; 0, 1 or any other value hides it.
        if (item.getIstop() == 2) {
            holder.setVisible(R.id.tv_top, true);
        } else {
            holder.setVisible(R.id.tv_top, false);
        }

        // Any nonzero browsed value, e.g. 1, hides the dot.
        if (item.getBrowsed() == 0) {
            //未浏览
            holder.setVisible(R.id.iv_tips, true);
        } else {
            holder.setVisible(R.id.iv_tips, false);
        }
    }
}
