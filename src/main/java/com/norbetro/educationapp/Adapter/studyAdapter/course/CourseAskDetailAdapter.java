/*
 * Shows one question's message thread as a chat list in which each message takes one of two
 * layouts. getItemViewType compares the message's userid with the logged-in user's ID,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder chooses its
 * fields by the holder's class. setNewData swaps in a new list and redraws every row. mData must
 * be non-null, because getItemCount and the other lookups call it directly.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.course;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseAskDetailResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class CourseAskDetailAdapter extends RecyclerView.Adapter {

    /**
     * Supplies the LayoutInflater used for both layouts.
     */
    private Context mContext;

    private List<CourseAskDetailResp.DataBean> mData;

    private final int ITEM_TYPE_FROM_TEXT = 0;

    private final int ITEM_TYPE_TO_TEXT = 1;

    /**
     * The given list is stored as it is, and every later call reads from that same reference.
     */
    public CourseAskDetailAdapter(List<CourseAskDetailResp.DataBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    /**
     * The reference is replaced and notifyDataSetChanged rebinds every visible row, so the old
     * list is not read after this call.
     */
    public void setNewData(List<CourseAskDetailResp.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;

        // Only 0 and 1 come from getItemViewType, and any other value would leave the holder null.
        switch (viewType) {
            case ITEM_TYPE_FROM_TEXT:
                view = LayoutInflater.from(mContext).inflate(R.layout
                        .self_ask_quesiton_from_text_recycler_item, parent, false);
                holder = new ChatFromTextHolder(view);
                break;
            case ITEM_TYPE_TO_TEXT:
                view = LayoutInflater.from(mContext).inflate(R.layout
                        .self_ask_quesiton_to_text_recycler_item, parent, false);
                holder = new ChatToTextHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each guard returns without binding, so the row keeps whatever it showed for its previous
        // position.
        if (null == holder) return;
        if (position >= mData.size()) return;

        CourseAskDetailResp.DataBean dataBean;
        if (null == mData.get(position)) return;
        dataBean = mData.get(position);

        if (holder instanceof ChatFromTextHolder) {
            ChatFromTextHolder chatFromTextHolder = (ChatFromTextHolder) holder;
            // Both branches set the same four fields, and the two holders differ only in their
            // layout.
            chatFromTextHolder.tvTime.setText(dataBean.getCreatetime());
            chatFromTextHolder.tvName.setText(dataBean.getUsername());
            chatFromTextHolder.imgFromHead.setImageURI(Uri.parse(dataBean.getHavepic()));
            chatFromTextHolder.tvFromContent.setText(dataBean.getChatcontent());
        } else if (holder instanceof ChatToTextHolder) {
            ChatToTextHolder chatToTextHolder = (ChatToTextHolder) holder;
            chatToTextHolder.tvTime.setText(dataBean.getCreatetime());
            chatToTextHolder.tvName.setText(dataBean.getUsername());
            chatToTextHolder.imgToHead.setImageURI(Uri.parse(dataBean.getHavepic()));
            chatToTextHolder.tvToContent.setText(dataBean.getChatcontent());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        CourseAskDetailResp.DataBean dataBean = mData.get(position);

        // The numeric userid is concatenated into a String so it can be compared with USER_ID, for
        // example userid 42 matches "42" and the message is drawn as the user's own.
        if (EducationApplication.getUserInfo().getUSER_ID().equals(dataBean.getUserid() + "")) {
            return ITEM_TYPE_TO_TEXT;
        }

        return ITEM_TYPE_FROM_TEXT;
    }

    // 对方
    private class ChatFromTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgFromHead;
        TextView tvName;
        TextView tvFromContent;

        ChatFromTextHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.chat_item_title_date);
            imgFromHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvFromContent = itemView.findViewById(R.id.tv_content);
        }
    }

    // 自己
    private class ChatToTextHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        SimpleDraweeView imgToHead;
        TextView tvName;
        TextView tvToContent;

        ChatToTextHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.chat_item_title_date);
            imgToHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvToContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
